/*
 * Draws a simple picture of a beam cross-section, choosing the drawing by the static
 * BeamInputs.inputMode. Manual mode strokes a square with three diagonal depth edges. Arbitrary
 * mode fills side faces and a top face from the BeamState node list, mapped to screen space.
 * Standard mode draws circles, ellipses or a node polygon, each over an extruded face. setGeometry
 * stores the load and view size and must run before onDraw. onDraw reads and overwrites the shared
 * origin, end, scale and spacing fields, so one mode's draw can leave values that another mode
 * later reads.
 */
package com.bellemex.apps.beamcalculator_lite.model;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import com.bellemex.apps.beamcalculator_lite.R;
import com.bellemex.apps.beamcalculator_lite.arbitrary.BeamState;

// Draws the beam section for the current input mode

public class BeamView extends View {

    // View dimensions
    public int width = 0;
    /**
     * Pixel bounds passed to setGeometry. The circle and ellipse branches divide these ints by 2
     * with integer division, so a width of 301 centres at 150.
     */
    public int height = 0;
    
    // Prepare to draw section
    public BeamView(Context context) {super (context);}

    // set graphic parameters
    public float scale = 0;
    /**
     * w holds the load from setGeometry. Manual mode and the circle branches size their shapes
     * from it through scale.
     */
    public float w = 0;

    /**
     * Set by setGeometry, but the circle branches overwrite these. Manual mode reads them, so it
     * uses the overwritten values until setGeometry runs again.
     */
    float originX = 0; // origin on drawing view
    float originY = 0;
    
    /**
     * Recomputed by each branch that uses them before any use.
     */
    float endX = 0; // other side endpoint
    float endY = 0;

    /**
     * Reassigned by every branch. Arbitrary mode uses it in node units; Standard and Manual use it
     * in pixels.
     */
    float spacing = 0; // pixel to draw section

    /**
     * Only stores values. It does not request a redraw, so the caller must trigger one for the new
     * geometry to appear.
     */
    public void setGeometry(float load, int maxWidth, int maxHeight) {

            this.w = load;
            this.width = maxWidth;
            this.height = maxHeight;

            // origin on drawing view
            originX = width * Presets.originRatio;
            // In Manual mode the square's bottom edge sits at this y, and the shape grows upward
            // toward smaller y.
            originY = height * Presets.maxFill;
    }

    // Draw the section image
    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        // Simple input
        if (BeamInputs.inputMode.equals(InputMode.Manual)) {

            Paint paintBlack = new Paint();
            paintBlack.setColor(Color.BLACK);
            paintBlack.setStyle(Paint.Style.STROKE);
            paintBlack.setStrokeWidth(Presets.strokeWidth);
            paintBlack.setStrokeJoin(Paint.Join.ROUND);
            paintBlack.setStrokeCap(Paint.Cap.ROUND);

            Path pathPole = new Path();

            spacing = height * Presets.minRatio; // side of the square section
            // Because scale divides by 2 * spacing, the side spacing * scale reduces to w / 2 *
            // sectionScale while spacing is nonzero. For example, w = 80 gives a side of 40 *
            // sectionScale pixels whatever the view height.
            scale = w / (spacing + spacing) * Presets.sectionScale;

            // Traces the square from bottom-left to bottom-right, top-right and top-left, then
            // back to close it. Screen y decreases upward.
            pathPole.moveTo(originX, originY);
            pathPole.lineTo(originX + spacing * scale, originY);
            pathPole.lineTo(originX  + spacing * scale, originY - spacing * scale);
            pathPole.lineTo(originX, originY - spacing * scale);
            pathPole.lineTo(originX, originY);

            // depth edges drawn diagonally from the square corners
            endX = originX + height * Presets.maxRatio * Presets.sqrtHalf * scale;
            // Same offset as endX but subtracted, so each depth edge runs up and to the right at
            // 45 degrees on screen.
            endY = originY - height * Presets.maxRatio * Presets.sqrtHalf * scale;

            // The bottom-right, top-right and top-left corners each get a depth edge; the
            // bottom-left corner gets none.
            pathPole.moveTo(originX  + spacing * scale, originY);
            pathPole.lineTo(endX + spacing * scale, endY);

            pathPole.moveTo(originX  + spacing * scale, originY - spacing * scale);
            pathPole.lineTo(endX + spacing * scale, endY - spacing * scale);

            pathPole.moveTo(originX , originY - spacing * scale);
            pathPole.lineTo(endX, endY - spacing * scale);

            canvas.drawPath(pathPole, paintBlack);
        }

        // Arbitrary input
        else if (BeamInputs.inputMode.equals(InputMode.Arbitrary)){

            // Support flags and supportIndex come from the singleton, while nodes is a static list
            // on BeamState.
            BeamState beamState = BeamState.getInstance();

            int stop = 0;

            // With no supports, or a fixed start without a fixed end or roller, stop is the node
            // count. A fixed start with a roller gives supportIndex. Any other mix leaves stop at
            // 0, which draws no side or top faces.
            if (!(!beamState.hasFixedStart && !beamState.hasRoller && !beamState.hasFixedEnd) && !(beamState.hasFixedStart && !(beamState.hasFixedEnd || beamState.hasRoller))) {
                if (beamState.hasFixedStart && beamState.hasRoller) {
                    stop = beamState.supportIndex;
                }
            } else {
                stop = BeamState.nodes.size();
            }

            spacing = 0;
            // Added to node positions before the screen transform, so the on-screen offset is
            // spacing * type / 2.5 pixels.
            spacing = height * Presets.minRatio; // depth offset of the side faces

            Paint fillPaint = new Paint();
            fillPaint.setColor(this.getResources().getColor(R.color.purple_50));
            fillPaint.setStyle(Paint.Style.FILL);

            // side faces between consecutive nodes
            for (int i = 0; i < stop; i++) {
                Path path = new Path();
                // Maps a node to the screen by shifting both axes by 1.2, flipping y and scaling
                // by type / 2.5. With type 250, node (0.3, 0.2) lands at (150, 100).
                path.moveTo((BeamState.nodes.get(i).xPosition + 1.2f) * beamState.type / 2.5f, (1.2f - BeamState.nodes.get(i).yPosition) * beamState.type / 2.5f);
                // Every node except the last gets a quad joining it to the next node.
                if (i != stop - 1) {
                    path.lineTo((BeamState.nodes.get(i).xPosition + 1.2f) * beamState.type / 2.5f, (1.2f - BeamState.nodes.get(i).yPosition) * beamState.type / 2.5f);
                    // highlighted section colour offset by spacing
                    path.lineTo((BeamState.nodes.get(i).xPosition + spacing + 1.2f) * beamState.type / 2.5f, (1.2f - (BeamState.nodes.get(i).yPosition + spacing)) * beamState.type / 2.5f);
                    // The quad runs node i, node i shifted by spacing up and right, node i+1
                    // shifted, then node i+1, so it is the face along that outline edge.
                    path.lineTo((BeamState.nodes.get(i + 1).xPosition + spacing + 1.2f) * beamState.type / 2.5f, (1.2f - (BeamState.nodes.get(i + 1).yPosition + spacing)) * beamState.type / 2.5f);
                    path.lineTo((BeamState.nodes.get(i + 1).xPosition + 1.2f) * beamState.type / 2.5f, (1.2f - BeamState.nodes.get(i + 1).yPosition) * beamState.type / 2.5f);
                    path.lineTo((BeamState.nodes.get(i).xPosition + 1.2f) * beamState.type / 2.5f, (1.2f - BeamState.nodes.get(i).yPosition) * beamState.type / 2.5f);
                    path.close();
                    canvas.drawPath(path, fillPaint);
                } else {
                    // The last node joins back to node 0, so the outline's closing edge also gets
                    // a face. The break ends the loop. With stop 1 the face collapses onto node 0.
                    path.lineTo((BeamState.nodes.get(i).xPosition + 1.2f) * beamState.type / 2.5f, (1.2f - BeamState.nodes.get(i).yPosition) * beamState.type / 2.5f);
                    // highlighted section colour offset by spacing
                    path.lineTo((BeamState.nodes.get(i).xPosition + spacing + 1.2f) * beamState.type / 2.5f, (1.2f - (BeamState.nodes.get(i).yPosition + spacing)) * beamState.type / 2.5f);
                    path.lineTo((BeamState.nodes.get(0).xPosition + spacing + 1.2f) * beamState.type / 2.5f, (1.2f - (BeamState.nodes.get(0).yPosition + spacing)) * beamState.type / 2.5f);
                    path.lineTo((BeamState.nodes.get(0).xPosition + 1.2f) * beamState.type / 2.5f, (1.2f - BeamState.nodes.get(0).yPosition) * beamState.type / 2.5f);
                    path.close();
                    canvas.drawPath(path, fillPaint);
                    break;
                }
            }

            // top face
            fillPaint = new Paint();
            fillPaint.setColor(this.getResources().getColor(R.color.purple_100));
            fillPaint.setStyle(Paint.Style.FILL);

            Path path = new Path();

            // The top face is drawn after the side faces so that it covers them where they
            // overlap. Without outline nodes there is no face to draw.
            if (stop > 0) {
                path.moveTo((BeamState.nodes.get(0).xPosition + 1.2f) * beamState.type / 2.5f, (1.2f - BeamState.nodes.get(0).yPosition) * beamState.type / 2.5f);
                for(int i = 0; i < stop; i++){
                    path.lineTo((BeamState.nodes.get(i).xPosition + 1.2f) * beamState.type / 2.5f, (1.2f - BeamState.nodes.get(i).yPosition) * beamState.type / 2.5f);
                }
                path.lineTo((BeamState.nodes.get(0).xPosition + 1.2f) * beamState.type / 2.5f, (1.2f - BeamState.nodes.get(0).yPosition) * beamState.type / 2.5f);
                path.close();
                canvas.drawPath(path, fillPaint);
            }

            // supportIndex must be a valid node index, or nodes.get throws
            // IndexOutOfBoundsException. This polygon runs from supportIndex to the last node and
            // is drawn last, so it covers the top face.
            if (beamState.hasFixedEnd){

                // nodes from the support index to the end
                Paint fillPaint1 = new Paint();
                fillPaint1.setColor(this.getResources().getColor(R.color.purple_50));
                fillPaint1.setStyle(Paint.Style.FILL);

                Path path1 = new Path();
                path1.moveTo((BeamState.nodes.get(beamState.supportIndex).xPosition + 1.2f) * beamState.type / 2.5f, (1.2f - BeamState.nodes.get(beamState.supportIndex).yPosition) * beamState.type / 2.5f);
                for(int i = beamState.supportIndex; i < BeamState.nodes.size(); i++){
                    path1.lineTo((BeamState.nodes.get(i).xPosition + 1.2f) * beamState.type / 2.5f, (1.2f - BeamState.nodes.get(i).yPosition) * beamState.type / 2.5f);
                }
                path1.lineTo((BeamState.nodes.get(beamState.supportIndex).xPosition + 1.2f) * beamState.type / 2.5f, (1.2f - BeamState.nodes.get(beamState.supportIndex).yPosition) * beamState.type / 2.5f);
                path1.close();
                canvas.drawPath(path1, fillPaint1);
            }

        }

        else if (BeamInputs.inputMode.equals(InputMode.Standard)) {

            Paint fillPaint = new Paint();
            fillPaint.setColor(this.getResources().getColor(R.color.purple_50));
            // Fill-and-stroke makes the faces drawn with this paint slightly larger than their
            // paths. The top shapes use fill only.
            fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);

            Paint fillPaint1 = new Paint();
            fillPaint1.setColor(this.getResources().getColor(R.color.purple_100));
            fillPaint1.setStyle(Paint.Style.FILL);

            Path pathPoly = new Path(); // contoured section with highlighted thickness

            BeamState beamState = BeamState.getInstance();
            BeamInputs inputs = BeamInputs.getInstance();

            spacing = 0;
            // Here spacing is a pixel offset applied straight to screen points, not node units.
            spacing = height * Presets.maxRatio * Presets.sqrtHalf; // depth offset of the extruded face

            // Solid Circle
            if (BeamInputs.sectionShape.equals(SectionShape.Circular)) {

                // area cancels out: the diameter area * scale equals w * sectionScale. For
                // example, with w 120 the circle is 120 * sectionScale pixels across for any
                // nonzero area.
                scale = w / (inputs.area) * Presets.sectionScale;
                // The point on the circle's lower-right diagonal: the centre plus the radius times
                // sqrtHalf on each axis.
                originX = width/2 + inputs.area * scale / 2 * Presets.sqrtHalf;
                originY = height / 2 + inputs.area * scale / 2 * Presets.sqrtHalf;

                pathPoly.moveTo(originX, originY);
                // These lines build the extruded face by shifting from the lower-right point by
                // spacing up and right, then back by a radius.
                pathPoly.lineTo(originX + spacing, originY - spacing);
                pathPoly.lineTo(originX + spacing - inputs.area / 2 * scale, originY - spacing - inputs.area / 2 * scale);

                // The matching point on the opposite, upper-left diagonal of the circle.
                endX = width / 2 - inputs.area * scale / 2 * Presets.sqrtHalf;
                endY = height / 2 - inputs.area * scale / 2  * Presets.sqrtHalf;

                pathPoly.lineTo(endX, endY);
                pathPoly.lineTo(originX, originY);

                // The quad is drawn first so that the circle, painted after it, covers the part of
                // it inside the outline.
                canvas.drawPath(pathPoly, fillPaint);
                canvas.drawCircle(width/2, height/2, inputs.area * scale / 2, fillPaint1);
            }

            // Hollow Circle
            else if (BeamInputs.sectionShape.equals(SectionShape.Hollow_Circle)) {

                scale = w / (inputs.area) * Presets.sectionScale;
                originX = width/2 + inputs.area * scale / 2 * Presets.sqrtHalf;
                originY = height / 2 + inputs.area * scale / 2 * Presets.sqrtHalf;

                pathPoly.moveTo(originX, originY);
                pathPoly.lineTo(originX + spacing, originY - spacing);
                pathPoly.lineTo(originX + spacing - inputs.area / 2 * scale, originY - spacing - inputs.area / 2 * scale);

                endX = width / 2 - inputs.area * scale / 2 * Presets.sqrtHalf;
                endY = height / 2 - inputs.area * scale / 2  * Presets.sqrtHalf;

                pathPoly.lineTo(endX, endY);
                pathPoly.lineTo(originX, originY);

                canvas.drawPath(pathPoly, fillPaint);
                canvas.drawCircle(width/2, height/2, inputs.area * scale / 2, fillPaint1);
                // The inner radius is inertia * scale / 2, so the inner-to-outer ratio is inertia
                // / area. For example, with area 100 and inertia 60, the inner circle spans 60% of
                // the outer one.
                canvas.drawCircle(width/2, height/2, inputs.inertia * scale / 2, fillPaint);
            }

            // Solid Ellipse
            else if (BeamInputs.sectionShape.equals(SectionShape.Solid_Ellipse)) {

                // Oval basic parameters
                scale = w / (inputs.area) * Presets.sectionScale;
                // The bounds are truncated to ints. With height 1000, t = 300 and b = 500 + 300 =
                // 800. scale is assigned here but not read later in this branch.
                int l = (int) (width * Presets.originRatio);
                int r = (int) (width * Presets.maxFill);
                int t = (int) (height * 0.3f);
                int b = height / 2 + t;

                // Extruded face
                originX = l;
                // The face slants between the oval's left and right bounds at 50% and 60% of the
                // height, shifted by spacing for depth.
                originY = height * 0.5f;
                endX = r;
                endY = height * 0.6f;

                pathPoly.moveTo(originX, originY);
                pathPoly.lineTo(originX + spacing, originY - spacing);
                pathPoly.lineTo(endX + spacing, endY - spacing);
                pathPoly.lineTo(endX, endY);
                pathPoly.lineTo(originX, originY);

                // As with the circles, the face goes first and the oval is painted over it.
                canvas.drawPath(pathPoly, fillPaint);
                canvas.drawOval(new RectF(l, t, r, b), fillPaint1);
            }

            // Hollow Ellipse
            else if (BeamInputs.sectionShape.equals(SectionShape.Hollow_Ellipse)) {

                // Oval basic parameters
                scale = w / (inputs.modulus) * Presets.sectionScale;
                // This branch takes scale from modulus rather than area. The oval bounds are the
                // same as for the solid ellipse.
                int l = (int) (width * Presets.originRatio);
                int r = (int) (width * Presets.maxFill);
                int t = (int) (height * 0.3f);
                int b = height / 2 + t;

                // Extruded face
                originX = l;
                originY = height * 0.5f;
                endX = r;
                endY = height * 0.6f;

                pathPoly.moveTo(originX, originY);
                pathPoly.lineTo(originX + spacing, originY - spacing);
                pathPoly.lineTo(endX + spacing, endY - spacing);
                pathPoly.lineTo(endX, endY);
                pathPoly.lineTo(originX, originY);

                canvas.drawPath(pathPoly, fillPaint);
                canvas.drawOval(new RectF(l, t, r, b), fillPaint1);

                // Inner oval inset by half the modulus
                l = (int) (l + inputs.modulus / 2);
                r = (int) (r - inputs.modulus / 2);
                t = (int) (t + inputs.modulus / 2);
                b = (int) (b - inputs.modulus / 2);

                // modulus acts as a pixel wall thickness. Bounds 100, 900, 300, 800 with modulus
                // 40 give an inner oval at 120, 880, 320, 780, painted in the face colour.
                canvas.drawOval(new RectF(l, t, r, b),fillPaint);
            }

            // other shapes: polygon from the nodes
            else {

                int stop = 0;

                // Same stop rules as Arbitrary mode, written as positive cases; unmatched support
                // mixes leave stop at 0.
                if ((!beamState.hasFixedStart && !beamState.hasRoller && !beamState.hasFixedEnd) || (beamState.hasFixedStart && !(beamState.hasFixedEnd || beamState.hasRoller))) {
                    stop = BeamState.nodes.size();
                } else if (beamState.hasFixedStart && beamState.hasRoller) {
                    stop = beamState.supportIndex;
                }

                for (int i = 0; i < stop; i++) {
                    Path pathPole = new Path();
                    // Node positions are used directly as pixel coordinates here, with no shift,
                    // scale or y flip. The path starts at the node shifted by spacing down and
                    // right.
                    pathPole.moveTo(BeamState.nodes.get(i).xPosition + spacing, BeamState.nodes.get(i).yPosition + spacing);

                    // The last node breaks out, so in this mode no face joins the last node back
                    // to node 0.
                    if (i == (stop - 1)) {
                        break;
                    } else {
                        pathPole.lineTo(BeamState.nodes.get(i).xPosition, BeamState.nodes.get(i).yPosition);
                        // The face edge shifts each node by spacing up and to the right.
                        pathPole.lineTo(BeamState.nodes.get(i).xPosition + spacing, BeamState.nodes.get(i).yPosition - spacing);
                        pathPole.lineTo(BeamState.nodes.get(i + 1).xPosition + spacing, BeamState.nodes.get(i + 1).yPosition - spacing);

                        pathPole.lineTo(BeamState.nodes.get(i + 1).xPosition, BeamState.nodes.get(i + 1).yPosition);
                        pathPole.lineTo(BeamState.nodes.get(i).xPosition, BeamState.nodes.get(i).yPosition);
                        pathPole.close();
                    }

                    canvas.drawPath(pathPole, fillPaint);
                }

                // trace side nodes
                if (stop > 0) {
                    // The outline polygon is filled with the top paint after the faces, so it
                    // covers them.
                    pathPoly.moveTo(BeamState.nodes.get(0).xPosition, BeamState.nodes.get(0).yPosition);
                    for(int i = 0; i < stop; i++){
                        pathPoly.lineTo(BeamState.nodes.get(i).xPosition, BeamState.nodes.get(i).yPosition);
                    }
                    pathPoly.lineTo(BeamState.nodes.get(0).xPosition, BeamState.nodes.get(0).yPosition);
                    pathPoly.close();
                    canvas.drawPath(pathPoly, fillPaint1);
                }

                // nodes from the support index to the end
                if (beamState.hasRoller) {

                    Paint fillPaint2 = new Paint();
                    fillPaint2.setColor(this.getResources().getColor(R.color.purple_50));
                    fillPaint2.setStyle(Paint.Style.FILL);

                    Path path1 = new Path();
                    path1.moveTo(BeamState.nodes.get(beamState.supportIndex).xPosition, BeamState.nodes.get(beamState.supportIndex).yPosition);
                    for (int i = beamState.supportIndex; i < BeamState.nodes.size(); i++) {
                        path1.lineTo(BeamState.nodes.get(i).xPosition, BeamState.nodes.get(i).yPosition);
                    }
                    path1.lineTo(BeamState.nodes.get(beamState.supportIndex).xPosition, BeamState.nodes.get(beamState.supportIndex).yPosition);
                    path1.close();
                    // Drawn with the fill-and-stroke face paint over the top polygon.
                    canvas.drawPath(path1, fillPaint);
                }
            }
        }
    }
}
