/*
 * Passes parser events to one registered HardwareParserListener on the Android main thread.
 * setListener stores the listener and creates the main-looper Handler. Every report method records
 * a logEvent with its own index from 1 to 9 and then hands the callback to post. If setListener
 * has not been called, post finds no handler, logs that, and drops the event.
 */
package sonymobile.com.hardwareparser.client

import android.os.Handler
import android.os.Looper
import sonymobile.com.hardwareparser.ErrorCode
import sonymobile.com.hardwareparser.HardwareParserListener
import sonymobile.com.hardwareparser.ParserComponent
import sonymobile.com.hardwareparser.Repetition
import sonymobile.com.hardwareparser.SetEnded
import sonymobile.com.hardwareparser.messaging.BlePacket

object ParserEventDispatcher {

  val instance: ParserEventDispatcher
    get() = this

  private var mainHandler: Handler? = null
  private var listener: HardwareParserListener? = null

  fun setListener(hardwareParserListener: HardwareParserListener) {
    DebugLog.logEvent(ParserComponent.ClientCommunicator,1)
    listener = hardwareParserListener
    // The handler is created only here, so no report reaches a listener before this call.
    mainHandler = Handler(Looper.getMainLooper())
  }


  /**
   * The default gives the listener an empty error list when none is passed.
   */
  fun reportError(errorCode: ErrorCode, errors : List <String> = mutableListOf<String>()) {
    DebugLog.logEvent(ParserComponent.ClientCommunicator,2)
    post {
      DebugLog.log("Sending error")
      listener?.onError(errorCode, errors) ?: DebugLog.log("No listener when trying to send error")
    }
  }

  fun reportExerciseZone(exercises : List<String>) {
    DebugLog.logEvent(ParserComponent.ClientCommunicator,3)
    post {
      listener?.onNewExerciseZoneMounted(exercises)
    }
  }

  fun reportMachineMounted(exercises : List<String>, mainKgPlates : List<Float>, mainLbPlates : List<Float>, extraKgPlates : List<Float>, extraLbPlates : List<Float>) {
    DebugLog.logEvent(ParserComponent.ClientCommunicator,4)
    post {
      listener?.onNewMachineMounted(exercises, mainKgPlates, mainLbPlates, extraKgPlates, extraLbPlates)
    }
  }

  fun reportDismounted() {
    DebugLog.logEvent(ParserComponent.ClientCommunicator,5)
    post {
      listener?.onDismounted()
    }
  }

  fun reportRepetition(repData: BlePacket) {
    DebugLog.logEvent(ParserComponent.ClientCommunicator,6, "${repData.deviceCount}")
    // The packet fields are copied into the Repetition on the calling thread, before posting, so
    // the listener gets the values read at report time.
    val rep = Repetition(repData.deviceCount, repData.batteryLevel, repData.peak3, repData.peak4, repData.peak5, repData.avg1, repData.co2Level)
    post {
      listener?.onNewRepEvent(rep)
    }
  }

  fun reportSetEnded(repData: BlePacket) {
    DebugLog.logEvent(ParserComponent.ClientCommunicator,7)
    val setEnded = SetEnded(repData.deviceCount, repData.batteryLevel, repData.peak3, repData.peak4, repData.peak5, repData.avg1, repData.co2Level)
    post {
      listener?.onSetEnded(setEnded)
    }
  }

  fun reportGymDiscovered(gymName: String) {
    DebugLog.logEvent(ParserComponent.ClientCommunicator, 8)
    post {
      listener?.onNewGymDiscoveredFromBeacon(gymName)
    }
  }

  fun reportParserStarted() {
    DebugLog.logEvent(ParserComponent.ClientCommunicator, 9)
    post {
      listener?.onParserStarted()
    }
  }

  /**
   * Handler.post returns a non-null Boolean, so the elvis runs only when mainHandler is null. A
   * listener that is still null is checked later, when the runnable runs on the main thread.
   */
  private fun post(runnable: Runnable) {
    mainHandler?.post(runnable)?:
    DebugLog.log("Main thread not available when sending")
  }
}
