/*
 * Decodes a heart-rate advertisement payload into flag bits and rate values. parse fills every
 * field from one byte array, and toString reports the battery flag and both rates.
 */
package de.lorletec.beacons.polar.utils;

public class BlePolarHrAdvertisement {

    private int batteryFlag;
    private int flagBit1;
    private int bits2To4;
    private int flagBit5;
    private int flagBit6;
    private int flagBit7;
    private int heartRate;
    private int fastHr;
    private int slowHr;
    private byte[] data;

    /**
     * Needs at least five bytes, since bytes 2, 3 and 4 are always read; a shorter array throws
     * ArrayIndexOutOfBoundsException.
     */
    public void parse(byte[] bytes){
        data = bytes;
        // byte 2 holds the flag bits
        batteryFlag = (bytes[2] & 0x01) >> 0;
        flagBit1 = (bytes[2] & 0x02) >> 1;
        // Bits 2 to 4 form one three-bit field: for a flag byte of 0x14, 0x14 & 0x1c is 0x14, and
        // shifting right by two gives 5.
        bits2To4 = (bytes[2] & 0x1c) >> 2;
        flagBit5 = (bytes[2] & 0x20) >> 5;
        flagBit6 = (bytes[2] & 0x40) >> 6;
        flagBit7 = (bytes[2] & 0x80) >> 7;
        heartRate = bytes[3];
        // Masking with 0xff reads the byte as unsigned, so 0xB4 gives 180 rather than -76.
        fastHr = bytes[4]&0xff;
        // Only an array of exactly six bytes has a separate slow rate; for any other length byte 4
        // is reused, so slowHr equals fastHr.
        if(bytes.length==6){
            slowHr = bytes[5]&0xff;
        }else {
            slowHr = bytes[4]&0xff;
        }
    }

    @Override
    public String toString() {
        return "battery:"+batteryFlag+", fast Hr:"+fastHr+", slow Hr:"+slowHr;
    }
}
