/*
 * Handles child-view taps in two lists, chosen by type. Type 0 serves the about screen: by item id
 * it asks to confirm clearing the cache, opens the terms, or opens the system request for a
 * battery-optimization exemption, either at once or after a one-second delay. Any other type
 * serves the region-exiting screen's check list: it toggles the tapped detection type, refuses to
 * clear the last checked one, and writes the checked types into the selected channel before
 * marking changes. The fragment must be of the screen class that matches type, because it is cast
 * without a check.
 */
package feedback

import dialog.AlertDialogBuilder
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.device.wifi.DialogNoopListener
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.module.personcenter.R
import com.module.personcenter.ui.AboutFragment
import com.module.fenvatec.event.jaltavel.RegionExitingFragment
import com.tencent.mars.xlog.Log
import com.obrora.uikit.base.UIBaseFragment
import app.doorbell.handlers.ClickHandler
import util.ResourceUtils
import app.list.items.CheckItem
import com.chad.library.adapter.base.listener.OnItemChildClickListener

class ItemClickHandler(
    private val fragment: UIBaseFragment,
    private val type: Int,
) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (type) {
            0 -> {
                // Casts the fragment, so a fragment of another class throws ClassCastException
                // here.
                fragment as AboutFragment
                val itemData = adapter.data[position] as AboutFragment.AboutBean
                // The item id picks the action; ids other than 1, 2 and 3 do nothing.
                val type = itemData.id
                when (type) {
                    2 -> {
                        val context = fragment.requireContext()
                        // Cancel does nothing; confirm is handled by ClickHandler with code 27 and
                        // this fragment.
                        AlertDialogBuilder(context).run {
                            create()
                            setTitle(R.string.person_center_about_clear_cache_alert_title)
                            setMessage(R.string.person_center_about_clear_cache_alert_tips)
                            setNegativeButton(R.string.dialog_cancel_text, DialogNoopListener(2))
                            setPositiveButton(R.string.dialog_confirm_text, ClickHandler(27, fragment))
                            create()
                            show()
                        }
                    }

                    1 -> {
                        fragment.navigateWithAnim(R.id.action_about_to_terms_condition)
                    }

                    3 -> {
                        // Wrapped in a Runnable so the same steps can run at once or be posted
                        // with a delay.
                        val openWhitelist = Runnable {
                        val powerManager =
                            Utils.getApp().getSystemService(Context.POWER_SERVICE) as PowerManager
                        // If the app is already exempt from battery optimization, only a toast
                        // with the app name is shown.
                        if (powerManager.isIgnoringBatteryOptimizations(AppUtils.getAppPackageName())) {
                            // 弹出 Toast 显示应用已在白名单中
                            ToastUtils.showShort(
                                ResourceUtils.getString(
                                    R.string.battery_whitelist_already_in_whitelist,
                                    AppUtils.getAppName()
                                )
                            )
                        } else {
                            //直接接访应用的设置页面
                            var intent: Intent? = null
                            // Building the intent is guarded; if it throws, intent stays null and
                            // nothing is launched.
                            try {
                                val request = Intent(ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                                request.data = Uri.parse("package:" + AppUtils.getAppPackageName())
                                intent = request
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            if (intent != null) {
                                val resultLauncher =
                                    fragment.resultLauncher
                                try {
                                    // Without a result launcher the intent goes through ActivityUtils.startActivity;
                                    // launch failures are only printed.
                                    if (resultLauncher == null) {
                                        ActivityUtils.startActivity(intent)
                                    } else {
                                        resultLauncher.launch(intent)
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                        // Cleared after each run, so a later tap runs at once unless isDelay is
                        // set again.
                        fragment.isDelay = false
                        }
                        if (fragment.isDelay) {
                            // When isDelay is set, the check waits 1000 ms, posted on the tapped
                            // view.
                            view.postDelayed(openWhitelist, 1000L)
                        } else {
                            openWhitelist.run()
                        }
                    }
                }
            }

            else -> {
                // Any type other than 0 requires a RegionExitingFragment.
                fragment as RegionExitingFragment
                when (view.id) {
                    // Only taps on the check icon or its label are handled; other child views are
                    // ignored.
                    com.module.fenvatec.R.id.iv_check, com.module.fenvatec.R.id.tv_check -> {
                        val clickedItem = adapter.data[position] as CheckItem
                        val clickedItemValue = clickedItem.liveData.value
                        // Counts the checked items other than the tapped one; a null value counts
                        // as unchecked.
                        var checkNum = 0
                        adapter.data.forEach { item ->
                            if (clickedItem != (item as CheckItem) && (item.liveData.value as? Boolean) == true) {
                                checkNum++
                            }
                        }
                        // Keeps at least one type checked: with Pedestrian alone checked, tapping
                        // it returns here, while tapping Motor_Vehicle checks it as well. The
                        // tapped item's value must be non-null, because it is force-unwrapped.
                        if (checkNum == 0 && clickedItemValue!!) {    //其他项都未选中时，不能取消当前选中项
                            return
                        }
                        adapter.data.forEach { item ->
                            item as CheckItem
                            // Only the tapped item is flipped and pushed to the view model; the
                            // other items keep their state.
                            if (clickedItem == item) {
                                (item.liveData as MutableLiveData<Boolean>).value =
                                    !clickedItemValue!!
                                fragment.viewModel.run {
                                    Log.d(
                                        "JaltaVelViewModel", "subItem.id: ${item.id}"
                                    )
                                    val rdCoverdata = channelData
                                    // With no selected channel the update stops here, even though
                                    // the check mark has already flipped.
                                    val RdCover1 = rdCoverdata.selectedChannel ?: return@run
                                    detectionSelection?.run {
                                        // Ids 3, 4 and 5 map to the pedestrian, motor-vehicle and
                                        // non-motor flags; other ids change no flag but still
                                        // rebuild the list.
                                        when (item.id) {
                                            3 -> pedSelected = item.liveData.value as Boolean?
                                            4 -> motorSelected = item.liveData.value as Boolean?
                                            5 -> nonMotorSelected = item.liveData.value as Boolean?
                                            else -> Unit
                                        }
                                        // The list is rebuilt from all three flags in a fixed
                                        // order; for example, pedestrian and non-motor checked
                                        // gives [Pedestrian, Non_Motorized_Vehicle].
                                        val list = ArrayList<String>()
                                        if (pedSelected == true) {
                                            list.add("Pedestrian")
                                        }
                                        if (motorSelected == true) {
                                            list.add("Motor_Vehicle")
                                        }
                                        if (nonMotorSelected == true) {
                                            list.add("Non_Motorized_Vehicle")
                                        }
                                        RdCover1.detectionType = list
                                        rdCoverdata.updateHasChanges()
                                        Unit
                                    } ?: Log.e("JaltaVelViewModel", "get data null")
                                }

                            }
                        }
                    }

                    else -> Unit
                }

            }
        }
    }
}

/** The region-exiting screen's channel state and its current detection-type selection. */
private val com.module.fenvatec.event.jaltavel.RegionExitingViewModel.channelData get() = repository
/**
 * Exposes emptyCallback as the detection selection; when it is null, the toggle handler logs an
 * error instead of updating the flags.
 */
private val com.module.fenvatec.event.jaltavel.RegionExitingViewModel.detectionSelection: app.jaltavel.RegionExitingDetectionType?
    get() = emptyCallback
