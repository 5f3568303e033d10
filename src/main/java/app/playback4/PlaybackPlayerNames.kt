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

/**
 * Starts the stream on the player's surface, and on the surface the playback pager gives its cell
 * again after a rebind (as the default conditions do once the grid's layout was switched, a_2 9):
 * the day's records can come in before the cell has its surface, and the pager's rebinds release
 * the stream with the cell's view.
 */
fun CloudPlaybackPlayer.start() {
    setDefaultConditions()
    playIfReady()
}

/** Opens the stream again from the current begin time. */
fun CloudPlaybackPlayer.replay() {
    if (playing) stop()
    play()
}

/** Closes the stream; the player stays registered on its surface. */
fun CloudPlaybackPlayer.release() = stop()

/** The channel presenter follows this player's state. */
fun CloudPlaybackPlayer.bindPresenter(presenter: player.PlayerCallback) = addCallback(presenter)

/** Whether a newly created surface starts playing. */
fun CloudPlaybackPlayer.setFirstFlagProvider(block: () -> Boolean) = setAutoPlayCondition(block)

/** Whether a destroyed surface stops the stream. */
fun CloudPlaybackPlayer.setSecondFlagProvider(block: () -> Boolean) = setStopCondition(block)

/** The NVR playback screen's names for the player's listeners and state. */
fun CloudPlaybackPlayer.addViewModel(callback: player.PlayerCallback) = addCallback(callback)

fun CloudPlaybackPlayer.setOnPlaySuccess(block: () -> Unit) = addCallback(object : player.EmptyPlayerCallback() {
    override fun onPlayStarted() = block()
})

fun CloudPlaybackPlayer.setOnPlayError(block: (String) -> Unit) = addCallback(object : player.EmptyPlayerCallback() {
    override fun onStatusChanged(status: String) = block(status)
})

val CloudPlaybackPlayer.playState: Boolean get() = playing

fun CloudPlaybackPlayer.stopPlay() = stop()

val CloudPlaybackPlayer.recordState: RecordSession get() = stateHolder

val RecordSession.recording: Boolean get() = isRecording

var com.module.basicfunction.PlaybackPlayerHolder.playSession: CloudPlaybackPlayer?
    get() = player
    set(value) { player = value }
