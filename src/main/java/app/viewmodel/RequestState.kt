package app.viewmodel

import app.playback3.RecordByDayResponse

/**
 * The recordings request of one device's video line: tag names it in the log, response keeps
 * the last day's records.
 */
class RequestState(val did: String) {
    val tag: String = "RequestState"
    var response: RecordByDayResponse? = null
}
