/*
 * Holds the state of the full-screen live page: the play nodes, the selected node and the LiveData
 * the page observes for icons, status and one-shot events. On construction it subscribes to the
 * database's devices-with-channels stream, doing the query work on the io scheduler and handing
 * each emission on the main thread to a DeviceListObserver built with this view model. startPlay
 * marks a node as selected, and resetNodes later spares that node when it resets player
 * conditions. The icon updaters read isLiveActive together with isPlaying or isSoundOn, and
 * onCleared resets the nodes before emptying the lists.
 */
package com.module.device.devicelist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.module.device.R
import com.tencent.mars.xlog.Log
import app.config.ConfigStore
import com.module.dbroom.DbHelper
import devicelist.ChannelComparator
import app.devicelist.DeviceListObserver
import app.event.ValueHolder
import player.EmptyPlayerCallback
import app.playback4.PlayerRegistry
import app.alert.state.BasePlayViewModel
import app.alert.state.GroupItem
import org.reactivestreams.Subscription

class FullScreenLiveViewModel : ViewModel() {
    val TAG: String = "FullScreenLiveViewModel"
    val appUuid: String = ConfigStore.ConfigHolder.getAccountConfig().getAppUuid()
    /**
     * Read lazily, so the account config is queried on first access, while appUuid above is read
     * once during construction.
     */
    val accountName: String by lazy { ConfigStore.ConfigHolder.getAccountConfig().getLatestUserId() }
    var frameProcessing = false
    var disposable: Subscription? = null
    var isForceRefresh: Boolean = false
    var needRefresh: Boolean = false
    var selectedNode: BasePlayViewModel? = null
    /**
     * Both currentItem and currentPreview read selectedNode, so assigning selectedNode changes
     * what they return.
     */
    val currentItem get() = selectedNode
    val currentPreview get() = selectedNode
    val nodes: MutableList<BasePlayViewModel> = ArrayList()

    val pendingNodes: MutableList<BasePlayViewModel> = ArrayList()

    val nodeListData: MutableLiveData<List<BasePlayViewModel>> = MutableLiveData()
    val nodeList: LiveData<List<BasePlayViewModel>> get() = nodeListData

    val pendingRequests: MutableList<Any> = ArrayList()

    val messageEvent: MutableLiveData<ValueHolder<Boolean>> = MutableLiveData()
    val messageEventData: MutableLiveData<ValueHolder<Boolean>> get() = messageEvent

    val loadingState: MutableLiveData<ValueHolder<*>> = MutableLiveData()

    val navigationEvent: MutableLiveData<ValueHolder<Unit>> = MutableLiveData()
    val navigationEventData: MutableLiveData<ValueHolder<Unit>> get() = navigationEvent

    /**
     * Created on the first getPlayIcon call; it starts at the pause icon, which matches isPlaying
     * starting true.
     */
    private val playIconHolder: Lazy<MutableLiveData<Int>> =
        lazy { MutableLiveData(R.drawable.ic_pause) }

    private val soundIconHolder: Lazy<MutableLiveData<Int>> =
        lazy { MutableLiveData(R.drawable.ic_sound_on) }

    /**
     * The icon updaters read these with !!, so they must never be set to null.
     */
    val isPlaying: MutableLiveData<Boolean> = MutableLiveData(true)
    val isSoundOn: MutableLiveData<Boolean> = MutableLiveData(true)
    val statusText: MutableLiveData<String> = MutableLiveData("")
    var track2View: Boolean = true
    /** Set while the full-screen page may play. */
    var playEnabled = false
    /** The page's controls are shown (the activity toggles them on taps). */
    var soundEnabled = false
    /** True while several cells are selected: a newly selected cell then takes the opposite of isSoundOn. */
    var multiSelect = false

    /** True while the layout is being changed; cleared once it is restored. */
    var layoutChanging = false
    var track3View: Boolean = true
    val nodeMap: HashMap<PlayerRegistry.PlayerKey, BasePlayViewModel?> = HashMap()

    init {
        LifecycleListener()
        disposable?.cancel()
        // Kotlin runs initializers in declaration order, so refreshHelper and the properties below
        // it are not yet set when this subscription is made; items reach the observer later
        // through the main-thread scheduler.
        DbHelper.getDatabase().getDao().observeDevicesWithChannels()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(DeviceListObserver(this))
    }

    val refreshHelper: ChannelComparator = ChannelComparator()

    class LifecycleListener : EmptyPlayerCallback() {

        override fun onPlayStarted() {
        }

        override fun onPlayingChanged(enabled: Boolean) {
        }

        override fun onStopped() {
        }
    }

    /** Makes node the one the page shows and starts it. */
    fun startPlay(node: BasePlayViewModel) {
        // Assigned before starting so that resetNodes treats this node as the selected one and
        // leaves its player conditions alone.
        selectedNode = node
        node.startPlay()
    }

    fun resetNodes() {
        for (node: BasePlayViewModel? in nodes) {
            // Entries are force-unwrapped, so a null in nodes throws; a GroupItem's children are
            // detached as well.
            node!!.detachPlayer()
            if (node is GroupItem) {
                for (child: BasePlayViewModel? in node.children) {
                    child!!.detachPlayer()
                }
            }
            if (selectedNode != node) {
                // Every unselected node gets a stop condition that always returns true, then the
                // player's default conditions.
                node.player.setStopCondition { true }
                node.player.setDefaultConditions()
            }
        }
    }

    fun updatePlayIcon(node: BasePlayViewModel) {
        // For example, an online, non-recording, ready node gives isLiveActive false, so with
        // isPlaying true the icon becomes ic_pause; any other node state picks an _invalid icon.
        if (isLiveActive(node)) {
            if (isPlaying.value!!) {
                getPlayIcon().value = R.drawable.ic_pause_invalid
            } else {
                getPlayIcon().value = R.drawable.ic_play_invalid
            }
        } else {
            if (isPlaying.value!!) {
                getPlayIcon().value = R.drawable.ic_pause
            } else {
                getPlayIcon().value = R.drawable.ic_play_ipc
            }
        }
    }

    fun getPlayIcon(): MutableLiveData<Int> {
        return playIconHolder.value
    }

    fun getSoundIcon(): MutableLiveData<Int> {
        return soundIconHolder.value
    }

    fun updateSoundIcon(node: BasePlayViewModel) {
        if (isLiveActive(node)) {
            if (isSoundOn.value!!) {
                getSoundIcon().value = R.drawable.ic_sound_on_invalid
            } else {
                getSoundIcon().value = R.drawable.ic_sound_invalid
            }
        } else {
            if (isSoundOn.value!!) {
                getSoundIcon().value = R.drawable.ic_sound_on
            } else {
                getSoundIcon().value = R.drawable.ic_sound
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        Log.d(TAG, "onCleared")
        // resetNodes walks nodes, so it must run before nodes.clear().
        resetNodes()
        disposable?.cancel()
        nodes.clear()
        pendingNodes.clear()
    }

    companion object {
        /**
         * Returns false only when the node is online, not recording and ready to play (isReadyToPlay).
         * Any other mix gives true. onlineLive and recordingLive must be set, or !! throws.
         */
        fun isLiveActive(node: BasePlayViewModel): Boolean {
            if (node.onlineLive.value!!) {
                if (!node.recordingLive.value!!) {
                    if (node.isReadyToPlay()) {
                        return false
                    }
                }
            }
            return true
        }
    }
}
