/*
 * Turns a list of channels into a delete request for the repository held by the fragment's
 * activity view model. The request is launched as a coroutine.
 */
package app.fenvatec.delete

import androidx.lifecycle.lifecycleScope
import app.device.db.Channel
import channel.ChannelUtils
import kotlinx.coroutines.launch
import com.module.remotesetting.fragment.RemoteSettingFragment

class ChannelLoadHandler(
    private val fragment: RemoteSettingFragment
) : Function1<List<Channel>, Unit> {
    override fun invoke(channels: List<Channel>) {
        val channel = fragment.activityViewModel.repository
        val keyHolder = fragment.activityViewModel.repository
        // The request is a single-element list holding one map from the repository key to every
        // parsed channel id, in input order; an empty channel list still yields one map with an
        // empty id list.
        val list = mutableListOf<HashMap<String, List<Int>>>()
        val values = mutableListOf<Int>()
        val pairs = HashMap<String, List<Int>>()
        channels.forEach { item ->
            values.add(ChannelUtils.parseChannel(item.chnId))
        }
        pairs[keyHolder.key] = values
        list.add(pairs)
        // lifecycleScope cancels this coroutine if the fragment's lifecycle is destroyed before
        // the request finishes.
        fragment.lifecycleScope.launch {
            DelDeviceSuspendLambda(list, fragment, channel.name).run()
        }
    }
}
