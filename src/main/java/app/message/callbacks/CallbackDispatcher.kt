/*
 * Routes callbacks from several Android and library interfaces to one `target` object, casting
 * `target` to whatever type each callback needs. A cast to the wrong type throws
 * ClassCastException. The refresh, string-parameter, settings-forward and task-continuation
 * callbacks each expect one fixed target type. Activity results branch on `kind`: for 8 and 9 the
 * target is a zone screen, and the returned zone configuration and schedule list are written into
 * that screen's configuration state. Any other `kind` only casts the target to InvisibleFragment.
 * The private extensions at the end give the two zone screens' state objects the same member
 * names, so that both branches read alike.
 */
package app.message.callbacks

import android.app.Activity
import android.database.Cursor
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.client.message.ui.AlertMessageFragment
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.module.dbroom.DbHelper
import com.module.device.R
import com.module.device.add.wireless.setup.WifiConfigurationScanFragment
import com.module.fenvatec.bean.PedVehicleData
import com.module.fenvatec.bean.RegionEntranceData
import com.module.fenvatec.bean.ScheduleResponse
import com.module.fenvatec.event.zaltarix.PedVehicleFragment
import com.module.fenvatec.event.vellenex.RegionEntranceFragment
import com.permissionx.guolindev.request.InvisibleFragment
import app.playback.model.StringCallback
import ui.permission.PermissionDialog
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import listener.ParamListener
import java.util.concurrent.CountDownLatch
import com.permissionx.guolindev.callback.ForwardToSettingsCallback
import com.permissionx.guolindev.request.ForwardScope
import com.blankj.utilcode.util.StringUtils

// Implements several callback interfaces at once; `kind` picks the branch where one interface serves several targets
class CallbackDispatcher(private val kind: Int, private val target: Any) :
    SwipeRefreshLayout.OnRefreshListener,
    Continuation<Any?, Any?>,
    ParamListener,
    ForwardToSettingsCallback,
    ActivityResultCallback<Any> {

    /**
     * Passes the string through unchanged to the StringCallback target.
     */
    override fun onParam(param: String) {
        (target as StringCallback).onCallback(param)
    }

    /**
     * PermissionX calls this when denied permissions can only be granted from the system settings.
     * The dialog lists `deniedList`, and `scope` is given the dialog to show.
     */
    override fun onForwardToSettings(scope: ForwardScope, deniedList: List<String>) {
        val fragment = target as WifiConfigurationScanFragment
        val ctx = fragment.requireContext()
        val message = StringUtils.getString(R.string.permission_manually_setting, null)
        scope.showForwardToSettingsDialog(PermissionDialog(ctx, message, deniedList, R.string.permission_dialog_setting))
    }

    /**
     * Counts the latch down once each time a task this continuation is attached to completes.
     * Completion counts whether the task succeeded or failed. Returning null makes the continued
     * task's result null.
     */
    override fun then(task: Task<Any?>): Any? {
        (target as CountDownLatch).countDown()
        return null
    }

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(result: Any) {
        // The kind picks the target type: 8 expects a PedVehicleFragment, 9 a
        // RegionEntranceFragment, and anything else an InvisibleFragment.
        when (kind) {
            8 -> {
                val fragment = target as PedVehicleFragment
                val activityResult = result as ActivityResult
                // Any other result code, such as RESULT_CANCELED, leaves the screen's
                // configuration untouched. A result with no data Intent is ignored in the same
                // way.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    activityResult.data?.apply {
                        // 接收返回的智能区域配置数据
                        val eventBundle = getBundleExtra("EVENT_SMART_ZONE_BUNDLE")
                        eventBundle?.let {
                            val eventSmartZoneData = it.getParcelable<PedVehicleData>("EVENT_SMART_ZONE_DATA")
                            eventSmartZoneData?.let { zoneData ->
                                val configHolder = fragment.viewModel.configHolder
                                // The zone data is applied only if its channelInfo has an entry
                                // for the screen's current channelKey. Otherwise the returned zone
                                // data is discarded.
                                val channel = zoneData.channelInfo[configHolder.channelKey]
                                if (channel != null) {
                                    configHolder.eventData = zoneData
                                    val channelBean = configHolder.channelBean
                                    // If either channel object is null, eventData is still
                                    // replaced, but no rule info is copied and no change is
                                    // notified. Otherwise the same ruleInfo goes into both the
                                    // working channel and the original copy.
                                    if (channelBean != null && configHolder.originChannelBean != null) {
                                        channelBean.ruleInfo = channel.ruleInfo
                                        configHolder.originChannelBean!!.ruleInfo = channel.ruleInfo
                                        configHolder.notifyDataChanged()
                                    }
                                }
                            }
                        }

                        // The schedule list is read independently of the zone bundle, so either
                        // one can be applied without the other.
                        val devSchedule = getParcelableArrayListExtra<ScheduleResponse>("SCHEDULE_DATA")
                        devSchedule?.let {
                            val configHolder = fragment.viewModel.configHolder
                            // The list's contents are replaced in place, so channelBean keeps the
                            // same list object. If channelBean or its scheduleList is null, the
                            // returned schedules are dropped.
                            configHolder.channelBean?.scheduleList?.let { scheduleList ->
                                scheduleList.clear()
                                scheduleList.addAll(it)
                                configHolder.notifyDataChanged()
                            }
                        }  // 获取布防时间计划配置数据
                    }
                }
            }
            // This branch follows the same steps as kind 8, using RegionEntranceData and the
            // RegionEntranceState holder.
            9 -> {
                val fragment = target as RegionEntranceFragment
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    activityResult.data?.apply {
                        // 接收返回的智能区域配置数据
                        val eventBundle = getBundleExtra("EVENT_SMART_ZONE_BUNDLE")
                        eventBundle?.let {
                            val eventSmartZoneData = it.getParcelable<RegionEntranceData>("EVENT_SMART_ZONE_DATA")
                            eventSmartZoneData?.let { zoneData ->
                                val configHolder = fragment.viewModel.configHolder
                                val channel = zoneData.channelInfo[configHolder.channelKey]
                                if (channel != null) {
                                    configHolder.eventData = zoneData
                                    val channelBean = configHolder.channelBean
                                    if (channelBean != null && configHolder.originChannelBean != null) {
                                        channelBean.ruleInfo = channel.ruleInfo
                                        configHolder.originChannelBean!!.ruleInfo = channel.ruleInfo
                                        configHolder.notifyDataChanged()
                                    }
                                }
                            }
                        }

                        val devSchedule = getParcelableArrayListExtra<ScheduleResponse>("SCHEDULE_DATA")
                        devSchedule?.let {
                            val configHolder = fragment.viewModel.configHolder
                            configHolder.channelBean?.scheduleList?.let { scheduleList ->
                                (scheduleList as MutableList<ScheduleResponse>).clear()
                                scheduleList.addAll(it)
                                configHolder.notifyDataChanged()
                            }
                        }  // 获取布防时间计划配置数据
                    }
                }
            }
            else -> {
                // PermissionX's own launcher result; the R8-merged call into its internals is kept
                // in CallbackDispatcherLibraryParts.kt.
                target as InvisibleFragment
            }
        }
    }

    /**
     * Starts a reload, then switches off load-more on the adapter's load-more module. Nothing in
     * this method turns it back on.
     */
    override fun onRefresh() {
        val fragment = target as AlertMessageFragment
        fragment.refreshData()
        fragment.mAlertMessageAdapter.loadMoreModule.isEnableLoadMore = false
        Log.i(
            "AlertMessageFragment",
            "emptySwipeLayout onRefresh",
        )
    }

}

// The names kinds 8 and 9 use for the zone screens' configuration state.
private val com.module.fenvatec.event.zaltarix.PedVehicleViewModel.configHolder get() = repository
/**
 * For the pedestrian/vehicle screen, eventData reads and writes the repository's deviceData.
 */
private var app.zaltarix.observers.PedVehicleRepository.eventData: PedVehicleData?
    get() = deviceData
    set(value) {
        deviceData = value
    }
private val app.zaltarix.observers.PedVehicleRepository.channelBean get() = selectedChannel
private val app.zaltarix.observers.PedVehicleRepository.originChannelBean get() = originalChannel
private fun app.zaltarix.observers.PedVehicleRepository.notifyDataChanged() = refreshModified()

/**
 * For the region-entrance screen, the same names map onto RegionEntranceState: channelKey is
 * channelId, eventData is pageData, and notifyDataChanged runs updateChangeState.
 */
private val com.module.fenvatec.event.vellenex.RegionEntranceViewModel.configHolder get() = repository
private val app.vellenex.RegionEntranceState.channelKey get() = channelId
private var app.vellenex.RegionEntranceState.eventData: RegionEntranceData?
    get() = pageData
    set(value) {
        pageData = value
    }
private val app.vellenex.RegionEntranceState.channelBean get() = channel
private val app.vellenex.RegionEntranceState.originChannelBean get() = initialChannel
private fun app.vellenex.RegionEntranceState.notifyDataChanged() = updateChangeState()
