/*
 * Rebuilds the fragment's list from emitted PromptVolumeData. It starts from the list returned by
 * clearForRebuild(items), adds one slider built from repository.rangeData and seeded with the
 * current promptVolume, appends that list to items and republishes items through
 * viewModel.liveData.
 */
package app.prompt

import channel.ChannelUtils
import util.ResourceUtils
import com.module.remotesetting.R
import com.module.fenvatec.bean.PromptVolumeData
import com.module.fenvatec.functionsettings.promptvolume.PromptVolumeFragment

class PromptVolumeRangeItemAdder(
    private val fragment: PromptVolumeFragment
) : (PromptVolumeData) -> Unit {
    override fun invoke(it: PromptVolumeData) {
        with(fragment) {
            viewModel.apply {
                // Items are collected in the receiver returned here and are only moved into items
                // at the addAll below.
                with(androidx.appcompat.graphics.drawable.ListItems.clearForRebuild(items)) {
                    // With no rangeData no slider is added. tickCount is (max - min) / minUnit
                    // truncated to Int, with 1 when minUnit is null: min 0, max 100, minUnit 5
                    // gives 20; the same range with minUnit null gives 100.
                    repository.rangeData?.let { range ->
                        add(
                            ChannelUtils.createSliderItem(
                                0,
                                ResourceUtils.getString(R.string.remote_setting_prompt_volume),
                                ResourceUtils.getString(R.string.remote_setting_audio_settings_speaker_detail),
                                0,
                                range.promptVolume.min,
                                range.promptVolume.max,
                                minText = null, maxText = null, unit = "%",
                                showThumb = true,
                                tickCount = (range.promptVolume.max - range.promptVolume.min) / (range.promptVolume.minUnit?.toInt()
                                    ?: 1)
                            ).apply {
                                // Seeds the slider's LiveData with the emitted promptVolume, so it
                                // starts at the loaded value, not at its range limits.
                                liveData.value = it.promptVolume
                            }
                        )
                    }
                    items.addAll(this)
                    // Assigning items again notifies the observers of viewModel.liveData that the
                    // list was rebuilt.
                    viewModel.liveData.value = items
                }
            }
        }
    }
}
