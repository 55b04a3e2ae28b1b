/*
 * Shows the results of a beam calculation from the inputs held in the BeamInputs singleton.
 * onCreate binds the views, shows the stored diagram and fills the deflection and stress unit
 * spinners. Each onStart calls computeShapeIndex, which maps taper, standard, load and support
 * types to one of nine cases. It computes deflection, maxMoment and stress for that case, then
 * calls buildResultText to write the summary. updateDeflectionDisplay and updateStressDisplay
 * convert the stored results into the unit chosen in each spinner, and the menu shares the diagram
 * with the text or opens store pages.
 */
package com.bellemex.apps.beamcalculator_lite;

import android.app.ActionBar;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bellemex.apps.beamcalculator_lite.model.BeamInputs;
import com.bellemex.apps.beamcalculator_lite.model.CodeStandard;
import com.bellemex.apps.beamcalculator_lite.model.LoadType;
import com.bellemex.apps.beamcalculator_lite.model.Presets;
import com.bellemex.apps.beamcalculator_lite.model.SupportType;
import com.bellemex.apps.beamcalculator_lite.model.TaperType;
import com.bellemex.apps.beamcalculator_lite.model.UnitConverter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/*
 * This acts as a controller in MVC. It updates the views, based on the model object_selected values.
 * Model Object_Selected in this case is BeamInputs singelton class instance.
 */
public class ResultActivity extends Activity {

    /**
     * Rebuilt on every computeShapeIndex call; shareResult also sends it as the shared text.
     */
    private String resultText = "";
    /**
     * -1 unless computeShapeIndex matches one of its nine combinations.
     */
    private int shapeIndex = -1;
    private TextView resultTextView;
    private BeamInputs beamData;
    private ImageView bitmapView;

    private TextView deflectionTextView;
    private Spinner deflectionSpinner;
    private TextView stressTextView;
    private Spinner stressSpinner;

    /**
     * These are 0 when no case matches. A zero result is shown as "not available".
     */
    float deflection = 0, maxMoment=0, stress=0;

    private void applyActionBarColor() {
        ActionBar actionBar = getActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.purple_500)));
    }

    /**
     * All results are reset first, so values from an earlier onStart do not remain when the inputs
     * no longer match any case.
     */
    private void computeShapeIndex() {
        shapeIndex = -1;
        deflection = 0; maxMoment = 0; stress = 0;
        // Only a LINEAR taper with the ISO standard yields a case. Any other combination leaves
        // shapeIndex at -1 and all three results at 0.
        if (BeamInputs.taperType.equals(TaperType.LINEAR) && BeamInputs.codeStandard.equals(CodeStandard.ISO)) {

            // The index is the load row plus the support column: UDL gives 1 to 3, UIL gives 4 to
            // 6 and POINT gives 7 to 9, with FF, SS and CL in that order. For example, UIL with SS
            // gives 5.
            if (BeamInputs.loadType.equals(LoadType.UDL)) {
                if (BeamInputs.supportType.equals(SupportType.FF))
                    shapeIndex = 1;
                else if (BeamInputs.supportType.equals(SupportType.SS))
                    shapeIndex = 2;
                else if (BeamInputs.supportType.equals(SupportType.CL))
                    shapeIndex = 3;
            } else if (BeamInputs.loadType.equals(LoadType.UIL)) {
                if (BeamInputs.supportType.equals(SupportType.FF))
                    shapeIndex = 4;
                else if (BeamInputs.supportType.equals(SupportType.SS))
                    shapeIndex = 5;
                else if (BeamInputs.supportType.equals(SupportType.CL))
                    shapeIndex = 6;
            }else if (BeamInputs.loadType.equals(LoadType.POINT)) {
                if (BeamInputs.supportType.equals(SupportType.FF))
                    shapeIndex = 7;
                else if (BeamInputs.supportType.equals(SupportType.SS))
                    shapeIndex = 8;
                else if (BeamInputs.supportType.equals(SupportType.CL))
                    shapeIndex = 9;
            }
        }

        // In every case, stress is maxMoment times flange thickness divided by flange width; only
        // the deflection and moment formulas differ.
        switch (shapeIndex) {
            case 1:
                // Example: moment value 2, span 10, load value 1 and flange width 1 give
                // deflection 2*10000/384 ≈ 52.08 and maxMoment 2*100/12 ≈ 16.67.
                deflection = beamData.getMomentValue() * (float)Math.pow(beamData.getSpanLength(),4) / (384 * beamData.getLoadValue() * beamData.getFlangeWidth());
                maxMoment = beamData.getMomentValue() * (float)Math.pow(beamData.getSpanLength(),2)/12;
                stress = maxMoment * beamData.getFlangeThickness() / beamData.getFlangeWidth();
                break;
            case 2:
                // With the same inputs, the factor 5 gives deflection 5*2*10000/384 ≈ 260.4, and
                // maxMoment becomes 200/8 = 25.
                deflection = (float) 5*beamData.getMomentValue() * (float)Math.pow(beamData.getSpanLength(),4) / (384 * beamData.getLoadValue() * beamData.getFlangeWidth());
                maxMoment = beamData.getMomentValue() * (float)Math.pow(beamData.getSpanLength(),2)/8;
                stress=maxMoment*beamData.getFlangeThickness()/beamData.getFlangeWidth();
                break;
            case 3:
                deflection = beamData.getMomentValue() * (float)Math.pow(beamData.getSpanLength(),4) / (8 * beamData.getLoadValue() * beamData.getFlangeWidth());
                maxMoment = beamData.getMomentValue() * (float)Math.pow(beamData.getSpanLength(),2)/2;
                stress=maxMoment*beamData.getFlangeThickness()/beamData.getFlangeWidth();
                break;
            case 4:
                // The UIL cases take the shear value as the load magnitude and scale it by fixed
                // coefficients times span to the fourth and second powers.
                deflection = (float) 0.001309f * beamData.getShearValue() * (float)Math.pow(beamData.getSpanLength(),4) / (beamData.getLoadValue() * beamData.getFlangeWidth());
                maxMoment=(float) 0.0215f*beamData.getShearValue()*(float)Math.pow(beamData.getSpanLength(),2);
                stress=maxMoment*beamData.getFlangeThickness()/beamData.getFlangeWidth();
                break;
            case 5:
                deflection = (float) 0.00653f * beamData.getShearValue() * (float)Math.pow(beamData.getSpanLength(), 4) / (beamData.getLoadValue() * beamData.getFlangeWidth());
                maxMoment=(float) 0.0641f*beamData.getShearValue()*(float)Math.pow(beamData.getSpanLength(),2);
                stress=maxMoment*beamData.getFlangeThickness()/beamData.getFlangeWidth();
                break;
            case 6:
                deflection = beamData.getShearValue() * (float)Math.pow(beamData.getSpanLength(), 4) / (30 * beamData.getLoadValue() * beamData.getFlangeWidth());
                maxMoment=beamData.getShearValue()*(float)Math.pow(beamData.getSpanLength(),2)/6;
                stress=maxMoment*beamData.getFlangeThickness()/beamData.getFlangeWidth();
                break;
            case 7 :
                // The point cases take the deflection value as the load magnitude and use span
                // cubed. Example for case 8: value 4, span 10, load value 1 and width 1 give
                // 4*1000/48 ≈ 83.33 and maxMoment 4*10/4 = 10.
                deflection = beamData.getDeflectionValue()*(float) Math.pow(beamData.getSpanLength(),3) / (192*beamData.getLoadValue()* beamData.getFlangeWidth());
                maxMoment=beamData.getDeflectionValue()*beamData.getSpanLength()/8;
                stress=maxMoment*beamData.getFlangeThickness()/beamData.getFlangeWidth();
                break;
            case 8:
                deflection = beamData.getDeflectionValue()*(float) Math.pow(beamData.getSpanLength(),3) / (48*beamData.getLoadValue()* beamData.getFlangeWidth());
                maxMoment=beamData.getDeflectionValue()*beamData.getSpanLength()/4;
                stress=maxMoment*beamData.getFlangeThickness()/beamData.getFlangeWidth();
                break;
            case 9:
                deflection = beamData.getDeflectionValue()*(float) Math.pow(beamData.getSpanLength(), 3) / (3*beamData.getLoadValue()* beamData.getFlangeWidth());
                maxMoment=beamData.getDeflectionValue()*beamData.getSpanLength();
                stress=maxMoment*beamData.getFlangeThickness()/beamData.getFlangeWidth();
                break;
            // At -1 the results stay 0, and the display methods show 0 as the "not available"
            // message.
            default:
                break;
        }
        // Starts the text over with the moment line; buildResultText appends the rest and shows
        // it.
        resultText = ("Max Moment "+ maxMoment +" N.mm"+ "\n");
        buildResultText();
    }

    private void buildResultText() {
        // Each stored value is converted back into its chosen unit with UnitConverter.revertUnit,
        // using that value's category key and unit string.
        resultText =resultText + "Beam Length " + UnitConverter.revertUnit(beamData.getSpanLength(), Presets.lengthCategoryKey, beamData.getLengthUnit()) + " " +  beamData.getLengthUnit() +"\n";
        // weight is density times area (kept in depth) times spanLength, using raw field values.
        // Example: area 10, span 1000, density 0.5 gives volume 10000 and weight 5000.
        float volume = beamData.getDepth()*beamData.spanLength;
        float weight = beamData.density*volume;
        // Debug output to standard out only; these prints do not affect the displayed text.
        System.out.println("dataMain.getCrossSectionArea() "+beamData.getDepth());
        System.out.println("dataMain.beamLength "+beamData.spanLength);
        System.out.println("volume "+volume);
        System.out.println("weight "+weight);

        // Any density unit other than Presets.densityMetricUnit is labelled lb.
        if (beamData.getDensityUnit() == Presets.densityMetricUnit)
            resultText = resultText + "Weight: " + weight + " kg" + "\n\n";
        else
            resultText = resultText + "Weight: " + weight + " lb" + "\n\n";

        // The modulus line is added only for the ISO standard; for other standards the text has no
        // material section.
        if (BeamInputs.codeStandard.equals(CodeStandard.ISO))
            resultText = resultText + "Material Type: Isotropic" + "\nModulus: " + UnitConverter.revertUnit(beamData.getLoadValue(),Presets.stressCategoryKey, beamData.getStressUnit()) + " " +  beamData.getStressUnit() + "\n";

        // Exactly one load branch appends its label and converted magnitude. A load type outside
        // the three appends nothing.
        if (BeamInputs.loadType.equals(LoadType.UDL))
            resultText = resultText + "\nLoad Type: Uniform Distributed Load" + "\nUDL: " + UnitConverter.revertUnit(beamData.getMomentValue(), Presets.stressCategoryKey, beamData.getMomentUnit()) + " " +  beamData.getMomentUnit();
        else if (BeamInputs.loadType.equals(LoadType.UIL))
            resultText = resultText + "\nLoad Type: Uniform Increasing Load" + "\nUIL: " + UnitConverter.revertUnit(beamData.getShearValue(), Presets.loadCategoryKey, beamData.getLoadUnit()) + " " + beamData.getLoadUnit();
        else if (BeamInputs.loadType.equals(LoadType.POINT))
            resultText = resultText + "\nLoad Type: Point Load" + "\nPoint: " + UnitConverter.revertUnit(beamData.getDeflectionValue(), Presets.loadCategoryKey, beamData.getDistributedLoadUnit()) + " " + beamData.getDistributedLoadUnit();

        // Each support type adds the same "(All 4 sides)" line after its name.
        if (BeamInputs.supportType.equals(SupportType.FF))
            resultText = resultText + "\n\nBoundary Conditions: Fixed" + "\n(All 4 sides)" + "\n";
        else if (BeamInputs.supportType.equals(SupportType.SS))
            resultText = resultText + "\n\nBoundary Conditions: Simply Supported" + "\n(All 4 sides)" + "\n";
        else if (BeamInputs.supportType.equals(SupportType.CL))
            resultText = resultText + "\n\nBoundary Conditions: Cantilever" + "\n(All 4 sides)" + "\n";

        // The analysis line is added only for a LINEAR taper; the finished text then replaces the
        // view's contents.
        if (BeamInputs.taperType.equals(TaperType.LINEAR))
            resultText = resultText + "\nAnalysis Type: Linear" + "\n";
        resultTextView.setText(resultText);
    }

    /**
     * The stored deflection is converted into the length unit shown in the spinner. A result of 0
     * means no case matched, so the spinner is hidden. Float division by zero in computeShapeIndex
     * does not throw and produces infinite or NaN values, which are reported as out of bound here.
     */
    final void updateDeflectionDisplay(){
        float displayDeflection = UnitConverter.revertUnit(deflection, Presets.lengthCategoryKey, String.valueOf(deflectionSpinner.getSelectedItem()));
        if(displayDeflection == 0){
            deflectionSpinner.setVisibility(View.INVISIBLE);
            deflectionTextView.setText("Selected shape properties combination not availabe.");
        }else if(Float.isInfinite(displayDeflection) || Float.isNaN(displayDeflection)) {
            deflectionSpinner.setVisibility(View.INVISIBLE);
            deflectionTextView.setText("Input values out of Bound.");
        }else {
            deflectionSpinner.setVisibility(View.VISIBLE);
            deflectionTextView.setText(""+displayDeflection);
        }
    }

    /**
     * Converts stress into the selected stress unit. The zero test uses the converted value, while
     * the infinity and NaN test uses the stored stress.
     */
    final void updateStressDisplay(){
        float displayStress = UnitConverter.revertUnit(stress, Presets.stressCategoryKey, String.valueOf(stressSpinner.getSelectedItem()));
        if(displayStress == 0){
            stressSpinner.setVisibility(View.INVISIBLE);
            stressTextView.setText("Selected shape properties combination not availabe.");
        }else if(Float.isInfinite(stress) || Float.isNaN(stress)) {
            stressSpinner.setVisibility(View.INVISIBLE);
            stressTextView.setText("Input values out of Bound.");
        }else {
            stressSpinner.setVisibility(View.VISIBLE);
            stressTextView.setText(""+displayStress);
        }
    }

    /**
     * Writes the diagram as a PNG to a fixed file under the external storage directory, replacing
     * it on each call. It then offers that file together with resultText through a chooser. Any
     * IOException from the write goes to the caller, onOptionsItemSelected, which shows a toast.
     */
    public void shareResult() throws IOException {
        File parentPath = new File(Environment.getExternalStorageDirectory() + File.separator + "Beam Cal" + File.separator + "shared");
        // If the folder cannot be created, the FileOutputStream constructor throws a
        // FileNotFoundException, which is an IOException.
        parentPath.mkdirs();
        File imageFile = new File(parentPath, "share_BeamCal.png");
        FileOutputStream ostream = new FileOutputStream(imageFile);
        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        beamData.diagram.compress(Bitmap.CompressFormat.PNG, 100, ostream);
        ostream.flush();
        ostream.close();
        Uri imagePathUri = Uri.fromFile(imageFile);
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, resultText);
        sharingIntent.setType("image/*");
        sharingIntent.putExtra(Intent.EXTRA_STREAM, imagePathUri);
        startActivity(Intent.createChooser(sharingIntent, "Share plateCal data"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        // Shared beam input data (singleton).
        beamData = BeamInputs.getInstance();

        // Action bar color setup
        applyActionBarColor();

        // Display result and image views
        resultTextView = (TextView) findViewById(R.id.textView_result);
        bitmapView = (ImageView) findViewById((R.id.imageView_Result));
        // beamData.diagram must already be set before this activity starts.
        bitmapView.setImageBitmap(beamData.diagram);

        // deflection spinner
        deflectionTextView = (TextView) findViewById(R.id.textView_Deflection);
        deflectionSpinner = (Spinner) findViewById(R.id.spinner_Deflection);
        // The spinner items are unit names; the selected item's string is what the update methods
        // pass to revertUnit.
        ArrayAdapter<CharSequence> deflectionSpinnerAdapter = ArrayAdapter.createFromResource(this, R.array.length_array, android.R.layout.simple_list_item_1);
        deflectionSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        deflectionSpinner.setAdapter(deflectionSpinnerAdapter);

        // stress spinner
        stressTextView = (TextView) findViewById(R.id.textView_Stress);
        stressSpinner = (Spinner) findViewById(R.id.spinner_Stress);
        ArrayAdapter<CharSequence> stressSpinnerAdapter = ArrayAdapter.createFromResource(this, R.array.stress_array, android.R.layout.simple_list_item_1);
        stressSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        stressSpinner.setAdapter(stressSpinnerAdapter);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_plate_result, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean hasHandled = false;

        // Handle item selection
        switch (item.getItemId()){
            case R.id.action_share:
                try {
                    shareResult();
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Unable to share", Toast.LENGTH_SHORT).show();
                }
                hasHandled = true;
                break;
            case R.id.action_rate_us:
                // Tries the store app's market scheme first; if no activity handles it, it falls
                // back to the web page for the same package.
                Uri uri1 = Uri.parse("market://details?id=" + this.getPackageName());
                Intent intent1 = new Intent(Intent.ACTION_VIEW, uri1);

                try {
                    startActivity(intent1);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName())));
                }
                hasHandled = true;
                break;
            case R.id.action_more_apps:
                // Opens the developer listing page in whatever app handles the address.
                Uri uri2 = Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio");
                Intent intent2 = new Intent(Intent.ACTION_VIEW, uri2);

                try {
                    startActivity(intent2);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio")));
                }
                hasHandled=true;
                break;
            default:
                // Items not handled here go to the framework, and its result is returned.
                hasHandled = super.onOptionsItemSelected(item);
        }

        return hasHandled;
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Recomputed on every onStart, so returning here picks up changed BeamInputs. It runs
        // before the spinner listeners are attached, so the results are ready when those listeners
        // are set.
        computeShapeIndex();

        deflectionSpinner.setOnItemSelectedListener(new DeflectionSpinnerListener(this));

        stressSpinner.setOnItemSelectedListener(new StressSpinnerListener(this));

    }

}
