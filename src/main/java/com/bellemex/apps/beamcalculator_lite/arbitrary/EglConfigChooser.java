/*
 * Supplies GLSurfaceView with one EGL config that matches fixed attributes. If no config matches,
 * it throws instead of returning null.
 */
package com.bellemex.apps.beamcalculator_lite.arbitrary;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * Picks an RGBA 8888 config that renders with OpenGL ES 2.
 */
class EglConfigChooser implements GLSurfaceView.EGLConfigChooser {

    /**
     * The EGL renderable-type bit for OpenGL ES 2, which EGL10 does not define.
     */
    private static final int EGL_OPENGL_ES2_BIT = 4;

    @Override
    public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
        // Key/value pairs ended by EGL_NONE: 8 bits for each colour channel and alpha, renderable
        // with ES 2.
        int[] attributes = {
                EGL10.EGL_RED_SIZE, 8,
                EGL10.EGL_GREEN_SIZE, 8,
                EGL10.EGL_BLUE_SIZE, 8,
                EGL10.EGL_ALPHA_SIZE, 8,
                EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT,
                EGL10.EGL_NONE
        };
        // Room for one config; count receives how many EGL actually returned.
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        // A failed call or zero matches both stop surface creation with an exception.
        if (!egl.eglChooseConfig(display, attributes, configs, 1, count) || count[0] == 0) {
            throw new IllegalArgumentException("No RGBA OpenGL ES 2 config");
        }
        return configs[0];
    }
}
