/*
 * Draws the node outline held in the shared BeamState on the GLSurfaceView render thread.
 * onSurfaceCreated sets the clear colour and line width and builds the BeamLineRenderer, whose
 * shaders need a live GL context. Each onDrawFrame picks how many leading nodes form the outer
 * loop from the support flags, then walks BeamState.nodes and hands each pair of points to the
 * line renderer, which draws it at once. A fixed start closes the outer loop, and a roller adds a
 * second loop from supportIndex to the end of the list.
 */
package com.bellemex.apps.beamcalculator_lite.arbitrary;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class BeamRenderer implements GLSurfaceView.Renderer {
    /**
     * Used by BeamLineRenderer to compile its two shaders; besides returning the shader handle,
     * each call switches on alpha blending as a side effect.
     */
    public static int compileShader(int type, String shaderCode) {
        final int shaderId = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shaderId, shaderCode);
        GLES20.glCompileShader(shaderId);

        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);

        GLES20.glHint(GLES20.GL_ALIASED_LINE_WIDTH_RANGE, GLES20.GL_NICEST);

        return shaderId;
    }

    /**
     * Carry the last drawn point from one setSegment call to the next, so each segment starts
     * where the previous one ended.
     */
    float prevX = 0, prevY = 0, curX = 0, curY = 0;
    BeamState state;
    BeamLineRenderer lineRenderer;
    /**
     * segmentTotal is the number of leading nodes in the outer loop; as a field it persists from
     * frame to frame.
     */
    int surfaceWidth, surfaceHeight, segmentTotal;

    public BeamRenderer() {
        state = BeamState.getInstance();

    }

    private void drawSegments() {
        for (int index = 0; index < segmentTotal; ++index) {

            // The first node also seeds curX and curY, so the next iteration can start its segment
            // there, and a lone node still appears.
            if (index < 1) {
                prevX = BeamState.nodes.get(index).xPosition;
                prevY = BeamState.nodes.get(index).yPosition;
                // Without moving curX and curY this draws a single point
                curX = BeamState.nodes.get(index).xPosition;
                curY = BeamState.nodes.get(index).yPosition;
                lineRenderer.setSegment(prevX, prevY, curX, curY);
            }
            if (index >= 1) {
                prevX = curX;
                prevY = curY;
                curX = BeamState.nodes.get(index).xPosition;
                curY = BeamState.nodes.get(index).yPosition;
                lineRenderer.setSegment(prevX, prevY, curX, curY);
            }

        }
        // Example: with nodes A, B, C and a fixed start alone, segments A-A, A-B and B-C are
        // drawn, then C-A closes the triangle.
        if (state.hasFixedStart && BeamState.nodes.size() > 0) {
            // Close the outline back to the first node
            prevX = curX;
            prevY = curY;
            curX = BeamState.nodes.get(0).xPosition;
            curY = BeamState.nodes.get(0).yPosition;
            lineRenderer.setSegment(prevX, prevY, curX, curY);
        }
        // The inner loop runs from supportIndex to the last node regardless of segmentTotal; with
        // a fixed end it is closed back to node supportIndex in the same way.
        if (state.hasRoller) {
            for (int index = state.supportIndex; index < BeamState.nodes.size(); ++index) {

                if (index == state.supportIndex) {
                    prevX = BeamState.nodes.get(index).xPosition;
                    prevY = BeamState.nodes.get(index).yPosition;
                    // Without moving curX and curY this draws a single point
                    curX = BeamState.nodes.get(index).xPosition;
                    curY = BeamState.nodes.get(index).yPosition;

                    lineRenderer.setSegment(prevX, prevY, curX, curY);
                } else {
                    prevX = curX;
                    prevY = curY;
                    curX = BeamState.nodes.get(index).xPosition;
                    curY = BeamState.nodes.get(index).yPosition;
                    lineRenderer.setSegment(prevX, prevY, curX, curY);
                }

            }
            if (state.hasFixedEnd && BeamState.nodes.size() > 0) {
                // Close the inner outline back to its first node
                prevX = curX;
                prevY = curY;
                curX = BeamState.nodes.get(state.supportIndex).xPosition;
                curY = BeamState.nodes.get(state.supportIndex).yPosition;
                lineRenderer.setSegment(prevX, prevY, curX, curY);
            }
        }
    }

    @Override
    public void onDrawFrame(GL10 unused) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

        // Only three flag combinations set segmentTotal: no supports or a fixed start alone use
        // every node, and a fixed start with a roller uses the nodes before supportIndex; any
        // other combination keeps the previous frame's value, 0 at first.
        if (!state.hasFixedStart && !state.hasRoller && !state.hasFixedEnd) {
            segmentTotal = state.nodes.size();
        } else {
            if (state.hasFixedStart && !state.hasFixedEnd && !state.hasRoller) {
                segmentTotal = state.nodes.size();
            } else {
                if (state.hasFixedStart && state.hasRoller) {
                    segmentTotal = state.supportIndex;
                }
            }
        }
        drawSegments();

    }

    @Override
    public void onSurfaceChanged(GL10 unused, int width, int height) {
        // The vertex shader passes positions straight through, so node coordinates from -1 to 1
        // span this whole viewport.
        GLES20.glViewport(0, 0, width, height);
        surfaceWidth = width;
        surfaceHeight = height;
    }

    @Override
    public void onSurfaceCreated(GL10 unused, EGLConfig config) {
        // Set background color
        GLES20.glClearColor(128 / 255.0f, 203 / 255.0f, 196 / 255.0f, 1.0f);
        // Set once here, this width applies to every segment this renderer draws later.
        GLES20.glLineWidth(5.0f);
        // Built here rather than in the constructor because compiling shaders needs the GL
        // context, which exists on the render thread from this callback on.
        lineRenderer = new BeamLineRenderer();
    }


}
