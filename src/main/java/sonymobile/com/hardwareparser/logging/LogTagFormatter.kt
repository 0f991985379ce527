package sonymobile.com.hardwareparser.logging

import sonymobile.com.hardwareparser.ParserComponent
import sonymobile.com.hardwareparser.ParserComponentSwitchMap

/**
 * Short log tag of a component, its fixed number from ParserComponentSwitchMap, e.g. "P2." for
 * HardwareParserInternal.
 */
object LogTagFormatter {
    fun tagFor(component: ParserComponent): String =
            "P" + ParserComponentSwitchMap.`$SwitchMap$sonymobile$com$hardwareparser$ParserComponent`[component.ordinal] + "."
}
