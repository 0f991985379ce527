/*
 * Looks up the component's number by its ordinal, so BY_ORDINAL must list numbers in the order the
 * ParserComponent constants are declared.
 */
package sonymobile.com.hardwareparser.logging

import sonymobile.com.hardwareparser.ParserComponent
import sonymobile.com.hardwareparser.ParserComponentNumbers

/**
 * Short log tag of a component, its fixed number from ParserComponentNumbers, e.g. "P2." for
 * HardwareParserInternal.
 */
object LogTagFormatter {
    fun tagFor(component: ParserComponent): String =
            "P" + ParserComponentNumbers.BY_ORDINAL[component.ordinal] + "."
}
