/*
 * Routes clicks from many screens through one View.OnClickListener, picking the action by the
 * integer kind given at construction. Each branch casts target to the type that action needs, so
 * kind and target must be created as a matching pair. Kinds 0 to 20 each have their own branch,
 * and any other value treats target as a week view. Most branches make one call on the target.
 * Kind 7 sends a device request through an RxJava chain whose results go to handler objects built
 * around the fragment.
 */
package app.bellazo

import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.aboutdevice.callbacks.AboutMultiChannelLoadErrorHandler
import app.aboutdevice.callbacks.AboutMultiChannelUpgradeHandler
import app.aboutdevice.callbacks.DeviceParamResponseMapper
import app.aboutdevice.callbacks.DeviceUpgradeSetParser
import app.bean.Event
import sellevia.EventBus
import app.json.JsonUtils
import navigation.ArouterNavigator
import app.connection.DataApiManager
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.EmptyData
import com.module.core.bean.param.createDeviceParamRequest
import com.module.fenvatec.R
import com.module.fenvatec.functionsettings.bellazo.AutomaticMaintenanceFragment
import com.module.fenvatec.functionsettings.channelrecording.ChannelRecordingFragment
import com.module.fenvatec.functionsettings.continuousrecording.RecordingFragment
import com.module.fenvatec.functionsettings.doorbellaudiosettings.RingtoneFragment
import com.module.fenvatec.functionsettings.promptvolume.PromptVolumeFragment
import com.module.fenvatec.functionsettings.wifi.WifiSettingActivity
import com.module.fenvatec.general.aboutchannel.JalveZaFragment
import com.module.fenvatec.general.aboutdevice.AboutMultiChannelFragment
import com.module.fenvatec.general.aboutdevice.DeviceUpgradeFragment
import com.module.fenvatec.general.sdcardstorage.SDCardStorageFragment
import com.module.fenvatec.general.storage.StorageInfoFragment
import com.module.fenvatec.general.timesettings.TimeSettingsFragment
import com.module.fenvatec.general.watermark.WaterMarkFragment
import com.module.fenvatec.guide.ScheduleGuideFragment
import com.module.fenvatec.init.FormatStorageFragment
import com.module.fenvatec.schedule.TimeScheduleEditFragment
import com.module.usermanager.register.activity.ChooseRegionActivity
import com.module.usermanager.register.activity.RegisterActivity
import com.module.usermanager.register.ui.ChooseRegionFragment
import com.module.usermanager.register.ui.NicknameFragment
import com.module.usermanager.register.ui.PasswordLoginFragment
import com.selmelin.adddevice.wired.pre.EnterDeviceIPFragment
import com.obrora.uikit.calendar.RSAnalysisWeekView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.launch

/**
 * Both fields are fixed at construction, so one instance always performs the same action on the
 * same object.
 */
class ClickHandler(val kind: Int, val target: Any) :
  View.OnClickListener {

  override fun onClick(view: View?) {
    // Every branch uses a hard cast, so a target of the wrong type throws ClassCastException at
    // click time; kinds outside 0 to 20, negative ones included, reach the else branch.
    when (kind) {
      // requireActivity throws IllegalStateException if the fragment is no longer attached when
      // the click arrives.
      0 -> (target as AutomaticMaintenanceFragment).requireActivity().finish()
      1 -> (target as ChannelRecordingFragment).requireActivity().finish()
      2 -> (target as RecordingFragment).viewModel.saveSettings()
      3 -> (target as RingtoneFragment).viewModel.ringtoneEvent.value = Event(0)
      4 -> (target as PromptVolumeFragment).confirmExit()
      5 -> (target as WifiSettingActivity).onBackPressed()
      6 -> {
        val fragment = target as JalveZaFragment
        val activity = fragment.requireActivity()
        // Kinds 6 and 8 both route to "/app/Main" with NEW_TASK and CLEAR_TOP, so an existing
        // instance of that screen is reused and the activities above it are cleared.
        ArouterNavigator.navigate(
          activity,
          "/app/Main",
          Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP,
          true,
        )
      }
      7 -> {
        val fragment = target as AboutMultiChannelFragment
        // The loading indicator is shown before the request; the success and error handlers both
        // get the fragment.
        fragment.showLoading(false)
        // makes sure the repository singleton is created
        DataApiManager.apiManager
        val did = fragment.deviceId
        // The request carries an EmptyData payload for the OTA set path and is turned into a JSON
        // string by JsonUtils before it is sent.
        val request = createDeviceParamRequest(
          "/API/General/OTA/Set",
          DeviceParamRequestBody(data = EmptyData()),
        )
        // The call runs on the IO scheduler; the reply goes through DeviceUpgradeSetParser and
        // then DeviceParamResponseMapper on the main thread, and a failure at any stage goes to
        // the error handler.
        DataApiManager.apiManager.deviceService.setDeviceParam(did, JsonUtils.toJson(request))
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .map(DeviceUpgradeSetParser)
          .map(DeviceParamResponseMapper)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(
            AboutMultiChannelUpgradeHandler(fragment),
            AboutMultiChannelLoadErrorHandler(fragment),
          )
      }
      8 -> {
        val fragment = target as DeviceUpgradeFragment
        val activity = fragment.requireActivity()
        ArouterNavigator.navigate(
          activity,
          "/app/Main",
          Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP,
          true,
        )
      }
      9 -> (target as SDCardStorageFragment).showFormatDialog()
      10 -> (target as StorageInfoFragment).navigate(R.id.action_storageInfo_to_storageFormat)
      11 -> (target as TimeSettingsFragment).requireActivity().finish()
      12 -> (target as WaterMarkFragment).requireActivity().finish()
      13 -> (target as ScheduleGuideFragment).applyTitleSkip()
      14 -> (target as FormatStorageFragment).exitFragment()
      15 -> {
        val fragment = target as TimeScheduleEditFragment
        // While editing, the schedule is saved with the host activity, and nothing happens if the
        // fragment is detached and activity is null. Otherwise the home screen is asked for over
        // the event bus and the selection is cleared to -1.
        if (fragment.viewModel.isEditing) {
          val activity = fragment.activity
          if (activity != null) {
            fragment.viewModel.saveSchedule(activity)
          }
        } else {
          EventBus.get("SHOW_HOME_FRAG").post(true)
          fragment.viewModel.selectedIndex = -1
        }
      }
      16 -> {
        val activity = target as RegisterActivity
        // Only VISIBLE counts as shown, so INVISIBLE or GONE both switch to VISIBLE.
        if (activity.binding.registerPrivacyContentTv.visibility == View.VISIBLE) {
          activity.binding.registerPrivacyContentTv.visibility = View.GONE
        } else {
          activity.binding.registerPrivacyContentTv.visibility = View.VISIBLE
        }
      }
      // Opens the system location settings; the fragment's launcher callback handles the return.
      17 -> (target as ChooseRegionFragment).settingsLauncher.launch(
        Intent(
          Settings.ACTION_LOCATION_SOURCE_SETTINGS
        )
      )
      18 -> (target as NicknameFragment).navigateUp()
      19 -> {
        val fragment = target as PasswordLoginFragment
        // ChooseRegionActivity is started for a result, which goes back to chooseRegionLauncher.
        val intent = Intent(fragment.requireContext(), ChooseRegionActivity::class.java)
        fragment.chooseRegionLauncher.launch(intent)
      }
      20 -> {
        val fragment = target as EnterDeviceIPFragment
        // The coroutine is tied to the fragment's lifecycleScope, so it is cancelled when the
        // fragment is destroyed.
        fragment.lifecycleScope.launch { fragment.checkDeviceAndSetRange() }
      }
      else -> {
        val weekView = target as RSAnalysisWeekView
        // One year back, keeping the month, like the view's own year arrow.
        val year = --weekView.year
        weekView.calendarView.scrollToMonth(year, weekView.month)
      }
    }
  }
}
