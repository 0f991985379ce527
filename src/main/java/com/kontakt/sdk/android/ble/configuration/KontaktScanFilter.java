/*
 * Describes a BLE scan filter by device name, address, service UUID with mask, service data and
 * manufacturer data, built through the nested Builder. Each Builder setter stores its values and
 * adds a FilterType to an EnumSet, so that set records which criteria were chosen even when a
 * stored value is null. build hands every field plus that same set to the private constructor, and
 * the getters return the stored references. Three ready-made filters and a list of them are
 * created when the class loads.
 */
package com.kontakt.sdk.android.ble.configuration;

import android.bluetooth.BluetoothAdapter;
import android.os.ParcelUuid;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;

public class KontaktScanFilter {
    /**
     * Holds the name, service-data and manufacturer-data filters in that order; Arrays.asList
     * gives a fixed-size list that cannot grow or shrink.
     */
    public static final List<KontaktScanFilter> DEFAULT_FILTERS_LIST;
    public static final KontaktScanFilter IBEACON_MANUFACTURER_DATA_FILTER;
    public static final KontaktScanFilter KONTAKT_NAME_FILTER;
    /**
     * Initialised inline, before the static block at the end of the class runs, so it is already
     * set when DEFAULT_FILTERS_LIST is built there. It matches the service-data UUID with an empty
     * data array.
     */
    public static final KontaktScanFilter KONTAKT_SERVICE_DATA_FILTER = new Builder().setServiceData(ParcelUuid.fromString("0000fe6a-0000-1000-8000-00805f9b34fb"), new byte[0]).build();
    /**
     * Records which setters were called; it is the Builder's own set, not a copy.
     */
    private final EnumSet<FilterType> filterTypes;
    private final String mDeviceAddress;
    private final String mDeviceName;
    private final byte[] mManufacturerData;
    private final byte[] mManufacturerDataMask;
    /**
     * Stays -1 when no manufacturer data was set, because the Builder starts with that value.
     */
    private final int mManufacturerId;
    private final byte[] mServiceData;
    private final byte[] mServiceDataMask;
    private final ParcelUuid mServiceDataUuid;
    private final ParcelUuid mServiceUuid;
    private final ParcelUuid mServiceUuidMask;

    @Override
    public String toString() {
        return "KontaktScanFilter [mDeviceName=" + this.mDeviceName + ", mDeviceAddress=" + this.mDeviceAddress + ", mUuid=" + this.mServiceUuid + ", mUuidMask=" + this.mServiceUuidMask + ", mServiceDataUuid=" + this.mServiceDataUuid + ", mServiceData=" + Arrays.toString(this.mServiceData) + ", mServiceDataMask=" + Arrays.toString(this.mServiceDataMask) + ", mManufacturerId=" + this.mManufacturerId + ", mManufacturerData=" + Arrays.toString(this.mManufacturerData) + ", mManufacturerDataMask=" + Arrays.toString(this.mManufacturerDataMask) + "]";
    }

    /**
     * One constant per setter family; both overloads of setServiceUuid, setServiceData and
     * setManufacturerData add the same type.
     */
    public enum FilterType {
        DEVICE_ADDRESS,
        SERVICE_DATA,
        MANUFACTURER_DATA,
        DEVICE_NAME,
        SERVICE_UUID
    }

    private KontaktScanFilter(String mDeviceName, String mDeviceAddress, ParcelUuid mServiceUuid, ParcelUuid mServiceUuidMask, ParcelUuid mServiceDataUuid, byte[] mServiceData, byte[] mServiceDataMask, int mManufacturerId, byte[] mManufacturerData, byte[] mManufacturerDataMask, EnumSet<FilterType> filterTypes) {
        this.mDeviceName = mDeviceName;
        this.mServiceUuid = mServiceUuid;
        this.mServiceUuidMask = mServiceUuidMask;
        this.mDeviceAddress = mDeviceAddress;
        this.mServiceDataUuid = mServiceDataUuid;
        this.mServiceData = mServiceData;
        this.mServiceDataMask = mServiceDataMask;
        this.mManufacturerId = mManufacturerId;
        this.mManufacturerData = mManufacturerData;
        this.mManufacturerDataMask = mManufacturerDataMask;
        this.filterTypes = filterTypes;
    }

    public String getDeviceAddress() {
        return this.mDeviceAddress;
    }

    public String getDeviceName() {
        return this.mDeviceName;
    }

    /**
     * Returns the live set, so changes made by a caller show up in this filter and in the Builder
     * that produced it.
     */
    public EnumSet<FilterType> getFilterTypes() {
        return this.filterTypes;
    }

    /**
     * Arrays are returned without copying, as every array getter here does.
     */
    public byte[] getManufacturerData() {
        return this.mManufacturerData;
    }

    public byte[] getManufacturerDataMask() {
        return this.mManufacturerDataMask;
    }

    public int getManufacturerId() {
        return this.mManufacturerId;
    }

    public byte[] getServiceData() {
        return this.mServiceData;
    }

    public byte[] getServiceDataMask() {
        return this.mServiceDataMask;
    }

    public ParcelUuid getServiceDataUuid() {
        return this.mServiceDataUuid;
    }

    public ParcelUuid getServiceUuid() {
        return this.mServiceUuid;
    }

    public ParcelUuid getServiceUuidMask() {
        return this.mServiceUuidMask;
    }

    /**
     * Criteria may be set in any order; later calls overwrite earlier values of the same kind, and
     * types once added are never removed.
     */
    public static final class Builder {
        private String mDeviceAddress;
        private String mDeviceName;
        private byte[] mManufacturerData;
        private byte[] mManufacturerDataMask;
        private int mManufacturerId;
        private byte[] mServiceData;
        private byte[] mServiceDataMask;
        private ParcelUuid mServiceDataUuid;
        private ParcelUuid mServiceUuid;
        private ParcelUuid mUuidMask;
        private EnumSet<FilterType> filterTypes;

        public Builder setDeviceAddress(String mDeviceAddress) {
            // A null address skips the check and is stored, still adding DEVICE_ADDRESS.
            // checkBluetoothAddress accepts only the upper-case colon form: "00:11:22:AA:BB:CC"
            // passes while "00:11:22:aa:bb:cc" throws.
            if (mDeviceAddress != null && !BluetoothAdapter.checkBluetoothAddress(mDeviceAddress)) {
                throw new IllegalArgumentException("invalid device address " + mDeviceAddress);
            } else {
                this.mDeviceAddress = mDeviceAddress;
                this.filterTypes.add(FilterType.DEVICE_ADDRESS);
                return this;
            }
        }

        public Builder setDeviceName(String mDeviceName) {
            // No validation: null or empty names are stored and DEVICE_NAME is still added.
            this.mDeviceName = mDeviceName;
            this.filterTypes.add(FilterType.DEVICE_NAME);
            return this;
        }

        public Builder setManufacturerData(int mManufacturerId, byte[] mManufacturerData) {
            // Accepts when the data is null or the id is non-negative: (76, empty array) passes,
            // and id -1 with null data passes, but id -1 with non-null data throws.
            if (mManufacturerData == null || mManufacturerId >= 0) {
                this.mManufacturerId = mManufacturerId;
                this.mManufacturerData = mManufacturerData;
                // Clears any mask left by the three-argument overload.
                this.mManufacturerDataMask = null;
                this.filterTypes.add(FilterType.MANUFACTURER_DATA);
                return this;
            }
            throw new IllegalArgumentException("invalid manufacture id");
        }

        public Builder setServiceData(ParcelUuid mServiceDataUuid, byte[] mServiceData) {
            // The UUID is required; null data is allowed and stored as is.
            if (mServiceDataUuid != null) {
                this.mServiceDataUuid = mServiceDataUuid;
                this.mServiceData = mServiceData;
                // Clears a mask from an earlier three-argument call.
                this.mServiceDataMask = null;
                this.filterTypes.add(FilterType.SERVICE_DATA);
                return this;
            }
            throw new IllegalArgumentException("serviceDataUuid is null");
        }

        public KontaktScanFilter build() {
            // Passes the Builder's EnumSet itself, so setters called after build also add types to
            // the filter already built.
            return new KontaktScanFilter(this.mDeviceName, this.mDeviceAddress, this.mServiceUuid, this.mUuidMask, this.mServiceDataUuid, this.mServiceData, this.mServiceDataMask, this.mManufacturerId, this.mManufacturerData, this.mManufacturerDataMask, this.filterTypes);
        }

        public Builder setServiceUuid(ParcelUuid mServiceUuid) {
            this.mServiceUuid = mServiceUuid;
            // Drops any mask from the two-argument overload.
            this.mUuidMask = null;
            this.filterTypes.add(FilterType.SERVICE_UUID);
            return this;
        }

        public Builder() {
            // -1 marks the manufacturer id as unset.
            this.mManufacturerId = -1;
            this.filterTypes = EnumSet.noneOf(FilterType.class);
        }

        public Builder setServiceUuid(ParcelUuid mServiceUuid, ParcelUuid mUuidMask) {
            if (this.mUuidMask != null && this.mServiceUuid == null) {
                throw new IllegalArgumentException("uuid is null while uuidMask is not null!");
            }
            this.mServiceUuid = mServiceUuid;
            this.mUuidMask = mUuidMask;
            this.filterTypes.add(FilterType.SERVICE_UUID);
            return this;
        }

        public Builder setManufacturerData(int mManufacturerId, byte[] mManufacturerData, byte[] mManufacturerDataMask) {
            // Same id rule as the two-argument overload; the mask array is stored by reference
            // along with the data.
            if (mManufacturerData == null || mManufacturerId >= 0) {
                byte[] currentMask = this.mManufacturerDataMask;
                if (currentMask != null) {
                    byte[] currentData = this.mManufacturerData;
                    if (currentData == null) {
                        throw new IllegalArgumentException("manufacturerData is null while manufacturerDataMask is not null");
                    } else if (currentData.length != currentMask.length) {
                        throw new IllegalArgumentException("size mismatch for manufacturerData and manufacturerDataMask");
                    }
                }
                this.mManufacturerId = mManufacturerId;
                this.mManufacturerData = mManufacturerData;
                this.mManufacturerDataMask = mManufacturerDataMask;
                this.filterTypes.add(FilterType.MANUFACTURER_DATA);
                return this;
            }
            throw new IllegalArgumentException("invalid manufacture id");
        }

        public Builder setServiceData(ParcelUuid mServiceDataUuid, byte[] mServiceData, byte[] mServiceDataMask) {
            // Same null-UUID rule as the two-argument overload, but here the mask is kept.
            if (mServiceDataUuid != null) {
                byte[] currentMask = this.mServiceDataMask;
                if (currentMask != null) {
                    byte[] currentData = this.mServiceData;
                    if (currentData == null) {
                        throw new IllegalArgumentException("serviceData is null while serviceDataMask is not null");
                    } else if (currentData.length != currentMask.length) {
                        throw new IllegalArgumentException("size mismatch for service data and service data mask");
                    }
                }
                this.mServiceDataUuid = mServiceDataUuid;
                this.mServiceData = mServiceData;
                this.mServiceDataMask = mServiceDataMask;
                this.filterTypes.add(FilterType.SERVICE_DATA);
                return this;
            }
            throw new IllegalArgumentException("serviceDataUuid is null");
        }
    }

    static {
        // Built by chained calls at class load; id 76 passes the non-negative check.
        IBEACON_MANUFACTURER_DATA_FILTER = new Builder().setManufacturerData(76, new byte[0]).build();
        KONTAKT_NAME_FILTER = new Builder().setDeviceName("Kontakt").build();
        DEFAULT_FILTERS_LIST = Arrays.asList(KONTAKT_NAME_FILTER, KONTAKT_SERVICE_DATA_FILTER, IBEACON_MANUFACTURER_DATA_FILTER);
    }
}
