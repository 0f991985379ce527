/*
 * Calls the parsers without a device: IndoorBikeDataParser.parseValue returns an empty string for
 * a rejected record and one line per present field otherwise, and
 * HeartRateParser.parseCharacteristic reads the value set on a characteristic.
 */
package de.ixreno.parsers;

import android.bluetooth.BluetoothGattCharacteristic;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;

import de.lorletec.host.AppProcess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The GATT parsers' rules: an indoor-bike record shorter than its flags announce is rejected, and a heart-rate
 * measurement is read as 8 or 16 bits as its flags byte says.
 */
@RunWith(RobolectricTestRunner.class)
public class ParsersTest {

    @After
    public void endProcess() throws Exception {
        AppProcess.end();
    }

    @Test
    public void aRecordShorterThanItsFlagsIsRejected() {
        IndoorBikeDataParser parser = new IndoorBikeDataParser("bike");
        // flags 0x0064 announce speed, cadence, resistance and power: 8 bytes after the flags, the power's last is missing
        assertEquals("", parser.parseValue(new byte[]{0x64, 0x00, (byte) 0xC4, 0x09, (byte) 0xB4, 0x00, 0x0C, 0x00, (byte) 0x96}));
        // Flags alone, with every announced field missing, are rejected too.
        assertEquals("", parser.parseValue(new byte[]{0x64, 0x00}));
        // resistance and power are signed
        assertEquals("Current Speed: 25 km/h\nInstantaneous Cadence: 90 /min\nResistance Level: -2\nCurrent Power: 150 W",
                parser.parseValue(new byte[]{0x64, 0x00, (byte) 0xC4, 0x09, (byte) 0xB4, 0x00, (byte) 0xFE, (byte) 0xFF, (byte) 0x96, 0x00}));
    }

    @Test
    public void theFieldsAfterExpendedEnergyAreReadPastItsFiveBytes() {
        IndoorBikeDataParser parser = new IndoorBikeDataParser("bike");
        // flags 0x0300: speed, expended energy (total 120, 600 per hour, 10 per minute) and heart rate 130
        String parsed = parser.parseValue(new byte[]{0x00, 0x03, (byte) 0xC4, 0x09, 0x78, 0x00, 0x58, 0x02, 0x0A, (byte) 0x82});
        assertTrue(parsed, parsed.contains("Expended Energy: 120 kcal"));
        assertTrue(parsed, parsed.endsWith("Heart Rate: 130 bpm"));
    }

    @Test
    public void aHeartRateIsReadAs8Or16BitsAsItsFlagsSay() {
        HeartRateParser parser = new HeartRateParser("hr");
        BluetoothGattCharacteristic measurement = new BluetoothGattCharacteristic(
                UUID.fromString("00002a37-0000-1000-8000-00805f9b34fb"), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        measurement.setValue(new byte[]{0x00, 0x48, 0x01});
        // Flag bit 0 clear: the rate is the one byte 0x48 = 72 and the trailing 0x01 is ignored;
        // set, 0x2C 0x01 read little-endian give 0x012C = 300.
        assertEquals(72, parser.parseCharacteristic(measurement));
        measurement.setValue(new byte[]{0x01, 0x2C, 0x01});
        assertEquals(300, parser.parseCharacteristic(measurement));
    }
}
