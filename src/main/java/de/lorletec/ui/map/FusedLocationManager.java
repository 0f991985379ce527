/*
 * Passes device locations from the fused location provider to a listener, driven by a fragment's
 * lifecycle. The constructor reports the cached last location once with isCurrent false, builds a
 * high-accuracy request and observes the fragment: resume checks location settings, pause stops
 * periodic updates, destroy drops all references. A passing settings check leads to one
 * current-location fix, then periodic updates on the main looper, all reported with isCurrent
 * true. The host must forward onActivityResult so a cancelled settings dialog stops later checks.
 */
package de.lorletec.ui.map;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.location.Location;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

@SuppressLint({"MissingPermission", "LogNotTimber"})
public class FusedLocationManager {

    private FragmentActivity activity;
    private FusedLocationProviderClient locationClient;
    private LocationCallback locationCallback;
    private LocationRequest locationRequest;
    private LocationListener listener;

    // Non-null only while a current-location request is pending, so a newer request or release()
    // can cancel it.
    private CancellationTokenSource cancellationSource;

    // Becomes true only when the settings dialog returns cancelled and is never reset, so later
    // resumes make no check and start no location requests.
    private boolean settingsResolved;

    // True between ON_PAUSE and ON_RESUME; the asynchronous callbacks read it so they don't start
    // work after the fragment paused.
    private boolean paused;

    public FusedLocationManager(Fragment fragment, FragmentActivity activity, LocationListener listener) {
        this.activity = activity;
        this.listener = listener;

        locationClient = LocationServices.getFusedLocationProviderClient(activity);
        locationClient.getLastLocation().addOnSuccessListener(this.activity, new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                // The cached location is null when the provider has none yet, and then nothing is
                // reported.
                if (location != null && FusedLocationManager.this.listener != null) {
                    FusedLocationManager.this.listener.onLocationChanged(location, false);
                }
            }
        });
        // Intervals are in milliseconds: updates about every 10 s, but accepted as often as once
        // per second if they arrive sooner.
        locationRequest = LocationRequest.create()
                .setInterval(10000)
                .setFastestInterval(1000)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        fragment.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                // After release() the activity is null, so any later event is ignored.
                if (FusedLocationManager.this.activity == null) {
                    return;
                }
                if (event == Lifecycle.Event.ON_PAUSE) {
                    paused = true;
                    stopLocationUpdates();
                } else if (event == Lifecycle.Event.ON_RESUME) {
                    paused = false;
                    // Pause removed the callback, so this check restarts the chain that ends in a
                    // new registration of periodic updates.
                    checkLocationSettings();
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    release();
                }
            }
        });
    }

    private void checkLocationSettings() {
        // don't ask again once the user declined the location settings dialog
        if (settingsResolved) {
            return;
        }

        LocationSettingsRequest request = new LocationSettingsRequest.Builder()
                .setAlwaysShow(true)
                .addLocationRequest(locationRequest).build();

        SettingsClient client = LocationServices.getSettingsClient(activity);

        client.checkLocationSettings(request).addOnSuccessListener(activity, new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse settings) {
                // The check is asynchronous; if the fragment paused meanwhile, nothing is
                // requested and the next resume checks again.
                if (!paused) {
                    requestCurrentLocation();
                }
            }
        }).addOnFailureListener(activity, new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof ResolvableApiException) {
                    try {
                        // Show dialog requesting to enable location services
                        ResolvableApiException resolvable = (ResolvableApiException) e;
                        // The dialog's result goes to the activity; 253 is the request code
                        // onActivityResult matches.
                        resolvable.startResolutionForResult(activity, 253);
                    } catch (IntentSender.SendIntentException send) {
                        //NOP
                    }
                }
            }
        });
    }

    private void createLocationCallback() {
        if (locationCallback == null) {
            locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    if (listener != null) {
                        listener.onLocationChanged(locationResult.getLastLocation(), true);
                    }
                }
            };
        }
    }

    private void requestCurrentLocation() {
        // A fix still pending from an earlier resume is cancelled so only the latest request
        // reports and starts updates.
        if (cancellationSource != null) {
            cancellationSource.cancel();
        }
        cancellationSource = new CancellationTokenSource();
        locationClient.getCurrentLocation(LocationRequest.PRIORITY_HIGH_ACCURACY, cancellationSource.getToken()).addOnSuccessListener(activity, new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                // Cleared once delivered so a later cancel doesn't target a finished task.
                cancellationSource = null;
                if (location != null && listener != null) {
                    listener.onLocationChanged(location, true);
                }
                // then keep receiving periodic updates
                if (!paused) {
                    startLocationUpdates();
                }
            }
        });
    }

    private void release() {
        // Callbacks check the listener, and startLocationUpdates checks the client, so results
        // arriving after release do nothing.
        listener = null;
        if (cancellationSource != null) {
            cancellationSource.cancel();
            cancellationSource = null;
        }
        locationRequest = null;
        // Updates are not removed here; ON_PAUSE is dispatched before ON_DESTROY, which already
        // removed them.
        locationCallback = null;
        activity = null;
        locationClient = null;
    }

    private void startLocationUpdates() {
        // A null callback means no updates are registered, so a second call while running does
        // nothing.
        if (locationClient != null && locationCallback == null) {
            createLocationCallback();
            locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
        }
    }

    protected void stopLocationUpdates() {
        if (locationClient != null && locationCallback != null) {
            locationClient.removeLocationUpdates(locationCallback);
            // Reset so the next start creates and registers a fresh callback.
            locationCallback = null;
        }
    }

    // Only a cancelled result for request 253 is recorded; on RESULT_OK nothing changes and a
    // later resume's settings check can pass and start updates.
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // result of asking for location settings
        if (requestCode == 253 && resultCode == Activity.RESULT_CANCELED) {
            settingsResolved = true;
        }
    }

    /**
     * Location callback
     */
    public static interface LocationListener {
        /**
         * isCurrent is false only for the cached location from the constructor, true for the
         * current fix and periodic updates.
         */
        void onLocationChanged(Location location, boolean isCurrent);
    }

}
