/*
 * Rebuilds the audio settings list from freshly loaded data. It takes a working list from
 * ListItems.clearForRebuild applied to the view model items. It reads the allowed range for the
 * current channel from the repository and the current values from the data. It then adds one item
 * for each setting the range declares, in a fixed order: microphone, record audio, speaker,
 * speaker volume. Each item is seeded with its current value before the list is handed back to the
 * view model.
 */
package app.cytenia

import app.list.items.SwitchWithTipsItem
import app.fenvatec.delete.RemoteSettingConfig
import channel.ChannelUtils
import com.module.remotesetting.R
import com.module.fenvatec.bean.AudioSettingsData
import com.module.fenvatec.functionsettings.audiosettings.AudioSettingsFragment
import util.ResourceUtils

internal class AudioItemsBuilder(
    private val fragment: AudioSettingsFragment,
) : Function1<AudioSettingsData, Unit> {
    override fun invoke(data: AudioSettingsData) {
        val currentList = androidx.appcompat.graphics.drawable.ListItems.clearForRebuild(fragment.viewModel.items)
        // 范围
        val range =
            fragment.viewModel.repository.range?.channelInfo?.items?.get(RemoteSettingConfig.channelTag)
        // 当前
        val current = data.channelInfo[RemoteSettingConfig.channelTag]
        // With no range for this channel nothing is added, but the submit step below still runs.
        range?.apply {
            // Once a range exists the current values must exist too; a missing channel entry in
            // the data throws here.
            current!!
            // 录音开关
            if (items.microphoneEnable != null) {
                val title = ResourceUtils.getString(R.string.remote_setting_audio_settings_microphone, null)
                val item = androidx.appcompat.graphics.drawable.ListItems.switchItem(title, "getString(R.string.remot…udio_settings_microphone)", 0, title, 4)
                item.liveData.value = current.microphoneEnable
                currentList.add(item)
            }

            // 录像音频
            if (items.recordAudioEnable != null) {
                val title = ResourceUtils.getString(R.string.remote_setting_audio_settings_audio_record, null)
                val tips = ResourceUtils.getString(R.string.remote_setting_audio_settings_audio_record_tip, null)
                val item = SwitchWithTipsItem(1, 8, title, tips)
                item.liveData.setValue(current.recordAudioEnable)
                currentList.add(item)
            }
            // 扬声器开关
            if (items.speakerEnable != null) {
                val title = ResourceUtils.getString(R.string.remote_setting_audio_settings_speaker, null)
                val item = androidx.appcompat.graphics.drawable.ListItems.switchItem(title, "getString(R.string.remot…g_audio_settings_speaker)", 2, title, 4)
                item.liveData.value = current.speakerEnable
                currentList.add(item)
            }
            // 扬声器音量
            if (items.speakerVolume != null) {
                // Only speakerVolume is known to be non-null here, so each field read below
                // repeats the non-null assertion.
                val minUnit = items.speakerVolume!!.minUnit
                // A missing minUnit falls back to 1 for the division in the slider arguments: min
                // 0, max 100, minUnit 5 gives 20; with no minUnit it gives 100; integer division
                // makes max 10 with minUnit 3 give 3.
                val uWei = minUnit ?: 1
                val title = ResourceUtils.getString(R.string.remote_setting_audio_settings_speaker_volume, null)
                val item = ChannelUtils.createSliderItem(
                    3,
                    title,
                    null,
                    8,
                    items.speakerVolume!!.min,
                    items.speakerVolume!!.max,
                    null,
                    null,
                    "%",
                    (items.speakerVolume!!.max - items.speakerVolume!!.min) / uWei,
                    false
                )
                item.liveData.setValue(current.speakerVolume)
                currentList.add(item)
            }
        }

        // submit list
        currentList.apply {
            // Items are appended only after every supported item is built, then the same list is
            // assigned to listLiveData so observers get it in one update.
            fragment.viewModel.items.addAll(this)
            fragment.viewModel.listLiveData.value = fragment.viewModel.items
        }
    }
}
