/*
 * Declares the callback that receives parsed BlePacket reports, plus ReportStage, whose lookup
 * maps a stage string to its constant.
 */
package sonymobile.com.hardwareparser.socket

import sonymobile.com.hardwareparser.messaging.BlePacket

interface ReportListener {
    fun handle(repData: BlePacket)


    enum class ReportStage(val value: String) {
        COMBINED("combined"),
        WEIGHT("weight"),
        REP("rep"),
        DONE("done");


        companion object Lookup {
            /**
             * Compares each constant's string in declaration order, so "rep" yields REP, while
             * null or an unmatched string such as "Rep" yields null.
             */
            fun fromValue(value: String?): ReportStage? {
                if (value != null) {
                    for (stage in ReportStage.values()) {
                        if (stage.value.contentEquals(value)) {
                            return stage
                        }
                    }
                }
                return null
            }
        }

    }

}
