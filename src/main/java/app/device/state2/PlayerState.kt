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
    val playing: MutableLiveData<Boolean> by lazy(PlayingSupplier)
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
}
