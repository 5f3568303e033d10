/*
 * Drives the doorbell call screen: a call tap either answers the call or raises a navigation
 * event, a quick-reply tap shows or hides the reply list, a chosen reply channel is sent to the
 * device, and the player is adjusted once playback starts. Screen state lives in MutableLiveData
 * fields that the data binding observes, and each *Live property points at the same object as its
 * field. Quick-reply requests go through repository.quickReply: its loadState and setState get
 * Loading first and then a result from the handler classes, and its loadObserver and setObserver
 * hold the running subscriptions. Both requests go through setDeviceParam with a JSON body built
 * from an API path, run on the IO scheduler and are parsed on the main thread.
 */
package com.client.doorbell.call

import actions.CallActions
import actions.QuickReplyActions
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.client.doorbell.R
import com.module.basicfunction.BasePreviewViewModel
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.EmptyData
import com.module.core.bean.param.createDeviceParamRequest
import com.module.core.bean.param.preview.DoorbellQuickReplySet
import com.tencent.mars.xlog.Log
import app.connection.CoreManager
import app.connection.DataApiManager
import app.connection.SdkManager
import app.doorbell.ErrorStateHandler
import app.doorbell.FailureStateHandler
import app.doorbell.QuickReplyResultHandler
import app.doorbell.ResultStateHandler
import app.event.ValueHolder
import app.json.JsonUtils
import app.device.param.DoorbellQuickReplyGetParser
import app.ralrinex.ResponseMapper
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.preview.DoorbellQuickReplayData
import app.device.param.SetReplyResponseParser
import app.result2.Resource
import repository.DoorbellRepository
import model.QuickReplyItem
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.functions.Functions

class DoorbellCallViewModel(val repository: DoorbellRepository) :
    BasePreviewViewModel(),
    QuickReplyActions,
    CallActions {
    /**
     * Visibility of the quick-reply list, View.GONE or View.VISIBLE; onQuickReplyClick toggles it
     * and the binding copies it onto quickReplyList.
     */
    val tipVisibility = MutableLiveData(View.GONE)

    /** True while the answered call shows its video full screen. */
    val isFullScreen = MutableLiveData(false)

    /**
     * Same object as tipVisibility, so a write through either reaches the binding's observer; the
     * same holds for the other *Live properties below.
     */
    val tipVisibilityLive: MutableLiveData<Int> = tipVisibility

    /**
     * Drawable resource of the quick-reply button; it switches to the _on variant while the list
     * is shown.
     */
    val quickReplyIcon = MutableLiveData(R.drawable.door_ic_quick_reply_call)

    val quickReplyIconLive: MutableLiveData<Int> = quickReplyIcon

    /**
     * Holds a theme attribute, not a color; the binding resolves it against the current theme
     * before setting a text color.
     */
    val quickReplyTextColor = MutableLiveData(R.attr.app_skin_text_color_primary)

    val quickReplyTextColorLive: MutableLiveData<Int> = quickReplyTextColor

    init {
        MutableLiveData(DoorbellRepository.initialValue())
    }

    /**
     * Set to a new ValueHolder each time the call button is tapped while the device is offline.
     */
    val navigateEvent = MutableLiveData<ValueHolder<Unit>>()

    val navigateEventLive: MutableLiveData<ValueHolder<Unit>> = navigateEvent

    /**
     * Set by the binding's hang-up click listener.
     */
    val hangUpEvent = MutableLiveData<ValueHolder<Unit>>()

    /** The doorbell call ended (hung up); the answer page then stops acting on it. */
    class CallState {
        var isEnded = false
    }

    val callState = CallState()

    val hangUpEventLive: MutableLiveData<ValueHolder<Unit>> = hangUpEvent

    /**
     * Cleared when playback stops, which hides the bound speaker view; getBusy also returns this
     * object.
     */
    val panelVisible = MutableLiveData(true)

    override fun getBusy(): MutableLiveData<Boolean> {
        return panelVisible
    }

    /**
     * When online, answers the call for repository.did with false as the second argument;
     * otherwise only navigateEvent is raised and nothing is sent to the device.
     */
    override fun onCallClick(v: View) {
        if (online) {
            repository.answerCall.answerCall(repository.did, false)
        } else {
            navigateEvent.value = ValueHolder(Unit)
        }
    }

    override fun setQuickReplyChannel(item: QuickReplyItem) {
        val controller = repository.quickReply
        val channelId = item.channelId
        val did = repository.did
        val loadObserver = controller.loadObserver
        // An earlier load or set request that is still running is disposed before the new
        // request starts.
        if (loadObserver != null && !loadObserver.isDisposed()) {
            loadObserver.dispose()
        }
        val setObserver = controller.setObserver
        if (setObserver != null && !setObserver.isDisposed()) {
            setObserver.dispose()
        }
        // Observers of setState see Loading before the request is sent; ResultStateHandler or
        // FailureStateHandler replaces it later.
        controller.setState.value = Resource.Loading
        // The request carries one entry keyed by controller.channelKey; for example, channelId 3
        // gives {channelKey: ChannelSetDetail(3)}.
        val map = HashMap<String, DoorbellQuickReplySet.ChannelSetDetail>()
        map.put(controller.channelKey, DoorbellQuickReplySet.ChannelSetDetail(channelId))
        val set = DoorbellQuickReplySet(map)
        Log.e(controller.tag, "set doorbell quick reply: $set")
        val request = createDeviceParamRequest(
            "/API/Preview/DoorbellQuickReply/Set",
            DeviceParamRequestBody(data = set)
        )
        // The network call runs on the IO scheduler, and its result, the map steps and the
        // handlers below run on the Android main thread.
        val source = DataApiManager.apiManager.deviceService.setDeviceParam(did, JsonUtils.toJson(request))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // The response is first parsed by SetReplyResponseParser, then mapped to the result that
        // ResultStateHandler receives.
        val observable = source.map { SetReplyResponseParser(it) as BaseDeviceParamResponse<*> }
            .map { ResponseMapper(it) as Resource<Any> }
        // Success values go to ResultStateHandler and errors to FailureStateHandler; completion
        // and subscription need no action.
        val observer = LambdaObserver<Resource<Any>>(
            ResultStateHandler(controller)::invoke,
            FailureStateHandler(controller)::invoke,
            Functions.EMPTY_ACTION,
            Functions.emptyConsumer()
        )
        observable.subscribe(observer)
        // Stored so the next call can find this observer and pass it to DisposableHelper.dispose.
        controller.setObserver = observer
    }

    override fun onQuickReplyClick(v: View) {
        // A null value counts as shown, so this branch hides the list and restores the normal icon
        // and text color.
        val visibility = tipVisibility.value
        if (visibility == null || visibility != View.GONE) {
            tipVisibility.value = View.GONE
            quickReplyIcon.value = R.drawable.door_ic_quick_reply_call
            quickReplyTextColor.value = R.attr.app_skin_text_color_primary
        } else {
            val controller = repository.quickReply
            val did = repository.did
            val cachedData = controller.cachedData
            // Cached reply data is published as Success at once, and no request is sent.
            if (cachedData != null) {
                controller.loadState.value = Resource.Success(cachedData)
            } else {
                controller.loadState.value = Resource.Loading
                val json = JsonUtils.toJson(
                    createDeviceParamRequest(
                        "/API/Preview/DoorbellQuickReply/Get",
                        DeviceParamRequestBody(data = EmptyData())
                    )
                )
                // The Get path is also sent through setDeviceParam; only the API path and the
                // empty body differ from the set request.
                val source = DataApiManager.apiManager.deviceService.setDeviceParam(did, json)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                val observable = source.map { DoorbellQuickReplyGetParser(it) }
                    .map { ResponseMapper(it) as Resource<DoorbellQuickReplayData> }
                val observer = LambdaObserver<Resource<DoorbellQuickReplayData>>(
                    QuickReplyResultHandler(controller)::invoke,
                    ErrorStateHandler(controller)::invoke,
                    Functions.EMPTY_ACTION,
                    Functions.emptyConsumer()
                )
                observable.subscribe(observer)
                // Kept so that setQuickReplyChannel can dispose this load if it is still running.
                controller.loadObserver = observer
            }
            // The list is shown at once, before any request finishes, so it first sees the Loading
            // state.
            tipVisibility.value = View.VISIBLE
            quickReplyIcon.value = R.drawable.door_ic_quick_reply_call_on
            quickReplyTextColor.value = R.attr.app_skin_theme_color
        }
    }

    override fun onPlaybackStopped(channelId: Long) {
        super.onPlaybackStopped(channelId)
        // The panel is hidden only after the base class has handled the stop.
        panelVisible.value = false
    }

    override fun onPlayStarted() {
        super.onPlayStarted()
        // Nothing here runs when there is no player.
        player?.run {
            val handle = playHandle
            CoreManager.instance!!
            // The player's quality is set to 50 only when the SDK returns 0 for the 50 percent
            // split; any other result leaves it unchanged.
            if (SdkManager.sdk.adjustWindowSplitPercent(handle, 50) == 0) {
                this.quality = 50
            }
        }
    }
}
