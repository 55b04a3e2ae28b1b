/*
 * Collects the dimensions of a standard beam cross-section and draws a preview of it. onCreateView
 * finds the widgets, sizes a bitmap canvas from the screen width and calls
 * configureInputsForShape, which shows up to four labelled rows with default values for the shape
 * in BeamInputs.sectionShape. When the OK button is released, submit checks each visible row
 * through validateField, which converts the row to length units and hands it to a
 * SectionProperties setter, then runs the shape's compute method. On success it sets hasLoad on
 * the shared BeamInputs, stores a capture of the diagram layout and finishes the activity.
 * checkGeometry cross-checks related dimensions and shares the valid flag that submit reads.
 */
package com.bellemex.apps.beamcalculator_lite.standard_shape;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bellemex.apps.beamcalculator_lite.R;
import com.bellemex.apps.beamcalculator_lite.model.BeamInputs;
import com.bellemex.apps.beamcalculator_lite.model.InputValidator;
import com.bellemex.apps.beamcalculator_lite.model.Presets;
import com.bellemex.apps.beamcalculator_lite.model.SectionShape;
import com.bellemex.apps.beamcalculator_lite.model.SectionView;
import com.bellemex.apps.beamcalculator_lite.model.UnitConverter;
import com.bellemex.apps.beamcalculator_lite.model.ViewCapture;

public class StandardShapeInputFragment extends Fragment {

    /**
     * Value of the "param1" argument, set in onCreate; it stays null when the fragment has no
     * arguments.
     */
    private String paramValue;
    private Button okButton;
    /**
     * Drawing surface backed by canvasBitmap; it exists only after setupCanvas, and
     * configureInputsForShape clears it and redraws on it.
     */
    Canvas canvas;
    private Bitmap canvasBitmap;
    private RelativeLayout canvasLayout;
    /**
     * Shared object from BeamInputs.getInstance(); submit writes hasLoad and diagram into it on
     * success.
     */
    BeamInputs shapeSettings;
    /**
     * Rows 1 to 4 of the form; configureInputsForShape hides all four, then showInputField shows
     * the ones the shape uses.
     */
    private LinearLayout inputSetLayout1;
    private LinearLayout inputSetLayout2;
    private LinearLayout inputSetLayout3;
    private LinearLayout inputSetLayout4;
    private TextView inputLabel1;
    private TextView inputLabel2;
    private TextView inputLabel3;
    private TextView inputLabel4;
    private EditText inputField1;
    private EditText inputField2;
    private EditText inputField3;
    private EditText inputField4;
    /**
     * Unit choice for each row, read as text by validateField and checkGeometry and passed to
     * UnitConverter.convertUnit.
     */
    Spinner firstUnitSpinner;
    Spinner secondUnitSpinner;
    Spinner thirdUnitSpinner;
    Spinner fourthUnitSpinner;

    /**
     * One adapter over R.array.length_array, shared by all four unit spinners, so every row offers
     * the same unit list.
     */
    private ArrayAdapter unitAdapter;
    /**
     * Receives converted values through setWidth, setHeight, setThickness and setWebThickness in
     * validateField; submit calls a compute method only after all of the shape's rows were passed
     * in.
     */
    SectionProperties shapeCalculator;
    /**
     * Gate for submit: each validation step runs only while this is true. submit assigns it from
     * validateField and checkGeometry assigns it from its checks. Only the initializer and the
     * first line of checkGeometry set it to true, so submit never clears an earlier false by
     * itself.
     */
    boolean valid = true;
    /**
     * Horizontal offset, width and height of the preview in pixels; all stay 0 until
     * computeCanvasSize runs, and setupCanvas reads them.
     */
    private float canvasOffset = 0;
    private float screenWidth = 0;
    private float canvasHeight = 0;

    /**
     * Dimensions in converted length units compared by checkGeometry; each branch there refreshes
     * only some of them from the text fields and compares them against the rest as they were last
     * stored.
     */
    float dimension1 = 0;
    float dimension2 = 0;
    float dimension3 = 0;
    float dimension4 = 0;

    /**
     * Draws the selected section onto canvas from the values given to setDimensions and the layout
     * set in setupCanvas.
     */
    SectionView shapeDrawer;
    private ImageView shapeImage;

    /**
     * Runs once per onCreateView, after setupCanvas, because every branch draws on canvas through
     * shapeDrawer. The defaults written into the fields are the same numbers passed to
     * setDimensions, so the first preview matches the shown text. A shape that matches no branch
     * leaves all four rows hidden and draws nothing.
     */
    private void configureInputsForShape() {
        // Hide all input rows, then show only the rows the selected shape needs
        inputSetLayout1.setVisibility(View.GONE);
        inputSetLayout2.setVisibility(View.GONE);
        inputSetLayout3.setVisibility(View.GONE);
        inputSetLayout4.setVisibility(View.GONE);

        if (BeamInputs.sectionShape.equals(SectionShape.Rectangle)) {
            showInputField(1, "Width", "100");
            showInputField(2, "Depth", "60");
            shapeDrawer.setDimensions(100, 60,0,0);
            // Clearing with PorterDuff.Mode.CLEAR makes every pixel transparent, so an earlier
            // drawing does not stay under the new one and the ImageView's white background shows
            // through.
            canvas.drawColor(Color. TRANSPARENT, PorterDuff.Mode.CLEAR);
            shapeDrawer.draw(canvas);
        } else if (BeamInputs.sectionShape.equals(SectionShape.Circular)) {
            // A circle uses only row 1; the other three values passed are 0.
            showInputField(1, "Diameter","100");
            shapeDrawer.setDimensions(100,0, 0, 0);
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            shapeDrawer.draw(canvas);
        } else if (BeamInputs.sectionShape.equals(SectionShape.Triangle)) {
            showInputField(1, "Width", "100");
            showInputField(2, "Depth", "60");
            showInputField(3, "Deviation", "10");
            // The third value is the deviation, in the same order as the rows: width, depth,
            // deviation.
            shapeDrawer.setDimensions(100, 60, 10, 0);
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            shapeDrawer.draw(canvas);
        } else if (BeamInputs.sectionShape.equals(SectionShape.Trapezoid)) {
            showInputField(1, "Bottom Width", "100");
            showInputField(2, "Top Width", "60");
            showInputField(3, "Depth", "60");
            showInputField(4, "Deviation", "10");
            // The order follows the rows: bottom width, top width, depth, deviation.
            shapeDrawer.setDimensions(100, 60, 60, 10);
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            shapeDrawer.draw(canvas);
        } else if ((BeamInputs.sectionShape.equals(SectionShape.T_Section)) ||
                (BeamInputs.sectionShape.equals(SectionShape.I_Section)) ||
                (BeamInputs.sectionShape
                        .equals(SectionShape.Channel_Section))) {
            showInputField(1, "Width", "100");
            showInputField(2, "Depth", "60");
            showInputField(3, "Flange Thickness", "10");
            showInputField(4, "Web Thickness", "10");
            shapeDrawer.setDimensions(100, 60, 10, 10);
            canvas.drawColor(Color.TRANSPARENT, PorterDuff. Mode. CLEAR);
            shapeDrawer.draw(canvas);
        } else if (BeamInputs.sectionShape.equals(SectionShape.L_Section)) {
            showInputField(1, "Width", "100");
            showInputField(2, "Depth", "60");
            showInputField(3, "Thickness", "10");
            // An L-section passes 0 for the unused fourth value.
            shapeDrawer.setDimensions(100, 60, 10, 0);
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            shapeDrawer.draw(canvas);
        } else if (BeamInputs.sectionShape.equals(SectionShape.Solid_Ellipse)) {
            showInputField(1, "Width", "100");
            showInputField(2, "Depth", "60");
            shapeDrawer.setDimensions(100, 60, 0, 0);
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            shapeDrawer.draw(canvas);
        } else if (BeamInputs.sectionShape.equals(SectionShape.Hollow_Ellipse)) {
            showInputField(1, "Width", "100");
            showInputField(2, "Depth", "60");
            showInputField(3, "Thickness", "10");
            shapeDrawer.setDimensions(100, 60, 10, 0);
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            shapeDrawer.draw(canvas);
        } else if (BeamInputs.sectionShape.equals(SectionShape.Hollow_Circle)) {
            showInputField(1, "Outer Radius", "100");
            showInputField(2, "Inner Radius", "60");
            // Hollow circle rows hold the outer and inner radius, passed in that order.
            shapeDrawer.setDimensions(100, 60, 0, 0);
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            shapeDrawer.draw(canvas);
        } else if (BeamInputs.sectionShape.equals(SectionShape.Hollow_Rectangle)) {
            showInputField(1, "Outer Width", "100");
            showInputField(2, "Outer Depth", "60");
            showInputField(3, "Inner Width", "50");
            showInputField(4, "Inner Depth", "30");
            shapeDrawer.setDimensions(100, 60, 50, 30);
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            shapeDrawer.draw(canvas);
        }
    }


    /**
     * Called on ACTION_UP by ShapeSubmitTouchListener. It reads only the rows the current shape
     * uses, in row order, and stops at the first row that fails. A failure shows that row's
     * message and then "Invalid input", so the user sees two toasts. For example, if row 1 of a
     * rectangle fails InputValidator.isValidNumber, "Invalid Length" then "Invalid input" appear
     * and row 2 is never read. When valid is already false on entry, no row is read and only
     * "Invalid input" is shown.
     */
    final void submit() {

        // Validate the fields of the selected shape and compute its properties
        if (BeamInputs.sectionShape.equals(SectionShape.Rectangle)) {
            // Each step runs only if the previous one left valid true, so later rows reach
            // validateField only while the earlier rows passed.
            if (valid) {
                valid = validateField(1, "Invalid Length");
            }
            if (valid) {
                valid = validateField(2, "Invalid Width");
            }
            if (valid) {
                // When this runs, the setters already hold this shape's converted width and
                // height.
                shapeCalculator.computeRectangle();
            }
            else {
                showToast("Invalid input");
            }
        } else if (BeamInputs.sectionShape.equals(SectionShape.Circular)) {
            // A circle checks only row 1, so only setWidth is called before computeCircle.
            if (valid) {
                valid = validateField(1, "Invalid Radius");
            }
            if (valid) {
                shapeCalculator.computeCircle();
            }
            else {
                showToast("Invalid input");
            }
        } else if (BeamInputs.sectionShape.equals(SectionShape.Triangle)) {
            if (valid) {
                valid = validateField(1, "Invalid Length");
            }
            if (valid) {
                valid = validateField(2, "Invalid Width");
            }
            if (valid) {
                valid = validateField(3, "Invalid Deviation");
            }
            if (valid) {
                shapeCalculator.computeTriangle();
            }
            else {
                showToast("Invalid input");
            }
        } else if (BeamInputs.sectionShape.equals(SectionShape.Trapezoid)) {
            // For the trapezoid, row 2 (Top Width) goes through setHeight, row 3 (Depth) through
            // setThickness and row 4 (Deviation) through setWebThickness, because validateField
            // picks the setter by row number only.
            if (valid) {
                valid = validateField(1, "Invalid Bottom Edge Length");
            }
            if (valid) {
                valid = validateField(2, "Invalid Height");
            }
            if (valid) {
                valid = validateField(3, "Invalid Deviation");
            }
            if (valid) {
                valid = validateField(4, "Invalid Top Edge Length");
            }
            if (valid) {
                shapeCalculator.computeTrapezoid();
            }
            else {
                showToast("Invalid input");
            }
        } else if ((BeamInputs.sectionShape.equals(SectionShape.T_Section)) ||
                (BeamInputs.sectionShape.equals(SectionShape.I_Section)) ||
                ((BeamInputs.sectionShape.equals(SectionShape
                        .Channel_Section)))) {
            // The three flanged sections share this validation; rows 1 to 4 feed setWidth,
            // setHeight, setThickness and setWebThickness.
            if (valid) {
                valid = validateField(1, "Invalid Major Axis");
            }
            if (valid) {
                valid = validateField(2, "Invalid Minor Axis");
            }
            if (valid) {
                valid = validateField(3, "Invalid Major Thickness");
            }
            if (valid) {
                valid = validateField(4, "Invalid Web Thickness");
            }
            // On success exactly one of these compute calls runs, chosen by the shape; valid is
            // then checked once more below for the toast.
            if (BeamInputs.sectionShape.equals(SectionShape.T_Section)) {
                if (valid) {
                    shapeCalculator.computeTSection();
                }
            } else if (BeamInputs.sectionShape.equals(SectionShape.I_Section)) {
                if (valid) {
                    shapeCalculator.computeISection();
                }
            }
            if (BeamInputs.sectionShape.equals(SectionShape.Channel_Section)) {
                if (valid) {
                    shapeCalculator.computeChannelSection();
                }
            }
            // A single shared toast for all three shapes, shown after the row-specific one.
            if (!valid) {
                showToast("Invalid input");
            }
        } else if (BeamInputs.sectionShape.equals(SectionShape.L_Section)) {
            if (valid) {
                valid = validateField(1, "Invalid Major Axis");
            }
            if (valid) {
                valid = validateField(2, "Invalid Minor Axis");
            }
            if (valid) {
                valid = validateField(3, "Invalid Uniform Thickness");
            }
            if (valid) {
                shapeCalculator.computeLSection();
            }
            else {
                showToast("Invalid input");
            }
        } else if (BeamInputs.sectionShape.equals(SectionShape
                .Solid_Ellipse)) {
            if (valid) {
                valid = validateField(1, "Invalid Semi-Major Axis");
            }
            if (valid) {
                valid = validateField(2, "Invalid Semi-Minor Axis");
            }
            if (valid) {
                shapeCalculator.computeSolidEllipse();
            }
            else {
                showToast("Invalid input");
            }
        } else if (BeamInputs.sectionShape.equals(SectionShape
                .Hollow_Ellipse)) {
            if (valid) {
                valid = validateField(1, "Invalid Semi-Major Axis");
            }
            if (valid) {
                valid = validateField(2, "Invalid Semi-Minor Axis");
            }
            if (valid) {
                valid = validateField(3, "Invalid Uniform Thickness");
            }
            if (valid) {
                shapeCalculator.computeHollowEllipse();
            }
            else {
                showToast("Invalid input");
            }
        } else if (BeamInputs.sectionShape.equals(SectionShape
                .Hollow_Circle)) {
            if (valid) {
                valid = validateField(1, "Invalid Outer Radius");
            }
            if (valid) {
                valid = validateField(2, "Inner Radius");
            }
            if (valid) {
                shapeCalculator.computeHollowCircle();
            }
            else {
                showToast("Invalid input");
            }
        } else if (BeamInputs.sectionShape.equals(SectionShape
                .Hollow_Rectangle)) {
            // Rows 1 to 4 go to setWidth, setHeight, setThickness and setWebThickness, matching
            // outer width, outer depth, inner width and inner depth.
            if (valid) {
                valid = validateField(1, "Invalid Outer Length");
            }
            if (valid) {
                valid = validateField(2, "Invalid Outer Width");
            }
            if (valid) {
                valid = validateField(3, "Invalid Inner Length");
            }
            if (valid) {
                valid = validateField(4, "Invalid Outer Length");
            }
            if (valid) {
                shapeCalculator.computeHollowRectangle();
            }
            else {
                showToast("Invalid input");
            }
        }


        // Success path: the shape's compute method has run. The diagram is captured before
        // finish(), so the layout is read before the activity is closed.
        if (valid) {
            // Flag on the shared BeamInputs object; this fragment sets it but never clears it.
            shapeSettings.hasLoad = true;

            // Get the diagram as a bitmap image ready to display.
            shapeSettings.diagram = ViewCapture.capture(canvasLayout);
            // close.
            this.getActivity().finish();

        }

    }


    /**
     * Must run before setupCanvas, which builds the bitmap from these sizes. Example: a display
     * 1080 pixels wide gives canvasHeight 1080 × 0.7 = 756 and canvasOffset 1080 ×
     * Presets.sectionScale.
     */
    private void computeCanvasSize() {
        // get screen width
        screenWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        canvasHeight = screenWidth * 0.7f;
        // scale the canvas offset from the screen width
        canvasOffset = screenWidth * Presets.sectionScale;
    }


    /**
     * Makes row fieldNumber (1 to 4) visible and sets its label and text; any other number changes
     * nothing. Setting the text replaces what the user typed, and it notifies any text watchers
     * already attached to that field.
     */
    private void showInputField(int fieldNumber, String fieldLabelText, String valueText) {
        if (fieldNumber == 1) {
            inputSetLayout1.setVisibility(View.VISIBLE);
            inputLabel1.setText(fieldLabelText);
            inputField1.setText(valueText);
        } else if (fieldNumber == 2) {
            inputSetLayout2.setVisibility(View.VISIBLE);
            inputLabel2.setText(fieldLabelText);
            inputField2.setText(valueText);
        } else if (fieldNumber == 3) {
            inputSetLayout3.setVisibility(View.VISIBLE);
            inputLabel3.setText(fieldLabelText);
            inputField3.setText(valueText);
        } else if (fieldNumber == 4) {
            inputSetLayout4.setVisibility(View.VISIBLE);
            inputLabel4.setText(fieldLabelText);
            inputField4.setText(valueText);
        }

    }



    /**
     * Builds the preview from a bitmap of the size found by computeCanvasSize, a Canvas that draws
     * into it, a SectionView told the offset and size, and a new ImageView that shows the bitmap
     * inside R.id.layoutCanvas. Drawing on canvas writes into the bitmap that this ImageView
     * displays.
     */
    private void setupCanvas(View view) {

        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.layoutCanvas);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        ImageView canvasImage = new ImageView(this.getActivity());
        // The white background shows wherever the bitmap is cleared to transparent.
        canvasImage.setBackgroundColor(getResources().getColor(R.color.white));

        // Sizes are truncated to whole pixels. Bitmap.createBitmap throws IllegalArgumentException
        // when either size is 0, so computeCanvasSize must run first.
        canvasBitmap = Bitmap.createBitmap((int) screenWidth, (int) canvasHeight, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(canvasBitmap);
        shapeDrawer = new SectionView(this.getActivity());
        shapeDrawer.setLayout(canvasOffset, (int) screenWidth, (int) canvasHeight);

        canvasImage.setImageBitmap(canvasBitmap);

        // Added to the same layout that submit later captures through canvasLayout, since both
        // look up R.id.layoutCanvas.
        relativeLayout.addView(canvasImage, layoutParams);

    }


    /**
     * Cross-checks dimensions that depend on each other, after converting the rows it needs into
     * length units. It returns true for a rectangle or circle without any check and false for a
     * shape no branch handles. For every other shape it returns the resulting valid flag and shows
     * a toast naming the broken rule. Within a branch the first failing check ends the checks, so
     * only one message is shown.
     */
    final boolean checkGeometry() {
        // Each call starts from a passing state; the branches below can only set it to false.
        valid = true;
            if (!BeamInputs.sectionShape.equals(SectionShape.Rectangle) &&
                !BeamInputs.sectionShape.equals(SectionShape.Circular)) {
            if (BeamInputs.sectionShape.equals(SectionShape.Triangle)) {
                String dimension1Unit = firstUnitSpinner.getSelectedItem().toString();
                dimension1 = UnitConverter.convertUnit(Float.parseFloat(inputField1.getText().toString()), Presets.lengthCategoryKey, dimension1Unit);
                // Only dimension1 is refreshed here; dimension3 is compared as it was last stored
                // in the field. For example, width 100 with deviation 100 fails, because the test
                // uses >=.
                if (dimension3 >= dimension1) {
                    showToast("Invalid (Deviation < Width)");
                    valid = false;
                }
            } else if (BeamInputs.sectionShape.equals(SectionShape
                    .Trapezoid)) {
                String dimension1Unit = firstUnitSpinner.getSelectedItem().toString();
                dimension1 = UnitConverter.convertUnit(Float.parseFloat(inputField1.getText().toString()), Presets.lengthCategoryKey, dimension1Unit);
                // The deviation is compared through dimension4, which this branch does not
                // refresh, against the freshly converted bottom width.
                if (dimension4 >= dimension1) {
                    showToast("Invalid (Deviation < Bottom Width)");
                    valid = false;
                }
            } else if (BeamInputs.sectionShape.equals(SectionShape
                    .T_Section) || BeamInputs.sectionShape
                    .equals(SectionShape.I_Section) || BeamInputs.sectionShape.equals(SectionShape.Channel_Section)) {
                String dimension1Unit = firstUnitSpinner.getSelectedItem().toString();
                // All four rows are converted, so both comparisons use current values.
                dimension1 = UnitConverter.convertUnit(Float.parseFloat(inputField1.getText().toString()), Presets.lengthCategoryKey, dimension1Unit);
                String dimension2Unit = secondUnitSpinner.getSelectedItem().toString();
                dimension2 = UnitConverter.convertUnit(Float.parseFloat(inputField2.getText().toString()), Presets.lengthCategoryKey, dimension2Unit);
                String dimension3Unit = thirdUnitSpinner.getSelectedItem().toString();
                dimension3 = UnitConverter.convertUnit(Float.parseFloat(inputField3.getText().toString()), Presets.lengthCategoryKey, dimension3Unit);
                String dimension4Unit = fourthUnitSpinner.getSelectedItem().toString();
                dimension4 = UnitConverter.convertUnit(Float.parseFloat(inputField4.getText().toString()), Presets.lengthCategoryKey, dimension4Unit);
                // Flange thickness is checked against depth first, and web thickness against width
                // only if that passes, so at most one toast appears. Example: depth 60, flange 10,
                // width 100 and web 10 pass both checks; a flange of 60 fails the first, since
                // equality counts.
                if (dimension3 >= dimension2) {
                    showToast("Invalid (Flange thickness << Depth)");
                    valid = false;
                } else if (dimension4 >= dimension1) {
                    showToast("Invalid (Web thickness << Width)");
                    valid = false;
                }
            } else if (BeamInputs.sectionShape.equals(SectionShape
                    .L_Section)) {
                String dimension1Unit = firstUnitSpinner.getSelectedItem().toString();
                dimension1 = UnitConverter.convertUnit(Float.parseFloat(inputField1.getText().toString()), Presets.lengthCategoryKey, dimension1Unit);
                String dimension2Unit = secondUnitSpinner.getSelectedItem().toString();
                dimension2 = UnitConverter.convertUnit(Float.parseFloat(inputField2.getText().toString()), Presets.lengthCategoryKey, dimension2Unit);
                // Thickness must stay below half the smaller side. Example: width 100 and depth 60
                // give a limit of 60 / 2 = 30, so thickness 10 passes and 30 fails; dimension3
                // itself is not refreshed here.
                if (dimension3 >= Math.min(dimension1,dimension2)/2) {
                    showToast("Invalid (Thickness < min" +
                            "(Width/2, Depth/2) )");
                    valid = false;
                }
            } else if (BeamInputs.sectionShape.equals(SectionShape
                    .Solid_Ellipse)) {
                // No geometric constraint to check for a solid ellipse
            } else if (BeamInputs.sectionShape.equals(SectionShape
                    .Hollow_Ellipse)) {
                String dimension1Unit = firstUnitSpinner.getSelectedItem().toString();
                dimension1 = UnitConverter.convertUnit(Float.parseFloat(inputField1.getText().toString()), Presets.lengthCategoryKey, dimension1Unit);
                String dimension2Unit = secondUnitSpinner.getSelectedItem().toString();
                dimension2 = UnitConverter.convertUnit(Float.parseFloat(inputField2.getText().toString()), Presets.lengthCategoryKey, dimension2Unit);
                // Same rule as the L-section: the thickness must be below half the smaller of
                // width and depth, with dimension3 as last stored.
                if (dimension3 >= Math.min(dimension1,dimension2)/2) {
                    showToast("Invalid (Thickness < min" +
                            "(Width/2, Depth/2) )");
                    valid = false;
                }
            } else if (BeamInputs.sectionShape.equals( SectionShape
                    .Hollow_Circle)) {
                String dimension1Unit = firstUnitSpinner.getSelectedItem().toString();
                dimension1 = UnitConverter.convertUnit(Float.parseFloat(inputField1.getText().toString()), Presets.lengthCategoryKey, dimension1Unit);
                // The inner radius, read from dimension2 as last stored, must be strictly below
                // the freshly converted outer radius; 100 and 100 fails.
                if (dimension2 >= dimension1) {
                    showToast("Invalid (Inner radius < Outer radius)");
                    valid = false;
                }
            } else if (BeamInputs.sectionShape.equals( SectionShape
                    .Hollow_Rectangle)) {
                String dimension1Unit = firstUnitSpinner.getSelectedItem().toString();
                dimension1 = UnitConverter.convertUnit(Float.parseFloat(inputField1.getText().toString()), Presets.lengthCategoryKey, dimension1Unit);
                String dimension2Unit = secondUnitSpinner.getSelectedItem().toString();
                dimension2 = UnitConverter.convertUnit(Float.parseFloat(inputField2.getText().toString()), Presets.lengthCategoryKey, dimension2Unit);
                String dimension3Unit = thirdUnitSpinner.getSelectedItem().toString();
                dimension3 = UnitConverter.convertUnit(Float.parseFloat(inputField3.getText().toString()), Presets.lengthCategoryKey, dimension3Unit);
                String dimension4Unit = fourthUnitSpinner.getSelectedItem().toString();
                dimension4 = UnitConverter.convertUnit(Float.parseFloat(inputField4.getText().toString()), Presets.lengthCategoryKey, dimension4Unit);
                // Each inner size must be below half the matching outer size. Example: an outer
                // width of 100 needs an inner width under 50, so 40 passes and 50 fails; depth is
                // checked only if width passes.
                if (dimension3 >= dimension1/2) {
                    showToast("Invalid (Inner width < Outer width/2)");
                    valid = false;
                } else if (dimension4 >= dimension2/2) {
                    showToast("Invalid (Inner depth < Outer depth/2)");
                    valid = false;
                }
            } else {
                // A shape that matches no branch is reported invalid without a toast and leaves
                // valid set to true.
                return false;
            }
            return valid;
        } else {
            return true;
        }

    }

    /**
     * Inflates R.layout.fragment_standard_shape_input through the activity's inflater with no
     * parent, ignoring the inflater and container passed in. The steps below run in a fixed order:
     * widgets are looked up first, then computeCanvasSize, then setupCanvas, then
     * configureInputsForShape, each needing what the step before it set.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Get the layout we are going to inflate
        View view = getActivity().getLayoutInflater().inflate(R.layout
                .fragment_standard_shape_input, null);

        shapeSettings = BeamInputs.getInstance();

        // A new calculator is made each time the view is created, so values set in an earlier view
        // do not carry over.
        shapeCalculator = new SectionProperties();
        // Layout holding the section diagram
        canvasLayout = (RelativeLayout) view.findViewById(R.id
                .layoutCanvas);

        shapeImage = (ImageView) view.findViewById(R.id.std_image);

        okButton = (Button) view.findViewById(R.id.btn_std_OK);

        inputSetLayout1 = (LinearLayout) view.findViewById(R.id
                .layout_inputSet_1);
        inputSetLayout2 = (LinearLayout) view.findViewById(R.id
                .layout_inputSet_2);
        inputSetLayout3 = (LinearLayout) view.findViewById(R.id
                .layout_inputSet_3);
        inputSetLayout4 = (LinearLayout) view.findViewById(R.id
                .layout_inputSet_4);
        inputLabel1 = (TextView) view.findViewById(R.id.textView_inputSet_1);
        inputLabel2 = (TextView) view.findViewById(R.id.textView_inputSet_2);
        inputLabel3 = (TextView) view.findViewById(R.id.textView_inputSet_3);
        inputLabel4 = (TextView) view.findViewById(R.id.textView_inputSet_4);
        inputField1 = (EditText) view.findViewById(R.id
                .editText_inputSet_1);
        inputField2 = (EditText) view.findViewById(R.id
                .editText_inputSet_2);
        inputField3 = (EditText) view.findViewById(R.id
                .editText_inputSet_3);
        inputField4 = (EditText) view.findViewById(R.id
                .editText_inputSet_4);
        firstUnitSpinner = (Spinner) view.findViewById(R.id
                .spinner_inputSet_1);
        secondUnitSpinner = (Spinner) view.findViewById(R.id
                .spinner_inputSet_2);
        thirdUnitSpinner = (Spinner) view.findViewById(R.id
                .spinner_inputSet_3);
        fourthUnitSpinner = (Spinner) view.findViewById(R.id
                .spinner_inputSet_4);
        // Initializing array adapter to load unit set to spinner
        unitAdapter = ArrayAdapter.createFromResource(this.getActivity(), R
                .array.length_array, android.R.layout
                .simple_list_item_1);
        // simple_list_item_1 shows the selected unit in the closed spinner, and
        // simple_spinner_dropdown_item lays out the open list.
        unitAdapter.setDropDownViewResource(android.R.layout
                .simple_spinner_dropdown_item);
        // Attach array adapter to spinner
        firstUnitSpinner.setAdapter(unitAdapter);
        secondUnitSpinner.setAdapter(unitAdapter);
        thirdUnitSpinner.setAdapter(unitAdapter);
        fourthUnitSpinner.setAdapter(unitAdapter);

        // Size the canvas from the screen width
        computeCanvasSize();
        // Create Canvas,shapeDrawer & layout for shape input /dimension diagram
        setupCanvas(view);

        // Needs canvas and shapeDrawer from setupCanvas. It runs before onStart attaches the text
        // watchers, so the default values it writes are set before any watcher is listening.
        configureInputsForShape();

        return view;
    }

    /**
     * Runs before onCreateView; paramValue stays null when no arguments bundle was supplied.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            paramValue = getArguments().getString("param1");
        }
    }



    /**
     * Shows a short toast on the hosting activity; it uses getActivity(), so it needs the fragment
     * to be attached.
     */
    public void showToast(String msg) {
        Toast.makeText(this.getActivity(), msg, Toast.LENGTH_SHORT)
                .show();
    }

    /**
     * Checks one row's text with InputValidator.isValidNumber. On success it converts the value
     * with UnitConverter, using the length category and that row's selected unit, passes it to the
     * row's setter and returns true; on failure it shows errorMessage and returns false. Row 1
     * feeds setWidth, row 2 setHeight, row 3 setThickness and row 4 setWebThickness, whatever
     * label the shape gives them, and any other number returns false with no toast.
     */
    public boolean validateField(int fieldNumber, String
            errorMessage) {
        // Attempt to convert the string to a float value, and display an error to the user if not possible
        if (fieldNumber == 1) {
            if (InputValidator.isValidNumber(inputField1
                    .getText().toString())) {
                // The text is parsed only after it has passed isValidNumber, and Float.valueOf
                // boxes the parsed float.
                shapeCalculator.setWidth(UnitConverter
                        .convertUnit(Float.valueOf(Float.parseFloat
                                (inputField1.getText().toString())),
                                Presets.lengthCategoryKey, firstUnitSpinner
                                        .getSelectedItem().toString()));
                return true;
            } else {
                showToast(errorMessage);
            }
        }
        if (fieldNumber == 2) {
            if (InputValidator.isValidNumber(inputField2
                    .getText().toString())) {
                shapeCalculator.setHeight(UnitConverter
                        .convertUnit(Float.valueOf(Float.parseFloat
                                (inputField2.getText().toString())),
                                Presets.lengthCategoryKey, secondUnitSpinner
                                        .getSelectedItem().toString()));
                return true;
            } else {
                showToast(errorMessage);
            }
        }
        if (fieldNumber == 3) {
            if (InputValidator.isValidNumber(inputField3
                    .getText().toString())) {
                shapeCalculator.setThickness(UnitConverter
                        .convertUnit(Float.valueOf(Float.parseFloat
                                (inputField3.getText().toString())),
                                Presets.lengthCategoryKey, thirdUnitSpinner
                                        .getSelectedItem().toString()));
                return true;
            } else {
                showToast(errorMessage);
            }
        }
        if (fieldNumber == 4) {
            if (InputValidator.isValidNumber(inputField4
                    .getText().toString())) {
                shapeCalculator.setWebThickness(UnitConverter
                        .convertUnit(Float.valueOf(Float.parseFloat
                                (inputField4.getText().toString())),
                                Presets.lengthCategoryKey, fourthUnitSpinner
                                        .getSelectedItem().toString()));
                return true;
            } else {
                showToast(errorMessage);
            }
        }

        // Reached after a failed check and its toast, or for a row number outside 1 to 4.
        return false;
    }



    /**
     * Attaches listeners each time the fragment starts. setOnTouchListener replaces any earlier
     * touch listener, while addTextChangedListener adds another watcher each time onStart runs.
     */
    @Override
    public void onStart() {
        super.onStart();
        // The listener calls submit on ACTION_UP and consumes every touch.
        okButton.setOnTouchListener(
                new ShapeSubmitTouchListener(
                        StandardShapeInputFragment.this));
        // Each row gets its own watcher class, which holds this fragment.
        inputField1.addTextChangedListener(new
                FirstInputWatcher(StandardShapeInputFragment.this));
        inputField2.addTextChangedListener(new
                SecondInputWatcher(StandardShapeInputFragment.this));
        inputField3.addTextChangedListener(new
                ThirdInputWatcher(StandardShapeInputFragment.this));
        inputField4.addTextChangedListener(new
                FourthInputWatcher(StandardShapeInputFragment.this));
    }

}
