package sonymobile.com.hardwareparser

import android.bluetooth.le.ScanResult
import android.content.Context
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Start point for the Hardware Parser library
 * This class incapsulates the use of HardwareParser2
 */
@Keep
class HardwareParser{

    @Keep
    fun dismountMachine() = HardwareParser2.dismountMachine()

    /**
     * Argument order differs from HardwareParser2.init: the listener goes first there and the
     * context last, so a reordering here must keep the mapping.
     */
    @Keep
    fun init(context: Context, clientId: String, clientSecret: String, hardwareParserListener: HardwareParserListener) =
            HardwareParser2.init(hardwareParserListener, clientId, clientSecret, context)

    /**
     * The BLE and NFC entry points only forward their input to HardwareParser2 without checking or
     * copying it.
     */
    @Keep
    fun newBleScanRecord(scanResult: ScanResult) = HardwareParser2.onBleScanResult(scanResult)

    @Keep
    fun newNfcParcelable(parcelableArray: Array<Parcelable>) = HardwareParser2.onNfcParcelables(parcelableArray)

    @Keep
    fun startWorkout() = HardwareParser2.startWorkout()

    @Keep
    fun stopWorkout() = HardwareParser2.stopWorkout()
}
