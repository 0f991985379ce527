package sonymobile.com.hardwareparser;

/**
 * ParserComponentNumbers relies on these constants; renaming or removing one breaks its static
 * initializer.
 */
public enum ParserComponent {
    Model,
    HardwareParserInternal,
    HardwareParser,
    ClientCommunicator,
    Debug,
    Util,
    ApiServiceImpl,
    GuestUser,
    ServerConfig,
    ServerSender,
    BleParser,
    BleUtil,
    IBeaconParser,
    PacketParser,
    Machine,
    MachineHandler,
    SocketHandler
}
