/*
 * Handles a loaded notification settings result: it always clears the loading flag, then on
 * success stores the data and a separate baseline copy in the repository and publishes it; any
 * other result is passed on together with a fixed error message.
 */
package app.fenvatec.listeners2

import androidx.lifecycle.MutableLiveData
import app.bean.Event
import com.google.gson.Gson
import com.module.fenvatec.bean.MobileNotificationData
import app.result2.Resource

class DataLoadHandler(
    val loadingLiveData: MutableLiveData<Event<Boolean>>,
    val repository: MobileNotificationRepository,
    val dataLiveData: MutableLiveData<Event<Resource<MobileNotificationData>>>,
    val errorLiveData: MutableLiveData<Event<Resource<String>>>
) :
    Function1<Resource<*>, Unit> {
    override fun invoke(it: Resource<*>) {
        // Loading ends first, whatever the outcome.
        loadingLiveData.value = Event(false)
        if (it is Resource.Success<*>) {
            val data = it.data as MobileNotificationData
            repository.data = data
            // Deep copy via a JSON round trip, used to detect unsaved changes
            repository.savedCopy = Gson().fromJson(Gson().toJson(data), MobileNotificationData::class.java) as MobileNotificationData
            // Publishes repository.data rather than the local value, so observers get the same
            // object that updateDirtyState later compares with savedCopy.
            dataLiveData.value = Event(Resource.Success(repository.data!!))
        } else {
            // A non-success result is cast and forwarded unchanged, so observers receive the
            // original result as well as the generic error posted below.
            dataLiveData.value = Event(it as Resource<MobileNotificationData>)
            errorLiveData.value =
                Event(Resource.Error(IllegalStateException("get Mobile Notification data error")))
        }
    }
}
