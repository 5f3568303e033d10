/*
 * Subscribes to lists of channels and rebuilds the multi-channel playback view model's presenters
 * from each list. onSubscribe stores the subscription on the view model and requests demand. Each
 * onNext clears channelModels, creates one cloud playback player and presenter per channel for the
 * whole day selected in actViewModel, and then signals channelListChanged. Completion and errors
 * change nothing.
 */
package app.nvr.playback

import app.device.db.Channel
import app.playback4.bindPresenter
import app.playback4.setFirstFlagProvider
import app.playback4.setSecondFlagProvider
import channel.ChannelUtils
import com.module.nvr.playback.deviceId
import app.device.state2.PlayerState
import app.event.ValueHolder
import app.json.StreamKeyBuilder
import app.playback4.CloudPlaybackPlayer
import com.module.nvr.playback.multiChannel.NvrMulPlaybackViewModel
import com.tencent.mars.xlog.Log
import playback.ChannelPlaybackPresenter
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

class PlaybackListListener(
    private val viewModel: NvrMulPlaybackViewModel
) : Subscriber<List<Channel>> {

    override fun onSubscribe(subscription: Subscription?) {
        if (subscription != null) {
            // Demand is capped at 1000 emissions. Nothing here requests more, so after 1000 lists
            // no further onNext arrives.
            subscription.request(1000L)
        }
        // The subscription is stored even when it is null, which replaces any reference kept from
        // an earlier subscription.
        viewModel.subscription = subscription
    }

    override fun onNext(t: List<Channel>) {
        val channelModels = viewModel.channelModels
        // Clearing first makes each emission replace the list rather than append to it. An empty
        // emission leaves no presenters, yet still fires channelListChanged.
        channelModels.clear()
        // One playback presenter per channel, covering the whole selected day
        for (channel in t) {
            val channelNo = ChannelUtils.parseChannel(channel.chnId)
            // A missing device gives an empty device id, which is still built into the stream key.
            val deviceId = viewModel.device?.deviceId ?: ""
            val msgId = StreamKeyBuilder.buildStreamKey(2, deviceId, channelNo)
            // Joins actViewModel's year, month and day with hyphens exactly as they are stored; no
            // padding or validation is applied here.
            val date = "${viewModel.actViewModel.year}-${viewModel.actViewModel.month}-${viewModel.actViewModel.day}"
            val recordTypes = ArrayList<String>()
            recordTypes.add("All")
            // Throws if playerState has no value yet. The same shared state's queue is set to the
            // single-entry ["All"] list once per channel, so repeated writes leave the same
            // contents.
            val state = viewModel.actViewModel.playerState.value!!
            state.queue.setValue(recordTypes)
            val did = viewModel.did
            val uid = viewModel.uid
            // The playback window covers the whole day, from "<date> 00:00" to "<date> 23:59:59".
            // The start has no seconds part.
            val beginTime = "$date 00:00"
            val endTime = "$date 23:59:59"
            val speedPlayback = viewModel.speedPlayback
            val player = CloudPlaybackPlayer(uid, did, viewModel.device?.deviceKey ?: "", msgId, channelNo, "", recordTypes, beginTime, endTime, speedPlayback, 0)
            val presenter = ChannelPlaybackPresenter(viewModel.actViewModel, player)
            presenter.deviceName = viewModel.deviceName
            presenter.channel = channelNo
            // Binding links the player back to its presenter, so each pair refers to the other.
            player.bindPresenter(presenter)
            player.setFirstFlagProvider(FalseCallbackFirst)
            player.setSecondFlagProvider(FalseCallbackSecond)
            channelModels.add(presenter)
        }
        Log.e(viewModel.tag, "buildChannelModelList hasChanged size: " + channelModels.size)
        // The signal is sent only after the loop, so observers see the full list, for example 4
        // presenters when 4 channels arrive.
        viewModel.channelListChanged.setValue(ValueHolder(Unit))
    }

    override fun onComplete() {}

    /**
     * An error leaves channelModels as the last onNext built it, and nothing is logged.
     */
    override fun onError(throwable: Throwable?) {}
}
