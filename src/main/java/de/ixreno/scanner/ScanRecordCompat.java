/*
 * Gives one view of a BLE advertisement across SDK levels. On Lollipop and later it copies fields
 * from the platform ScanRecord; below that it parses the raw advertisement bytes itself. parse
 * picks the path. parseBytes walks length-type-data structures and fills flags, service UUIDs,
 * service data, manufacturer data, name and TX power. parseUuid expands 16- and 32-bit UUIDs onto
 * BASE_UUID, and the string helpers back toString.
 */
package de.ixreno.scanner;

import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Build;
import android.os.ParcelUuid;
import android.util.ArrayMap;
import android.util.Log;
import android.util.SparseArray;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ScanRecordCompat {

	/**
	 * Short UUIDs are added into the top 32 bits of this base; see parseUuid.
	 */
	public static final ParcelUuid BASE_UUID = ParcelUuid.fromString("00000000-0000-1000-8000-00805F9B34FB");

	private final int advertiseFlags;
	private final List<ParcelUuid> serviceUuids;
	private final Map<ParcelUuid, byte[]> serviceData;
	private final String deviceName;
	private final SparseArray<byte[]> manufacturerData;
	private final int txPowerLevel;

	/**
	 * Raw advertisement bytes, kept even when parsing fails.
	 */
	private final byte[] bytes;

	private ScanRecordCompat(List<ParcelUuid> serviceUuids, SparseArray<byte[]> manufacturerData, Map<ParcelUuid, byte[]> serviceData, int advertiseFlags, int txPowerLevel, String localName, byte[] scanRecord) {
		this.serviceUuids = serviceUuids;
		this.manufacturerData = manufacturerData;
		this.serviceData = serviceData;
		this.deviceName = localName;
		this.advertiseFlags = advertiseFlags;
		this.txPowerLevel = txPowerLevel;
		this.bytes = scanRecord;
	}

	/**
	 * Any exception, such as reading past the end of a truncated record, yields a record whose
	 * fields are all empty but whose bytes are kept; getManufacturerData then returns null.
	 */
	public static ScanRecordCompat parseBytes(byte[] scanRecordCompat) {

		if (scanRecordCompat == null) {
			return null;
		}

		int currentPos = 0;
		int advertiseFlag = -1;
		List<ParcelUuid> serviceUuids = new ArrayList<>();
		String localName = null;
		int txPowerLevel = Integer.MIN_VALUE;
		SparseArray manufacturerData = new SparseArray();
		Map<ParcelUuid, byte[]> serviceData = new ArrayMap();

		try {
			while (currentPos < scanRecordCompat.length) {
				// Each structure is a length byte counting the type byte plus the data, then the
				// type; a zero length ends the record, as with zero padding at the end.
				int length = scanRecordCompat[currentPos++] & 255;

				if (length == 0) {
					break;
				}

				// Example: length 5 gives dataLength 4, the bytes after the type; currentPos moves
				// past them after the switch.
				int dataLength = length - 1;
				int fieldName = scanRecordCompat[currentPos++] & 255;
				switch (fieldName) {
					case ScanRecord.DATA_TYPE_FLAGS:
						advertiseFlag = scanRecordCompat[currentPos] & 255;
						break;
					case ScanRecord.DATA_TYPE_SERVICE_UUIDS_16_BIT_PARTIAL:
					case ScanRecord.DATA_TYPE_SERVICE_UUIDS_16_BIT_COMPLETE:
						parseUuids(scanRecordCompat, currentPos, dataLength, 2, serviceUuids);
						break;
					case ScanRecord.DATA_TYPE_SERVICE_UUIDS_32_BIT_PARTIAL:
					case ScanRecord.DATA_TYPE_SERVICE_UUIDS_32_BIT_COMPLETE:
						parseUuids(scanRecordCompat, currentPos, dataLength, 4, serviceUuids);
						break;
					case ScanRecord.DATA_TYPE_SERVICE_UUIDS_128_BIT_PARTIAL:
					case ScanRecord.DATA_TYPE_SERVICE_UUIDS_128_BIT_COMPLETE:
						parseUuids(scanRecordCompat, currentPos, dataLength, 16, serviceUuids);
						break;
					case ScanRecord.DATA_TYPE_LOCAL_NAME_SHORT:
					case ScanRecord.DATA_TYPE_LOCAL_NAME_COMPLETE:
						localName = new String(copyBytes(scanRecordCompat, currentPos, dataLength));
						break;
					case ScanRecord.DATA_TYPE_TX_POWER_LEVEL:
						// Stored as a signed byte, so raw values above 127 become negative;
						// Integer.MIN_VALUE means absent.
						txPowerLevel = scanRecordCompat[currentPos];
						break;
					default:
						switch (fieldName) {
							case ScanRecord.DATA_TYPE_SERVICE_DATA_16_BIT:
								serviceData.put(parseUuid(copyBytes(scanRecordCompat, currentPos, 2)), copyBytes(scanRecordCompat, currentPos + 2, dataLength - 2));
								break;
							case ScanRecord.DATA_TYPE_MANUFACTURER_SPECIFIC_DATA:
								// The first two data bytes form a little-endian id; for example,
								// bytes 0x4c, 0x00 give key 0x004c. The stored value excludes
								// those two bytes, so offsets read from it start after the id. A
								// field shorter than two data bytes gives a negative copy length
								// and lands in the catch.
								manufacturerData.put((scanRecordCompat[currentPos + 1] & 255) << 8 | scanRecordCompat[currentPos] & 255, copyBytes(scanRecordCompat, currentPos + 2, dataLength - 2));
							default:
								break;
						}
				}

				currentPos += dataLength;
			}

			// An empty list becomes null, so callers must null-check getServiceUuids.
			if (serviceUuids.isEmpty()) {
				serviceUuids = null;
			}

			return new ScanRecordCompat(serviceUuids, manufacturerData, serviceData, advertiseFlag, txPowerLevel, localName, scanRecordCompat);
		} catch (Exception ex) {
			Log.e("ScanRecordCompat", "unable to parseBytes scan record: " + Arrays.toString(scanRecordCompat));
			// Flags -1 and TX power Integer.MIN_VALUE mark absent values, as on the success path.
			return new ScanRecordCompat(null, null, null, -1, Integer.MIN_VALUE, null, scanRecordCompat);
		}
	}

	/**
	 * A null platform record gives null.
	 */
	public static ScanRecordCompat fromPlatform(ScanRecord record) {

		if (record == null) {
			return null;
		}

		return new ScanRecordCompat(record.getServiceUuids(), record.getManufacturerSpecificData(), record.getServiceData(), record.getAdvertiseFlags(), record.getTxPowerLevel(), record.getDeviceName(), record.getBytes());
	}

	/**
	 * On Lollipop and later only the ScanResult is used, and a null result gives null even when
	 * raw bytes are passed; below Lollipop only the raw bytes are used.
	 */
	public static ScanRecordCompat parse(ScanResult scanResult, byte[] initialSample) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			if (scanResult == null) {
				return null;
			}
			return fromPlatform(scanResult.getScanRecord());
		} else {
			return parseBytes(initialSample);
		}
	}

	public List<ParcelUuid> getServiceUuids() {
		return this.serviceUuids;
	}

	public String getDeviceName() {
		return this.deviceName;
	}

	public SparseArray<byte[]> getManufacturerData() {
		return manufacturerData;
	}

	/**
	 * Reads UUIDs of uuidLength bytes in turn from offset until remaining is used up, and returns
	 * the offset after the last one.
	 */
	private static int parseUuids(byte[] data, int offset, int remaining, int uuidLength, List<ParcelUuid> uuids) {
		while (remaining > 0) {
			uuids.add(parseUuid(copyBytes(data, offset, uuidLength)));
			remaining -= uuidLength;
			offset += uuidLength;
		}

		return offset;
	}

	/**
	 * Throws ArrayIndexOutOfBoundsException when the range exceeds source and
	 * NegativeArraySizeException for a negative length; parseBytes catches both.
	 */
	private static byte[] copyBytes(byte[] source, int offset, int length) {
		byte[] result = new byte[length];
		System.arraycopy(source, offset, result, 0, length);
		return result;
	}

	/**
	 * Accepts only 2, 4 or 16 bytes, all read little-endian.
	 */
	public static ParcelUuid parseUuid(byte[] uuidBytes) {
		if (uuidBytes == null) {
			throw new IllegalArgumentException("uuidBytes cannot be null");
		} else {
			int length = uuidBytes.length;
			if (length != 2 && length != 4 && length != 16) {
				throw new IllegalArgumentException("uuidBytes length invalid - " + length);
			} else if (length == 16) {
				// With little-endian order, bytes 8..15 form the most significant half and bytes
				// 0..7 the least.
				ByteBuffer buffer = ByteBuffer.wrap(uuidBytes).order(ByteOrder.LITTLE_ENDIAN);
				long mostSignificantBits = buffer.getLong(8);
				long leastSignificantBits = buffer.getLong(0);
				return new ParcelUuid(new UUID(mostSignificantBits, leastSignificantBits));
			} else {
				long shortUuid;
				if (length == 2) {
					// Example: bytes 0x34, 0x12 give 0x1234, which is shifted into the top 32 bits
					// of BASE_UUID to form 00001234-0000-1000-8000-00805f9b34fb.
					shortUuid = (long) (uuidBytes[0] & 255) + ((long) (uuidBytes[1] & 255) << 8);
				} else {
					shortUuid = (long) (uuidBytes[0] & 255) + ((long) (uuidBytes[1] & 255) << 8) + ((long) (uuidBytes[2] & 255) << 16) + ((long) (uuidBytes[3] & 255) << 24);
				}

				long mostSignificantBits = BASE_UUID.getUuid().getMostSignificantBits() + (shortUuid << 32);
				long leastSignificantBits = BASE_UUID.getUuid().getLeastSignificantBits();
				return new ParcelUuid(new UUID(mostSignificantBits, leastSignificantBits));
			}
		}
	}

	/**
	 * A null array prints as null; each entry prints as key=[bytes].
	 */
	static String sparseArrayToString(SparseArray<byte[]> sparseArray) {
		if (sparseArray == null) {
			return "null";
		}
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append('{');
		// Note: sparseArray.size() might be 0, in which case the content of the following for-block
		//       will be skipped and "{}" will be returned.
		for (int i = 0; i < sparseArray.size(); ++i) {
			stringBuilder.append(sparseArray.keyAt(i)).append("=")
					.append(Arrays.toString(sparseArray.valueAt(i)));
		}
		stringBuilder.append('}');
		return stringBuilder.toString();
	}

	/**
	 * Each value is looked up again by its key; an empty map gives {} and entries are separated by
	 * commas.
	 */
	static <T> String mapToString(Map<T, byte[]> map) {
		if (map == null) {
			return "null";
		}
		if (map.isEmpty()) {
			return "{}";
		}
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append('{');
		Iterator<Map.Entry<T, byte[]>> iterator = map.entrySet().iterator();
		while (iterator.hasNext()) {
			T key = iterator.next().getKey();
			stringBuilder.append(key).append("=").append(Arrays.toString(map.get(key)));
			if (iterator.hasNext()) {
				stringBuilder.append(", ");
			}
		}
		stringBuilder.append('}');
		return stringBuilder.toString();
	}

	/**
	 * Absent fields print as -1 for flags, null for UUIDs and name, and -2147483648 for TX power.
	 */
	@Override
	public String toString() {
		return "ScanRecord [mAdvertiseFlags=" + advertiseFlags
				+ ", mServiceUuids=" + serviceUuids + ", mManufacturerSpecificData="
				+ sparseArrayToString(manufacturerData) + ", mServiceData=" + mapToString(serviceData)
				+ ", mTxPowerLevel=" + txPowerLevel + ", mDeviceName=" + deviceName + "]";
	}
}
