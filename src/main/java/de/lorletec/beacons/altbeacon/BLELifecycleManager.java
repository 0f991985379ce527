/*
 * Switches the application's shared AltBeacon BeaconManager out of background mode when the
 * observed lifecycle reaches ON_START and back into it on ON_STOP, once this object is added as
 * that lifecycle's observer.
 */
package de.lorletec.beacons.altbeacon;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import org.altbeacon.beacon.BeaconManager;

public class BLELifecycleManager implements LifecycleObserver {
	private BeaconManager beaconManager;

	public BLELifecycleManager(Context context) {
		beaconManager = BeaconManager.getInstanceForApplication(context);
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_START)
	void onStart() {
		beaconManager.setBackgroundMode(false);
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_STOP)
	void onStop() {
		beaconManager.setBackgroundMode(true);
	}

}
