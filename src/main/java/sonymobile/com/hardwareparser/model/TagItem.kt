/*
 * Pairs a Site with a Machine, and either one may be null.
 */
package sonymobile.com.hardwareparser.model

data class TagItem(
        val site: Site?,
        val machine: Machine?
)
