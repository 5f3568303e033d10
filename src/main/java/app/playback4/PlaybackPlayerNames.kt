package app.playback4

// The names the IPC and NVR playback screens use on a playback player.

/** Start of the next play, "yyyy-M-d HH:mm:ss". */
fun CloudPlaybackPlayer.setBeginTime(time: String) {
    beginTime = time
}

fun CloudPlaybackPlayer.setStartTime(time: String) = setBeginTime(time)

fun CloudPlaybackPlayer.setEndTime(time: String) {
    endTime = time
}

/** The record types played. */
var CloudPlaybackPlayer.recordList: List<String>
    get() = sources
    set(value) { sources = value }

var CloudPlaybackPlayer.channel: Int
    get() = channelNo
    set(value) { channelNo = value }

val CloudPlaybackPlayer.session: Long get() = playHandle

fun CloudPlaybackPlayer.start() = playIfReady()

/** Opens the stream again from the current begin time. */
fun CloudPlaybackPlayer.replay() {
    if (playing) stop()
    play()
}

/** Closes the stream; the player stays registered on its surface. */
fun CloudPlaybackPlayer.release() = stop()

/** Pauses the stream (play mode "pause"); the handle stays open. */
fun CloudPlaybackPlayer.pause(): Boolean =
    app.playback.PlayFunctionManager.setPlayMode(playHandle, com.google.gson.Gson().toJson(app.device.state2.PlaybackMode("pause")))

/** Resumes a paused stream (play mode "normal"). */
fun CloudPlaybackPlayer.resume(): Boolean =
    app.playback.PlayFunctionManager.setPlayMode(playHandle, com.google.gson.Gson().toJson(app.device.state2.PlaybackMode("normal")))

/** The channel presenter follows this player's state. */
fun CloudPlaybackPlayer.bindPresenter(presenter: player.PlayerCallback) = addCallback(presenter)

/** Whether a newly created surface starts playing. */
fun CloudPlaybackPlayer.setFirstFlagProvider(block: () -> Boolean) = setAutoPlayCondition(block)

/** Whether a destroyed surface stops the stream. */
fun CloudPlaybackPlayer.setSecondFlagProvider(block: () -> Boolean) = setStopCondition(block)
