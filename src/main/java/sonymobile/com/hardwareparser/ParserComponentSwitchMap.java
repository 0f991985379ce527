package sonymobile.com.hardwareparser;

/**
 * Maps each ParserComponent ordinal to a fixed number from 1 to 17, so switch cases stay correct
 * even if the enum is reordered.
 */
public final class ParserComponentSwitchMap {
    /**
     * Sized from values().length, so adding a constant to ParserComponent without mapping it
     * leaves its entry at 0.
     */
    public static final int[] $SwitchMap$sonymobile$com$hardwareparser$ParserComponent =
            new int[ParserComponent.values().length];

    static {
        // Each entry is keyed by ordinal() rather than by position, so the array always follows
        // the current enum order.
        $SwitchMap$sonymobile$com$hardwareparser$ParserComponent[ParserComponent.Model.ordinal()] = 1;
        $SwitchMap$sonymobile$com$hardwareparser$ParserComponent[ParserComponent.HardwareParserInternal.ordinal()] = 2;
        $SwitchMap$sonymobile$com$hardwareparser$ParserComponent[ParserComponent.HardwareParser.ordinal()] = 3;
        $SwitchMap$sonymobile$com$hardwareparser$ParserComponent[ParserComponent.ClientCommunicator.ordinal()] = 4;
        $SwitchMap$sonymobile$com$hardwareparser$ParserComponent[ParserComponent.Debug.ordinal()] = 5;
        $SwitchMap$sonymobile$com$hardwareparser$ParserComponent[ParserComponent.Util.ordinal()] = 6;
        $SwitchMap$sonymobile$com$hardwareparser$ParserComponent[ParserComponent.ApiServiceImpl.ordinal()] = 7;
        $SwitchMap$sonymobile$com$hardwareparser$ParserComponent[ParserComponent.GuestUser.ordinal()] = 8;
        $SwitchMap$sonymobile$com$hardwareparser$ParserComponent[ParserComponent.ServerConfig.ordinal()] = 9;
        $SwitchMap$sonymobile$com$hardwareparser$ParserComponent[ParserComponent.ServerSender.ordinal()] = 10;
        $SwitchMap$sonymobile$com$hardwareparser$ParserComponent[ParserComponent.BleParser.ordinal()] = 11;
        $SwitchMap$sonymobile$com$hardwareparser$ParserComponent[ParserComponent.BleUtil.ordinal()] = 12;
        $SwitchMap$sonymobile$com$hardwareparser$ParserComponent[ParserComponent.IBeaconParser.ordinal()] = 13;
        $SwitchMap$sonymobile$com$hardwareparser$ParserComponent[ParserComponent.PacketParser.ordinal()] = 14;
        $SwitchMap$sonymobile$com$hardwareparser$ParserComponent[ParserComponent.Machine.ordinal()] = 15;
        $SwitchMap$sonymobile$com$hardwareparser$ParserComponent[ParserComponent.MachineHandler.ordinal()] = 16;
        $SwitchMap$sonymobile$com$hardwareparser$ParserComponent[ParserComponent.SocketHandler.ordinal()] = 17;
    }
}
