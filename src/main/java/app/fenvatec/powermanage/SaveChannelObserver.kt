/*
 * Finishes a save of channel settings by posting a loading-off event and reacting to the save
 * result.
 */
package app.fenvatec.powermanage

import androidx.lifecycle.MutableLiveData
import app.bean.Event
import app.result2.Resource
import com.google.gson.Gson
import com.module.core.bean.param.EmptyData
import com.module.fenvatec.bean.PowerManageChannelData

/**
 * 保存通道数据回调Observer
 */
class SaveChannelObserver(
    private val loadingLiveData: MutableLiveData<Event<Boolean>>,
    private val model: PowerModeState,
    private val resultLiveData: MutableLiveData<Event<Resource<EmptyData>>>
) : (Resource<EmptyData>) -> Unit {

    override fun invoke(result: Resource<EmptyData>) {
        val loadingEvent = Event(false)
        // 条件满足时用当前数据的副本更新 editedData，并发布结果
        if (androidx.recyclerview.widget.LoadResults.postThenIsSuccess(loadingLiveData, loadingEvent, result, "it", result)) {
            model.apply {
                // The Gson round trip makes editedData a separate object, so later changes to
                // currentData's fields do not alter it.
                val dataJson = Gson().toJson(currentData)
                editedData = Gson().fromJson(
                    dataJson,
                    PowerManageChannelData.PowerManageData::class.java
                )
            }
            val resultEvent = Event(result)
            resultLiveData.value = resultEvent
        }
    }
}
