/*
 * Handles each load result for the ring settings. A loading state shows the spinner. Any other
 * state hides the spinner and then either rebuilds the list or reveals the view stub. Rows are
 * built from the repository's ring settings and ranges, and each row is added only when its range
 * is present, so a successful load yields between zero and four rows. Row ids 0, 2, 3 and 4 match
 * the keys that SettingsSyncObserver and ModeSwitchHandler use.
 */
package app.lanlanex

import android.view.View
import androidx.appcompat.graphics.drawable.ListItems
import app.request.hasValue
import app.factory.ListFactory
import app.result2.Resource
import util.ResourceUtils
import com.module.remotesetting.R
import app.list.items.IndicatorSeekBarItem
import app.list.items.SwitchWithTipsItem
import com.module.fenvatec.functionsettings.doorbellaudiosettings.DoorbellAudioSettingsFragment

internal class RingItemsLoader(
  private val fragment: DoorbellAudioSettingsFragment
) : (Resource<Any>) -> Unit {
  override fun invoke(it: Resource<Any>) {
    when (it) {
      is Resource.Loading -> {
        fragment.showLoading(false)
      }
      else -> {
        fragment.dismissLoading()
        // A finished result without a value shows the view stub and leaves itemList untouched.
        if (it.hasValue) {
          fragment.viewModel.let { viewModel ->
            val ringSettings = viewModel.repository.ringViewModel.settings
            val ringRanges = viewModel.repository.ringViewModel.ranges
            // Rows are appended to itemList only after every check. If settings or ranges are
            // null, itemList is still posted, with nothing added.
            val items = ListItems.clearForRebuild(viewModel.itemList)

            if (ringSettings != null && ringRanges != null) {
              if (ringRanges.doorbellVolume != null) {
                // The doorbell volume is always read from channel CH1 here, and a missing CH1
                // entry gives null.
                val ringLevelCH1 = ringSettings.channelInfo["CH1"]?.doorbellVolume
                val doorbellVolume = ringRanges.doorbellVolume!!.let { range ->
                  // A missing or zero step unit falls back to 1.
                  val minX = when {
                    range.minUnit == null -> {
                      1
                    }
                    range.minUnit == 0 -> {
                      1
                    }
                    else -> {
                      range.minUnit
                    }
                  }
                  ListFactory.createSeekBarItem(
                    id = 0,
                    title = ResourceUtils.getString(
                      R.string.remote_setting_doorbell_audio_settings_doorbell_volume,
                      null
                    ),
                    valueMin = range.min,
                    valueMax = range.max,
                    valueUnit = "%",
                    valueStep = (range.max - range.min) / minX!!
                  )
                }
                doorbellVolume.liveData.value = ringLevelCH1
                items.add(doorbellVolume)
              }
              if (ringRanges.baseStationVolume != null) {
                val volume = ringRanges.baseStationVolume!!.let { range ->
                  val minX = when {
                    range.minUnit == null -> {
                      1
                    }
                    range.minUnit == 0 -> {
                      1
                    }
                    else -> {
                      range.minUnit
                    }
                  }
                  // This bar is built directly rather than through ListFactory, using the same
                  // step rule as the doorbell bar. Its value comes from
                  // ringSettings.baseStationVolume, not from a channel.
                  IndicatorSeekBarItem(
                    2,
                    ResourceUtils.getString(
                      R.string.remote_setting_doorbell_audio_settings_base_station_volume,
                      null
                    ),
                    103,
                    "",
                    8,
                    range.min,
                    range.max,
                    "",
                    "",
                    "%",
                    (range.max - range.min) / minX!!,
                    true
                  )
                }
                volume.liveData.value = ringSettings.baseStationVolume
                items.add(volume)
              }
              if (ringRanges.baseStationRing != null) {
                // The end label is the name of the list entry whose index equals the stored ring.
                // If several entries match, the last one wins. If none matches, the label stays
                // empty.
                val ringTypeId = ringSettings.baseStationRing
                var ringTypeName = ""
                ringSettings.baseStationRingList.forEach { item ->
                  if (item.index == ringTypeId) {
                    ringTypeName = item.name
                  }
                }
                items.add(
                  ListFactory.createLabeledNextItem(
                    id = 3,
                    title = ResourceUtils.getString(
                      R.string.remote_setting_doorbell_audio_settings_ringtone,
                      null
                    ),
                    startIconRes = 5,
                    tips = "",
                    tipsGravity = 8,
                    subLabelForEnd = ringTypeName,
                    endIconRes = 0
                  )
                )
              }
              if (ringRanges.audioRecording != null) {
                items.add(SwitchWithTipsItem(
                  id = 4,
                  itemType = 102,
                  title = ResourceUtils.getString(
                    R.string.remote_setting_audio_settings_audio_record,
                    null
                  ),
                  tips = ResourceUtils.getString(
                    R.string.remote_setting_audio_settings_audio_record_tip,
                    null
                  )
                ).apply {
                  // The recording state is read from channel CH1, and a missing CH1 entry leaves
                  // the switch value null.
                  this.liveData.value = ringSettings.channelInfo["CH1"]?.audioRecording
                })
              }
            }
            viewModel.itemList.addAll(items)
            // itemList is posted even when no row was added, so observers still receive the
            // current list after a successful load.
            viewModel.itemsLiveData.value = viewModel.itemList
          }
        } else {
          fragment.binding.viewStub.visibility = View.VISIBLE
        }
      }
    }
  }
}
