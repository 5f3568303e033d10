package com.client.message.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.connection.CoreManager
import app.connection.DataApiManager
import app.json.JsonUtils
import app.message.AlertMessageItem
import com.module.base.SingleLiveData
import com.module.core.bean.message.AlertMsg
import com.module.core.bean.message.IdItem
import com.module.core.bean.message.MessageReadDelRequest
import com.tencent.mars.xlog.Log
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The alarm message list: the first load, newer messages on refresh, older pages on scrolling,
 * and marking read or deleting.
 */
class AlertMessageViewModel : ViewModel() {

    val loadingLiveData = MutableLiveData<Boolean>()

    /** A whole new list. */
    val alertListLiveData: MutableLiveData<LoadState<List<AlertMessageItem>>> = SingleLiveData()

    /** Newer messages to put on top. */
    val readListLiveData: MutableLiveData<LoadState<List<AlertMessageItem>>> = SingleLiveData()

    /** The next older page. */
    val refreshListLiveData: MutableLiveData<LoadState<List<AlertMessageItem>>> = SingleLiveData()

    /** The newest and the oldest message of the last load. */
    var firstAlertMsg: AlertMsg? = null
    var secondAlertMsg: AlertMsg? = null

    /** The newest message shown when a refresh asks for newer ones. */
    var newestAlertMsg: AlertMsg? = null

    val disposables = CompositeDisposable()

    val alertMsgRefreshSuccess = AlertMsgRefreshSuccess(this)
    val alertMsgRefreshError = AlertMsgRefreshError(this)

    /** Loads the last 7 days of the given alarm [types] (all if empty) and [filterMaps] devices. */
    fun loadAlertMessages(types: List<String>, deviceIds: MutableList<String>, filterMaps: ArrayList<Map<String, List<Int>>>?) {
        // Seconds; 604800 is one week.
        val now = System.currentTimeMillis() / 1000
        loadingLiveData.value = true
        val request = CoreManager.instance!!.deviceRegistry
            .queryAlertMessages(now - 604800, now, filterMaps, types.takeIf { it.isNotEmpty() }?.toTypedArray(), null, null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AlertMsgLoadSuccess(this), AlertMsgLoadError(this))
        disposables.add(request)
    }

    /** Marks [messages] read, or with [olderThan] every message up to that one. */
    fun readAlertMessages(messages: List<AlertMessageItem>?, olderThan: AlertMessageItem?, callback: (Boolean) -> Unit) =
        update(MessageReadDelRequest(false, messages?.map { IdItem(it.alertData.id) }, olderThan?.let { IdItem(it.alertData.id) }), callback)

    /** Deletes [messages], or with [olderThan] every message up to that one. */
    fun deleteAlertMessages(messages: List<AlertMessageItem>?, olderThan: AlertMessageItem?, callback: (Boolean) -> Unit) =
        update(MessageReadDelRequest(true, messages?.map { IdItem(it.alertData.id) }, olderThan?.let { IdItem(it.alertData.id) }), callback)

    private fun update(request: MessageReadDelRequest, callback: (Boolean) -> Unit) {
        val dispose = DataApiManager.apiManager.eventService.updateAlertMsg(JsonUtils.toJson(request))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callback(true) }, {
                Log.e("AlertMessageViewModel", "updateAlertMsg $it")
                callback(false)
            })
        disposables.add(dispose)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
