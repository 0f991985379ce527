/*
 * Contract for resolving or creating device ids, subscribing to push notifications and logging
 * devices off; SendBeaconDataWorkerJob calls getOrCreateDeviceCheckin.
 */
package de.lorletec.api.interfaces;

import android.content.Context;

import de.lorletec.api.modelnoproguard.BaseIdModel;

import java.util.List;

public interface DevicesAndPNs {

	String getOrCreateDevice(Context context, String profileId, String deviceUuid, boolean checkin);

	String getOrCreateDeviceCheckin(Context context, String hwDeviceId);

	boolean subscribeToPNs(String deviceId);

	List<BaseIdModel> logoffAllDevices(String deviceUuid, String profileId);
}
