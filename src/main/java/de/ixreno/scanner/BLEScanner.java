/*
 * Runs one Bluetooth scan for up to five independent modes: beacon collection, name search, a
 * target beacon, a target MAC and raw reporting. Each discovered device becomes callbacks on a
 * ScanInterface. Public start methods set a mode flag and call startScan or refreshScan. Stop
 * methods clear their flag and stop the scan, through stopIfIdle, only once no mode remains.
 * Results from classic discovery (debug builds), the LE scanner and the pre-Lollipop LE callback
 * all meet in handleDevice, which dispatches by mode. Delayed restarts, adapter re-enable retries
 * and the name-search timeout run as messages on a private handler thread, so the mode flags and
 * sample map are shared between caller threads, scan callbacks and that thread.
 */
package de.ixreno.scanner;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.os.SystemClock;
import android.util.SparseArray;

import de.ixreno.BuildConfig;
import de.ixreno.utils.BLEHelper;
import de.lorletec.common.model.BeaconJson;
import de.lorletec.common.utils.Empty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BLEScanner {

	private ScanInterface listener;
	private BluetoothAdapter adapter;

	/**
	 * Beacon to confirm, built from BeaconJson with a lowercased UUID so matchesTarget can compare
	 * strings directly; non-null counts as an active mode.
	 */
	private ScanBeacon targetBeacon;
	private boolean collecting;
	private boolean searchingByName;
	private String nameFilter;
	private boolean targeting;
	private String targetMac;
	private boolean rawMode;
	/**
	 * Scan mode chosen by the last startLollipopScan; refreshScan and stopRawMode compare against
	 * it to decide whether a restart is needed.
	 */
	private int scanMode;

	private ScanCallback scanCallback;
	private BluetoothAdapter.LeScanCallback leScanCallback;
	/**
	 * True in debug builds, where classic discovery and the broadcast receiver replace LE scanning
	 * for the object's whole lifetime.
	 */
	private boolean classicMode;
	private BroadcastReceiver receiver;
	private Context context;
	/**
	 * In classic mode isScanning reads this flag rather than asking the adapter.
	 */
	private boolean discovering;
	/**
	 * Obtained only for one manufacturer at API 27 (O_MR1) or above; when non-null, collecting
	 * scans with the screen off use a manufacturer-data filter.
	 */
	private PowerManager powerManager;

	private Handler handler;
	private HandlerThread handlerThread;

	/**
	 * Kept after startLollipopScan so the MSG_STOP_SCAN handler can restart with the same filters
	 * and settings.
	 */
	private List<ScanFilter> filters;
	private ScanSettings settings;
	/**
	 * Counts re-enable attempts in MSG_STOP_SCAN; startLollipopScan and disableAdapter reset it to
	 * 0.
	 */
	private int retryCount;

	/**
	 * RSSI samples per device, keyed by ScanBeacon, whose equality uses only the MAC; on reset the
	 * map is replaced rather than cleared.
	 */
	private HashMap<ScanBeacon, ArrayList<Integer>> beaconSamples;
	/**
	 * elapsedRealtime of the first sample in the current window; 0 means no window is open.
	 */
	private long firstSampleTime;

	public BLEScanner(Context context, ScanInterface scanInterface) {

		BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
		adapter = manager.getAdapter();
		listener = scanInterface;
		classicMode = BuildConfig.DEBUG;

		beaconSamples = new HashMap<>();
		firstSampleTime = 0;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
			if (Build.MANUFACTURER.equalsIgnoreCase("samsung")) {
				powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
			}
		}

		if (classicMode) {

			this.context = context;
			receiver = new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {
					String action = intent.getAction();

					// Devices without an address or without any name are dropped here, so classic
					// discovery never reports unnamed devices, even while collecting.
					if (BluetoothDevice.ACTION_FOUND.equals(action)) {
						BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
						if (device == null || Empty.isStringEmpty(device.getAddress())) {
							return;
						}

						String name = device.getName();
						if (Empty.isStringEmpty(name)) {
							name = intent.getStringExtra(BluetoothDevice.EXTRA_NAME);
						}
						if (Empty.isStringEmpty(name)) {
							return;
						}

						// RSSI is 0 when the intent carries none.
						int rssi = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, (short) 0);
						// Classic results have no ScanResult and no raw bytes, so any record
						// parsed later in handleDevice is null.
						handleDevice(null, device, rssi, null, true);
					}
				}
			};
			IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
			context.registerReceiver(receiver, filter);
		}

		// Handler messages run on this thread, not on the caller's.
		handlerThread = new HandlerThread("ble-scan");
		handlerThread.start();
		handler = new ScannerHandler(handlerThread.getLooper());

		// No mode is active yet, so this returns at once; scanning begins with the first start
		// method.
		startScan();
	}

	/**
	 * Opens a fresh sampling window. On Lollipop or later it also stops the scan and queues
	 * MSG_START_COLLECT, which turns collecting on 500 ms later; below Lollipop collecting is not
	 * turned on here.
	 */
	public void resetSamples() {
		firstSampleTime = 0;
		beaconSamples = new HashMap<>();

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			restartScan(true);
		}
	}

	/**
	 * Makes the beacon check an active mode; startScan does nothing if a scan is already running,
	 * so the current scan mode is kept.
	 */
	public void setTargetBeacon(BeaconJson beaconJson) {
		targetBeacon = new ScanBeacon(beaconJson.uuid.toLowerCase(), beaconJson.major, beaconJson.minor);
		startScan();
	}

	/**
	 * Enables name search and restarts a running scan that is not in low-latency mode. It also
	 * re-arms the 5 s timeout. The listener decides what matches the filter.
	 */
	public void searchByName(String nameFilter) {
		this.nameFilter = nameFilter;
		searchingByName = true;
		refreshScan();
		scheduleNameTimeout();
	}

	/**
	 * Raw mode passes every device that has an address to onDeviceFound before any other handling.
	 */
	public void startRawMode() {
		rawMode = true;
		refreshScan();
	}

	/**
	 * Returns early when nothing is running. In classic mode the receiver stays registered so a
	 * later startScan still reports devices; release unregisters it.
	 */
	public void stopScan() {
		if (!isScanning()) {
			return;
		}

		if (classicMode) {
			discovering = false;
			adapter.cancelDiscovery();
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// With no scanner, for example while the adapter is off, the callback is only dropped,
			// so isScanning reports false.
			BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
			if (scanner == null) {
				scanCallback = null;
				return;
			}
			if (scanCallback != null) {
				scanner.stopScan(scanCallback);
				scanCallback = null;
			}
		} else {
			if (leScanCallback != null) {
				adapter.stopLeScan(leScanCallback);
				leScanCallback = null;
			}
		}
	}

	/**
	 * Each stop method clears one mode and stops the scan only when no other mode remains.
	 */
	public void stopSearchByName() {
		searchingByName = false;
		nameFilter = null;
		stopIfIdle();
	}

	public void stopTargeting() {
		targeting = false;
		targetMac = null;
		stopIfIdle();
	}

	public void stopCollecting() {
		collecting = false;
		stopIfIdle();
	}

	public void clearTargetBeacon() {
		targetBeacon = null;
		stopIfIdle();
	}

	public void stopRawMode() {
		rawMode = false;
		stopIfIdle();

		// Leaving raw mode while still collecting restarts a non-balanced scan so
		// startLollipopScan can fall back to the balanced mode.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && isScanning() && collecting) {
			if (scanMode != ScanSettings.SCAN_MODE_BALANCED) {
				restartScan(false);
			}
		}
	}

	/**
	 * Judged by the flag or callback of the path in use, not by the adapter's state.
	 */
	public boolean isScanning() {
		if (classicMode) {
			return discovering;
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			return scanCallback != null;
		}
		return leScanCallback != null;
	}

	/**
	 * Quits the handler thread, which drops pending restarts and timeouts, and unregisters the
	 * classic receiver; it does not stop the scan itself.
	 */
	public void release() {
		if (context != null && receiver != null) {
			// unregisterReceiver throws for a receiver that is not registered, so failures are
			// only logged.
			try {
				context.unregisterReceiver(receiver);
			} catch (Throwable e) {
				e.printStackTrace();
			}
			context = null;
			receiver = null;
		}
		if (handlerThread != null) {
			handlerThread.quit();
			handlerThread = null;
		}
	}

	/**
	 * Watches for one MAC address; a match raises EVENT_TARGET_FOUND once and ends targeting.
	 */
	public void startTargeting(String mac) {
		this.targetMac = mac;
		targeting = true;
		refreshScan();
	}

	/**
	 * Builds a new callback and settings from the current modes and starts the LE scan. If no
	 * scanner is available it reports an error and scanCallback stays null, so isScanning stays
	 * false.
	 */
	private void startLollipopScan() {
		BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
		if (scanner == null) {
			listener.onScanError("Bluetooth is unavailable or disabled");
			return;
		}

		scanCallback = new ScanCallback() {
			@Override
			public void onScanResult(int callbackType, ScanResult result) {
				BluetoothDevice device = result.getDevice();
				// Single and batched results take the same path through handleDevice, with no raw
				// bytes.
				handleDevice(result, device, result.getRssi(), null, false);
			}

			@Override
			public void onBatchScanResults(List<ScanResult> results) {
				for (ScanResult result : results) {
					BluetoothDevice device = result.getDevice();
					handleDevice(result, device, result.getRssi(), null, false);
				}
			}

			@Override
			public void onScanFailed(int errorCode) {

				// During a name search, a registration failure triggers an adapter off/on cycle
				// through disableAdapter instead of an error.
				if (searchingByName && errorCode == ScanCallback.SCAN_FAILED_APPLICATION_REGISTRATION_FAILED) {
					disableAdapter();
					return;
				}

				listener.onScanError("Scan failed: " + errorCode + " retry: " + retryCount);
			}
		};

		ScanSettings.Builder builder = new ScanSettings.Builder();

		// Raw and targeting modes take priority and scan at low latency without filters.
		// Collecting alone scans balanced, and any other mode, such as name search alone, also
		// uses low latency.
		if (rawMode || targeting) {
			filters = null;
			scanMode = ScanSettings.SCAN_MODE_LOW_LATENCY;
		} else if (collecting) {
			filters = null;
			scanMode = ScanSettings.SCAN_MODE_BALANCED;

			// The filter is built only when the screen is off on devices where powerManager was
			// obtained.
			if (powerManager != null && !powerManager.isInteractive()) {
				ScanFilter.Builder filterBuilder = new ScanFilter.Builder();

				filterBuilder.setServiceUuid(null);

				// Manufacturer id 76 equals 0x4c, the key matchesTarget reads. The mask is all
				// ones (-1 as a byte is 0xFF), so only records whose manufacturer data starts with
				// exactly these two bytes pass.
				byte[] beaconPrefix = new byte[2];
				beaconPrefix[0] = 2;
				beaconPrefix[1] = 21;

				byte[] beaconMask = new byte[2];
				beaconMask[0] = -1;
				beaconMask[1] = -1;

				filterBuilder.setManufacturerData(76, beaconPrefix, beaconMask);

				filters = new ArrayList<>();
				filters.add(filterBuilder.build());
			} else {
				filters = BLEHelper.createEmptyScanFilters();
			}

		} else {
			filters = null;
			scanMode = ScanSettings.SCAN_MODE_LOW_LATENCY;
		}

		// Reset so the re-enable retries in MSG_STOP_SCAN start from zero for this scan.
		retryCount = 0;
		settings = builder.setScanMode(scanMode).build();
		scanner.startScan(filters, settings, scanCallback);
	}

	/**
	 * Skipped while the adapter is discovering; leScanCallback then stays null and isScanning
	 * keeps reporting false.
	 */
	private void startLeScanLegacy() {
		if (adapter.isDiscovering()) {
			return;
		}
		leScanCallback = (bluetoothDevice, rssi, bytes) -> onLeScan(bluetoothDevice, rssi, bytes);
		adapter.startLeScan(leScanCallback);
	}

	private void onLeScan(BluetoothDevice bluetoothDevice, int rssi, byte[] bytes) {
		handleDevice(null, bluetoothDevice, rssi, bytes, false);
	}

	/**
	 * Runs on the ble-scan thread; each message code maps to one case.
	 */
	private class ScannerHandler extends Handler {

		public ScannerHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message message) {
			switch (message.what) {
				// Posted by disableAdapter 2 s after turning the adapter off. It turns the adapter
				// back on and restarts the scan with the stored filters, settings and callback.
				case MSG_STOP_SCAN: {
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
						return;
					}

					if (adapter != null) {
						boolean enabling = adapter.enable();
						BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
						if (scanner == null) {
							// Enabling is asynchronous; try again (up to 10 times) once the adapter may be on.
							if (enabling && retryCount < 10) {
								retryCount++;
								sendEmptyMessageDelayed(MSG_STOP_SCAN, 500);
								return;
							}
							// Reported once the scanner is still missing after 10 retries 500 ms
							// apart, or at once when enable() returns false.
							listener.onScanError("Bluetooth is unavailable or disabled");
							return;
						}
						scanner.startScan(filters, settings, scanCallback);
					}
					break;
				}
				// Ends an unanswered name search; a search that was already ended by a match or by
				// stopSearchByName is ignored.
				case MSG_TIMEOUT: {
					if (searchingByName) {
						stopSearchByName();
						listener.onScanTimeout();
					}
					break;
				}
				case MSG_START_SCAN: {
					startScan();
					break;
				}
				// Posted by restartScan(true); collecting is switched on only here, 500 ms after
				// the stop.
				case MSG_START_COLLECT: {
					collecting = true;
					startScan();
					break;
				}
			}
		}
	}

	private void scheduleNameTimeout() {
		if (classicMode) {
			return;
		}

		// Removing the pending message first means a repeated search restarts the full 5 s window
		// instead of ending early.
		handler.removeMessages(MSG_TIMEOUT);
		handler.sendEmptyMessageDelayed(MSG_TIMEOUT, NAME_SEARCH_TIMEOUT);
	}

	/**
	 * A true result means no mode was left and the scan was stopped; handleDevice then ignores the
	 * device.
	 */
	private boolean stopIfIdle() {
		if (isIdle()) {
			stopScan();
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Expects targetBeacon to be non-null; handleDevice checks this before calling.
	 */
	private boolean matchesTarget(ScanRecordCompat record) {

		if (record == null) {
			return false;
		}

		SparseArray<byte[]> array = record.getManufacturerData();
		if (array == null) {
			return false;
		}

		// The 22-byte minimum covers every offset read below, up to index 21.
		byte[] data = array.get(0x4c);
		if (data == null || data.length < 22) {
			return false;
		}

		// Major and minor are compared before the UUID is built, so most other beacons fail early.
		int major = BLEHelper.readUint16BE(data, 18);
		if (major != targetBeacon.major) {
			return false;
		}

		int minor = BLEHelper.readUint16BE(data, 20);
		if (minor != targetBeacon.minor) {
			return false;
		}

		UUID uuid = BLEHelper.readUuid(data, 2, 16);
		if (uuid == null) {
			return false;
		}
		// Lowercased to match the lowercased target UUID from setTargetBeacon.
		String uuidText = uuid.toString().toLowerCase();
		if (!uuidText.equals(targetBeacon.uuid)) {
			return false;
		}

		return true;
	}

	/**
	 * Turns the adapter off and schedules MSG_STOP_SCAN in 2 s, replacing any pending one; that
	 * message turns the adapter back on and restarts the scan.
	 */
	private void disableAdapter() {
		if (adapter != null) {
			retryCount = 0;
			adapter.disable();
			handler.removeMessages(MSG_STOP_SCAN);
			handler.sendEmptyMessageDelayed(MSG_STOP_SCAN, 2000);
		}
	}

	/**
	 * Adds one RSSI sample per call until limitMs has passed since the first sample. The call that
	 * crosses the limit adds nothing; it returns the device with the strongest trimmed average.
	 * The caller then resets the window. Every other call returns null.
	 */
	private ScanBeacon collectBeacon(String mac, int intialRssi, ScanRecordCompat scanRecordCompat, int limitMs) {

		if (firstSampleTime == 0) {
			firstSampleTime = SystemClock.elapsedRealtime();
		} else if ((SystemClock.elapsedRealtime() - firstSampleTime) >= limitMs) {

			// ------------------------------- analyze samples ---------------------------------

			HashMap<ScanBeacon, Integer> results = new HashMap<>(beaconSamples.size());

			// Calc priority value
			for (Map.Entry<ScanBeacon, ArrayList<Integer>> entry : beaconSamples.entrySet()) {

				ArrayList<Integer> list = entry.getValue();

				// Average of the sorted samples without the lowest 20% and the highest 10%
				int size = list.size();
				// Example with samples -80, -70, -60, -50, -40: lowerCut = round(1.0) = 1 and
				// upperCut = 5 - round(0.5) = 4. Indices 1..3 give (-70 - 60 - 50) / 3 = -60,
				// which is stored as 60.
				int lowerCut = Math.round(0.2F * size);
				int upperCut = size - Math.round(size * 0.1F);

				Collections.sort(list);
				int sum = 0;

				for (int i = lowerCut; i < upperCut; ++i) {
					sum += list.get(i);
				}

				int resp = sum / (upperCut - lowerCut);

				ScanBeacon beacon = entry.getKey();
				// Negative averages become positive, so a smaller value means a stronger signal.
				results.put(beacon, (resp <= 0) ? -resp : resp);
			}

			// ------------------------- search for best --------------------------------------

			ScanBeacon locationBeacon = null;
			// Picks the smallest value and writes it into that beacon's rssi field; on a tie the
			// entry met first in HashMap order stays.
			int rssi = Integer.MAX_VALUE;

			for (Map.Entry entry : results.entrySet()) {
				if (locationBeacon == null) {
					locationBeacon = (ScanBeacon) entry.getKey();
					locationBeacon.rssi = (int) entry.getValue();
				}

				if ((int) entry.getValue() < rssi) {
					rssi = (int) entry.getValue();
					locationBeacon = (ScanBeacon) entry.getKey();
					locationBeacon.rssi = rssi;
				}
			}

			return locationBeacon;
		}

		boolean found = false;

		// Linear search by MAC, the same key ScanBeacon equality uses.
		for (Map.Entry<ScanBeacon, ArrayList<Integer>> entry : beaconSamples.entrySet()) {
			if (entry.getKey().mac.equals(mac)) {
				entry.getValue().add(intialRssi);
				found = true;
				break;
			}
		}

		if (!found) {
			ArrayList<Integer> list = new ArrayList<>();
			list.add(intialRssi);
			// Only the first sample's record is parsed for uuid, major and minor; later records of
			// the same device are ignored.
			beaconSamples.put(new ScanBeacon(mac, intialRssi, scanRecordCompat), list);
		}

		return null;
	}

	/**
	 * Every scan path dispatches here, and the order matters. Raw reporting sees each addressed
	 * device first. A target MAC match ends the work for that device. Unnamed devices are dropped
	 * unless collecting. At most one of these then handles the device: name search (when the
	 * listener accepts), the ZFN beacon check, or sample collection.
	 */
	private void handleDevice(ScanResult scanResult, BluetoothDevice device, int rssi, byte[] mInitialSample, boolean discoverMode) {

		// A result that arrives after every mode has ended stops the scan instead of being
		// processed.
		if (stopIfIdle()) {
			return;
		}

		String address = device.getAddress();
		if (Empty.isStringEmpty(address)) {
			return;
		}

		if (rawMode) {
			listener.onDeviceFound(address, scanResult, device, rssi, mInitialSample, discoverMode);
		}

		if (targeting) {
			if (address.equals(targetMac)) {
				targeting = false;
				listener.onDeviceEvent(EVENT_TARGET_FOUND, device);
				stopIfIdle();
				return;
			} else if (!collecting && !searchingByName && targetBeacon == null) {
				return;
			}
		}

		String deviceName = device.getName();
		if (Empty.isStringEmpty(deviceName)) {
			if (!collecting) {
				return;
			}
			// Unnamed devices may still reach name search or collection, but the empty name never
			// passes the ZFN check.
			deviceName = "";
		}

		// A true return ends name search at once, and the pending timeout then finds the flag
		// cleared and stays silent.
		if (searchingByName && listener.onNamedDeviceFound(nameFilter, address, deviceName, device, rssi, scanResult, mInitialSample, discoverMode)) {
			searchingByName = false;
		} else if (deviceName.startsWith("ZFN")) {
			ScanRecordCompat scanRecordCompat = ScanRecordCompat.parse(scanResult, mInitialSample);
			// Records from classic discovery are null, so matchesTarget fails for them.
			if (targetBeacon != null && matchesTarget(scanRecordCompat)) {
				// Clearing targetBeacon first makes the check fire once; the event carries only
				// the MAC.
				targetBeacon = null;
				listener.onBeaconEvent(EVENT_BEACON_CHECKED, new ScanBeacon(address));
			}
		} else if (collecting) {
			ScanRecordCompat scanRecordCompat = ScanRecordCompat.parse(scanResult, mInitialSample);
			ScanBeacon beacon = collectBeacon(address, rssi, scanRecordCompat, SAMPLE_LIMIT);
			if (beacon != null) {
				// Starts a new sampling round for the next result.
				firstSampleTime = 0;
				beaconSamples = new HashMap<>();
				listener.onBeaconEvent(EVENT_BEACON_DISCOVERED, beacon);
			}
		}

		// Stops the scan if this device ended the last active mode.
		stopIfIdle();
	}

	private boolean isIdle() {
		return !(collecting || searchingByName || targetBeacon != null || targeting || rawMode);
	}

	/**
	 * A running LE scan that is not in low-latency mode is restarted after 500 ms so
	 * startLollipopScan can choose new settings. Otherwise startScan runs, and it does nothing if
	 * a scan is already running.
	 */
	private void refreshScan() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			if (isScanning()) {
				if (scanMode != ScanSettings.SCAN_MODE_LOW_LATENCY) {
					restartScan(false);
					return;
				}
			}
		}

		startScan();
	}

	/**
	 * Drops any queued start so only one restart is pending, stops now and restarts after 500 ms;
	 * collect=true also turns collecting on at that point.
	 */
	private void restartScan(boolean collect) {
		handler.removeMessages(MSG_START_COLLECT);
		handler.removeMessages(MSG_START_SCAN);

		stopScan();

		if (collect) {
			handler.sendEmptyMessageDelayed(MSG_START_COLLECT, 500);
		} else {
			handler.sendEmptyMessageDelayed(MSG_START_SCAN, 500);
		}
	}

	/**
	 * Starts nothing when a scan is running or no mode is active; classicMode and the SDK level
	 * fix the path.
	 */
	private void startScan() {
		if (isScanning()) {
			return;
		}

		if (isIdle()) {
			return;
		}

		if (classicMode) {
			adapter.startDiscovery();
			discovering = true;
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			startLollipopScan();
		} else {
			startLeScanLegacy();
		}
	}

	/**
	 * Message codes for ScannerHandler; MSG_STOP_SCAN is handled by turning the adapter back on
	 * and restarting the scan.
	 */
	private static final int MSG_STOP_SCAN = 0x0003;

	private static final int MSG_START_COLLECT = 0x0001;
	private static final int MSG_TIMEOUT = 0x0004;
	private static final int MSG_START_SCAN = 0x0002;

	/**
	 * Length of one collection window in milliseconds.
	 */
	private static final int SAMPLE_LIMIT = 5000;

	/**
	 * Milliseconds before an unanswered name search ends with onScanTimeout.
	 */
	private static final int NAME_SEARCH_TIMEOUT = 5000;

	/**
	 * Event codes passed to onBeaconEvent and onDeviceEvent.
	 */
	private static final int EVENT_BEACON_CHECKED = 0x0001;
	private static final int EVENT_BEACON_DISCOVERED = 0x0002;
	private static final int EVENT_TARGET_FOUND = 0x0003;

}
