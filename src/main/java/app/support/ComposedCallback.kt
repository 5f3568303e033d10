/*
 * Implements four unrelated callback interfaces in one class, with an integer type and an untyped
 * target fixed at construction. Each callback casts target to the owner it expects: image
 * selection to a SnapshotManager, settings forwarding to a SearchDeviceFragment, activity results
 * to a LineCrossingFragment for type 6, and refresh to an AcceptedDeviceFragment for type 4 or a
 * ShareUsersFragment otherwise. A target of another class makes the cast throw ClassCastException,
 * so whoever creates an instance must pair type and target to match the callback it will receive.
 */
package app.support

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.permissionx.guolindev.callback.ForwardToSettingsCallback
import com.module.device.R
import com.module.device.add.wireless.pre.SearchDeviceFragment

import com.module.device.shared.ui.AcceptedDeviceFragment
import com.module.device.shared.ui.ShareUsersFragment
import com.module.fenvatec.bean.LineCrossingData
import com.module.fenvatec.bean.ScheduleResponse
import com.module.fenvatec.event.linecrossingdetection.LineCrossingFragment
import app.bellazo.ConsumerDispatcher
import ui.permission.PermissionDialog
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.permissionx.guolindev.request.ForwardScope
import app.stream.SnapshotManager
import app.sdk.ImageSelectListener
import util.ResourceUtils

/**
 * 按 type 分派的组合回调，target 为各回调所属的对象
 */
class ComposedCallback : ImageSelectListener,
    ForwardToSettingsCallback, SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback<ActivityResult> {

    /**
     * Selects the branch in onActivityResult and onRefresh; dispatchCallback and
     * onForwardToSettings ignore it.
     */
    private val type: Int
    /**
     * Declared nullable, but every method casts it with as to a non-null type, so a null target
     * throws at the cast.
     */
    private val target: Any?

    constructor(type: Int, target: Any?) {
        this.type = type
        this.target = target
    }

    override fun dispatchCallback(param: String) {
        val manager = target as SnapshotManager
        // The value is re-emitted on the Android main thread, so the capture result handler runs
        // there whichever thread called dispatchCallback.
        val stream = Observable.just(param).observeOn(AndroidSchedulers.mainThread())
        val handler = SnapshotManager.CaptureResultHandler(manager)
        stream.subscribe(ConsumerDispatcher(9, handler))
    }

    override fun onForwardToSettings(scope: ForwardScope, deniedList: List<String>) {
        val fragment = target as SearchDeviceFragment
        val context = fragment.requireContext()
        // The message is looked up with a null second argument; the dialog lists the denied
        // permissions and uses the settings label for its positive button.
        val message = ResourceUtils.getString(R.string.permission_manually_setting, null)
        val positiveText = R.string.permission_dialog_setting
        scope.showForwardToSettingsDialog(PermissionDialog(context, message, deniedList, positiveText))
    }

    override fun onActivityResult(result: ActivityResult) {
        // Only type 6 is handled; any other type returns without reading the result.
        when (type) {
            6 -> {
                val fragment = target as LineCrossingFragment
                // Results that are not RESULT_OK, or that carry no data intent, change nothing.
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    if (data != null) {
                        // The smart zone bundle and the schedule list are read independently, so
                        // one result may update either, both or neither.
                        val bundleExtra = data.getBundleExtra("EVENT_SMART_ZONE_BUNDLE")
                        if (bundleExtra != null) {
                            val parcelable = bundleExtra.getParcelable<LineCrossingData>("EVENT_SMART_ZONE_DATA")
                            if (parcelable != null) {
                                val holder = fragment.viewModel.repository
                                // Looks up this repository's channel by channelName in the
                                // returned map; if it is absent, holder.data and the rule info are
                                // both left as they were.
                                val bean = parcelable.channelInfo[holder.channelName]
                                if (bean != null) {
                                    holder.data = parcelable
                                    val channel = holder.channel
                                    // Both the channel and its copy receive the same ruleInfo, and
                                    // the checked state is recomputed only when both exist.
                                    if (channel != null && holder.channelCopy != null) {
                                        channel.ruleInfo = bean.ruleInfo
                                        val channelCopy = holder.channelCopy!!
                                        channelCopy.ruleInfo = bean.ruleInfo
                                        holder.updateCheckedState()
                                    }
                                }
                            }
                        }
                        val scheduleData = data.getParcelableArrayListExtra<ScheduleResponse>("SCHEDULE_DATA")
                        if (scheduleData != null) {
                            val holder = fragment.viewModel.repository
                            val channel = holder.channel
                            if (channel != null) {
                                // The existing schedule list is cleared and refilled in place
                                // rather than replaced, so other references to that list see the
                                // new entries; a null channel or null list leaves everything
                                // unchanged.
                                val scheduleList = channel.scheduleList as MutableList<ScheduleResponse>?
                                if (scheduleList != null) {
                                    scheduleList.clear()
                                    scheduleList.addAll(scheduleData)
                                    holder.updateCheckedState()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onRefresh() {
        when (type) {
            // Type 4 asks the accepted device fragment to reload its devices.
            4 -> {
                val fragment = target as AcceptedDeviceFragment
                fragment.refreshDevices()
            }
            else -> {
                // Every type other than 4 is treated as the share-users screen: the spinner stops
                // at once and true is posted to finishedLiveData, which postValue delivers to
                // observers on the main thread.
                val fragment = target as ShareUsersFragment
                // The view must exist here, because binding throws without one.
                fragment.binding.refreshLayout.isRefreshing = false
                fragment.viewModel.finishedLiveData.postValue(true)
            }
        }
    }

}
