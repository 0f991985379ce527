/*
 * Builds a camera capturer and prepares video renderers for the WebRTC call. createCameraWrapper
 * uses the Camera2 enumerator when the device supports it and Camera1 otherwise. findCameraWrapper
 * then wraps the first capturer it can create from that enumerator's devices, together with the
 * enumerator.
 */
package de.obnotro.apprtc.util;

import android.content.Context;

import de.obnotro.apprtc.CameraWrapper;

import org.webrtc.Camera1Enumerator;
import org.webrtc.Camera2Enumerator;
import org.webrtc.CameraEnumerator;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.EglBase;
import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;

/**
 * AppRTCUtils provides helper functions for creating a camera capturer, initializing renderers and asserting conditions.
 */
public final class AppRTCUtils
{
	
	/**
	 * Scans the device names twice, front-facing cameras first and then the rest, so a front
	 * camera wins whenever one yields a capturer. It returns null if no name yields one, including
	 * when the list is empty.
	 */
	private static CameraWrapper findCameraWrapper(CameraEnumerator enumerator)
	{
		final String[] names = enumerator.getDeviceNames();
		// First, try to find front facing camera
		for (String name : names)
		{
			if (enumerator.isFrontFacing(name))
			{
				// Passing null registers no camera event handler.
				CameraVideoCapturer videoCapturer = enumerator.createCapturer(name, null);
				if (videoCapturer != null)
				{
					return new CameraWrapper(videoCapturer, enumerator);
				}
			}
		}
		// Front facing camera not found, try something else
		for (String name : names)
		{
			if (!enumerator.isFrontFacing(name))
			{
				CameraVideoCapturer videoCapturer = enumerator.createCapturer(name, null);
				if (videoCapturer != null)
				{
					return new CameraWrapper(videoCapturer, enumerator);
				}
			}
		}
		
		return null;
	}
	
	public static CameraWrapper createCameraWrapper(Context context)
	{
		CameraEnumerator enumerator;
		if (Camera2Enumerator.isSupported(context))
		{
			enumerator = new Camera2Enumerator(context);
		}
		else
		{
			// Passing true makes Camera1 capture into a texture.
			enumerator = new Camera1Enumerator(true);
		}
		return findCameraWrapper(enumerator);
	}
	
	public static void assertCondition(boolean condition)
	{
		if (!condition)
		{
			throw new AssertionError("Expected condition to be true");
		}
	}
	
	/**
	 * A true mediaOverlay stacks this surface over other video surfaces in the window, as for a
	 * small preview. Frames are mirrored and cropped to fill the view.
	 */
	public static void initRenderer(SurfaceViewRenderer renderer, EglBase.Context rootEglBase, boolean mediaOverlay, RendererCommon.RendererEvents rendererEvents)
	{
		renderer.setMirror(true);
		renderer.init(rootEglBase, rendererEvents);
		renderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
		renderer.setZOrderMediaOverlay(mediaOverlay);
		renderer.setEnableHardwareScaler(true);
	}
	
	// Prevent instantiation of this class.
	private AppRTCUtils()
	{
	}
}
