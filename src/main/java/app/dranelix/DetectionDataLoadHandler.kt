/*
 * Handles the loaded package detection data by storing it in the shared state, keeping deep copies
 * as the edit baseline and publishing CH1's settings. Failures go to the error LiveData instead.
 */
package app.dranelix

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.module.fenvatec.bean.PackageDetectionData
import app.bean.Event
import app.request.AppUtils
import app.result2.Resource

class DetectionDataLoadHandler(
    private val enabledLiveData: MutableLiveData<Event<Boolean>>,
    private val repository: PackageDetectionState,
    private val detectionLiveData: MutableLiveData<Event<Resource<PackageDetectionData.ChannelBean>>>,
    private val errorLiveData: MutableLiveData<Event<Resource<String>>>
) :
    (Resource<*>) -> Unit {
    override fun invoke(it: Resource<*>) {
        // The enabled flag is cleared first for every result, whether it succeeded or failed.
        enabledLiveData.value = Event(false)
        if (AppUtils.hasValue(it)) {
            // This assumes that a result with a value is a Success holding PackageDetectionData.
            // Any other data type throws.
            val packageData = (it as Resource.Success<*>).data as PackageDetectionData
            repository.packageData = packageData
            // Only channel CH1 is used. A missing CH1 posts the same error as a failed load.
            repository.channelBean = packageData.channelInfo["CH1"]
            if (repository.channelBean == null) {
                errorLiveData.value =
                    Event(Resource.Error(IllegalStateException("getPackageDetection data error")))
                return
            }
            //保存原始设置
            repository.secondChannelBean = Gson().fromJson(
                Gson().toJson(repository.channelBean),
                PackageDetectionData.ChannelBean::class.java
            ) as PackageDetectionData.ChannelBean
            // The Gson round trips above and below make independent copies. secondChannelBean is
            // what later edits are compared against, and backupPackageData keeps the whole data as
            // loaded.
            val data = repository.packageData
            repository.backupPackageData = Gson().fromJson(
                Gson().toJson(data),
                PackageDetectionData::class.java
            ) as PackageDetectionData
            // The non-null assertion holds because a null bean already returned above.
            detectionLiveData.value = Event(Resource.Success(repository.channelBean!!))
        } else {
            errorLiveData.value =
                Event(Resource.Error(IllegalStateException("getPackageDetection data error")))
        }
    }
}
