package com.bellemex.apps.beamcalculator_lite.arbitrary;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Draws one segment per setSegment call. It issues GLES20 calls, so it must be created and used on
 * the thread that holds the GL context.
 */
class BeamLineRenderer {

    final String vertexShaderCode =
            "attribute vec4 vPosition;" +
                    "void main() {" +
                    "  gl_Position = vPosition; " +
                    "gl_PointSize = 10.0;" +
                    "}";

    final String fragmentShaderCode =
            "precision mediump float;" +
                    "uniform vec4 vColor;" +
                    "void main() { " +
                    "gl_FragColor = vColor;" +
                    "}";

    // 2 points - start and end
    float vertices[] = new float[6];

    final FloatBuffer vertexBuffer;
    final int program;
    final int coordsPerVertex = 3;
    /**
     * 6 floats / 3 coordinates = 2 vertices; the stride is 3*4 = 12 bytes.
     */
    final int vertexCount = vertices.length / coordsPerVertex;
    final int vertexStride = coordsPerVertex * 4; // bytes per vertex
    int positionHandle, colorHandle;

    float colorNear[] = {1.0f, 0.502f, 0.502f, 1.0f};
    float colorFar[] = {0f, 0.52f, 0.52f, 1.0f};

    BeamState beamState;

    public BeamLineRenderer() {

        // A direct buffer in native byte order is required because glVertexAttribPointer reads the
        // memory itself; 6 floats * 4 = 24 bytes.
        ByteBuffer bb = ByteBuffer.allocateDirect(vertices.length * 4);
        bb.order(ByteOrder.nativeOrder());
        vertexBuffer = bb.asFloatBuffer();

        int vertexShader = BeamRenderer.compileShader(GLES20.GL_VERTEX_SHADER, vertexShaderCode);
        int fragmentShader = BeamRenderer.compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentShaderCode);

        program = GLES20.glCreateProgram();
        // Adding the vertex shader to program
        GLES20.glAttachShader(program, vertexShader);
        // Adding the fragment shader to program
        GLES20.glAttachShader(program, fragmentShader);
        // Creating executable for OpenGL ES to use
        GLES20.glLinkProgram(program);
    }

    /**
     * Relies on colorHandle and positionHandle having been set by setSegment.
     */
    public void drawBeam() {
        // Set color for drawing the segment
        GLES20.glUniform4fv(colorHandle, 1, colorNear, 0);

        // While dirty, points are drawn only when there is a single node
        if (beamState.dirty) {
            if (BeamState.nodes.size() == 1) {
                GLES20.glDrawArrays(GLES20.GL_POINTS, 0, vertexCount);
            }
        } else {
            GLES20.glDrawArrays(GLES20.GL_POINTS, 0, vertexCount);

        }
        // With a single node, start and end coincide, so the line is degenerate and the point is
        // the only visible mark.
        GLES20.glDrawArrays(GLES20.GL_LINES, 0, vertexCount);

    }

    public void setSegment(float startX, float startY, float endX, float endY) {
        vertices[0] = startX;
        vertices[1] = startY;
        vertices[2] = 0;
        vertices[3] = endX;
        vertices[4] = endY;
        vertices[5] = 0;

        // put advances the position to 6; position(0) lets GL read from the start and lets the
        // next put fit instead of overflowing.
        vertexBuffer.put(vertices);
        vertexBuffer.position(0);

        // Add program to OpenGL environment
        GLES20.glUseProgram(program);
        // get handle to vertex shader's vPosition member
        positionHandle = GLES20.glGetAttribLocation(program, "vPosition");
        // Enable a handle to the vertices
        GLES20.glEnableVertexAttribArray(positionHandle);
        // Prepare the segment coordinate data
        GLES20.glVertexAttribPointer(positionHandle, 3, GLES20.GL_FLOAT, false, vertexStride, vertexBuffer);

        // get handle to fragment shader's vColor member
        colorHandle = GLES20.glGetUniformLocation(program, "vColor");

        beamState = BeamState.getInstance();
        // A roller without a fixed end takes the single-tone path even when hasFixedStart is set.
        if (beamState.hasRoller && (!beamState.hasFixedEnd)) {
            drawBeam();
        } else if (beamState.hasFixedStart) {
            drawTwoTone();
        } else if (beamState.hasFixedStart && beamState.hasFixedEnd) {
            drawTwoTone();
        } else {
            drawBeam();
        }
        // Disable vertex array
        GLES20.glDisableVertexAttribArray(positionHandle);

    }

    /**
     * Points go after lines so the near-colored endpoints land on top of the far-colored segment.
     */
    public void drawTwoTone() {
        // Set far color
        GLES20.glUniform4fv(colorHandle, 1, colorFar, 0);
        // Draw far, assume a painter's algorithm drawing the near on top

        GLES20.glDrawArrays(GLES20.GL_LINES, 0, vertexCount);
        // Set near color
        GLES20.glUniform4fv(colorHandle, 1, colorNear, 0);
        GLES20.glDrawArrays(GLES20.GL_POINTS, 0, vertexCount);
    }

}
