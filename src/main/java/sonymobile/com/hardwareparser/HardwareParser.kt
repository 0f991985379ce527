package sonymobile.com.hardwareparser

import android.bluetooth.le.ScanResult
import android.content.Context
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Start point for the Hardware Parser library
 * This class incapsulates the use of HardwareParserInternal
 */
@Keep
class HardwareParser{

    @Keep
    fun dismountMachine() = HardwareParserInternal.dismountMachine()

    /**
     * Argument order differs from HardwareParserInternal.init: the listener goes first there and the
     * context last, so a reordering here must keep the mapping.
     */
    @Keep
    fun init(context: Context, clientId: String, clientSecret: String, hardwareParserListener: HardwareParserListener) =
            HardwareParserInternal.init(hardwareParserListener, clientId, clientSecret, context)

    /**
     * The BLE and NFC entry points only forward their input to HardwareParserInternal without checking or
     * copying it.
     */
    @Keep
    fun newBleScanRecord(scanResult: ScanResult) = HardwareParserInternal.onBleScanResult(scanResult)

    @Keep
    fun newNfcParcelable(parcelableArray: Array<Parcelable>) = HardwareParserInternal.onNfcParcelables(parcelableArray)

    @Keep
    fun startWorkout() = HardwareParserInternal.startWorkout()

    @Keep
    fun stopWorkout() = HardwareParserInternal.stopWorkout()
}
