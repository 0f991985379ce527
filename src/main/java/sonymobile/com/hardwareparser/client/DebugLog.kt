/*
 * Collects debug text in one shared in-memory buffer that callers can later take out. log and
 * takeErrors add an entry tagged with the caller's source position and the current time;
 * takeErrors then empties the buffer and returns everything that was in it. logEvent adds a short
 * timestamped entry built from a component tag and an index, and is the only path that trims the
 * buffer. Appends are serialized by locking on the object itself.
 */
package sonymobile.com.hardwareparser.client

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Date
import sonymobile.com.hardwareparser.ParserComponent
import sonymobile.com.hardwareparser.logging.LogTagFormatter

object DebugLog {

    val instance: DebugLog
        get() = this

    @SuppressLint("SimpleDateFormat")
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    /**
     * Replaced rather than cleared when drained or trimmed, so a list already returned to a caller
     * is not changed afterwards.
     */
    private var logBuffer = mutableListOf<String>()

    /**
     * Copies every buffered entry, in order, into a new list and gives the buffer a fresh empty
     * list.
     */
    private fun drainLog(): List<String> {
        val returnValue = mutableListOf<String>()
        returnValue.addAll(logBuffer)
        logBuffer = mutableListOf()
        return returnValue
    }

    private fun appendLog(inputString: String) {
        synchronized(this) {
            logBuffer.add(inputString)
        }
    }

    @SuppressLint("LogNotTimber")
    fun takeErrors (inputString: String) : List<String> {
        val toLog = inputString + "  ******************* Error *******************"
        appendLog("$toLog: ${getCallerLocation()} date: ${Date()} ")
        return drainLog()
    }

    @SuppressLint("LogNotTimber")
    fun log(inputString: String) {
        appendLog("$inputString: ${getCallerLocation()} date: ${Date()} ")
    }

    fun logEvent(name: ParserComponent, index: Int, data : String = "") {
        val tag = LogTagFormatter.tagFor(name)
        synchronized(this) {
            // Entry format is the formatted time, the component tag directly followed by the index
            // (for example the tag then "3"), then the data, which is empty by default.
            logBuffer.add("${dateFormat.format(Date())} $tag$index: $data")
            // Keep the buffer bounded to the most recent entries
            if (logBuffer.size > 50) {
                logBuffer = logBuffer.takeLast(25).toMutableList()
            }
        }
    }

    /**
     * Takes the stack frame at index 4 of the current thread's trace and returns its text from the
     * first "(" onward, the "(File.kt:line)" part. It returns null when the trace has 4 or fewer
     * frames.
     */
    private fun getCallerLocation() : String? {
        val ste: StackTraceElement? = Thread.currentThread().stackTrace.let {
            if (it.size > 4) {
                it[4]
            } else {
                null
            }
        }
        return ste?.let {
            ste.toString().substring(ste.toString().indexOf("(", startIndex = 0))
        }
    }
}
