/*
 * Maps 16-bit Bluetooth characteristic codes to Parser objects that carry a display name, and for
 * some codes a specialised subclass. The table is filled once when the class loads. Each code maps
 * to a single instance, so every lookup of that code returns the same object.
 * describeCharacteristic takes a short code and returns only the name. findParser takes a full
 * UUID, reduces it with BLEHelper.getShortUuid, and returns the matching parser or a shared
 * fallback, so it never returns null.
 */
package de.ixreno.constants;

import android.util.SparseArray;

import de.ixreno.parsers.BatteryParser;
import de.ixreno.parsers.FMFParser;
import de.ixreno.parsers.HeartRateParser;
import de.ixreno.parsers.IndoorBikeDataParser;
import de.ixreno.parsers.Parser;
import de.ixreno.parsers.StringParser;
import de.ixreno.parsers.SupportedResistanceLevelRangeParser;
import de.ixreno.utils.BLEHelper;

import java.util.UUID;

public class Characteristics {

    /**
     * Fallback with an empty name, returned by findParser for unmapped codes. Because it is a
     * single static instance, all unknown characteristics share it. describeCharacteristic does
     * not use it; it returns its own "Unknown Characteristic" text instead.
     */
    public static final Parser DEFAULT_PARSER = new Parser("");
    /**
     * Keyed by the 16-bit short code. SparseArray keeps keys sorted, so the alphabetical insertion
     * order below does not matter. A second put on the same key replaces the first.
     */
    private static final SparseArray<Parser> parsers = new SparseArray<>();

    static {

        // Most entries use the base Parser and only supply a name. Codes that need decoding get a
        // subclass, and findParser returns that subclass through the Parser type.
        parsers.put(0x2A7E, new Parser("Aerobic Heart Rate Lower Limit"));
        parsers.put(0x2A84, new Parser("Aerobic Heart Rate Upper Limit"));
        parsers.put(0x2A7F, new Parser("Aerobic Threshold"));
        parsers.put(0x2A80, new Parser("Age"));
        parsers.put(0x2A5A, new Parser("Aggregate"));
        parsers.put(0x2A43, new Parser("Alert Category ID"));
        parsers.put(0x2A42, new Parser("Alert Category ID Bit Mask"));
        parsers.put(0x2A06, new Parser("Alert Level"));
        parsers.put(0x2A44, new Parser("Alert Notification Control Point"));
        // Lower-case hex is the same int as upper case, so 0x2a3f and 0x2A3F are one key.
        parsers.put(0x2a3f, new Parser("Alert Status"));
        parsers.put(0x2ab3, new Parser("Altitude"));
        parsers.put(0x2A81, new Parser("Anaerobic Heart Rate Lower Limit"));
        parsers.put(0x2A82, new Parser("Anaerobic Heart Rate Upper Limit"));
        parsers.put(0x2A83, new Parser("Anaerobic Threshold"));
        parsers.put(0x2A58, new Parser("Analog"));
        parsers.put(0x2A59, new Parser("Analog Output"));
        parsers.put(0x2A73, new Parser("Apparent Wind Direction"));
        parsers.put(0x2A72, new Parser("Apparent Wind Speed"));
        parsers.put(0x2A01, new Parser("Appearance"));
        parsers.put(0x2AA3, new Parser("Barometric Pressure Trend"));
        // Battery Level is given BatteryParser rather than the base class.
        parsers.put(0x2A19, new BatteryParser("Battery Level"));
        parsers.put(0x2A1B, new Parser("Battery Level State"));
        parsers.put(0x2A1A, new Parser("Battery Power State"));
        parsers.put(0x2A49, new Parser("Blood Pressure Feature"));
        parsers.put(0x2A35, new Parser("Blood Pressure Measurement"));
        parsers.put(0x2A9B, new Parser("Body Composition Feature"));
        parsers.put(0x2A9C, new Parser("Body Composition Measurement"));
        parsers.put(0x2A38, new Parser("Body Sensor Location"));
        parsers.put(0x2AA4, new Parser("Bond Management Control Point"));
        parsers.put(0x2AA5, new Parser("Bond Management Features"));
        parsers.put(0x2A22, new Parser("Boot Keyboard Input Report"));
        parsers.put(0x2A32, new Parser("Boot Keyboard Output Report"));
        parsers.put(0x2A33, new Parser("Boot Mouse Input Report"));
        parsers.put(0x2AA6, new Parser("Central Address Resolution"));
        // The CGM entries, like most measurement and control-point codes here, get only a base
        // Parser with a name.
        parsers.put(0x2AA8, new Parser("CGM Feature"));
        parsers.put(0x2AA7, new Parser("CGM Measurement"));
        parsers.put(0x2AAB, new Parser("CGM Session Run Time"));
        parsers.put(0x2AAA, new Parser("CGM Session Start Time"));
        parsers.put(0x2AAC, new Parser("CGM Specific Ops Control Point"));
        parsers.put(0x2AA9, new Parser("CGM Status"));
        parsers.put(0x2ACE, new Parser("Cross Trainer Data"));
        parsers.put(0x2A5C, new Parser("CSC Feature"));
        parsers.put(0x2A5B, new Parser("CSC Measurement"));
        parsers.put(0x2A2B, new Parser("Current Time"));
        parsers.put(0x2A66, new Parser("Cycling Power Control Point"));
        parsers.put(0x2A65, new Parser("Cycling Power Feature"));
        parsers.put(0x2A63, new Parser("Cycling Power Measurement"));
        parsers.put(0x2A64, new Parser("Cycling Power Vector"));
        parsers.put(0x2A99, new Parser("Database Change Increment"));
        parsers.put(0x2A85, new Parser("Date of Birth"));
        parsers.put(0x2A86, new Parser("Date of Threshold Assessment"));
        parsers.put(0x2A08, new Parser("Date Time"));
        parsers.put(0x2A0A, new Parser("Day Date Time"));
        parsers.put(0x2A09, new Parser("Day of Week"));
        parsers.put(0x2A7D, new Parser("Descriptor Value Changed"));
        // Text-valued characteristics such as Device Name are registered with StringParser. The
        // same applies to the name, address, revision, serial, model, URI and HTTP header or body
        // entries below.
        parsers.put(0x2A00, new StringParser("Device Name"));
        parsers.put(0x2A7B, new Parser("Dew Point"));
        parsers.put(0x2A56, new Parser("Digital"));
        parsers.put(0x2A57, new Parser("Digital Output"));
        parsers.put(0x2A0D, new Parser("DST Offset"));
        parsers.put(0x2A6C, new Parser("Elevation"));
        // Email Address is one of the user-data entries given StringParser, while numeric user
        // data such as Age or Height keep the base Parser.
        parsers.put(0x2A87, new StringParser("Email Address"));
        parsers.put(0x2A0B, new Parser("Exact Time 100"));
        parsers.put(0x2A0C, new Parser("Exact Time 256"));
        parsers.put(0x2A88, new Parser("Fat Burn Heart Rate Lower Limit"));
        parsers.put(0x2A89, new Parser("Fat Burn Heart Rate Upper Limit"));
        // Firmware Revision String uses StringParser, as do the hardware, software, serial, model
        // and manufacturer string entries.
        parsers.put(0x2A26, new StringParser("Firmware Revision String"));
        parsers.put(0x2A8A, new StringParser("First Name"));
        // The Fitness Machine Control Point keeps the base Parser, while the neighbouring Feature
        // entry gets FMFParser.
        parsers.put(0x2AD9, new Parser("Fitness Machine Control Point"));
        // FMFParser is registered only for the Fitness Machine Feature code.
        parsers.put(0x2ACC, new FMFParser("Fitness Machine Feature"));
        parsers.put(0x2ADA, new Parser("Fitness Machine Status"));
        parsers.put(0x2A8B, new Parser("Five Zone Heart Rate Limits"));
        parsers.put(0x2AB2, new Parser("Floor Number"));
        parsers.put(0x2A8C, new Parser("Gender"));
        parsers.put(0x2A51, new Parser("Glucose Feature"));
        parsers.put(0x2A18, new Parser("Glucose Measurement"));
        parsers.put(0x2A34, new Parser("Glucose Measurement Context"));
        parsers.put(0x2A74, new Parser("Gust Factor"));
        parsers.put(0x2A27, new StringParser("Hardware Revision String"));
        parsers.put(0x2A39, new Parser("Heart Rate Control Point"));
        parsers.put(0x2A8D, new Parser("Heart Rate Max"));
        // HeartRateParser is registered only for Heart Rate Measurement. The other heart-rate
        // limit and range codes keep the base Parser.
        parsers.put(0x2A37, new HeartRateParser("Heart Rate Measurement"));
        parsers.put(0x2A7A, new Parser("Heat Index"));
        parsers.put(0x2A8E, new Parser("Height"));
        parsers.put(0x2A4C, new Parser("HID Control Point"));
        parsers.put(0x2A4A, new Parser("HID Information"));
        parsers.put(0x2A8F, new Parser("Hip Circumference"));
        parsers.put(0x2ABA, new Parser("HTTP Control Point"));
        // HTTP Entity Body and HTTP Headers are read as strings, while HTTP Status Code below
        // keeps the base Parser.
        parsers.put(0x2AB9, new StringParser("HTTP Entity Body"));
        parsers.put(0x2AB7, new StringParser("HTTP Headers"));
        parsers.put(0x2AB8, new Parser("HTTP Status Code"));
        parsers.put(0x2ABB, new Parser("HTTPS Security"));
        parsers.put(0x2A6F, new Parser("Humidity"));
        parsers.put(0x2A2A, new Parser("IEEE 11073-20601 Regulatory Certification Data List"));
        // IndoorBikeDataParser is registered only for Indoor Bike Data. The sibling machine data
        // entries, such as Rower, Treadmill, Cross Trainer and the climber entries, keep the base
        // Parser.
        parsers.put(0x2AD2, new IndoorBikeDataParser("Indoor Bike Data"));
        parsers.put(0x2AAD, new Parser("Indoor Positioning Configuration"));
        parsers.put(0x2A36, new Parser("Intermediate Cuff Pressure"));
        parsers.put(0x2A1E, new Parser("Intermediate Temperature"));
        parsers.put(0x2A77, new Parser("Irradiance"));
        parsers.put(0x2AA2, new StringParser("Language"));
        parsers.put(0x2A90, new StringParser("Last Name"));
        parsers.put(0x2AAE, new Parser("Latitude"));
        parsers.put(0x2A6B, new Parser("LN Control Point"));
        parsers.put(0x2A6A, new Parser("LN Feature"));
        parsers.put(0x2AB1, new Parser("Local East Coordinate"));
        parsers.put(0x2AB0, new Parser("Local North Coordinate"));
        parsers.put(0x2A0F, new Parser("Local Time Information"));
        parsers.put(0x2A67, new Parser("Location and Speed Characteristic"));
        parsers.put(0x2AB5, new StringParser("Location Name"));
        parsers.put(0x2AAF, new Parser("Longitude"));
        parsers.put(0x2A2C, new Parser("Magnetic Declination"));
        parsers.put(0x2AA0, new Parser("Magnetic Flux Density - 2D"));
        parsers.put(0x2AA1, new Parser("Magnetic Flux Density - 3D"));
        parsers.put(0x2A29, new StringParser("Manufacturer Name String"));
        parsers.put(0x2A91, new Parser("Maximum Recommended Heart Rate"));
        parsers.put(0x2A21, new Parser("Measurement Interval"));
        parsers.put(0x2A24, new StringParser("Model Number String"));
        parsers.put(0x2A68, new Parser("Navigation"));
        parsers.put(0x2A3E, new Parser("Network Availability"));
        parsers.put(0x2A46, new Parser("New Alert"));
        parsers.put(0x2AC5, new Parser("Object Action Control Point"));
        parsers.put(0x2AC8, new Parser("Object Changed"));
        parsers.put(0x2AC1, new Parser("Object First-Created"));
        parsers.put(0x2AC3, new Parser("Object ID"));
        parsers.put(0x2AC2, new Parser("Object Last-Modified"));
        parsers.put(0x2AC6, new Parser("Object List Control Point"));
        parsers.put(0x2AC7, new Parser("Object List Filter"));
        parsers.put(0x2ABE, new StringParser("Object Name"));
        parsers.put(0x2AC4, new Parser("Object Properties"));
        parsers.put(0x2AC0, new Parser("Object Size"));
        parsers.put(0x2ABF, new Parser("Object Type"));
        parsers.put(0x2ABD, new Parser("OTS Feature"));
        parsers.put(0x2A04, new Parser("Peripheral Preferred Connection Parameters"));
        parsers.put(0x2A02, new Parser("Peripheral Privacy Flag"));
        parsers.put(0x2A5F, new Parser("PLX Continuous Measurement Characteristic"));
        parsers.put(0x2A60, new Parser("PLX Features"));
        parsers.put(0x2A5E, new Parser("PLX Spot-Check Measurement"));
        parsers.put(0x2A50, new Parser("PnP ID"));
        parsers.put(0x2A75, new Parser("Pollen Concentration"));
        parsers.put(0x2A2F, new Parser("Position 2D"));
        parsers.put(0x2A30, new Parser("Position 3D"));
        parsers.put(0x2A69, new Parser("Position Quality"));
        parsers.put(0x2A6D, new Parser("Pressure"));
        parsers.put(0x2A4E, new Parser("Protocol Mode"));
        parsers.put(0x2A62, new Parser("Pulse Oximetry Control Point"));
        // 0x2A60 was already put above as "PLX Features". This put overwrites that entry, so both
        // lookups for 0x2A60 return this parser and name.
        parsers.put(0x2A60, new Parser("Pulse Oximetry Pulsatile Event Characteristic"));
        parsers.put(0x2A78, new Parser("Rainfall"));
        parsers.put(0x2A03, new Parser("Reconnection Address"));
        parsers.put(0x2A52, new Parser("Record Access Control Point"));
        parsers.put(0x2A14, new Parser("Reference Time Information"));
        parsers.put(0x2A3A, new Parser("Removable"));
        parsers.put(0x2A4D, new Parser("Report"));
        parsers.put(0x2A4B, new Parser("Report Map"));
        parsers.put(0x2AC9, new Parser("Resolvable Private Address Only"));
        parsers.put(0x2A92, new Parser("Resting Heart Rate"));
        parsers.put(0x2A40, new Parser("Ringer Control point"));
        parsers.put(0x2A41, new Parser("Ringer Setting"));
        // Rower Data gets only a name, unlike Indoor Bike Data, so findParser returns a base
        // Parser for it.
        parsers.put(0x2AD1, new Parser("Rower Data"));
        parsers.put(0x2A54, new Parser("RSC Feature"));
        parsers.put(0x2A53, new Parser("RSC Measurement"));
        parsers.put(0x2A55, new Parser("SC Control Point"));
        parsers.put(0x2A4F, new Parser("Scan Interval Window"));
        parsers.put(0x2A31, new Parser("Scan Refresh"));
        parsers.put(0x2A3C, new Parser("Scientific Temperature Celsius"));
        parsers.put(0x2A10, new Parser("Secondary Time Zone"));
        parsers.put(0x2A5D, new Parser("Sensor Location"));
        parsers.put(0x2A25, new StringParser("Serial Number String"));
        parsers.put(0x2A05, new Parser("Service Changed"));
        parsers.put(0x2A3B, new Parser("Service Required"));
        parsers.put(0x2A28, new StringParser("Software Revision String"));
        parsers.put(0x2A93, new Parser("Sport Type for Aerobic and Anaerobic Thresholds"));
        parsers.put(0x2AD0, new Parser("Stair Climber Data"));
        parsers.put(0x2ACF, new Parser("Step Climber Data"));
        // The generic "String" code also uses StringParser.
        parsers.put(0x2A3D, new StringParser("String"));
        parsers.put(0x2AD7, new Parser("Supported Heart Rate Range"));
        parsers.put(0x2AD5, new Parser("Supported Inclination Range"));
        parsers.put(0x2A47, new Parser("Supported New Alert Category"));
        parsers.put(0x2AD8, new Parser("Supported Power Range"));
        // Of the Supported ... Range entries, only the resistance level range has a specialised
        // parser. The heart rate, inclination, power and speed ranges use the base Parser.
        parsers.put(0x2AD6, new SupportedResistanceLevelRangeParser("Supported Resistance Level Range"));
        parsers.put(0x2AD4, new Parser("Supported Speed Range"));
        parsers.put(0x2A48, new Parser("Supported Unread Alert Category"));
        parsers.put(0x2A23, new Parser("System ID"));
        parsers.put(0x2ABC, new Parser("TDS Control Point"));
        parsers.put(0x2A6E, new Parser("Temperature"));
        parsers.put(0x2A1F, new Parser("Temperature Celsius"));
        parsers.put(0x2A20, new Parser("Temperature Fahrenheit"));
        parsers.put(0x2A1C, new Parser("Temperature Measurement"));
        parsers.put(0x2A1D, new Parser("Temperature Type"));
        parsers.put(0x2A94, new Parser("Three Zone Heart Rate Limits"));
        parsers.put(0x2A12, new Parser("Time Accuracy"));
        parsers.put(0x2A15, new Parser("Time Broadcast"));
        parsers.put(0x2A13, new Parser("Time Source"));
        parsers.put(0x2A16, new Parser("Time Update Control Point"));
        parsers.put(0x2A17, new Parser("Time Update State"));
        parsers.put(0x2A11, new Parser("Time with DST"));
        parsers.put(0x2A0E, new Parser("Time Zone"));
        parsers.put(0x2AD3, new Parser("Training Status"));
        parsers.put(0x2ACD, new Parser("Treadmill Data"));
        parsers.put(0x2A71, new Parser("True Wind Direction"));
        parsers.put(0x2A70, new Parser("True Wind Speed"));
        parsers.put(0x2A95, new Parser("Two Zone Heart Rate Limit"));
        parsers.put(0x2A07, new Parser("Tx Power Level"));
        parsers.put(0x2AB4, new Parser("Uncertainty"));
        parsers.put(0x2A45, new Parser("Unread Alert Status"));
        // URI is read as a string.
        parsers.put(0x2AB6, new StringParser("URI"));
        parsers.put(0x2A9F, new Parser("User Control Point"));
        parsers.put(0x2A9A, new Parser("User Index"));
        parsers.put(0x2A76, new Parser("UV Index"));
        parsers.put(0x2A96, new Parser("VO2 Max"));
        parsers.put(0x2A97, new Parser("Waist Circumference"));
        parsers.put(0x2A98, new Parser("Weight"));
        parsers.put(0x2A9D, new Parser("Weight Measurement"));
        parsers.put(0x2A9E, new Parser("Weight Scale Feature"));
        // The final entry; any code not put in this block falls through to the null branches of
        // the two lookup methods.
        parsers.put(0x2A79, new Parser("Wind Chill"));
    }

    /**
     * Takes an already shortened code. For example, 0x2A37 returns "Heart Rate Measurement", and
     * 0x1234, which is unmapped, returns "Unknown Characteristic".
     */
    public static String describeCharacteristic(int shortCode) {
        Parser parser = parsers.get(shortCode);
        // Reads the parser's name field directly, so the returned text is whatever name the table
        // entry was built with.
        return parser == null ? "Unknown Characteristic" : parser.name;
    }

    /**
     * The key is whatever int BLEHelper.getShortUuid yields for the UUID. It must equal one of the
     * 16-bit codes above, or the fallback is returned.
     */
    public static Parser findParser(UUID characteristicUuid) {
        Parser parser = parsers.get(BLEHelper.getShortUuid(characteristicUuid));
        // Never returns null, so callers can use the result without checking. Unknown
        // characteristics all receive the same DEFAULT_PARSER instance.
        return parser == null ? DEFAULT_PARSER : parser;
    }
}
