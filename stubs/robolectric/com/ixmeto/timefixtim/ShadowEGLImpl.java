package com.ixmeto.timefixtim;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for OpenGL ES on the Robolectric host, which has none: the backend checks for an EGL
 * configuration before it makes its GL surface, and this answers that one check with a single
 * configuration. Nothing is drawn: the surface never gets a window, so no GL context is made.
 * Registered in robolectric.properties.
 */
@Implements(className = "com.google.android.gles_jni.EGLImpl", isInAndroidSdk = false)
public class ShadowEGLImpl
{
	@Implementation
	protected static void _nativeClassInit()
	{
	}

	@Implementation
	protected long _eglGetDisplay(Object nativeDisplay)
	{
		return 1;
	}

	@Implementation
	protected boolean eglInitialize(EGLDisplay display, int[] version)
	{
		return true;
	}

	@Implementation
	protected boolean eglChooseConfig(EGLDisplay display, int[] attributes, EGLConfig[] configs, int size, int[] count)
	{
		count[0] = 1;
		return true;
	}

	@Implementation
	protected boolean eglTerminate(EGLDisplay display)
	{
		return true;
	}
}
