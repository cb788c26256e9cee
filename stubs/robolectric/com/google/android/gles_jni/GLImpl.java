package com.google.android.gles_jni;

import javax.microedition.khronos.opengles.GL;

/**
 * Stand-in for the framework's OpenGL ES 1 binding on the Robolectric host, on the test classpath
 * only: the real GLImpl needs the device's native GL as soon as EGL10 makes its EGL_NO_CONTEXT.
 * No GL call is made on the host (see EGLImpl), so this offers none.
 */
public class GLImpl implements GL
{
}
