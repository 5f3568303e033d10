package com.client.doorbell.setting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.connection.DataApiManager
import app.device.param.SetReplyResponseParser
import app.doorbell.QuickReplyResultHandler
import app.event.ValueHolder
import app.json.JsonUtils
import app.ralrinex.ResponseMapper
import app.result2.Resource
import com.blankj.utilcode.util.ToastUtils
import com.client.doorbell.R
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.createDeviceParamRequest
import com.module.core.bean.param.preview.DoorbellQuickReplayChannelInfo
import com.module.core.bean.param.preview.DoorbellQuickReplayData
import com.module.core.bean.param.preview.DoorbellQuickReplayItem
import com.module.core.bean.param.preview.DoorbellQuickReplySet
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import repository.DoorbellRepository
import model.QuickReplyItem
import presenter.ReplyItemListener

class QuickReplySettingViewModel(val repository: DoorbellRepository) : ViewModel(), ReplyItemListener {

    /**
     * Loaded once from the repository when the view model is created and kept across configuration
     * changes.
     */
    val replies = MutableLiveData<MutableList<QuickReplyItem>>(repository.getQuickReplyItems())

    /** The row whose edit or delete button was tapped: the fragment asks for its new text, or confirms. */
    val editEvent = MutableLiveData<ValueHolder<QuickReplyItem>>()
    val deleteEvent = MutableLiveData<ValueHolder<QuickReplyItem>>()

    override fun onItemDelete(item: QuickReplyItem) {
        deleteEvent.value = ValueHolder(item)
    }

    override fun onItemEdit(item: QuickReplyItem) {
        editEvent.value = ValueHolder(item)
    }

    /** The doorbell plays the reply (the answer page's DoorbellQuickReply Set of its index). */
    override fun onItemClick(item: QuickReplyItem) {
        val set = DoorbellQuickReplySet(hashMapOf(repository.quickReply.channelKey to DoorbellQuickReplySet.ChannelSetDetail(item.channelId)))
        send(set) { ToastUtils.showShort(R.string.doorbell_send_success) }
    }

    /** The device's replies, with a recorded one named [text] added (its recording [ringName]). */
    fun addReply(text: String, ringName: String) {
        val list = deviceReplies()
        list.add(DoorbellQuickReplayItem((list.maxOfOrNull { it.index } ?: -1) + 1, ringName, text))
        saveReplies(list)
    }

    /** The device's replies, with [item] showing [text]. */
    fun renameReply(item: QuickReplyItem, text: String) =
        saveReplies(deviceReplies().map { if (it.index == item.channelId) it.copy(ringMsg = text) else it })

    /** The device's replies without [item]. */
    fun deleteReply(item: QuickReplyItem) = saveReplies(deviceReplies().filter { it.index != item.channelId })

    private fun deviceReplies() = ArrayList(
        repository.quickReply.quickReply?.channelInfo?.get(repository.quickReply.channelKey)?.doorbellRingList.orEmpty())

    /** The list is set on the doorbell; once it took it, it is the list shown here and on the call page (its loaded list). */
    private fun saveReplies(list: List<DoorbellQuickReplayItem>) {
        val controller = repository.quickReply
        val data = DoorbellQuickReplayData(hashMapOf(controller.channelKey to DoorbellQuickReplayChannelInfo(list)))
        send(data) {
            QuickReplyResultHandler(controller)(Resource.Success(data))
            replies.value = repository.getQuickReplyItems()
        }
    }

    private fun send(data: Any, onSuccess: () -> Unit) {
        val request = createDeviceParamRequest("/API/Preview/DoorbellQuickReply/Set", DeviceParamRequestBody(data = data))
        DataApiManager.apiManager.deviceService.setDeviceParam(repository.did, JsonUtils.toJson(request))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { ResponseMapper(SetReplyResponseParser(it) as BaseDeviceParamResponse<*>) }
            .subscribe({ if (it is Resource.Success) onSuccess() else ToastUtils.showShort(R.string.doorbell_send_fail) },
                { ToastUtils.showShort(R.string.doorbell_send_fail) })
    }
}
