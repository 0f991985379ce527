/*
 * Only a successful lookup delivers a TagItem; the unavailable case carries nothing and the error
 * case only a message.
 */
package sonymobile.com.hardwareparser.server

import sonymobile.com.hardwareparser.model.TagItem

/**
 * Outcome of a tag lookup: the gym or machine, onTagUnavailable when the tag is unknown or not
 * allowed (404, 403), onError otherwise.
 */
interface TagListener {
    fun onTagReceived(tagItem: TagItem)

    fun onTagUnavailable()

    fun onError(errorMessage: String)
}
