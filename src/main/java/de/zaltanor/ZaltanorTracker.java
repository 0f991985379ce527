/*
 * Links a hardware parser to BLE beacon scans and NFC tags so that a mounted machine is detected
 * and its repetitions are reported. start collects beacon UUIDs, and once
 * beaconsManager.initialize calls back, setTargetAndStart creates the parser, whose
 * onParserStarted starts the workout, NFC foreground dispatch and beacon listening. onBleScan and
 * onNfcIntent match a known UUID, keep it in matchedId and feed the parser, whose mount,
 * repetition and error events reach the callbacks. A lifecycle observer toggles NFC dispatch on
 * pause and resume.
 */
package de.zaltanor;

import android.annotation.TargetApi;
import android.app.PendingIntent;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.tech.NfcF;
import android.os.Build;
import android.os.Parcelable;
import android.os.SystemClock;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import de.lorletec.common.beacons.BeaconsManager;
import de.lorletec.common.model.BeaconJson;
import de.lorletec.common.utils.Empty;
import de.lorletec.interfaces.BLEManagerInterface;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.List;

import sonymobile.com.hardwareparser.ErrorCode;
import sonymobile.com.hardwareparser.HardwareParser;
import sonymobile.com.hardwareparser.HardwareParserListener;
import sonymobile.com.hardwareparser.Repetition;
import sonymobile.com.hardwareparser.SetEnded;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class ZaltanorTracker {

    private ZaltanorCallbacks callbacks;
    private Class<?> targetActivity;
    /**
     * First UUID found in a scan record or NFC payload, cleared on dismount and by endWorkout;
     * while it is set and no machine is mounted, further BLE scans are ignored and NFC dispatch is
     * not re-enabled.
     */
    private String matchedId;
    private AppCompatActivity activity;
    private BLEManagerInterface bleManager;
    private BeaconsManager beaconsManager;
    /**
     * Non-null exactly while this class has NFC foreground dispatch enabled.
     */
    private PendingIntent pendingIntent;
    private HardwareParser parser;
    private HashSet<String> beaconUuids;
    private boolean parserStarted;
    /**
     * Set by the parser's mount event; while true, repetitions are forwarded and every BLE record
     * goes to the parser without UUID matching.
     */
    private boolean machineMounted;

    private void disableNfcDispatch() {
        // Skipped when dispatch was never enabled, including on devices without an NFC adapter,
        // since enableNfcDispatch then returns before setting pendingIntent.
        if (pendingIntent != null) {
            pendingIntent = null;
            NfcAdapter.getDefaultAdapter(activity).disableForegroundDispatch(activity);
        }
    }

    private void initParser() {
        parser = new HardwareParser();
        parser.init(activity, "CLIENT_ID_PLACEHOLDER", "CLIENT_SECRET_PLACEHOLDER", new HardwareParserListener() {
            @Override
            public void onParserStarted() {
                // Ignores the start after destroy or before start has supplied UUIDs.
                if (parser == null || activity == null || activity.isFinishing() ||
                        Empty.isEmpty(beaconUuids)) {
                    return;
                }
                parserStarted = true;
                startWorkoutIfReady();
            }

            @Override
            public void onSetEnded(SetEnded setEnded) {
                // not used
            }

            @Override
            public void onNewRepEvent(Repetition repetition) {
                if (machineMounted && activity != null && !activity.isFinishing() && callbacks != null) {
                    callbacks.onRepetition(repetition.getRepetitionCount());
                }
            }

            @Override
            public void onNewMachineMounted(List<String> exercises, List<Float> mainKgPlates,
                                            List<Float> mainLbPlates, List<Float> extraKgPlates, List<Float> extraLbPlates) {
                // callbacks is null-checked here, like in the other handlers.
                machineMounted = true;
                if (callbacks != null) {
                    // Reports the UUID matched by onBleScan or onNfcIntent, not data from this
                    // event.
                    callbacks.onMachineMounted(matchedId);
                }
            }

            @Override
            public void onNewGymDiscoveredFromBeacon(String gymName) {
                // not used
            }

            @Override
            public void onNewExerciseZoneMounted(List<String> exercises) {
                // not used
            }

            @Override
            public void onError(ErrorCode errorCode, List<String> errors) {
                if (activity != null && !activity.isFinishing() && callbacks != null) {
                    callbacks.onError(errorCode.name());
                }
            }

            @Override
            public void onDismounted() {
                // Clearing both lets the next scan or tag match a machine again.
                machineMounted = false;
                matchedId = null;
            }
        });
    }

    private void setTargetAndStart(Class target) {
        targetActivity = target;
        // The first call only creates the parser, and the workout then starts from
        // onParserStarted; later calls end a mounted workout, block the current thread for one
        // second and restart, which does nothing until the parser has started.
        if (parser != null) {
            if (machineMounted) {
                endWorkout();
                SystemClock.sleep(1000);
            }
            startWorkoutIfReady();
        } else {
            initParser();
        }
    }

    public void onCreate() {
    }

    private void registerLifecycle() {
        activity.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (activity == null) {
                    // destroyed
                    return;
                }
                // Foreground dispatch may only be active while the activity is resumed, so it is
                // turned off on pause and back on at resume.
                if (event == Lifecycle.Event.ON_PAUSE) {
                    disableNfcDispatch();
                } else if (event == Lifecycle.Event.ON_RESUME) {
                    enableNfcDispatch();
                }
            }
        });
    }

    private void enableNfcDispatch() {
        if (targetActivity != null && pendingIntent == null && matchedId == null) {
            NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(activity);
            if (nfcAdapter == null) return;
            IntentFilter ndef = new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED);
            try {
                ndef.addDataType("application/vnd.sony.gym");
            } catch (IntentFilter.MalformedMimeTypeException e) {
                // ignore
            }
            IntentFilter[] intentFilters = {ndef};
            String[][] techLists = {new String[]{NfcF.class.getName()}};
            // The intent is mutable so the NFC system can add tag extras, and SINGLE_TOP delivers
            // it to a target activity already on top instead of creating another.
            pendingIntent = PendingIntent.getActivity(activity, 0, new Intent(activity, targetActivity).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE);
            nfcAdapter.enableForegroundDispatch(activity, pendingIntent, intentFilters, techLists);
        }

    }

    private void startWorkoutIfReady() {
        if (!parserStarted) return;
        parser.startWorkout();
        enableNfcDispatch();
        beaconsManager.startListening();
    }

    public void stop() {
        beaconsManager.stopScanning();
        disableNfcDispatch();
        // Clearing the target keeps enableNfcDispatch from running on the next resume; the parser
        // is not stopped.
        targetActivity = null;
    }

    public void onBleScan(String recordString, ScanResult bleScanResult) {
        if (parser == null || activity == null || activity.isFinishing() || Empty.isEmpty(beaconUuids)) return;
        if (!machineMounted) {
            if (!Empty.isEmpty(matchedId)) {
                return;
            }
            // Substring match against each UUID; HashSet order is unspecified, so when several
            // match, which one wins is not fixed.
            for (String id : beaconUuids) {
                if (recordString.contains(id)) {
                    matchedId = id;
                    parser.newBleScanRecord(bleScanResult);
                    return;
                }
            }
        } else {
            parser.newBleScanRecord(bleScanResult);
        }
    }

    public void onNfcIntent(Intent intent) {
        if (intent == null || parser == null || Empty.isEmpty(beaconUuids)) return;
        // Only the first NDEF message and its first record are checked; the record must carry the
        // gym MIME type and a non-empty payload, read as US-ASCII.
        Parcelable[] rawMessages = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
        if (Empty.isEmpty(rawMessages)) return;
        if (!(rawMessages[0] instanceof NdefMessage)) return;
        NdefRecord[] ndefRecords = ((NdefMessage) rawMessages[0]).getRecords();
        if (Empty.isEmpty(ndefRecords)) return;
        NdefRecord ndefRecord = ndefRecords[0];
        if (ndefRecord == null) return;
        if (!"application/vnd.sony.gym".equals(ndefRecord.toMimeType())) return;
        if (ndefRecord.getPayload().length == 0) return;
        String payload = new String(ndefRecord.getPayload(), StandardCharsets.US_ASCII);
        if (Empty.isEmpty(payload)) return;
        // Unlike onBleScan, this does not check machineMounted, so a matching tag replaces
        // matchedId; all raw messages are passed to the parser.
        for (String id : beaconUuids) {
            if (payload.contains(id)) {
                matchedId = id;
                parser.newNfcParcelable(rawMessages);
                return;
            }
        }
    }

    public ZaltanorTracker(AppCompatActivity activity, ZaltanorCallbacks callbacks, BeaconsManager beaconsManager, BLEManagerInterface bleManager) {
        this.bleManager = bleManager;
        this.beaconsManager = beaconsManager;
        // The BLE manager is initialized only when it reports enabled, and destroy releases it
        // under the same check.
        if (bleManager.isEnabled()) {
            this.bleManager.initialize();
        }
        this.activity = activity;
        this.callbacks = callbacks;
        // The activity must already be set, since the observer is added to its lifecycle.
        registerLifecycle();
    }

    public void destroy() {
        // Afterwards parser, callbacks and activity are null, so scans, tags and lifecycle events
        // are ignored and no callbacks fire.
        beaconsManager = null;
        if (bleManager != null && bleManager.isEnabled()) {
            bleManager.release();
            bleManager = null;
        }
        if (parser != null) {
            parser.dismountMachine();
            parser = null;
        }
        parserStarted = false;
        callbacks = null;
        activity = null;
    }

    public void resumeScanning() {
        // parser exists only after the first setTargetAndStart, so this does nothing before start
        // has completed.
        if (parser != null) {
            beaconsManager.startListening();
        }
    }

    public void start(List<BeaconJson> beaconList, Class<?> cls) {
        if (activity == null || activity.isFinishing()) return;
        // The UUID set is rebuilt on each call; duplicate UUIDs collapse.
        beaconUuids = new HashSet<>(beaconList.size());
        for (BeaconJson b : beaconList) {
            beaconUuids.add(b.uuid);
        }
        scheduleStart(cls);
    }

    public void endWorkout() {
        // parserStarted stays true, so setTargetAndStart can restart the workout immediately.
        if (parser != null) {
            beaconsManager.stopScanning();
            parser.dismountMachine();
            parser.stopWorkout();
            machineMounted = false;
            matchedId = null;
        }
    }

    private void scheduleStart(final Class<?> cls) {
        // Start is deferred until beaconsManager.initialize invokes the callback.
        beaconsManager.initialize(() -> setTargetAndStart(cls));
    }
}
