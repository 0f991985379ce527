/*
 * Maps 16-bit service codes to display names and looks them up by short code. The name table is
 * filled once when the class loads. Some codes are put more than once, and SparseArray.put
 * replaces the earlier value, so the last put for a code decides its name. Unknown codes return a
 * fixed placeholder instead of null.
 */
package de.ixreno.constants;

import android.util.SparseArray;

public class Services {

    /**
     * Keyed by short code. Insertion order does not affect lookup, but for repeated keys it
     * decides which name remains.
     */
    private static final SparseArray<String> serviceNames = new SparseArray<>();

    static {

        // 0x1816 and 0x180D are put here and again in the full list below. 0x180D is first "Heart
        // Rate", then "Test Service", and finally "Heart Rate" again further down. Since the last
        // put wins, lookups of 0x180D return "Heart Rate", and "Test Service" is never returned.
        serviceNames.put(0x1816, "Cycling Speed and Cadence");
        serviceNames.put(0x1826, "Fitness Machine");
        serviceNames.put(0x180D, "Heart Rate");
        serviceNames.put(0x180D, "Test Service");

        // Full list of assigned services. Re-putting 0x1816 and 0x180D here replaces the values
        // set above.
        serviceNames.put(0x1800, "Generic Access");
        serviceNames.put(0x1811, "Alert Notification Service");
        serviceNames.put(0x1815, "Automation IO");
        serviceNames.put(0x180F, "Battery Service");
        serviceNames.put(0x1810, "Blood Pressure");
        serviceNames.put(0x181B, "Body Composition");
        serviceNames.put(0x181E, "Bond Management Service");
        serviceNames.put(0x181F, "Continuous Glucose Monitoring");
        serviceNames.put(0x1805, "Current Time Service");
        serviceNames.put(0x1818, "Cycling Power");
        serviceNames.put(0x1816, "Cycling Speed and Cadence");
        serviceNames.put(0x180A, "Device Information");
        serviceNames.put(0x181A, "Environmental Sensing");
        serviceNames.put(0x1801, "Generic Attribute");
        serviceNames.put(0x1808, "Glucose");
        serviceNames.put(0x1809, "Health Thermometer");
        serviceNames.put(0x180D, "Heart Rate");
        serviceNames.put(0x1823, "HTTP Proxy");
        serviceNames.put(0x1812, "Human Interface Device");
        serviceNames.put(0x1802, "Immediate Alert");
        serviceNames.put(0x1821, "Indoor Positioning");
        serviceNames.put(0x1820, "Internet Protocol Support Service");
        serviceNames.put(0x1803, "Link Loss");
        serviceNames.put(0x1819, "Location and Navigation");
        serviceNames.put(0x1827, "Mesh Provisioning Service");
        serviceNames.put(0x1828, "Mesh Proxy Service");
        serviceNames.put(0x1807, "Next DST Change Service");
        serviceNames.put(0x1825, "Object Transfer Service");
        serviceNames.put(0x180E, "Phone Alert Status Service");
        serviceNames.put(0x1822, "Pulse Oximeter Service");
        serviceNames.put(0x1806, "Reference Time Update Service");
        serviceNames.put(0x1814, "Running Speed and Cadence");
        serviceNames.put(0x1813, "Scan Parameters");
        serviceNames.put(0x1824, "Transport Discovery");
        serviceNames.put(0x1804, "Tx Power");
        serviceNames.put(0x181C, "User Data");
        serviceNames.put(0x181D, "Weight Scale");
    }

    /**
     * For example, 0x180F returns "Battery Service", and 0x180D returns "Heart Rate" because of
     * the overwrites above.
     */
    public static String describeService(int shortCode) {
        String name = serviceNames.get(shortCode);
        // A missing key yields "Unknown Service", never null.
        return name == null ? "Unknown Service" : name;
    }

}
