/*
 * Holds one scanned device: its MAC and RSSI, plus the uuid, major and minor parsed from
 * manufacturer data key 0x4c when present; equality and hashing use only the MAC.
 */
package de.ixreno.scanner;

import android.util.SparseArray;

import de.ixreno.utils.BLEHelper;
import de.lorletec.common.utils.Empty;

import java.util.UUID;

public class ScanBeacon {

	@Deprecated
	public String apiResponse;

	public String uuid;
	public int major;
	public int minor;

	public String mac;
	public int rssi;

	public ScanBeacon(String mac) {
		this.mac = mac;
	}

	/**
	 * Beacons built from uuid, major and minor have null MACs, so any two of them are equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof ScanBeacon)) return false;

		ScanBeacon beacon = (ScanBeacon) o;

		return mac != null ? mac.equals(beacon.mac) : beacon.mac == null;
	}

	@Override
	public int hashCode() {
		return mac != null ? mac.hashCode() : 0;
	}

	public ScanBeacon(String uuid, int major, int minor) {
		this.uuid = uuid;
		this.major = major;
		this.minor = minor;
	}

	/**
	 * Sets uuid, major and minor only when all three parse as non-zero or non-null; otherwise
	 * major and minor go back to 0 and isConnectable is false.
	 */
	public ScanBeacon(String mac, int rssi, ScanRecordCompat scanRecord) {
		this.mac = mac;
		this.rssi = rssi;

		if (scanRecord == null) {
			return;
		}

		SparseArray<byte[]> array = scanRecord.getManufacturerData();
		if (array == null) {
			return;
		}

		byte[] data = array.get(0x4c);
		if (data == null || data.length < 22) {
			return;
		}

		major = BLEHelper.readUint16BE(data, 18);
		if (major == 0) {
			return;
		}

		minor = BLEHelper.readUint16BE(data, 20);
		if (minor == 0) {
			major = 0;
			return;
		}

		UUID uuid = BLEHelper.readUuid(data, 2, 16);
		if (uuid == null) {
			major = 0;
			minor = 0;
			return;
		}

		this.uuid = uuid.toString().toLowerCase();
	}

	public boolean isConnectable() {
		return !Empty.isStringEmpty(uuid) && major != 0 && minor != 0;
	}

	public String getDeviceId() {
		return null;
	}

	public void setDeviceId(String id) {
	}

}
