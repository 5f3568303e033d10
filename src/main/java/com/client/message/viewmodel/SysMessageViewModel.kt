/*
 * Fetches system messages with RxJava on the io scheduler and handles results on the main thread.
 * It publishes them as LoadState values through lazily created LiveData holders. loadRecent resets
 * the shared firstMsg, lastMsg and items from a seven-day window; refresh uses firstMsg as its
 * lower bound and cursor and prepends what it gets. deleteMessages and markAsRead each send one
 * update request and answer through a Boolean callback. Every subscription goes into disposables,
 * which onCleared disposes.
 */
package com.client.message.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.module.base.SingleLiveData
import com.module.core.bean.message.IdItem
import com.module.core.bean.message.MessageReadDelRequest
import com.module.core.bean.message.SystemMsg
import com.tencent.mars.xlog.Log
import app.connection.CoreManager
import app.connection.DataApiManager
import com.module.core.bean.message.IdTimeItem
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.message.SystemMessageItem
import app.json.JsonUtils
import app.message2.MessageRequester
import app.message2.ParseAndDiscardA
import app.message2.ParseAndDiscardB

class SysMessageViewModel : ViewModel() {


    /**
     * Head of the latest loaded page; refresh takes its time as the window start and its id and
     * time as the cursor.
     */
    var firstMsg: SystemMsg? = null

    /**
     * Set only by loadRecent, from the last element of its result.
     */
    var lastMsg: SystemMsg? = null

    /**
     * Mirror of the shown list: loadRecent replaces it, refresh prepends to it and deleteMessages
     * removes from it.
     */
    var items = mutableListOf<SystemMessageItem>()

    /**
     * Turns true when a load or refresh subscribes and false when it completes or fails.
     */
    val loading: MutableLiveData<Boolean> by lazy { SingleLiveData<Boolean>() }

    val messages: MutableLiveData<LoadState<List<SystemMessageItem>>> by
        lazy { SingleLiveData<LoadState<List<SystemMessageItem>>>() }

    val refreshData: MutableLiveData<LoadState<List<SystemMessageItem>>> by
        lazy { SingleLiveData<LoadState<List<SystemMessageItem>>>() }

    val mergeData: MutableLiveData<LoadState<List<SystemMessageItem>>> by
        lazy { SingleLiveData<LoadState<List<SystemMessageItem>>>() }

    val disposables = CompositeDisposable()

    fun loadRecent() {
        // Times are in seconds, so the window runs from now - 604800 (86400 × 7, one week) up to
        // now.
        val now = System.currentTimeMillis() / 1000
        val request =
            MessageRequester.getSystemMessage(
                CoreManager.instance!!.deviceRegistry,
                now - 86400 * 7, now, null, null,
                124
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loading.value = true }
                .doOnComplete { loading.value = false }
                .doOnError { loading.value = false }
                .subscribe({
                    // An empty result keeps the previous firstMsg and lastMsg even though items
                    // becomes empty.
                    if (it.isNotEmpty()) {
                        firstMsg = it.first()
                        lastMsg = it.last()
                    }
                    val messageItems = it.map { msg -> SystemMessageItem(msg) }
                    // toMutableList makes a separate copy, so later prepends and removals don't
                    // alter the list already posted.
                    items = messageItems.toMutableList()
                    messages.value = LoadState.Success(messageItems)
                }, {
                    messages.value = LoadState.Error(it)
                })
        disposables.add(request)
    }


    /** Loads the messages newer than the first one shown; with none shown, loads anew. */
    fun refresh() {
        // loadRecent returns Unit, so this line both starts a full load and leaves refresh.
        val first = firstMsg ?: return loadRecent()
        val now = System.currentTimeMillis() / 1000
        // 0x60: no older-than cursor, a page of 50.
        val request = MessageRequester.getSystemMessage(
                CoreManager.instance!!.deviceRegistry,
                first.time, now, IdTimeItem(first.id, first.time), null,
                0x60
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loading.value = true }
                .doOnComplete { loading.value = false }
                .doOnError { loading.value = false }
                .subscribe({
                    if (it.isNotEmpty()) {
                        // Only a non-empty result moves the cursor; an empty one keeps the old
                        // firstMsg for the next refresh.
                        firstMsg = it.first()
                    }
                    val messageItems = it.map { msg -> SystemMessageItem(msg) }
                    // Index 0 puts the new page ahead of the old one, each in its own order: items
                    // [C, D] plus [A, B] gives [A, B, C, D].
                    items.addAll(0, messageItems)
                    refreshData.value = LoadState.Success(messageItems)
                }, {
                    refreshData.value = LoadState.Error(it)
                })
        disposables.add(request)
    }

    fun deleteMessages(
        messages: List<SystemMessageItem>?,
        messageItem: SystemMessageItem?,
        callback: ((success: Boolean) -> Unit)
    ) {
        val ids: List<IdItem>? = messages?.map { IdItem(it.systemMessageData.id) }
        val id: IdItem? = messageItem?.let { IdItem(it.systemMessageData.id) }

        // a device registry has to be present before the request is sent
        CoreManager.instance!!.deviceRegistry!!
        // The true flag makes this a delete; markAsRead builds the same request with false.
        val delSysMsgReq = MessageReadDelRequest(true, ids, id)
        val dispose = DataApiManager.apiManager.eventService.updateSystemMsg(JsonUtils.toJson(delSysMsgReq))
            .map(ParseAndDiscardA)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The callback runs before the removal below, so it still sees the deleted entries
                // in items. Only the list argument is removed, not messageItem.
                callback.invoke(true)
                messages?.let { items.removeAll(it) }
            }, {
                // On failure items is left unchanged and the caller gets false.
                Log.e("SysMessageViewModel", "delSystemMsg $it")
                callback.invoke(false)
            })
        disposables.add(dispose)
    }

    fun markAsRead(
        messages: List<SystemMessageItem>?,
        messageItem: SystemMessageItem?,
        callback: ((success: Boolean) -> Unit)
    ) {

        val ids: List<IdItem>? = messages?.map { IdItem(it.systemMessageData.id) }
        val id: IdItem? = messageItem?.let { IdItem(it.systemMessageData.id) }

        // a device registry has to be present before the request is sent
        CoreManager.instance!!.deviceRegistry!!
        // This request has the same shape as in deleteMessages, but items stays unchanged on
        // either outcome.
        val delSysMsgReq = MessageReadDelRequest(false, ids, id)
        val dispose = DataApiManager.apiManager.eventService.updateSystemMsg(JsonUtils.toJson(delSysMsgReq))
            .map(ParseAndDiscardB)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                callback.invoke(true)
            }, {
                Log.e("SysMessageViewModel", "readSystemMsg $it")
                callback.invoke(false)
            })
        disposables.add(dispose)
    }


    override fun onCleared() {
        super.onCleared()
        // The three result holders go back to null while loading is left as it is; reading a lazy
        // holder here creates it if it was never used.
        messages.value = null
        mergeData.value = null
        refreshData.value = null
        // After this, no pending request delivers to the callbacks or holders.
        disposables.dispose()
    }

}
