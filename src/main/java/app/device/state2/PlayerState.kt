package app.device.state2

import androidx.lifecycle.MutableLiveData
import app.playback3.VideoRecord

/**
 * Each field creates its LiveData on first read, through lazy's default synchronized mode, so it
 * is safe to touch from any thread. Each PlayerState gets its own instances. Fields whose supplier
 * passes no initial value read null until first set, and their observers are not called before
 * that.
 */
class PlayerState {
    val queue: MutableLiveData<List<String>> by lazy(QueueSupplier)
    val buffering: MutableLiveData<Boolean> by lazy(BufferingSupplier)
    val muted: MutableLiveData<Boolean> by lazy(MutedSupplier)
    val looping: MutableLiveData<Boolean> by lazy(LoopingSupplier)
    val shuffling: MutableLiveData<Boolean> by lazy(ShufflingSupplier)
    val position: MutableLiveData<Long> by lazy(PositionSupplier)
    val title: MutableLiveData<String> by lazy(TitleSupplier)
    val event: MutableLiveData<VideoRecord> by lazy(EventSupplier)
    /** One state with visible: the playback view models post a shown frame there, the bars and screens read it as playing. */
    val playing: MutableLiveData<Boolean> get() = visible
    val repeating: MutableLiveData<Boolean> by lazy(RepeatingSupplier)
    val fullscreen: MutableLiveData<Boolean> by lazy(FullscreenSupplier)
    val visible: MutableLiveData<Boolean> by lazy(VisibleSupplier)
    val subtitle: MutableLiveData<String> by lazy(SubtitleSupplier)
    val errorMessage: MutableLiveData<String> by lazy(ErrorMessageSupplier)
    val enabled: MutableLiveData<Boolean> by lazy(EnabledSupplier)
    val elapsedText: MutableLiveData<String> by lazy(ElapsedTextSupplier)
    val seeking: MutableLiveData<Boolean> by lazy(SeekingSupplier)
    val connected: MutableLiveData<Boolean> by lazy(ConnectedSupplier)
    val volume: MutableLiveData<Int> by lazy(VolumeSupplier)
    val finished: MutableLiveData<Boolean> by lazy(FinishedSupplier)
    val ended: MutableLiveData<Boolean> by lazy(EndedSupplier)

    // The playback screens' names for the fields above.
    val isPlaying: MutableLiveData<Boolean> get() = playing
    val errorMsg: MutableLiveData<String> get() = errorMessage
    val errorTip: MutableLiveData<String> get() = errorMessage
    val alarmTypes: MutableLiveData<List<String>> get() = queue
    val currentPlayTime: MutableLiveData<Long> get() = position
    val eventFilters: MutableLiveData<List<String>> get() = queue
    val emptyFlag: MutableLiveData<Boolean> get() = looping
    val emptyTip: MutableLiveData<String> get() = subtitle
    val startTimeText: MutableLiveData<String> get() = elapsedText
    val playTime: MutableLiveData<Long> get() = position

    // The playback tool bars' names: ready = a frame is shown (visible), playable = playing.
    val ready: MutableLiveData<Boolean> get() = visible
    val playable: MutableLiveData<Boolean> get() = playing
    val recording: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    val recordingRequested: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    val stopped: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    fun ready() = ready
    fun playing() = playing
    fun recording() = recording
    fun recordingRequested() = recordingRequested
    fun stopped() = stopped
    // The video line's names: per-channel error flag, progress, row refresh and play state.
    val showError: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    /** The video line posts it once the day's records are in: the playback fragment builds its player (buffering). */
    val autoPlay: MutableLiveData<Boolean> get() = buffering
    /** True once the cloud records of the day are loaded. */
    val cloudLoaded: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    /** The video line cursor moves playback only while this holds true. */
    val cursorEnabled: MutableLiveData<Boolean> by lazy { MutableLiveData(true) }
    /** Set when another day is picked in the calendar. */
    val dateChanged: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    fun cursorEnabled() = cursorEnabled
    fun cursorTime() = elapsedText
    fun dateChanged() = dateChanged
    @get:JvmName("currentTimeLive") val currentTime: MutableLiveData<Long> get() = position
    // The playback control bar's state: a snapshot asked for, snapshots possible, downloads running (fullscreen).
    val snapshotRequest: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    val snapshotAllowed: MutableLiveData<Boolean> by lazy { MutableLiveData(true) }
    fun getSnapshotRequested() = snapshotRequest
    fun getSnapshotEnabled() = snapshotAllowed
    fun getDownloading() = fullscreen
    // The playback screen's status line: its text (the subtitle) and whether it shows.
    val statusText: MutableLiveData<String> get() = subtitle
    val showStatus: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    val playProgress: MutableLiveData<Long> get() = position
    val refreshList: MutableLiveData<VideoRecord> get() = event
    val playState: MutableLiveData<Boolean> get() = playing
    // The NVR playback screens' names, the same fields IPC playback reads: a channel switch stops
    // (shuffling), a finished record query starts (buffering), the record types (queue), the start
    // time (elapsedText), the download view toggle (repeating), downloads running (fullscreen).
    val isSwitch: MutableLiveData<Boolean> get() = shuffling
    val querySucceed: MutableLiveData<Boolean> get() = buffering
    val isActive: MutableLiveData<Boolean> get() = buffering
    val recordList: MutableLiveData<List<String>> get() = queue
    val selectedTime: MutableLiveData<String> get() = elapsedText
    val showDownLoadView: MutableLiveData<Boolean> get() = repeating
    val isDownloadMode: MutableLiveData<Boolean> get() = repeating
    /** The playback screen's download frame shows while the download view is open. */
    val frameVisible: MutableLiveData<Boolean> get() = repeating
    @get:JvmName("downloadingLive") val downloading: MutableLiveData<Boolean> get() = fullscreen
    val newVideoRecord: MutableLiveData<VideoRecord> get() = event
    val pauseChanged: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    val needRefresh: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    val traffic: MutableLiveData<Long> by lazy { MutableLiveData() }
    /** Whether the playback controls show (IPC playback mirrors its loading state into it). */
    val controlsVisible: MutableLiveData<Boolean> by lazy { MutableLiveData(true) }
    val stateFlag: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    // The NVR single-channel playback screen's names: a message to toast, the download state
    // (downloads running, fullscreen) and whether PTZ may be used.
    val toastMsg: MutableLiveData<String> by lazy { MutableLiveData() }
    val downloadState: MutableLiveData<Boolean> get() = fullscreen
    val ptzEnabled: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    /** The playback position and the download-view toggle in the click dispatchers' call form. */
    fun getCurrentTime() = position
    fun getDownloadMode() = repeating
    // The NVR playback handlers' names (app/playback/ui): the status text, the volume reset after
    // a seek, the start time and the record types, as IPC playback reads them.
    val subtitles: MutableLiveData<String> get() = subtitle
    val progress: MutableLiveData<Int> get() = volume
    val playingTime: MutableLiveData<String> get() = elapsedText
    val playbackEvent: MutableLiveData<List<String>> get() = queue
}
