/*
 * Holds one machine's parsed data: exercises, stack, tag, raw type string, id and sensors, exposed
 * through getters and setters. The raw type string is resolved to the Type enum only when asked,
 * and MAC lookup scans the sensor list; both write a DebugLog event before answering.
 */
package sonymobile.com.hardwareparser.model

import sonymobile.com.hardwareparser.ParserComponent
import sonymobile.com.hardwareparser.client.DebugLog

class Machine {

    enum class Type {
        reps_only,
        tag_only,
        info_only
    }

    private var exercises: ArrayList<Exercise> = ArrayList()
    private var stack: Stack? = null
    private var tag: String? = null
    private var type: String? = null
    private var _id: String? = null
    private var sensors: ArrayList<Sensor>? = null

    fun getExercises(): ArrayList<Exercise> = exercises
    /**
     * The match is exact and case-sensitive against the enum names, so "tag_only" gives tag_only
     * while "Tag_Only" or null gives reps_only.
     */
    fun getMachineType(): Machine.Type {
        DebugLog.instance.logEvent(ParserComponent.Machine, 2)
        // A machine without a type counts as reps_only
        return Machine.Type.values().firstOrNull { it.name == type } ?: Machine.Type.reps_only
    }
    /**
     * Compares mac with each sensor's mac by exact string equality in list order and returns on
     * the first hit; a null or empty sensor list gives false.
     */
    fun hasMac(mac: String): Boolean {
        DebugLog.instance.logEvent(ParserComponent.Machine, 1)

        if(sensors == null || sensors!!.isEmpty()) {
            return false
        }
        for (sensor in sensors!!) {
            if (mac == sensor.mac) {
                return true
            }
        }
        return false


    }
    fun getStack(): Stack? = stack
    fun getTag(): String? = tag
    fun getType(): String? = type
    fun get_id() = _id


    fun setExercises(exercises: ArrayList<Exercise>) {
        this.exercises = exercises
    }

    fun setStack(stack: Stack?) {
        this.stack = stack
    }

    fun setTag(tag: String?) {
        this.tag = tag
    }

    fun setType(type: String?) {
        this.type = type
    }

    fun set_id(_id: String?) {
        this._id = _id
    }



}
