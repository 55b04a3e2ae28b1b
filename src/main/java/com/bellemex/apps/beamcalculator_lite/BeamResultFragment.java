/*
 * Builds the main beam input screen, with one label per input group: length and density, section
 * properties, material, load, supports and analysis. Each group is edited through a dialog, the
 * user can switch among Manual, Standard and Arbitrary input modes, and a beam drawing is shown in
 * a bitmap. Values come from the BeamInputs singleton and its static fields, which the touch
 * listeners in this package also change. Opening a dialog records which label it edits in
 * BeamInputs.selectedResult, and the dialog's confirm callback then rebuilds that label alone. On
 * each resume, updateView redraws and may fall back to Manual mode.
 */
package com.bellemex.apps.beamcalculator_lite;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellemex.apps.beamcalculator_lite.arbitrary.BeamState;
import com.bellemex.apps.beamcalculator_lite.dialog.AtDialogFragment;
import com.bellemex.apps.beamcalculator_lite.dialog.BcDialogFragment;
import com.bellemex.apps.beamcalculator_lite.dialog.BeamLengthDialogFragment;
import com.bellemex.apps.beamcalculator_lite.dialog.CrossSectionDialog;
import com.bellemex.apps.beamcalculator_lite.dialog.LoadDialog;
import com.bellemex.apps.beamcalculator_lite.dialog.ModulusDialog;
import com.bellemex.apps.beamcalculator_lite.model.BeamInputs;
import com.bellemex.apps.beamcalculator_lite.model.BeamView;
import com.bellemex.apps.beamcalculator_lite.model.CodeStandard;
import com.bellemex.apps.beamcalculator_lite.model.InputMode;
import com.bellemex.apps.beamcalculator_lite.model.LoadType;
import com.bellemex.apps.beamcalculator_lite.model.Presets;
import com.bellemex.apps.beamcalculator_lite.model.ResultKind;
import com.bellemex.apps.beamcalculator_lite.model.SectionShape;
import com.bellemex.apps.beamcalculator_lite.model.SupportType;
import com.bellemex.apps.beamcalculator_lite.model.TaperType;
import com.bellemex.apps.beamcalculator_lite.model.UnitConverter;

public class BeamResultFragment extends Fragment implements PopupConfirmListener {

    /**
     * onAttach reads the section_number argument stored here. The fragment must therefore be built
     * through this factory or be given an equivalent bundle.
     */
    public static BeamResultFragment newInstance(int sectionNumber) {
        BeamResultFragment fragment = new BeamResultFragment();
        Bundle args = new Bundle();
        args.putInt("section_number", sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        // The host activity is cast to MainActivity, so any other host throws ClassCastException.
        // The host is then told the section number from the arguments.
        super.onAttach(activity);
        ((MainActivity)activity).onSectionAttached(getArguments().getInt("section_number"));
    }

    /**
     * Default shared preferences; the measuring_unit key chooses the unit preset applied by
     * applyUnitPreset.
     */
    SharedPreferences preferences;
    RelativeLayout screenshotLayout;
    BeamInputs beamModel;
    /**
     * Package-visible so the touch listeners can recolour the mode buttons and open the next
     * screen.
     */
    Button btnManual, btnStandard, btnArbitrary, btnCalBeam;

    private TextView labelBeamLength, labelCsArea, labelMT, labelLT, labelAT, labelBC;

    /**
     * Package-visible for the touch listeners. editCsArea is visible only in Manual mode.
     */
    ImageView editBeamLength, editCsArea, editMT, editAT, editBC, editLT;

    private RelativeLayout canvasLayout;
    /**
     * displayWidth is the screen width in pixels, displayHeight is three quarters of it, and scale
     * is the width times Presets.sectionScale. All of these stay 0 until initDisplaySize runs.
     */
    private float margin = 0.0f, scale = 0.0f, displayWidth = 0.0f ,displayHeight = 0.0f;
    /**
     * canvas draws into the bitmap shown in the canvas area, and drawView is the beam drawing
     * painted onto it. Both are reused for every redraw, including the one in
     * ManualButtonTouchListener.
     */
    Canvas canvas;
    BeamView drawView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every view is bound before any label update, because the update methods write to these
        // fields.
        View rootView = inflater.inflate(R.layout.fragment_main, container, false);
        beamModel = BeamInputs.getInstance();
        preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        screenshotLayout = rootView.findViewById(R.id.layout_screenShot);
        btnManual = rootView.findViewById(R.id.btn_manual);
        btnStandard = rootView.findViewById(R.id.btn_standard);
        btnArbitrary = rootView.findViewById(R.id.btn_arbitrary);
        btnCalBeam = rootView.findViewById(R.id.btn_cal_beam);

        labelBeamLength = rootView.findViewById(R.id.label_BeamLength);
        editBeamLength = rootView.findViewById(R.id.edit_BeamLength);
        labelCsArea = rootView.findViewById(R.id.label_cs_area);
        editCsArea = rootView.findViewById(R.id.edit_cs_area);
        labelMT = rootView.findViewById(R.id.label_MT);
        editMT = rootView.findViewById(R.id.edit_MT);
        labelLT = rootView.findViewById(R.id.label_LT);
        editLT = rootView.findViewById(R.id.edit_LT);
        labelBC = rootView.findViewById(R.id.label_BC);
        editBC = rootView.findViewById(R.id.edit_BC);
        labelAT = rootView.findViewById(R.id.label_AT);
        editAT = rootView.findViewById(R.id.edit_AT);


        // Units are applied before the labels are built so each value is converted into the chosen
        // units. initDisplaySize must precede setupCanvas, which sizes the bitmap from its
        // results. updateModeButtons runs last because it touches the buttons and the
        // cross-section label.
        applyUnitPreset(preferences.getString("measuring_unit", ""));
        updateBeamLengthLabel();
        updateCrossSectionLabel();
        updateMaterialLabel();
        updateLoadLabel();
        updateBoundaryLabel();
        updateAnalysisLabel();
        initDisplaySize();
        setupCanvas(rootView);
        updateModeButtons();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Listeners are attached on every start, and each call replaces the previous listener on
        // that view. Each listener holds this fragment and reaches its views and dialog methods
        // through it.
        btnManual.setOnTouchListener(new ManualButtonTouchListener(this));
        btnStandard.setOnTouchListener(new StandardButtonTouchListener(this));
        btnArbitrary.setOnTouchListener(new ArbitraryButtonTouchListener(this));
        btnCalBeam.setOnTouchListener(new ResultOpenTouchListener(this));
        editBeamLength.setOnTouchListener(new BeamLengthEditTouchListener(this));
        editCsArea.setOnTouchListener(new CrossSectionEditTouchListener(this));
        editMT.setOnTouchListener(new ModulusEditTouchListener(this));
        editLT.setOnTouchListener(new LoadEditTouchListener(this));
        editBC.setOnTouchListener(new BoundaryConditionEditTouchListener(this));
        editAT.setOnTouchListener(new AnalysisTypeEditTouchListener(this));
    }

    /**
     * selectedResult is set before the dialog opens so that refreshLabels, called from
     * onConfirm, rebuilds only this label. The same key is both the dialog argument and its
     * fragment tag.
     */
    public void showBeamLengthDialog() {
        BeamInputs.selectedResult = ResultKind.BEAM_LENGTH;
        FragmentManager fm = getActivity().getFragmentManager();
        BeamLengthDialogFragment dialog = BeamLengthDialogFragment.newInstance(Presets.beamLengthKey);
        dialog.setListener(this);
        dialog.show(fm, Presets.beamLengthKey);
    }

    public void showCsaDialog() {
        BeamInputs.selectedResult = ResultKind.CSA;
        FragmentManager fm = getActivity().getFragmentManager();
        CrossSectionDialog dialog = CrossSectionDialog.newInstance(Presets.csaKey);
        dialog.setListener(this);
        dialog.show(fm, Presets.csaKey);
    }

    public void showMtDialog() {
        BeamInputs.selectedResult = ResultKind.MT;
        FragmentManager fm = getActivity().getFragmentManager();
        ModulusDialog dialog = ModulusDialog.newInstance(Presets.mtKey);
        dialog.setListener(this);
        dialog.show(fm, Presets.mtKey);
    }

    public void showLtDialog() {
        BeamInputs.selectedResult = ResultKind.LT;
        FragmentManager fm = getActivity().getFragmentManager();
        LoadDialog dialog = LoadDialog.newInstance(Presets.ltKey);
        dialog.setListener(this);
        dialog.show(fm, Presets.ltKey);
    }

    public void showBcDialog() {
        BeamInputs.selectedResult = ResultKind.BC;
        FragmentManager fm = getActivity().getFragmentManager();
        BcDialogFragment dialog = BcDialogFragment.newInstance(Presets.bcKey);
        dialog.setListener(this);
        dialog.show(fm, Presets.bcKey);
    }

    public void showAtDialog() {
        BeamInputs.selectedResult = ResultKind.AT;
        FragmentManager fm = getActivity().getFragmentManager();
        AtDialogFragment dialog = AtDialogFragment.newInstance(Presets.atKey);
        dialog.setListener(this);
        dialog.show(fm, Presets.atKey);
    }

    /**
     * Example: a display 1080 pixels wide gives displayWidth 1080, displayHeight 810 and scale
     * 1080 × Presets.sectionScale. The width, as an int, is also stored in BeamState.type.
     */
    private void initDisplaySize() {
        displayWidth = (float) getActivity().getWindowManager().getDefaultDisplay().getWidth();
        displayHeight = displayWidth * 0.75f;
        scale = displayWidth * Presets.sectionScale;
        BeamState.getInstance().type = (int) displayWidth;
    }

    /**
     * Rebuilds only the label named by BeamInputs.selectedResult; NONE or any other value leaves
     * all labels as they are. It runs from onConfirm after a dialog and from updateView.
     */
    public void refreshLabels() {

        if (BeamInputs.selectedResult.equals(ResultKind.BEAM_LENGTH)) {
            updateBeamLengthLabel();
        } else {
            if (BeamInputs.selectedResult.equals(ResultKind.CSA)) {
                updateCrossSectionLabel();
            } else {
                if (BeamInputs.selectedResult.equals(ResultKind.MT)) {
                    updateMaterialLabel();
                } else {
                    if (BeamInputs.selectedResult.equals(ResultKind.LT)) {
                        updateLoadLabel();
                    } else {
                        if (BeamInputs.selectedResult.equals(ResultKind.BC)) {
                            updateBoundaryLabel();
                        } else {
                            if (BeamInputs.selectedResult.equals(ResultKind.AT)) {
                                updateAnalysisLabel();
                            }
                        }
                    }
                }
            }
        }
    }

    private void updateBeamLengthLabel() {

        // convert the stored density for display in the selected unit system
        String rhoValue;
        // The metric branch divides by 1e-9, which multiplies by 10^9, so a stored 7.85e-9 shows
        // as about 7.85. The other branch multiplies by a fixed factor built from the two
        // constants.
        if (beamModel.getDensityUnit() == Presets.densityMetricUnit)
            rhoValue = " " + beamModel.getDensity() / (1f/ (float) Math.pow(10, 9));
        else
            rhoValue = " " + beamModel.getDensity() * (float) (2.20462 / Math.pow(0.0393701, 3));

        // The span length is converted from its stored form back into the selected length unit
        // through the length category, and the unit string follows the number.
        String html = "Beam Length: <b>" + UnitConverter.revertUnit(beamModel.getSpanLength(), Presets.lengthCategoryKey, beamModel.getLengthUnit()) + " " + beamModel.getLengthUnit() + "</b>" +
                "<br>\nRho: <b>" + rhoValue + " " + beamModel.getDensityUnit() + "</b>";

        labelBeamLength.setText(Html.fromHtml(html));
    }

    private void updateCrossSectionLabel() {
        // Area is read from getDepth, Ixx from getFlangeWidth and Yc from getFlangeThickness, as
        // the dialog and SectionProperties store them. Ixx is converted in the fourth-power length
        // category and Yc, a distance, in the length category.
        String html = "Cross Section Area: <b>" + UnitConverter.revertUnit(beamModel.getDepth(), Presets.lengthCategory2Key, beamModel.getAreaUnit()) + " " + beamModel.getAreaUnit() + "</b>" +
                "<br>\nIxx: <b>" + UnitConverter.revertUnit(beamModel.getFlangeWidth(), Presets.lengthCategory4Key, beamModel.getInertiaUnit()) + " " + beamModel.getInertiaUnit() + "</b>" +
                "<br>\nYc: <b>" + UnitConverter.revertUnit(beamModel.getFlangeThickness(), Presets.lengthCategoryKey, beamModel.getSecondInertiaUnit()) + " " + beamModel.getSecondInertiaUnit() + "</b>";
        labelCsArea.setText(Html.fromHtml(html));
    }

    private void updateMaterialLabel() {
        String html;
        // Only the ISO code standard produces text; any other standard blanks the material label.
        // The modulus is read from getLoadValue and converted in the stress category.
        if (BeamInputs.codeStandard.equals(CodeStandard.ISO))
            html = "Material Type: " + "<b>" + BeamInputs.codeStandard + "</b>" + "<br>" +
                    "Modulus: <b>" + UnitConverter.revertUnit(beamModel.getLoadValue(), Presets.stressCategoryKey, beamModel.getStressUnit()) + " " + beamModel.getStressUnit() + "</b>";
        else
            html = "";

        labelMT.setText(Html.fromHtml(html));
    }

    private void updateLoadLabel() {
        String html = "";
        // Each load type reads a different stored value. UDL reads getMomentValue in the stress
        // category with the moment unit. UIL reads getShearValue and Point reads
        // getDeflectionValue, both in the load category. Any other load type leaves the label
        // blank.
        if (BeamInputs.loadType.equals(LoadType.UDL)) {
            html = "Load Type: <b>Uniform Distributed Load</b><br>\n" +
                    "UDL: <b>" + UnitConverter.revertUnit(beamModel.getMomentValue(), Presets.stressCategoryKey, beamModel.getMomentUnit()) + " " + beamModel.getMomentUnit() + "</b>";
        } else {
            if (BeamInputs.loadType.equals(LoadType.UIL)) {
                html = "Load Type: <b>Uniform Increasing Load</b><br>\n" +
                        "UIL: <b>" + UnitConverter.revertUnit(beamModel.getShearValue(), Presets.loadCategoryKey, beamModel.getLoadUnit()) + " " + beamModel.getLoadUnit() + "</b>";
            } else {
                if (BeamInputs.loadType.equals(LoadType.POINT)) {
                    html = "Load Type: <b>Point Load</b><br>\n" +
                            "Point: <b>" + UnitConverter.revertUnit(beamModel.getDeflectionValue(), Presets.loadCategoryKey, beamModel.getDistributedLoadUnit()) + " " + beamModel.getDistributedLoadUnit() + "</b>";
                }
            }
        }

        labelLT.setText(Html.fromHtml(html));
    }

    private void updateBoundaryLabel() {
        String html = "";
        // Each of the three support types maps to its display name; any other value blanks the
        // label.
        if (BeamInputs.supportType.equals(SupportType.FF)) {
            html = "Boundary Conditions: <b>Fixed</b><br>";
        } else {
            if (BeamInputs.supportType.equals(SupportType.SS)) {
                html = "Boundary Conditions: <b>Simply Supported</b><br>";
            } else {
                if (BeamInputs.supportType.equals(SupportType.CL)) {
                    html = "Boundary Conditions: <b>Cantilever</b><br>";
                }
            }
        }

        labelBC.setText(Html.fromHtml(html));
    }

    private void updateAnalysisLabel() {
        String html = "";
        // Only a LINEAR taper type shows text; otherwise the label is blank.
        if (BeamInputs.taperType.equals(TaperType.LINEAR))
            html = "Analysis Type: <b>Linear</b>";

        labelAT.setText(Html.fromHtml(html));
    }

    /**
     * The bitmap is sized from the results of initDisplaySize, so that method must run first,
     * because Bitmap.createBitmap rejects a width or height of 0.
     */
    private void setupCanvas(View rootView) {
        canvasLayout = rootView.findViewById(R.id.layoutCanvas);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ImageView imageView = new ImageView(getActivity());
        imageView.setBackgroundColor(getResources().getColor(R.color.white));
        Bitmap bitmap = Bitmap.createBitmap((int) displayWidth, (int) displayHeight, Bitmap.Config.ARGB_8888);
        // The Canvas writes straight into the bitmap the ImageView displays, so later draws on
        // this canvas change that same bitmap.
        canvas = new Canvas(bitmap);
        drawView = new BeamView(getActivity());

        // The geometry is set before the first draw so the drawing gets the scale and the bitmap's
        // dimensions.
        drawView.setGeometry(scale, (int) displayWidth, (int) displayHeight);

        // CLEAR wipes every pixel to transparent, so the white ImageView background shows wherever
        // BeamView draws nothing.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        drawView.draw(canvas);
        imageView.setImageBitmap(bitmap);

        canvasLayout.addView(imageView, params);
    }

    /**
     * Runs on every resume. It first refreshes the label last chosen through a dialog. Whenever
     * beamModel.hasLoad is set, it then rebuilds the section label and mode buttons and redraws,
     * whatever the mode.
     */
    private void updateView() {

        if (!BeamInputs.selectedResult.equals(ResultKind.NONE))
            refreshLabels();

        BeamState beamState = BeamState.getInstance();

        if ( beamModel.hasLoad && (BeamInputs.inputMode.equals(InputMode.Standard)) ) {
            updateCrossSectionLabel();
            updateModeButtons();
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            drawView.draw(canvas);
        } else {
            if ( beamModel.hasLoad && !(BeamInputs.inputMode.equals(InputMode.Standard)) ) {
                updateCrossSectionLabel();
                updateModeButtons();
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                drawView.draw(canvas);
            } else {
                // Without a load, the mode falls back to Manual when Arbitrary has no nodes in
                // BeamState, or when another mode has no section shape. Example: with zero nodes,
                // hasLoad false and Arbitrary mode, the mode becomes Manual, the Manual button is
                // highlighted and the cross-section edit icon reappears. In any other case nothing
                // is redrawn.
                if (  (beamState.nodes.size() <= 0 && BeamInputs.inputMode.equals(InputMode.Arbitrary)) ||
                        ((BeamInputs.sectionShape.equals(SectionShape.None)) && !BeamInputs.inputMode.equals(InputMode.Arbitrary))) {
                    BeamInputs.inputMode = InputMode.Manual;
                    updateCrossSectionLabel();
                    updateModeButtons();
                    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    drawView.draw(canvas);
                }
            }
        }
    }

    /**
     * "1" selects the metric set and "2" the imperial set. Any other value, including the default
     * returned when the preference is absent, keeps the units the singleton already holds. Stress
     * and moment share one unit, as do load and distributed load.
     */
    public void applyUnitPreset(String mUnit) {

        if (mUnit.equals("1")) {
            beamModel.setAreaUnit(Presets.squareMillimetreUnit);
            beamModel.setInertiaUnit(Presets.quarticMillimetreUnit);
            beamModel.setSecondInertiaUnit(Presets.millimetreUnit);
            beamModel.setLengthUnit(Presets.millimetreUnit);
            beamModel.setDensityUnit(Presets.densityMetricUnit);
            beamModel.setStressUnit(Presets.newtonPerSquareMillimetreUnit);
            beamModel.setMomentUnit(Presets.newtonPerSquareMillimetreUnit);
            beamModel.setLoadUnit(Presets.newtonUnit);
            beamModel.setDistributedLoadUnit(Presets.newtonUnit);
        } else if (mUnit.equals("2")) {
            beamModel.setAreaUnit(Presets.squareInchUnit);
            beamModel.setInertiaUnit(Presets.quarticInchUnit);
            beamModel.setSecondInertiaUnit(Presets.inchUnit);
            beamModel.setLengthUnit(Presets.inchUnit);
            beamModel.setDensityUnit(Presets.densityImperialUnit);
            beamModel.setStressUnit(Presets.psiUnit);
            beamModel.setMomentUnit(Presets.psiUnit);
            beamModel.setLoadUnit(Presets.poundForceUnit);
            beamModel.setDistributedLoadUnit(Presets.poundForceUnit);
        }

    }

    /**
     * Called back by each dialog registered with setListener. The selectedResult value written by
     * the matching show method picks which label is rebuilt.
     */
    @Override
    public void onConfirm() {
        refreshLabels();
    }

    /**
     * The current mode's button gets purple_500 with white text, and the other two get purple_100
     * with black text. The cross-section edit icon is visible only in Manual. A mode other than
     * these three leaves the buttons untouched.
     */
    final void updateModeButtons() {
        if (BeamInputs.inputMode.equals(InputMode.Manual)) {
            btnManual.setBackgroundResource(R.color.purple_500);
            btnStandard.setBackgroundResource(R.color.purple_100);
            btnArbitrary.setBackgroundResource(R.color.purple_100);

            btnManual.setTextColor(getResources().getColor(R.color.white));
            btnStandard.setTextColor(getResources().getColor(R.color.black));
            btnArbitrary.setTextColor(getResources().getColor(R.color.black));
            editCsArea.setVisibility(View.VISIBLE);
            updateCrossSectionLabel();
        } else {
            if (BeamInputs.inputMode.equals(InputMode.Standard)) {
                btnManual.setBackgroundResource(R.color.purple_100);
                btnStandard.setBackgroundResource(R.color.purple_500);
                btnArbitrary.setBackgroundResource(R.color.purple_100);

                btnManual.setTextColor(getResources().getColor(R.color.black));
                btnStandard.setTextColor(getResources().getColor(R.color.white));
                btnArbitrary.setTextColor(getResources().getColor(R.color.black));
                editCsArea.setVisibility(View.INVISIBLE);
                // Entering Standard clears beamModel.hasLoad, so the next updateView skips its
                // hasLoad branches. The touch listeners also call this method while dragging, so a
                // drag in Standard mode clears it as well.
                beamModel.hasLoad = false;
                updateCrossSectionLabel();
            } else {
                if (BeamInputs.inputMode.equals(InputMode.Arbitrary)) {
                    btnManual.setBackgroundResource(R.color.purple_100);
                    btnStandard.setBackgroundResource(R.color.purple_100);
                    btnArbitrary.setBackgroundResource(R.color.purple_500);

                    btnManual.setTextColor(getResources().getColor(R.color.black));
                    btnStandard.setTextColor(getResources().getColor(R.color.black));
                    btnArbitrary.setTextColor(getResources().getColor(R.color.white));
                    editCsArea.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When beamModel.hasSection is set, it is cleared before the reload so the reload runs
        // once per time the flag is raised. The reload reapplies the unit preset and rebuilds the
        // length, section, material and load labels. updateView runs on every resume either way.
        if (beamModel.hasSection) {
            beamModel.hasSection = false;
            applyUnitPreset(preferences.getString("measuring_unit", ""));
            updateCrossSectionLabel();
            updateBeamLengthLabel();
            updateCrossSectionLabel();
            updateMaterialLabel();
            updateLoadLabel();
        }

        updateView();
    }
}
