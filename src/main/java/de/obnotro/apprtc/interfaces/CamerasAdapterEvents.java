package de.obnotro.apprtc.interfaces;

import de.obnotro.model.CameraUser;

/**
 * Event interface for events concerning the displayed cameras.
 */
public interface CamerasAdapterEvents
{
	/**
	 * Raised when a camera cannot be used; no details are passed on.
	 */
	void onCameraError();
	
	void onCameraSelected(final CameraUser cameraUser);
	
	void onCamerasClosed();
	
	void onCameraRemoved(final CameraUser cameraUser);
	void onCameraListChanged();
}
