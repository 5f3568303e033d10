/*
 * Combines two resources: when the first is a success it takes the range for the current
 * RemoteSettingConfig.channelTag out of ChannelSubPageRange, stores it in subPageRange and
 * publishes it through rangeLiveData, then returns the second resource unchanged.
 */
package belrerix

import app.fenvatec.delete.RemoteSettingConfig
import com.module.fenvatec.bean.ChannelSubPageRange
import app.bean.Event
import app.result2.Resource

internal class ChannelRangeResultHandler(private val repository: SubPageViewModel) : (Resource<*>, Resource<*>) -> Resource<*> {
    override fun invoke(result: Resource<*>, child: Resource<*>): Resource<*> {
        if (result is Resource.Success) {
            repository.subPageRange =
                (result.data as ChannelSubPageRange).channels[RemoteSettingConfig.channelTag]
            // The !! expects the channels map to hold an entry for the current tag; without one it
            // throws after subPageRange was already set to null.
            repository.rangeLiveData.value = Event(
                (result.data as ChannelSubPageRange).channels[RemoteSettingConfig.channelTag]!!
            )
        }
        // The second result is passed on
        return child
    }
}
