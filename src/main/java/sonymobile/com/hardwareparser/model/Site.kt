/*
 * Holds a site's name and its beacon list, and checks whether a tag is among the beacons.
 */
package sonymobile.com.hardwareparser.model

class Site {
    private var beacon: ArrayList<String>? = null
    private var name: String? = null

    fun getBeacon(): ArrayList<String>? {
        return beacon
    }

    fun getName(): String? {
        return name
    }

    /**
     * Matching is exact string equality, and a null beacon list gives false instead of throwing.
     */
    fun hasBeacon(tag: String): Boolean {
        return beacon?.contains(tag) ?: false
    }

    fun setBeacon(beacon: ArrayList<String>?) {
        this.beacon = beacon
    }

    fun setName(name: String?) {
        this.name = name
    }
}
