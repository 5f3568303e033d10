/*
 * Applies a loaded ChannelSubPageData result to the view model: it clears the flag first, then on
 * success stores the current channel's page list and publishes it, and on failure publishes the
 * error message.
 */
package belrerix

import app.fenvatec.delete.RemoteSettingConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.module.fenvatec.bean.ChannelSubPageData
import com.module.fenvatec.bean.SubPageData
import app.bean.Event
import app.result2.Resource

internal class SubPageDataResultHandler(private val repository: SubPageViewModel) : (Resource<*>) -> Unit {
    override fun invoke(newResult: Resource<*>) {
        repository.flagLiveData.value = Event(false)
        if (newResult is Resource.Success) {
            repository.subPages =
                (newResult.data as ChannelSubPageData).channels[RemoteSettingConfig.channelTag]
            // The Gson round trip makes pendingPages a separate copy of subPages, so changes to
            // pending pages leave subPages as loaded; a null subPages yields a null copy.
            repository.pendingPages = Gson().fromJson<List<SubPageData>>(
                Gson().toJson(repository.subPages),
                object : TypeToken<List<SubPageData>>() {}.type
            ) as List<SubPageData>?
            repository.pagesLiveData.value = Event(
                (newResult.data as ChannelSubPageData).channels[RemoteSettingConfig.channelTag]!!
            )
        } else {
            // Any non-success resource is treated as Resource.Error, and a missing message becomes
            // an empty string.
            val error = newResult as Resource.Error
            repository.messageLiveData.value =
                Event(error.exception.message ?: "")
        }
    }
}
