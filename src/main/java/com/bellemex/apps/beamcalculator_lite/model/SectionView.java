/*
 * Custom Android view that draws a beam cross-section outline from four values kept on the shared
 * BeamInputs singleton: area, inertia, modulus and weight. For polygon shapes it also records each
 * corner as a node in the static BeamState.nodes list. Callers fill the four values through
 * setDimensions or the setInputSet setters and call setLayout with a size budget and the canvas
 * size; the framework then calls onDraw. onDraw acts only when the static input mode is Standard.
 * It picks a branch by the static section shape, derives a pixel scale so the shape fits the
 * budget, and builds the outline as Path moves and lines. Because the values live on a singleton,
 * any other holder of BeamInputs can change what this view draws.
 */
package com.bellemex.apps.beamcalculator_lite.model;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import com.bellemex.apps.beamcalculator_lite.arbitrary.BeamState;

import java.util.ArrayList;

public class SectionView extends View
{
    // Fields
    public int canvasWidth = 0;             // Width of drawing canvas
    public int canvasHeight = 0;            // Height of drawing canvas
    public float scale = 0F;                // Drawing scale
    /**
     * Size budget in pixels. Each shape's scale divides it by a sum of that shape's dimensions and
     * then shrinks the result by sectionScale.
     */
    public float load = 0F;

    // additional variables
    BeamInputs sectionSettings = BeamInputs.getInstance();      // Cross-section parameters of beam
    /**
     * Set by setLayout near the bottom-left of the canvas. The T-section branch overwrites it with
     * the canvas centre, and it keeps that value until setLayout runs again.
     */
    float originX = 0F;                                         // Origin X
    float originY = 0F;                                         // Origin Y
    /**
     * Written only by the hollow rectangle branch, where it holds the bottom-left corner of the
     * hole; being a field, it keeps its value after the draw.
     */
    float centerX = 0F;                                         // Hole X position
    float centerY = 0F;                                         // Hole Y position
    float marginX = 0F;                                         // X Margin

    // Constructors
    public SectionView(Context context) {
        super(context);
    }

    // Functions
    public void setDimensions(float area, float inertia, float modulus, float weight) {
        sectionSettings.area = area;
        sectionSettings.inertia = inertia;
        sectionSettings.modulus = modulus;
        sectionSettings.weight = weight;
    }

    /**
     * Stores the budget and canvas size and places the origin: on a 1000 x 800 px canvas, originX
     * = 0.1*1000 = 100 and originY = 0.9*800 = 720. Until this runs, load and origin stay 0, so
     * polygons collapse onto (0,0), or the scale becomes NaN if the dimension sum is also zero.
     */
    public void setLayout(float load, int canvasWidth, int canvasHeight) {
        this.load = load;
        this.canvasWidth = canvasWidth;
        this.canvasHeight = canvasHeight;
        this.originX = Presets.originRatio * canvasWidth;     // X-Coord of reference point
        this.originY = Presets.maxFill * canvasHeight;                    // Y-Coord of reference point
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A fresh stroke-only paint is built on every draw, so no paint state carries over between
        // frames.
        Paint paint = new Paint();
        paint.setColor (Color.BLACK);                                                   // Select pen colour - black
        paint.setStyle(Paint.Style.STROKE);                                             // Pen stroke style
        paint.setStrokeWidth (Presets.strokeWidth);                                     // Set stroke width
        paint.setStrokeJoin(Paint.Join.ROUND);                                          // Always round strokes
        paint.setStrokeCap(Paint.Cap.ROUND);
        // One Path gathers every contour of the chosen shape and is never reset during the draw.
        Path path = new Path();

        // equals is called on BeamInputs.inputMode, so that field must be non-null here; resetAll
        // sets it to Manual. In any other mode nothing is drawn and BeamState is left untouched.
        if(BeamInputs.inputMode.equals(InputMode.Standard)) {
            // Holds the nodes of the drawn section
            BeamState beamState = BeamState.getInstance();

            // ### RECTANGLE ####################################
            if (BeamInputs.sectionShape.equals(SectionShape.Rectangle)) {
                ArrayList<Float> nodesList = new ArrayList<>();
                // The area value serves as width and the inertia value as height. With load 1000,
                // area 500 and inertia 700, scale = 1000/1200*0.78 = 0.65, giving a 325 x 455 px
                // box. A zero sum makes the scale infinite or NaN.
                scale = load / (sectionSettings.area + sectionSettings.inertia) * Presets.sectionScale;      // Scale
                // Rectangle
                // Cross-section drawing points
                float point1X = originX;                                        // Bottom-Left              // Point 1
                float point1Y = originY;
                float point2X = originX + sectionSettings.area * scale;           // Bottom-Right         // Point 2
                float point2Y = originY;
                float point3X = originX + sectionSettings.area * scale;           // Top-Right            // Point 3
                // Android canvas y grows downward, so heights are subtracted from originY to move
                // up the screen.
                float point3Y = originY - sectionSettings.inertia * scale;          // Height
                float point4X = originX;                                        // Top-Left             // Point 4
                float point4Y = originY - sectionSettings.inertia * scale;          // Height

                // Draw cross-section
                // 1.Move to
                path.moveTo(point1X, point1Y);

                // 2.Draw Some Lines
                path.lineTo(point2X, point2Y);
                path.lineTo(point3X, point3Y);
                path.lineTo(point4X, point4Y);
                path.lineTo(point1X, point1Y);          // Close path

                // Each time this shape is drawn, BeamState loads are cleared and the fixed-start
                // flag is set.
                beamState.clearLoads();
                beamState.hasFixedStart = true;

                /* Store coordinates in ArrayList */
                nodesList.add(point1X);
                nodesList.add(point1Y);
                nodesList.add(point2X);
                nodesList.add(point2Y);
                nodesList.add(point3X);
                nodesList.add(point3Y);
                nodesList.add(point4X);
                nodesList.add(point4Y);
                canvas.drawPath(path, paint);

                /* Store nodes in ArrayList */
                int j = 0;
                // The body advances i a second time, so i steps by two over the flat x,y list
                // while j mirrors it. The 8 floats become 4 nodes, appended to the static
                // BeamState.nodes list in outline order.
                for (int i = 0; i < nodesList.size(); i++){
                    BeamState node = new BeamState();          // Create new node object
                    node.xPosition = nodesList.get(j);
                    node.yPosition = nodesList.get(j+1);
                    j +=2;                          // Increment j twice for the list
                    BeamState.nodes.add(node);               // Add node object to nodes list
                    i++;
                }
            }
            // ### CIRCLE ######################
            else if (BeamInputs.sectionShape.equals(SectionShape.Circular)) {
                // The scale is load/area*0.78, so the radius area*scale/2 reduces to 0.39*load
                // whatever the area; load 1000 gives a 390 px radius. Circles store no nodes and
                // leave BeamState alone.
                scale = load / sectionSettings.area * Presets.sectionScale;       // Scale
                // The centre is the canvas midpoint from integer halves, not the origin set by
                // setLayout.
                canvas.drawCircle(canvasWidth /2, canvasHeight/2,
                        (sectionSettings.area * scale) / 2, paint);
            }
            // ### TRIANGLE #####################
            else if (BeamInputs.sectionShape.equals(SectionShape.Triangle)) {
                ArrayList<Float> nodesList = new ArrayList<>();
                // Same budget as the rectangle, so area is the base width and inertia the height.
                scale = load / (sectionSettings.area + sectionSettings.inertia) * Presets.sectionScale;   // Scale
                // Triangle
                // Section drawing points
                float point1X = originX;                                        // Bottom-Left              // Point 1
                float point1Y = originY;
                float point2X = originX + sectionSettings.area * scale;           // Bottom-Right         // Point 2
                float point2Y = originY;
                // The apex sits modulus*scale left of the bottom-right corner. With area 400,
                // modulus 100 and scale 1, the base runs 0 to 400 px from the origin and the apex
                // is at 300 px, inertia*scale up.
                float point3X = originX + sectionSettings.area * scale - sectionSettings.modulus * scale;                          // Top-Centre           // Point 3
                float point3Y = originY - sectionSettings.inertia * scale;

                // Draw cross-section
                // 1.Move to
                path.moveTo(point1X, point1Y);

                // 2.Draw Some Lines
                path.lineTo(point2X, point2Y);
                path.lineTo(point3X, point3Y);
                path.lineTo(point1X, point1Y);          // Close path

                beamState.clearLoads();
                beamState.hasFixedStart = true;

                /* Store coordinates in ArrayList */
                nodesList.add(point1X);
                nodesList.add(point1Y);
                nodesList.add(point2X);
                nodesList.add(point2Y);
                nodesList.add(point3X);
                nodesList.add(point3Y);
                canvas.drawPath(path, paint);

                /* Store nodes in arraylist */
                int j = 0;
                // A 6-float list gives 3 nodes at the same two-step stride.
                for (int i = 0; i < nodesList.size(); i++){
                    BeamState node = new BeamState();          // Create new node object
                    node.xPosition = nodesList.get(j);
                    node.yPosition = nodesList.get(j+1);
                    j +=2;
                    BeamState.nodes.add(node);               // Add node object to nodes list
                    i++;
                }
            }
            // ### TRAPEZOID #################################
            else if (BeamInputs.sectionShape.equals(SectionShape.Trapezoid)) {
                ArrayList<Float> nodesList = new ArrayList<>();
                // Here modulus is the height, so the budget is area plus modulus, and weight is
                // left out of the divisor.
                scale = load / (sectionSettings.area + sectionSettings.modulus) * Presets.sectionScale;         // Scale
                // Trapezoid
                // Cross-section drawing points
                float point1X = originX;                                        // Bottom-Left              // Point 1
                float point1Y = originY;
                float point2X = originX + sectionSettings.area * scale;           // Bottom-Right         // Point 2
                float point2Y = originY;
                // The left side stays vertical and the right side slopes in by weight*scale. With
                // area 400, weight 100 and scale 1, the base is 400 px and the top edge 300 px.
                float point3X = originX + sectionSettings.area * scale - sectionSettings.weight * scale;                          // Top-Right            // Point 3
                float point3Y = originY - sectionSettings.modulus * scale;                                                    // Height
                float point4X = originX;                                        // Top-Left             // Point 4
                float point4Y = originY - sectionSettings.modulus * scale;                                                    // Height

                // Draw cross-section
                // 1.Move to
                path.moveTo(point1X, point1Y);

                // 2.Draw Some Lines
                path.lineTo(point2X, point2Y);
                path.lineTo(point3X, point3Y);
                path.lineTo(point4X, point4Y);
                path.lineTo(point1X, point1Y);

                beamState.clearLoads();
                beamState.hasFixedStart = true;
                nodesList.add(point1X);
                nodesList.add(point1Y);
                nodesList.add(point2X);
                nodesList.add(point2Y);
                nodesList.add(point3X);
                nodesList.add(point3Y);
                nodesList.add(point4X);
                nodesList.add(point4Y);
                canvas.drawPath(path, paint);

                /* Store nodes in arraylist */
                int j = 0;
                // Stores the 4 corners as nodes, bottom-left first, in outline order.
                for(int i = 0; i < nodesList.size(); i++) {
                    BeamState node = new BeamState();
                    node.xPosition = nodesList.get(j);
                    node.yPosition = nodesList.get(j+1);
                    j +=2;
                    BeamState.nodes.add(node);
                    i++;
                }
            }
            // ### T SECTION ######################################
            else if (BeamInputs.sectionShape.equals(SectionShape.T_Section)) {
                // Recalculate origins
                originX = canvasWidth/2;                     // X-Coord of reference point
                originY = (float)(canvasHeight * Presets.maxFill);        // Y-Coord of reference point

                ArrayList<Float> nodesList = new ArrayList<>();
                // The budget covers all four values. weight is the flange width and inertia its
                // thickness; area is the web width and modulus its height above the flange.
                scale = load / (sectionSettings.area + sectionSettings.inertia + sectionSettings.modulus + sectionSettings.weight) * Presets.sectionScale;         // Scale
                // Flipped T section
                // Cross-section drawing points
                float point1X = originX - (sectionSettings.weight/2) * scale;                                 // Bottom-Left              // Point 1
                float point1Y = originY;
                float point2X = originX + (sectionSettings.weight/2) * scale;                                 // Flange - Bottom-Right    // Point 2
                float point2Y = originY;
                float point3X = originX + (sectionSettings.weight/2) * scale;                                 // Flange - Top-Right       // Point 3
                float point3Y = originY - sectionSettings.inertia * scale;
                float point4X = originX + (sectionSettings.area/2) * scale;                                   // Web - Bottom-Right       // Point 4
                float point4Y = originY - sectionSettings.inertia * scale;
                float point5X = originX + (sectionSettings.area/2) * scale;                                   // Web - Top-Right          // Point 5
                // The top of the web is the flange thickness plus the web height above the origin
                // line.
                float point5Y = originY - sectionSettings.inertia * scale - sectionSettings.modulus * scale;
                float point6X = point5X - sectionSettings.area * scale;                                       // Web - Top-Left           // Point 6
                float point6Y = point5Y;
                float point7X = originX - (sectionSettings.area/2) * scale;                                   // Web - Bottom-Left        // Point 7
                float point7Y = originY - sectionSettings.inertia * scale;
                // This sum reduces to originX - weight/2*scale, the same x as point 1, so the
                // closing edge drops straight down the flange's left side.
                float point8X = originX - (sectionSettings.area/2) * scale - (sectionSettings.weight/2) * scale + (sectionSettings.area/2) * scale;    // Flange - Top-Left        // Point 8
                float point8Y = originY - sectionSettings.inertia * scale;

                // Draw cross-section
                // 1.Move to
                path.moveTo(point1X, point1Y);
                // 2.Lines
                path.lineTo(point2X, point2Y);
                path.lineTo(point3X, point3Y);
                path.lineTo(point4X, point4Y);
                path.lineTo(point5X, point5Y);
                path.lineTo(point6X, point6Y);
                path.lineTo(point7X, point7Y);
                path.lineTo(point8X, point8Y);
                path.lineTo(point1X, point1Y);

                beamState.clearLoads();
                beamState.hasFixedStart = true;

                //Add nodes
                nodesList.add(point1X);
                nodesList.add(point1Y);
                nodesList.add(point2X);
                nodesList.add(point2Y);
                nodesList.add(point3X);
                nodesList.add(point3Y);
                nodesList.add(point4X);
                nodesList.add(point4Y);
                nodesList.add(point5X);
                nodesList.add(point5Y);
                nodesList.add(point6X);
                nodesList.add(point6Y);
                nodesList.add(point7X);
                nodesList.add(point7Y);
                nodesList.add(point8X);
                nodesList.add(point8Y);
                canvas.drawPath(path, paint);

                /* Store nodes in arraylist */
                int j = 0;
                // A 16-float list gives 8 nodes in outline order.
                for(int i = 0; i < nodesList.size(); i++) {
                    BeamState node = new BeamState();          // Create new node object
                    node.xPosition = nodesList.get(j);
                    node.yPosition = nodesList.get(j+1);
                    j +=2;
                    BeamState.nodes.add(node);               //Add node object to nodes list
                    i++;
                }
            }
            // ### I SECTION ######################################
            else if (BeamInputs.sectionShape.equals(SectionShape.I_Section)) {
                ArrayList<Float> nodesList = new ArrayList<>();
                // Both flanges are area wide and modulus thick; the centred web is weight wide and
                // inertia tall. All four values share one divisor.
                scale = load / (sectionSettings.area + sectionSettings.inertia + sectionSettings.modulus + sectionSettings.weight) * Presets.sectionScale;         // Scale
                beamState.clearLoads();
                beamState.hasFixedStart = true;

                // Cross-section drawing points
                float point1X = originX;
                float point1Y = originY;
                // Each corner goes to the Path and the node list together, so node order always
                // matches outline order.
                path.moveTo(point1X, point1Y);
                nodesList.add(point1X);
                nodesList.add(point1Y);

                float point2X = originX + sectionSettings.area * scale;
                float point2Y = originY;
                path.lineTo(point2X, point2Y);
                nodesList.add(point2X);
                nodesList.add(point2Y);

                float point3X = originX + sectionSettings.area * scale;
                float point3Y = originY - sectionSettings.modulus * scale;
                path.lineTo(point3X, point3Y);
                nodesList.add(point3X);
                nodesList.add(point3Y);

                // Reduces to originX + (area + weight)/2*scale, the right face of the centred web.
                // With area 200, weight 20 and scale 1 that is 110 px from the origin.
                float point4X = originX + sectionSettings.area * scale - (sectionSettings.area/2) * scale + (sectionSettings.weight/2) * scale;
                float point4Y = originY - sectionSettings.modulus * scale;
                path.lineTo(point4X, point4Y);
                nodesList.add(point4X);
                nodesList.add(point4Y);

                float point5X = point4X;
                float point5Y = point4Y - sectionSettings.inertia * scale;
                path.lineTo(point5X, point5Y);
                nodesList.add(point5X);
                nodesList.add(point5Y);

                // Steps back out to originX + area*scale, the right edge of the top flange.
                float point6X = point5X + (sectionSettings.area/2) * scale - (sectionSettings.weight/2) * scale;
                float point6Y = point5Y;
                path.lineTo(point6X, point6Y);
                nodesList.add(point6X);
                nodesList.add(point6Y);

                float point7X = point6X;
                float point7Y = point6Y - sectionSettings.modulus * scale;
                path.lineTo(point7X, point7Y);
                nodesList.add(point7X);
                nodesList.add(point7Y);

                // The top flange's upper edge runs a full area*scale back to originX.
                float point8X = point7X - sectionSettings.area * scale;
                float point8Y = point7Y;
                path.lineTo(point8X, point8Y);
                nodesList.add(point8X);
                nodesList.add(point8Y);

                float point9X = point8X;
                float point9Y = point8Y + sectionSettings.modulus * scale;
                path.lineTo(point9X, point9Y);
                nodesList.add(point9X);
                nodesList.add(point9Y);

                // The left web face is at originX + (area - weight)/2*scale, 90 px in the same
                // example, giving a 20 px web centred at 100.
                float point10X = point9X + (sectionSettings.area/2) * scale - (sectionSettings.weight/2) * scale;
                float point10Y = point9Y;
                path.lineTo(point10X, point10Y);
                nodesList.add(point10X);
                nodesList.add(point10Y);

                float point11X = point10X;
                float point11Y = point10Y + sectionSettings.inertia * scale;
                path.lineTo(point11X, point11Y);
                nodesList.add(point11X);
                nodesList.add(point11Y);

                // Returns to originX on the top edge of the bottom flange.
                float point12X = point11X - (sectionSettings.area/2) * scale + (sectionSettings.weight/2) * scale;
                float point12Y = point11Y;
                path.lineTo(point12X, point12Y);
                nodesList.add(point12X);
                nodesList.add(point12Y);

                // The closing line back to the origin is not stored as a node, so the list holds
                // 12 corners.
                path.lineTo(originX, originY);

                canvas.drawPath(path, paint);

                /* Store nodes in arraylist */
                int j = 0;
                for(int i = 0; i < nodesList.size(); i++) {
                    BeamState node = new BeamState();          // Create new node object
                    node.xPosition = nodesList.get(j);
                    node.yPosition = nodesList.get(j+1);
                    j +=2;
                    BeamState.nodes.add(node);
                    i++;
                }
            }
            // ### L SECTION ######################################
            else if (BeamInputs.sectionShape.equals(SectionShape.L_Section)) {
                ArrayList<Float> nodesList = new ArrayList<>();
                // The horizontal leg is area wide and the vertical leg inertia tall, both modulus
                // thick. weight only enlarges the divisor and so shrinks the drawing.
                scale = load / (sectionSettings.area + sectionSettings.inertia + sectionSettings.modulus + sectionSettings.weight) * Presets.sectionScale;         // Scale
                beamState.clearLoads();
                beamState.hasFixedStart = true;

                // Cross-section drawing points
                float point1X = originX;
                float point1Y = originY;
                path.moveTo(point1X, point1Y);
                nodesList.add(point1X);
                nodesList.add(point1Y);

                float point2X = originX + sectionSettings.area * scale;
                float point2Y = originY;
                path.lineTo(point2X, point2Y);
                nodesList.add(point2X);
                nodesList.add(point2Y);

                float point3X = originX + sectionSettings.area * scale;
                float point3Y = originY - sectionSettings.modulus * scale;
                path.lineTo(point3X, point3Y);
                nodesList.add(point3X);
                nodesList.add(point3Y);

                // Reduces to originX + modulus*scale, the inner face of the vertical leg.
                float point4X = point3X - sectionSettings.area * scale + sectionSettings.modulus * scale;
                float point4Y = point3Y;
                path.lineTo(point4X, point4Y);
                nodesList.add(point4X);
                nodesList.add(point4Y);

                float point5X = point4X;
                // Lands at originY - inertia*scale, so inertia is the full height of the upright
                // leg.
                float point5Y = point4Y - sectionSettings.inertia * scale + sectionSettings.modulus * scale;
                path.lineTo(point5X, point5Y);
                nodesList.add(point5X);
                nodesList.add(point5Y);

                // Goes back to originX along the top of the upright leg, then a straight line
                // drops to the origin.
                float point6X = point5X - sectionSettings.modulus * scale;
                float point6Y = point5Y;
                path.lineTo(point6X, point6Y);
                nodesList.add(point6X);
                nodesList.add(point6Y);

                path.lineTo(originX, originY);

                canvas.drawPath(path, paint);

                /* Store nodes in arraylist */
                int j = 0;
                // Stores 6 corners as nodes.
                for(int i = 0; i < nodesList.size(); i++) {
                    BeamState node = new BeamState();          // Create new node object
                    node.xPosition = nodesList.get(j);
                    node.yPosition = nodesList.get(j+1);
                    j +=2;
                    BeamState.nodes.add(node);
                    i++;
                }
            }
            // ### CHANNEL SECTION ######################################
            else if (BeamInputs.sectionShape.equals(SectionShape.Channel_Section)) {
                ArrayList<Float> nodesList = new ArrayList<>();
                // The total width is area and each leg is weight wide. The web along the top is
                // modulus thick and the full height is inertia. Because y grows downward, the open
                // side faces the bottom of the canvas.
                scale = load / (sectionSettings.area + sectionSettings.inertia + sectionSettings.modulus + sectionSettings.weight) * Presets.sectionScale;         // Scale
                beamState.clearLoads();
                beamState.hasFixedStart = true;

                // Cross-section drawing points
                float point1X = originX;
                float point1Y = originY;
                path.moveTo(point1X, point1Y);
                nodesList.add(point1X);
                nodesList.add(point1Y);

                float point2X = point1X + sectionSettings.weight * scale;
                float point2Y = point1Y;
                path.lineTo(point2X, point2Y);
                nodesList.add(point2X);
                nodesList.add(point2Y);

                float point3X = point2X;
                // The inner leg height is inertia minus modulus, which reaches the underside of
                // the top web.
                float point3Y = point2Y - sectionSettings.inertia * scale + sectionSettings.modulus * scale;
                path.lineTo(point3X, point3Y);
                nodesList.add(point3X);
                nodesList.add(point3Y);

                // Subtracting weight twice leaves the inner gap. With area 300, weight 40 and
                // scale 1, this corner is at originX + 260, the left face of the right leg.
                float point4X = point3X + sectionSettings.area * scale - sectionSettings.weight * scale - sectionSettings.weight * scale;
                float point4Y = point3Y;
                path.lineTo(point4X, point4Y);
                nodesList.add(point4X);
                nodesList.add(point4Y);

                float point5X = point4X;
                float point5Y = point4Y + sectionSettings.inertia * scale - sectionSettings.modulus * scale;
                path.lineTo(point5X, point5Y);
                nodesList.add(point5X);
                nodesList.add(point5Y);

                float point6X = point5X + sectionSettings.weight * scale;
                float point6Y = point5Y;
                path.lineTo(point6X, point6Y);
                nodesList.add(point6X);
                nodesList.add(point6Y);

                float point7X = point6X;
                // Rises the full inertia height along the outer right face.
                float point7Y = point6Y - sectionSettings.inertia * scale;
                path.lineTo(point7X, point7Y);
                nodesList.add(point7X);
                nodesList.add(point7Y);

                // The top edge spans the full area width back above originX.
                float point8X = point7X - sectionSettings.area * scale;
                float point8Y = point7Y;
                path.lineTo(point8X, point8Y);
                nodesList.add(point8X);
                nodesList.add(point8Y);

                path.lineTo(originX, originY);

                canvas.drawPath(path, paint);

                /* Store nodes in arraylist */
                int j = 0;
                // Stores 8 corners as nodes.
                for(int i = 0; i < nodesList.size(); i++) {
                    BeamState node = new BeamState();          // Create new node object
                    node.xPosition = nodesList.get(j);
                    node.yPosition = nodesList.get(j+1);
                    j +=2;
                    BeamState.nodes.add(node);               //Add node object to nodes list
                    i++;
                }
            }
            // ### SOLID ELLIPSE #################################
            else if (BeamInputs.sectionShape.equals(SectionShape.Solid_Ellipse)) {
                // select paint
                Paint solidPaint = new Paint();
                solidPaint.setColor(Color.parseColor("#E1BEE7"));
                // A separate filled paint is used; the stroke-only paint above is left unchanged
                // for other shapes.
                solidPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                solidPaint.setStrokeWidth(Presets.strokeWidth);
                solidPaint.setStrokeJoin(Paint.Join.ROUND);
                solidPaint.setStrokeCap(Paint.Cap.ROUND);

                // dimensions
                int left = (int) (canvasWidth * Presets.originRatio);
                int right = (int) (canvasWidth * Presets.maxFill);
                int top = (int) (canvasHeight * 0.3F);
                int bottom = (canvasHeight / 2) + top;
                RectF oval = new RectF(left, top, right, bottom);
                canvas.drawOval(oval, solidPaint);
            }
            // ### HOLLOW ELLIPSE #################################
            else if (BeamInputs.sectionShape.equals(SectionShape.Hollow_Ellipse)) {
                scale = load / sectionSettings.modulus * Presets.sectionScale;    // Scale

                // dimensions
                int left = (int) (canvasWidth * Presets.originRatio);
                int right = (int) (canvasWidth * Presets.maxFill);
                int top = (int) (canvasHeight * 0.3F);
                int bottom = (canvasHeight / 2) + top;
                RectF oval = new RectF(left, top, right, bottom);
                canvas.drawOval(oval, paint);

                // internal coordinates
                int left2 = (int) ((float)left + sectionSettings.modulus /2);
                int right2 = (int) ((float)right - sectionSettings.modulus /2);
                int top2 = (int) ((float)top + sectionSettings.modulus /2);
                int bottom2 = (int) ((float)bottom - sectionSettings.modulus /2);
                RectF oval2 = new RectF(left2, top2, right2, bottom2);
                canvas.drawOval(oval2, paint);
            }
            // ### HOLLOW CIRCLE #################################
            else if (BeamInputs.sectionShape.equals(SectionShape.Hollow_Circle)) {
                // The outer radius again reduces to 0.39*load. The inner radius inertia*scale/2
                // equals 0.39*load*inertia/area, so load 1000, area 100 and inertia 50 give 390
                // and 195 px, both centred mid-canvas.
                scale = load / sectionSettings.area * Presets.sectionScale;      // Scale
                canvas.drawCircle(canvasWidth /2, canvasHeight/2,
                        (sectionSettings.area * scale) / 2, paint);
                canvas.drawCircle(canvasWidth /2, canvasHeight/2,
                        (sectionSettings.inertia * scale) / 2, paint);
            }
            // ### Hollow Rectangle #################################
            else if (BeamInputs.sectionShape.equals(SectionShape.Hollow_Rectangle)) {
                ArrayList<Float> nodesList = new ArrayList<>();
                // The outer box uses the rectangle's budget, area wide and inertia tall. The
                // hole's width (modulus) and height (weight) are not in the divisor.
                scale = load /(sectionSettings.area + sectionSettings.inertia) * Presets.sectionScale;               // Scale

                // Hollow Rectangle
                // Outer Section drawing points
                float point1X = originX;                                        // Bottom-Left
                float point1Y = originY;
                // Unlike the solid rectangle, each corner is stored as soon as it is computed:
                // four outer corners first, then four hole corners.
                nodesList.add(point1X);
                nodesList.add(point1Y);
                float point2X = originX + sectionSettings.area * scale;               // Bottom-Right         // Point 2
                float point2Y = originY;
                nodesList.add(point2X);
                nodesList.add(point2Y);
                float point3X = originX + sectionSettings.area * scale ;              // Top-Right            // Point 3
                float point3Y = originY - sectionSettings.inertia * scale;                                 // Height
                nodesList.add(point3X);
                nodesList.add(point3Y);
                float point4X = originX;                                        // Top-Left             // Point 4
                float point4Y = originY - sectionSettings.inertia * scale;                                 // Height
                nodesList.add(point4X);
                nodesList.add(point4Y);

                beamState.clearLoads();
                beamState.hasFixedStart = true;
                // Draw Outer Section
                // 1.Move to
                path.moveTo(point1X, point1Y);                              // Origin
                // 2.Draw Some Lines
                path.lineTo(point2X, point2Y);
                path.lineTo(point3X, point3Y);
                path.lineTo(point4X, point4Y);
                path.lineTo(point1X, point1Y);                              // Close path
                canvas.drawPath(path, paint);

                // Inner hole coordinates
                centerX = 0F;
                centerY = 0F;
                //Centre position
                centerX = originX + (sectionSettings.area - sectionSettings.modulus) / 2 * scale;
                centerY = originY - (sectionSettings.inertia - sectionSettings.weight) / 2 * scale;
                // Hole
                // Inner Section drawing points
                float point5X = centerX;                                        // Bottom-Left
                float point5Y = centerY;
                nodesList.add(point5X);
                nodesList.add(point5Y);
                float point6X = centerX + sectionSettings.modulus * scale;            // Bottom-Right
                float point6Y = centerY;
                nodesList.add(point6X);
                nodesList.add(point6Y);
                float point7X = centerX + sectionSettings.modulus * scale;            // Top-Right
                float point7Y = centerY - sectionSettings.weight * scale;                                 // Height
                nodesList.add(point7X);
                nodesList.add(point7Y);
                float point8X = centerX;                                        // Top-Left
                float point8Y = centerY - sectionSettings.weight  * scale;                                // Height
                nodesList.add(point8X);
                nodesList.add(point8Y);
                // Draw cross-section
                // 1.Move to
                path.moveTo(point5X, point5Y);                              // Origin
                // 2.Draw Some Lines
                path.lineTo(point6X, point6Y);
                path.lineTo(point7X, point7Y);
                path.lineTo(point8X, point8Y);
                path.lineTo(point5X, point5Y);                              // Close path
                canvas.drawPath(path, paint);

                // Only this shape also sets the roller flag and a support index of 4.
                beamState.hasFixedStart = true;
                beamState.hasRoller = true;
                beamState.supportIndex = 4;

                int j = 0;
                // The 16 floats give 8 nodes, outer corners before hole corners.
                for(int i = 0; i < nodesList.size(); i++) {
                    BeamState node = new BeamState();          // Create new node object
                    node.xPosition = nodesList.get(j);
                    node.yPosition = nodesList.get(j+1);
                    j +=2;
                    BeamState.nodes.add(node);               //Add node object to nodes list
                    i++;
                }
            }
        }  // *** Close Input Mode
    }

    // Setters
    public void setInputSet_1(float area) {
        // Each setInputSet method writes a single value onto the shared BeamInputs instance, and
        // none of them redraws the view.
        sectionSettings.area = area;
    }
    public void setInputSet_2(float inertia) {
        sectionSettings.inertia = inertia;
    }
    public void setInputSet_3(float modulus) {sectionSettings.modulus = modulus;}
    public void setInputSet_4(float weight) {sectionSettings.weight = weight;}
}
