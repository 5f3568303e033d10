/*
 * Builds the five doorbell audio rows from a DoorbellAudioSettingsData value and publishes them
 * through the view model. SettingsSyncObserver and ModeSwitchHandler switch on the ids 0 to 4
 * given here, so the ids must stay in step. Rows 0, 2 and 4 carry editable values, and rows 1 and
 * 3 open a ringtone choice.
 */
package app.lanlanex

import androidx.appcompat.graphics.drawable.ListItems
import app.factory.ListFactory
import util.ResourceUtils
import com.module.remotesetting.R
import app.list.items.SwitchWithTipsItem
import com.module.fenvatec.bean.DoorbellAudioSettingsData
import com.module.fenvatec.functionsettings.doorbellaudiosettings.DoorbellAudioSettingsFragment

internal class DataToItemsMapper(
  private val fragment: DoorbellAudioSettingsFragment
) : (DoorbellAudioSettingsData) -> Unit {

  override fun invoke(value: DoorbellAudioSettingsData) {
    fragment.viewModel.let { viewModel ->
      viewModel.settingsData = value.copy()
      // New rows collect in the returned list and are appended to itemList only at the end, after
      // which the whole itemList is posted.
      val items = ListItems.clearForRebuild(viewModel.itemList)

      items.add(
        ListFactory.createSeekBarItem(
          id = 0,
          title = ResourceUtils.getString(
            R.string.remote_setting_doorbell_audio_settings_doorbell_volume,
            null
          ),
          valueMin = 0,
          valueMax = 100,
          valueUnit = "%",
          valueStep = 10
        ).apply {
          // The starting value equals settingsData.bellVolume, so when SettingsSyncObserver first
          // receives it, its equality check leaves settingsData unchanged.
          this.liveData.value = value.bellVolume
        }
      )
      items.add(
        ListFactory.createNextItem(
          id = 1,
          title = ResourceUtils.getString(
            R.string.remote_setting_doorbell_audio_settings_ringtone,
            null
          ),
          endIconRes = 0,
          tips = "",
          tipsGravity = 8,
          defaultValue = value.bellRingType
        )
      )
      items.add(
        ListFactory.createSeekBarItem(
          id = 2,
          title = ResourceUtils.getString(
            R.string.remote_setting_doorbell_audio_settings_base_station_volume,
            null
          ),
          valueMin = 0,
          valueMax = 100,
          valueUnit = "%",
          valueStep = 10
        ).apply {
          this.liveData.value = value.baseVolume
        }
      )
      // Row 3 reuses row 1's ringtone title but carries the base station's ring type.
      // ModeSwitchHandler tells the two rows apart only by id.
      items.add(
        ListFactory.createNextItem(
          id = 3,
          title = ResourceUtils.getString(
            R.string.remote_setting_doorbell_audio_settings_ringtone,
            null
          ),
          endIconRes = 0,
          tips = "",
          tipsGravity = 8,
          defaultValue = value.baseRingType
        )
      )

      items.add(
        SwitchWithTipsItem(
          id = 4,
          itemType = 8,
          title = ResourceUtils.getString(R.string.remote_setting_audio_settings_audio_record, null),
          tips = ResourceUtils.getString(R.string.remote_setting_audio_settings_audio_record_tip, null)
        ).apply {
          this.liveData.value = value.audioRecordingEnable
        }
      )

      viewModel.itemList.addAll(items)
      viewModel.itemsLiveData.value = viewModel.itemList
    }
  }
}
