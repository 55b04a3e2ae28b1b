/*
 * Hosts the screen where an outer outline and an optional inner cut-out are drawn as points on an
 * OpenGL surface, with buttons to clear, undo, close a loop, edit one point by typed X/Y, and
 * finish. The points live in the static list BeamState.nodes, and the loop flags live on the
 * BeamState singleton. The touch-listener classes call this fragment's public methods to change
 * that state and request a redraw. Typed values are display units; dividing by scale gives model
 * coordinates, and scale is reloaded from the stored length on every resume. onStart fetches the
 * singleton before wiring the listeners that read it.
 */
package com.bellemex.apps.beamcalculator_lite.arbitrary;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ConfigurationInfo;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bellemex.apps.beamcalculator_lite.R;
import com.bellemex.apps.beamcalculator_lite.model.BeamInputs;

import java.util.regex.Pattern;

// Main Fragment class for arbitrary geometry
public class ArbitraryFragment extends Fragment {
    /**
     * Display units per model unit, set by loadScale to half the stored length: length 2 gives 1,
     * and length 10 gives 5.
     */
    float scale;
    private ImageView scalebar;
    ImageView clearcontrol, undocontrol, editcontrol, completecontrol, editxyControl;
    private TextView deltavalue, measurescale;
    private RelativeLayout clearRelativeLayout, undoRelativeLayout, editRelativeLayout, completeRelativelayout,
            editXYRelativeLayout;
    private Button btnCalculateMI;
    /**
     * Index into BeamState.nodes of the point last loaded into the X/Y boxes by
     * CoordinateSelectListener; EditXYTouchListener writes the typed values back to this index.
     */
    int selectedRowId;
    GLSurfaceView glSurfaceView;
    BeamState beamState;
    EditText editX, editY;
    /**
     * Set in onAttach, which runs before onCreateView, so isGlEs2Supported can use it.
     */
    ArbitraryActivity activity;
    SharedPreferences sharedPref;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (ArbitraryActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_draw, container, false);
        setHasOptionsMenu(true);
        clearRelativeLayout = (RelativeLayout) rootView.findViewById(R.id.layout_clear);
        undoRelativeLayout = (RelativeLayout) rootView.findViewById(R.id.layout_undo);
        editRelativeLayout = (RelativeLayout) rootView.findViewById(R.id.layout_edit);
        completeRelativelayout = (RelativeLayout) rootView.findViewById(R.id.layout_complete);
        clearcontrol = (ImageView) rootView.findViewById(R.id.clear_control);
        undocontrol = (ImageView) rootView.findViewById(R.id.undo_control);
        editcontrol = (ImageView) rootView.findViewById(R.id.edit_control);
        completecontrol = (ImageView) rootView.findViewById(R.id.complete_control);
        scalebar = (ImageView) rootView.findViewById(R.id.scale_bar);
        deltavalue = (TextView) rootView.findViewById(R.id.txt_value_delta);
        measurescale = (TextView) rootView.findViewById(R.id.txt_value_scale);
        editXYRelativeLayout = (RelativeLayout) rootView.findViewById(R.id.layout_editXY);
        editX = (EditText) rootView.findViewById(R.id.editX);
        editY = (EditText) rootView.findViewById(R.id.editY);
        editxyControl = (ImageView) rootView.findViewById(R.id.img_edit_XY);
        btnCalculateMI = (Button) rootView.findViewById(R.id.btn_cal_MI);
        sharedPref = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Without OpenGL ES 2 the surface field stays null and an exit dialog is shown instead.
        if (isGlEs2Supported()) {
            // The listener fills the X/Y boxes when a point is chosen on the surface.
            glSurfaceView = new ArbitraryGlView(getActivity(), new ArbitraryActivity(),
                    new CoordinateSelectListener(this));
        } else {
            showMessage("Phone specifications are low.\nDoes not support area MI");
        }
        RelativeLayout glLayout = (RelativeLayout) rootView.findViewById(R.id.layout_glSurface);
        RelativeLayout.LayoutParams parms1 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // Without OpenGL ES 2 there is no surface: the screen shows only the message above.
        if (glSurfaceView != null) {
            glLayout.addView(glSurfaceView, parms1);
            glSurfaceView.setOnTouchListener(new GlSurfaceTouchListener(this));
        }
        return rootView;
    }
    @Override
    public void onStart() {
        super.onStart();
        beamState = BeamState.getInstance();
        // The X/Y edit panel starts closed each time the screen starts.
        clearEditFlag();
        // The hint shows while the flag is unset or true; onStop stores false, so it stops after
        // that.
        if (sharedPref.getBoolean(BeamState.nonIntersectingKey, true)) {
            showToast("Tap to DRAW non-intersecting " + "Outer Geometry");
        }
        // The listeners are created again on every start and replace the previous ones.
        clearRelativeLayout.setOnTouchListener(new ClearTouchListener(this));
        undoRelativeLayout.setOnTouchListener(new UndoTouchListener(this));
        editRelativeLayout.setOnTouchListener(new EditTouchListener(this));
        completeRelativelayout.setOnTouchListener(new CompleteTouchListener(this));
        btnCalculateMI.setOnTouchListener(new FinishTouchListener(this));
        editxyControl.setOnTouchListener(new EditXYTouchListener(this));
    }
    /**
     * Converts the typed display value to model units and accepts it only if its Float.toString
     * form lies between -1 and 1. The first pattern takes an optional minus, an optional 0, a dot
     * and 1 to 10 digits; the second takes a bare 0 or 1; the third takes 0.0 or 1.0. With scale
     * 5, input 3 gives "0.6" and passes, while 6 gives "1.2" and fails.
     */
    public boolean isValidInput(String inputX) {
        Pattern pattern1 = Pattern.compile("^-?(([0-0]{1,1})?\\.[0-9]{1,10})?$");
        Pattern pattern2 = Pattern.compile("^-?([0-1]{1,1})?$");
        Pattern pattern3 = Pattern.compile("^-?(([0-1]{1,1})?\\.[0-0]{1,1})?$");
        String rownX = "" + toModelCoordinate(Float.parseFloat(inputX));
        return pattern1.matcher(rownX).matches() || pattern2.matcher(rownX).matches()
                || pattern3.matcher(rownX).matches();
    }
    /**
     * Divides by scale; 3 with scale 5 gives 0.6.
     */
    public float toModelCoordinate(float displayVal) {
        float modelval = (float) (displayVal / scale);
        return modelval;
    }

    /**
     * Inverse of toModelCoordinate: 0.6 with scale 5 gives 3.0.
     */
    public float toDisplayCoordinate(float modelVal) {
        float displayval = (float) (modelVal * scale);
        return displayval;
    }

    /**
     * Empties the shared point list, clears the loop, roller and spring flags, closes the edit
     * panel and clears BeamInputs.hasLoad; the redraw is skipped when no surface was built.
     */
    public void resetAll() {
        BeamState.nodes.removeAll(BeamState.nodes);
        beamState.hasFixedStart = false;
        beamState.hasFixedEnd = false;
        beamState.hasRoller = false;
        hideEditXY();
        beamState.hasSpring = false;
        if (glSurfaceView != null) {
            glSurfaceView.requestRender();
        }
        BeamInputs.getInstance().hasLoad = false;
    }
    private boolean isGlEs2Supported() {
        ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo configurationInfo = activityManager.getDeviceConfigurationInfo();
        // reqGlEsVersion keeps the major version in the upper 16 bits, so 0x20000 is 2.0, and any
        // value at or above it passes.
        return configurationInfo.reqGlEsVersion >= 0x20000;

    }
    public void clearInputs() {
        editX.clearFocus();
        editY.clearFocus();
        editX.setText("");
        editY.setText("");
    }
    /**
     * Removes the newest point and rolls back the loop flag it had completed. Needs at least one
     * point, which UndoTouchListener checks. Example: with a closed outer loop of 4 points and no
     * roller, one undo leaves 3 points and clears hasFixedStart, so the outer loop can be closed
     * again.
     */
    public void undoLastPoint() {
        int lastPoint = BeamState.nodes.size() - 1;
        BeamState.nodes.remove(lastPoint);
        // supportIndex holds the list size when the outer loop was completed, so equality here
        // means no inner point is left, and the roller and hasFixedEnd flags drop with them.
        if (beamState.hasRoller && beamState.supportIndex == BeamState.nodes.size()) {
            beamState.hasRoller = false;
            beamState.hasFixedEnd = false;
        }
        // With no roller an undo reopens the outer loop; with a roller it reopens only the inner
        // loop.
        if (beamState.hasFixedStart && !beamState.hasRoller) {
            beamState.hasFixedStart = false;
        } else if (beamState.hasFixedEnd && beamState.hasRoller) {
            beamState.hasFixedEnd = false;
        }
        glSurfaceView.requestRender();
        editX.setText("");
        editY.setText("");
    }
    /**
     * hasLeftEnd serves as the panel-open flag: setting it shows the X/Y panel with a pressed
     * button look, and clearing it hides the panel and redraws.
     */
    public void toggleEditMode() {
        if (beamState.hasLeftEnd) {
            editXYRelativeLayout.setVisibility(View.INVISIBLE);
            beamState.hasLeftEnd = false;
            editcontrol.setBackgroundResource(R.drawable.roundbackground);
            glSurfaceView.requestRender();

        } else if (!beamState.hasLeftEnd) {
            beamState.hasRightEnd = true;
            editXYRelativeLayout.setVisibility(View.VISIBLE);
            beamState.hasLeftEnd = true;
            editcontrol.setBackgroundResource(R.drawable.roundbackground_click);
        }
    }
    /**
     * resetAll and onPause call this, so the panel and its boxes do not stay filled across a reset
     * or a pause.
     */
    public void hideEditXY() {
        beamState.hasLeftEnd = false;
        editXYRelativeLayout.setVisibility(View.INVISIBLE);
        clearInputs();
        editcontrol.setBackgroundResource(R.drawable.roundbackground);
        editcontrol.setBackgroundResource(R.drawable.roundbackground);
    }
    private void clearEditFlag() {
        beamState.hasLeftEnd = false;
    }
    /**
     * A missing or empty length becomes 2, so scale becomes 1. Unit 1 sets the mm label and unit 2
     * the inch label; any other unit leaves the label and scale text unchanged.
     */
    private void loadScale() {
        String saveScale = sharedPref.getString("measuring_unit", "");
        String saveVal = sharedPref.getString("measuring_unit_value", "2");
        if (saveVal.equals("")) {
            saveVal = "2";
            beamState.length = Float.parseFloat(saveVal);
        } else {
            beamState.length = Float.parseFloat(saveVal);
        }
        scale = beamState.length / 2.0f;
        if (saveScale.equals("1")) {
            beamState.label = " mm";
            measurescale.setText(beamState.length + " mm");
        } else if (saveScale.equals("2")) {
            beamState.label = " inch";
            measurescale.setText(beamState.length + " inch");
        }
    }
    /**
     * Only when points exist does it compare the stored length with the one in use and, if they
     * differ, ask whether to clear or keep the geometry. The dialog does not block, so loadScale
     * runs at once either way, and kept points retain their model values under the new scale.
     */
    private void checkScaleChange() {
        if (BeamState.nodes.size() > 0) {
            // Both sides go through float-to-string, so a stored "2" and a length of 2.0 both read
            // "2.0". An empty value stands for "2", as in loadScale.
            String storedVal = sharedPref.getString("measuring_unit_value", "2");
            String saveVal = "" + Float.parseFloat(storedVal.equals("") ? "2" : storedVal);
            if (!(beamState.length + "").equals(saveVal)) {
                AlertDialog.Builder mydialog = new AlertDialog.Builder(getActivity());
                mydialog.setTitle("Scale size changed");
                mydialog.setMessage("Scale or clear geometry");
                mydialog.setNegativeButton("Clear", new ClearDialogClickListener(this));
                mydialog.setPositiveButton("Scale", new ScaleDialogClickListener(this));
                AlertDialog alertDialog = mydialog.create();
                alertDialog.show();
            }
            loadScale();
        } else {
            loadScale();
        }
    }
    /**
     * The check comes before hasFixedStart is set, so the hint can show only on the call that
     * closes the outer loop. A call made while hasFixedStart is already set also sets hasFixedEnd.
     */
    public void startInnerGeometry() {
        if (sharedPref.getBoolean(BeamState.innerKey, true)
                && beamState.hasFixedStart == false) {
            showToast("Tap to CUT non-intersecting " + "Inner Geometry, if required "
                    + " else click area" + "MI");
        }
        if (beamState.hasFixedStart) {
            beamState.hasFixedEnd = true;
        }
        beamState.hasFixedStart = true;
        glSurfaceView.requestRender();
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
    /**
     * Sets the step shown beside the scale bar. Unit 1 uses a tenth of half the length (length 2
     * gives 0.1) with the twenty-point bar; unit 2 uses a fifth (0.2) with the ten-point bar; any
     * other unit changes nothing.
     */
    private void updateScaleBar(String units) {
        if (units.equals("1")) {
            float points = (beamState.length / 2.0f) * 0.1f;
            deltavalue.setText(points + "");
            scalebar.setImageResource(R.drawable.twenty_points);
        } else if (units.equals("2")) {
            float points = (beamState.length / 2.0f) * 0.2f;
            deltavalue.setText(points + "");
            scalebar.setImageResource(R.drawable.ten_points);
        }
    }
    /**
     * OK goes to ExitDialogClickListener; CANCEL only closes the dialog.
     */
    public void showMessage(String message) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setPositiveButton("OK", new ExitDialogClickListener(this));
        dialog.setMessage(message);
        dialog.setNegativeButton("CANCEL", new CancelDialogClickListener(this));
        AlertDialog alertDialog = dialog.create();
        alertDialog.show();
    }
    public void showToast(String message) {
        Toast toast = Toast.makeText(getActivity(), message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
    @Override
    public void onDetach() {
        super.onDetach();
    }
    @Override
    public void onStop() {
        super.onStop();
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(BeamState.nonIntersectingKey, false);
        // Stopping also turns off the inner-geometry hint tested in startInnerGeometry; commit
        // writes synchronously before returning.
        editor.putBoolean(BeamState.innerKey, false);
        editor.commit();
    }
    @Override
    public void onResume() {
        super.onResume();
        if (glSurfaceView != null) {
            glSurfaceView.onResume();
        }
        // Runs before updateScaleBar, because updateScaleBar reads beamState.length, which
        // loadScale sets.
        checkScaleChange();
        String saveUnits = sharedPref.getString("x_y_scale", "");
        updateScaleBar(saveUnits);
        if (glSurfaceView != null) {
            glSurfaceView.requestRender();
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        if (glSurfaceView != null) {
            // Stops the surface's render thread while the screen is hidden.
            glSurfaceView.onPause();
        }
        // Closes the edit panel so it reopens empty.
        hideEditXY();
    }
}
