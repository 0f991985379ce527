/*
 * Gives each ParserComponent constant a fixed log number, whatever the declaration order. The
 * numbers sit in an array indexed by ordinal that is filled once when the class loads.
 */
package sonymobile.com.hardwareparser;

/**
 * Maps each ParserComponent ordinal to a fixed number from 1 to 17, the number in its log tag
 * (LogTagFormatter), which stays the same even if the enum is reordered.
 */
public final class ParserComponentNumbers {
    /**
     * Sized from values().length, so adding a constant to ParserComponent without mapping it
     * leaves its entry at 0.
     */
    public static final int[] BY_ORDINAL =
            new int[ParserComponent.values().length];

    static {
        // Each entry is keyed by ordinal() rather than by position, so the array always follows
        // the current enum order.
        BY_ORDINAL[ParserComponent.Model.ordinal()] = 1;
        // Worked case: if HardwareParserInternal is declared first, its ordinal is 0 and
        // BY_ORDINAL[0] is 2. If it is moved to third place, BY_ORDINAL[2] becomes 2, so the
        // logged number stays 2.
        BY_ORDINAL[ParserComponent.HardwareParserInternal.ordinal()] = 2;
        BY_ORDINAL[ParserComponent.HardwareParser.ordinal()] = 3;
        BY_ORDINAL[ParserComponent.ClientCommunicator.ordinal()] = 4;
        BY_ORDINAL[ParserComponent.Debug.ordinal()] = 5;
        BY_ORDINAL[ParserComponent.Util.ordinal()] = 6;
        BY_ORDINAL[ParserComponent.ApiServiceImpl.ordinal()] = 7;
        BY_ORDINAL[ParserComponent.GuestUser.ordinal()] = 8;
        BY_ORDINAL[ParserComponent.ServerConfig.ordinal()] = 9;
        BY_ORDINAL[ParserComponent.ServerSender.ordinal()] = 10;
        BY_ORDINAL[ParserComponent.BleParser.ordinal()] = 11;
        BY_ORDINAL[ParserComponent.BleUtil.ordinal()] = 12;
        BY_ORDINAL[ParserComponent.IBeaconParser.ordinal()] = 13;
        BY_ORDINAL[ParserComponent.PacketParser.ordinal()] = 14;
        BY_ORDINAL[ParserComponent.Machine.ordinal()] = 15;
        BY_ORDINAL[ParserComponent.MachineHandler.ordinal()] = 16;
        // Each number from 1 to 17 is used once, so a new constant needs its own line here with a
        // number not yet taken.
        BY_ORDINAL[ParserComponent.SocketHandler.ordinal()] = 17;
    }
}
