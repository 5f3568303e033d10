package app.playback4

/**
 * What a player was asked for and what its stream last reported.
 */
class StatusHolder {
    /**
     * True while playback is wanted, as for a new player; a player that was stopped reads false.
     */
    var active = true
    var soundOn = false
    /** Set when the page muted this player; its sound then stays closed. */
    var isDisabled = false
    var isRecording = false
    var streamType = ""

    /**
     * Connection mode from the last status: "p2p", "relay" or empty.
     */
    var mode = ""

    /**
     * The last status that stopped the stream, empty after a new start.
     */
    var lastStatus = ""
}
