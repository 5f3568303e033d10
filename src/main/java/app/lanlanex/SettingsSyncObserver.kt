/*
 * Copies a row's current value back into a settings object whenever that row's value changes. The
 * target depends on the repository's device type. For a non-doorbell device it edits the ring
 * settings and then refreshes the changed flag; otherwise it edits settingsData. Only ids 0, 2 and
 * 4 are handled. The value passed to onChanged is not read; the row's own liveData is read
 * instead.
 */
package app.lanlanex

import androidx.lifecycle.Observer
import app.list.items.ItemBase
import app.list.items.IndicatorSeekBarItem
import app.list.items.SwitchWithTipsItem
import com.module.fenvatec.functionsettings.doorbellaudiosettings.DoorbellAudioSettingsFragment

internal class SettingsSyncObserver(
  private val item: ItemBase<*>,
  private val fragment: DoorbellAudioSettingsFragment
) : Observer<Any?> {
  override fun onChanged(t: Any?) {
    val viewModel = fragment.viewModel
    if (viewModel.repository.isDoorbell.not()) {
      viewModel.repository.ringViewModel.settings?.let { ringSettings ->
        when (item.id) {
          0 -> {
            item as IndicatorSeekBarItem
            val ringVolume =
              ringSettings.channelInfo.get(viewModel.channel)?.doorbellVolume
            // A write happens only on a difference, so an emission that repeats the stored value
            // changes nothing.
            if (ringVolume != item.liveData.value) {
              // The write is skipped if viewModel.channel has no entry. The row value must be
              // non-null here, because !! throws on null.
              ringSettings.channelInfo[viewModel.channel]?.doorbellVolume =
                item.liveData.value!!
            }
          }

          2 -> {
            item as IndicatorSeekBarItem
            val baseStationVolume =
              ringSettings.baseStationVolume
            if (baseStationVolume != item.liveData.value) {
              ringSettings.baseStationVolume = item.liveData.value!!
            }
          }

          4 -> {
            item as SwitchWithTipsItem
            val audioRecording =
              ringSettings.channelInfo[viewModel.channel]?.audioRecording
            if (audioRecording != item.liveData.value) {
              // A null switch value is stored as false.
              ringSettings.channelInfo.get(viewModel.channel)?.audioRecording =
                item.liveData.value == true
            }
          }
        }

        // Marks the settings as changed when they differ from the loaded original.
        viewModel.repository.ringViewModel.changed.value =
          (viewModel.repository.ringViewModel.settings != null && viewModel.repository.ringViewModel.original != null)
            && (viewModel.repository.ringViewModel.settings != viewModel.repository.ringViewModel.original)
      }
    } else {
      // While settingsData is null, a change is ignored.
      viewModel.settingsData?.let { data ->
        when (item.id) {
          0 -> {
            item as IndicatorSeekBarItem
            if (data.bellVolume != item.liveData.value) {
              data.bellVolume = item.liveData.value!!
            }
          }

          2 -> {
            item as IndicatorSeekBarItem
            if (data.baseVolume != item.liveData.value) {
              data.baseVolume = item.liveData.value!!
            }
          }

          4 -> {
            item as SwitchWithTipsItem
            if (data.audioRecordingEnable != item.liveData.value) {
              data.audioRecordingEnable = item.liveData.value == true
            }
          }
        }
      }
    }
  }
}
