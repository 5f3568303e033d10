/*
 * Turns a device sub-page reply into view-model state: the loading flag is cleared first, a
 * success stores and publishes its one page, and any other result publishes its error message, or
 * an empty string when there is none.
 */
package belrerix

import app.bean.Event
import app.result2.Resource
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.module.fenvatec.bean.SubPageData

/**
 * Device-wide variant of SubPageDataResultHandler: the reply holds the one sub page of the device.
 */
internal class SubPageResultHandler(private val repository: SubPageViewModel) : (Resource<*>) -> Unit {
    override fun invoke(newResult: Resource<*>) {
        repository.flagLiveData.value = Event(false)
        if (newResult is Resource.Success) {
            val pages = listOf(newResult.data as SubPageData)
            repository.subPages = pages
            // The Gson round trip builds new page objects, so pendingPages shares no instances
            // with subPages.
            repository.pendingPages = Gson().fromJson<List<SubPageData>>(Gson().toJson(pages), object : TypeToken<List<SubPageData>>() {}.type)
            repository.pagesLiveData.value = Event(pages)
        } else {
            val error = newResult as Resource.Error
            repository.messageLiveData.value = Event(error.exception.message ?: "")
        }
    }
}
