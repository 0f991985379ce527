/*
 * Turns a Machine into plain lists for the client. Exercise names come out in the machine's order,
 * and plate weights come out as sorted Float lists, with main and extra plates in kilograms or
 * pounds. Each getter first records a logEvent with its own index from 1 to 5.
 */
package sonymobile.com.hardwareparser.client

import sonymobile.com.hardwareparser.ParserComponent
import sonymobile.com.hardwareparser.model.Machine

object MachineDataExtractor {

  fun getExerciseNames(machine: Machine) : List<String> {
    DebugLog.logEvent(ParserComponent.Util,1)
    val exerciseNames = mutableListOf<String>()
    // A null name is logged and skipped, so the result can be shorter than the exercise list.
    machine.getExercises().forEach {
      it.name?.let { name ->
        exerciseNames.add(name)
      } ?: DebugLog.log("exercise name is null")
    }
    return exerciseNames
  }

  fun getMainKgPlates(machine: Machine) : List<Float> {
    DebugLog.logEvent(ParserComponent.Util,2)
    val mainKgPlates = mutableListOf<Float>()
    // The elvis runs only when the stack or its main list is null, because forEach itself never
    // yields null. Plates with a null kg are dropped without a log entry.
    machine.getStack()?.main?.forEach {
      it.kg?.let { kg ->
        mainKgPlates.add(kg)
      }
    } ?: DebugLog.log("machine stack or main is null")
    // Sorted ascending, so plates read as [5.0, 2.5, 10.0] come out as [2.5, 5.0, 10.0].
    mainKgPlates.sort()
    return mainKgPlates
  }

  fun getMainLbPlates(machine: Machine) : List<Float> {
    DebugLog.logEvent(ParserComponent.Util, 3)
    val mainLbPlates = mutableListOf<Float>()
    machine.getStack()?.main?.forEach {
      it.lb?.let { lb ->
        mainLbPlates.add(lb)
      }
    } ?: DebugLog.log("machine stack or main is null")
    mainLbPlates.sort()
    return mainLbPlates
  }

  fun getExtraKgPlates(machine: Machine) : List<Float> {
    DebugLog.logEvent(ParserComponent.Util, 4)
    val extraKgPlates = mutableListOf<Float>()
    // Same as the main-plate getters but over the extra list, with a shorter log message when it
    // is missing.
    machine.getStack()?.extra?.forEach {
      it.kg?.let { kg ->
        extraKgPlates.add(kg)
      }
    } ?: DebugLog.log("machine stack")
    extraKgPlates.sort()
    return extraKgPlates
  }

  fun getExtraLbPlates(machine: Machine) : List<Float> {
    DebugLog.logEvent(ParserComponent.Util, 5)
    val extraLbPlates = mutableListOf<Float>()
    machine.getStack()?.extra?.forEach {
      it.lb?.let { lb ->
        extraLbPlates.add(lb)
      }
    } ?: DebugLog.log("machine stack")
    extraLbPlates.sort()
    return extraLbPlates
  }
}
