/*
 * A Reactive Streams subscriber that turns each emitted channel list into the view model's ordered
 * entity list and signals resultLiveData when that list changed. pendingEntities records the
 * channels listed last time, and entityByKey caches entities by parsed channel index so they are
 * reused across emissions. The first emission builds everything fresh. Later ones reuse cached
 * entities, move idle channels ahead of playing or paused ones when any is active, and compare the
 * old and new order to decide whether to notify.
 */
package nvr.live.callbacks

import app.device.state2.LiveChannelPlayEntity
import com.bumptech.glide.manager.SharedHelpers
import com.module.nvr.live.NvrLiveViewModel
import com.tencent.mars.xlog.Log
import app.device.db.Channel
import app.event.ValueHolder
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription
import channel.ChannelUtils

class ChannelListSubscriber(private val viewModel: NvrLiveViewModel) :
    Subscriber<List<Channel>> {
    override fun onComplete() {
        Log.e("NvrLiveViewModel", "getChannels onComplete")
    }

    override fun onNext(t: List<Channel>) {
        Log.e("NvrLiveViewModel", "getChannels onNext size: ${t.size}")
        val set = viewModel.pendingEntities
        var hasChanged = false
        // An empty pendingEntities means no channels were listed before, so the result is always
        // treated as changed.
        if (set.isEmpty()) {
            val sparseArray = viewModel.entityByKey
            viewModel.entities.clear()
            t.forEach {
                val index = ChannelUtils.parseChannel(it.chnId)
                // Only channels that pass SharedHelpers.isListed get entities, while createEntity
                // receives t.size, the unfiltered count.
                if (SharedHelpers.isListed(it)) {
                    val channelModel = viewModel.createEntity(it, t.size)
                    sparseArray.put(index, channelModel)
                    viewModel.entities.add(channelModel)
                    set.add(it)
                }
            }
            hasChanged = true
        } else {
            val sparseArray = viewModel.entityByKey
            val oldList = ArrayList<Channel>()
            // This snapshot of the previous listed channels is taken before pendingEntities is
            // cleared and refilled, and is used by the comparisons below.
            oldList.addAll(set)
            set.clear()
            viewModel.entities.clear()
            var foregroundNum = 0

            t.forEach {
                val index = ChannelUtils.parseChannel(it.chnId)
                if (SharedHelpers.isListed(it)) {
                    // A cached entity for this index is reused with its play state intact;
                    // otherwise one is created and cached. Entries for channels that are no longer
                    // listed stay in entityByKey.
                    if (sparseArray.indexOfKey(index) >= 0) {
                        val channelModel = sparseArray[index]
                        viewModel.entities.add(channelModel)
                    } else {
                        val channelModel = viewModel.createEntity(it, t.size)
                        viewModel.entities.add(channelModel)
                        sparseArray.put(index, channelModel)
                    }
                    set.add(it)

                    // 判断此通道号是否在视频播放时图
                    val chData2 = sparseArray[index]
                    if (chData2.isPlayingOrPaused()) {
                        foregroundNum++
                    }
                }
            }

            // A change in the listed count alone marks the list as changed.
            hasChanged = oldList.size != set.size
            if (foregroundNum > 0) {
                // backgroundLst collects playing or paused entities and foregroundLst the rest,
                // with the idle ones placed first; for example, [A playing, B, C] becomes [B, C,
                // A].
                val backgroundLst: MutableList<LiveChannelPlayEntity> = ArrayList()
                for (channel in viewModel.entities) {
                    if (channel.isPlayingOrPaused()) {
                        backgroundLst.add(channel)
                    }
                }

                val foregroundLst: MutableList<LiveChannelPlayEntity> = mutableListOf()
                for (channelModel in viewModel.entities) {
                    if (!channelModel.isPlayingOrPaused()) {
                        foregroundLst.add(channelModel)
                    }
                }
                val channelList: MutableList<LiveChannelPlayEntity> = ArrayList()
                channelList.addAll(foregroundLst)
                channelList.addAll(foregroundLst.size, backgroundLst)
                // The reordered list is compared with the current order position by position, and
                // the first mismatch marks a change.
                var i = 0
                for (item in viewModel.entities) {
                    if (channelList[i] != item) {
                        hasChanged = true
                        break
                    }
                    i++
                }
                // This is also true after a count change, so the reordered list is stored in that
                // case too.
                if (hasChanged) {
                    viewModel.entities.clear()
                    viewModel.entities.addAll(channelList)
                }
            } else {
                //数量没变，比较item是不是不同了
                if (hasChanged.not()) {
                    var i = 0
                    // When the count is the same and nothing is playing, old and new listed
                    // channels are compared by position with !=.
                    for (item in oldList) {
                        if (set[i] != item) {
                            hasChanged = true
                        }
                        i++
                    }
                }
            }
        }

        // A new ValueHolder is emitted only on change, so observers are notified only then.
        if (hasChanged) {
            Log.e("NvrLiveViewModel", "buildChannelModelList hasChanged size: ${viewModel.entities.size}")
            viewModel.resultLiveData.value = ValueHolder(Unit)
        }
    }

    override fun onSubscribe(f: Subscription?) {
        // Up to 1000 items are requested up front, and the subscription is kept in pendingRequest
        // on the view model.
        f?.request(1000L)
        viewModel.pendingRequest = f
    }

    /**
     * Errors are only logged, and the entity list is left as it was.
     */
    override fun onError(e: Throwable?) {
        Log.e("NvrLiveViewModel", "getChannels onError: ${e?.message}")
    }

}
