/*
 * Routes child-view clicks in a list to one of three screens chosen by clickType: 0 for a
 * download-task list, 1 for a ringtone picker, and any other value for time-format settings. Each
 * branch casts the held fragment to that screen's type to reach its view model, so a mismatched
 * fragment throws ClassCastException. The download branch publishes the tapped node on an EventBus
 * channel. The ringtone branch checks a single row and, for base stations, sends a ring test
 * through an RxJava chain whose subscription is kept on the ring view model. The time branch flips
 * between two rows and writes the matching format.
 */
package app.playback.callbacks

import com.module.core.bean.param.BaseDeviceParamResponse
import android.view.View
import androidx.lifecycle.LiveData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.module.base.BaseFragment
import com.module.basicfunction.R
import com.module.basicfunction.fragment.BaseDownloadFileListFragment
import com.module.core.bean.param.createDeviceParamRequest
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.basestation.RingTestData
import app.list.items.CheckItem
import com.module.fenvatec.functionsettings.doorbellaudiosettings.RingtoneFragment
import com.module.fenvatec.general.timesettings.TimeSettingsFragment
import com.tencent.mars.xlog.Log
import app.video.adapter.DownloadFileNode
import app.result2.Resource
import app.bean.Event
import app.device.param.BaseStationRingTestParser
import app.device.param.ResponseReasonMapper
import app.connection.CoreManager
import app.connection.DataApiManager
import app.album.model.PanoramaStepAdapter
import app.album.model.CallbackAdapter
import app.fenvatec.listeners.ConsumerAdapter
import app.ipc.ui2.TaggedSuccessConsumer
import sellevia.EventBus
import app.lanlanex.RingTestHandler
import app.lanlanex.RingTestErrorHandler
import app.json.JsonUtils
import app.timesettings.TimeSettingsRepository
import com.module.remotesetting.R as RemoteR
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.functions.Functions
import com.chad.library.adapter.base.listener.OnItemChildClickListener

class ItemClickListener(
    private val fragment: BaseFragment,
    private val clickType: Int,
) : OnItemChildClickListener {

    override fun onItemChildClick(
        baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int
    ) {
        when(clickType) {
            0 -> {
                val viewModel = (fragment as BaseDownloadFileListFragment).viewModel
                when (view.id) {
                    // Publishes the node at this position on the "DownloadAgain" channel; a null
                    // task list skips it.
                    R.id.iv_download_again ->
                        viewModel.taskListView.value?.get(position)?.let {
                            EventBus.get(
                                DownloadFileNode::class.java,
                                "DownloadAgain"
                            ).value = it
                        }

                    R.id.iv_delete_task ->
                        viewModel.taskListView.value?.get(position)?.let { node ->
                            EventBus.get(
                                DownloadFileNode::class.java,
                                "DeleteDownloadTask"
                            ).value = node

                            // After the deletion is announced, the node is removed from
                            // selectedItems and that same collection is posted to taskListLive;
                            // postValue delivers it later on the main thread, so observers see the
                            // change asynchronously.
                            viewModel.selectedItems.apply {
                                remove(node)
                            }.also(viewModel.taskListLive::postValue)
                        }
                }
            }
            1 -> {
                val viewModel = (fragment as RingtoneFragment).viewModel
                if (view.id == RemoteR.id.iv_check || view.id == RemoteR.id.tv_check) {
                    // Every element of the adapter data is cast to CheckItem, so any other element
                    // type throws.
                    val item = baseQuickAdapter.data[position] as CheckItem
                    // A missing value counts as unchecked.
                    val selected: Boolean = item.liveData.value ?: false
                    for (element in baseQuickAdapter.data) {
                        val subItem = element as CheckItem
                        // Single-choice rule: tapping an unchecked row checks it, tapping an
                        // already checked row leaves it checked, and every other row is cleared.
                        // Example: with A checked and B not, tapping B leaves A false and B true.
                        if (item == subItem) {
                            if (!selected) {
                                subItem.liveData.value = true
                                // Only a base-station ringtone screen of type 1 stores the chosen
                                // row's id as baseStationRing; otherwise the stored ring stays as
                                // it was.
                                if(!viewModel.ringRepo.isDoorbell && viewModel.type == 1){
                                    viewModel.ringRepo.ringViewModel.ringSettings?.baseStationRing = subItem.id
                                }
                            }
                        } else {
                            subItem.liveData.value = false
                        }
                    }
                    val ringRepo = viewModel.ringRepo
                    // The test runs on every check tap for a non-doorbell device, including a
                    // re-tap of the checked row, and plays whatever baseStationRing currently
                    // holds.
                    if(!ringRepo.isDoorbell){
                        // Ask the base station to play the selected ring as a test
                        val ringViewModel = ringRepo.ringViewModel
                        // Observers see Loading before the request is built.
                        ringViewModel.testRingResult.value = Event(Resource.Loading)
                        // Disposing the previous test first means only the latest tap's response
                        // reaches the handlers.
                        ringViewModel.testRingDisposable?.dispose()
                        val did = ringViewModel.did
                        // ringSettings must be set by now, or the !! throws.
                        val ringTestData = RingTestData(ringViewModel.ringSettings!!.baseStationRing)
                        val body = JsonUtils.toJson(
                            createDeviceParamRequest(
                                "/API/FunctionSetting/RingSetting/Test",
                                DeviceParamRequestBody(data = ringTestData)
                            )
                        )
                        // The request runs on the io scheduler, and its result is delivered on the
                        // Android main thread, where both map steps below also run.
                        val source = DataApiManager.apiManager.deviceService.setDeviceParam(did, body)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        // The response passes through two map steps before it reaches the
                        // observer: first the ring-test parser, then a wrapper into
                        // ResponseReasonMapper.
                        val parsed = ObservableMap(source, PanoramaStepAdapter(4, BaseStationRingTestParser))
                        val mapped = ObservableMap(parsed, CallbackAdapter(4) { ResponseReasonMapper(it as BaseDeviceParamResponse<*>) })
                        // Success goes to RingTestHandler and errors go to RingTestErrorHandler,
                        // each wrapped in an adapter; the completion and subscription hooks do
                        // nothing.
                        val observer = LambdaObserver(
                            TaggedSuccessConsumer(27, RingTestHandler(ringViewModel)),
                            ConsumerAdapter(1, RingTestErrorHandler(ringViewModel)),
                            Functions.EMPTY_ACTION,
                            Functions.emptyConsumer()
                        )
                        mapped.subscribe(observer)
                        // The observer is itself the disposable; it is stored so the next tap can
                        // cancel this request through the dispose call above.
                        ringViewModel.testRingDisposable = observer
                        Log.i(
                            "LanlaNexSettingsRepository",
                            "testRing No: ${ringRepo.ringViewModel.ringSettings?.baseStationRing}"
                        )
                    }
                }
            }
            else -> {
                val viewModel = (fragment as TimeSettingsFragment).viewModel
                if (view.id == RemoteR.id.iv_check || view.id == RemoteR.id.tv_check) {
                    val item = baseQuickAdapter.data[position] as CheckItem
                    // Nullable here; the !! below throws if the clicked row has no value yet.
                    val selected: Boolean? = item.liveData.value
                    for (element in baseQuickAdapter.data) {
                        val subItem = element as CheckItem
                        if (item == subItem) {
                            // The clicked row is inverted, and every other row receives its old
                            // value, so with two rows exactly one stays checked. Example: 12-hour
                            // true and 24-hour false; tapping 12-hour gives 12-hour false and
                            // 24-hour true.
                            subItem.liveData.value = !selected!!
                            viewModel.apply {
                                val id: Int = subItem.id
                                Log.d(TAG, "subItem.id: $id")
                                val item: LiveData<Boolean> = subItem.liveData
                                val repo: TimeSettingsRepository = repository
                                // 11 is the 12-hour item, 10 the 24-hour item
                                if (id == 11) {
                                    // item.value is the value just written above. For the 12-hour
                                    // row, the format becomes 12 unless the format was already 12
                                    // and the row is now unchecked, which switches it to 24.
                                    // Example: with format 12, tapping the checked 12-hour row
                                    // sets it false, so the format becomes 24.
                                    val is12Hour = repo.originalSettings?.timeFormat == 12
                                    if (!is12Hour || item.value == true) {
                                        repo.originalSettings?.timeFormat = 12
                                    } else {
                                        repo.originalSettings?.timeFormat = 24
                                    }
                                } else if (id == 10) {
                                    // The same rule applies to the 24-hour row; a null
                                    // originalSettings leaves the format untouched.
                                    val is24Hour = repo.originalSettings?.timeFormat == 24
                                    if (!is24Hour || item.value == true) {
                                        repo.originalSettings?.timeFormat = 24
                                    } else {
                                        repo.originalSettings?.timeFormat = 12
                                    }
                                }
                                // Runs once per check tap, after the format is written, whatever
                                // the row id.
                                repo.updateSaveState()
                            }
                        }else{
                            subItem.liveData.value = selected
                        }
                    }
                }
            }

        }
    }
}
