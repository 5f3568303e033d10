/*
 * Applies a choice from the power mode picker menu. The chosen label updates the matching list
 * rows. When its numeric value differs from the fragment's current selection, it is written into
 * the view model's current data and the state is marked dirty. Mode 1 handles recording delay,
 * mode 2 handles alarm interval, and any other mode changes nothing.
 */
package app.fenvatec.powermanage

import app.list.items.NextItem
import com.module.remotesetting.functionsettings.powermanagement.PowerModeFragment
import com.obrora.uikit.dialog.menu.MenuDialog

class PowerMenuItemClickListener(
    private val fragment: PowerModeFragment, 
    private val mode: Int
) : MenuDialog.OnSelectListener {
    
    override fun onSelect(selectedIndex: Int) {
        // 将用户选择的标签转换为数值
        val selectedLabel = fragment.menuItems[selectedIndex].label
        // extractedNumber must match the type and units of the fragment's selected values, or the
        // comparisons below never see them as equal.
        val extractedNumber = removeUnit(selectedLabel)

        when (mode) {
            // 录像延时选择处理
            1 -> {
                updateRecordingDelayItem(fragment, selectedIndex)
                if (fragment.selectedRecordingDelay != extractedNumber) {
                    // If currentData is null the write is skipped, but the dirty flag is still set
                    // to true.
                    fragment.viewModel.powerState.currentData?.recordingDelay = extractedNumber
                    fragment.viewModel.powerState.dirtyLiveData.value = true
                }
            }
            // 告警间隔选择处理
            2 -> {
                updateAlarmIntervalItem(fragment, selectedIndex)
                if (fragment.selectedAlarmIntervalTime != extractedNumber) {
                    fragment.viewModel.powerState.currentData?.alarmIntervalTime = extractedNumber
                    fragment.viewModel.powerState.dirtyLiveData.value = true
                }
            }
        }
    }

    /**
     * 更新录像延时项
     */
    private fun updateRecordingDelayItem(fragment: PowerModeFragment, selectedIndex: Int) {
        // Every NextItem with id 1 gets the label, not only the first one, and each match is
        // redrawn individually.
        fragment.mAdapter.data.forEachIndexed { index, entity ->
            if (entity is NextItem && entity.id == 1) {
                entity.subLabelForEnd = fragment.menuItems[selectedIndex].label
                fragment.mAdapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * 更新告警间隔项
     */
    private fun updateAlarmIntervalItem(fragment: PowerModeFragment, selectedIndex: Int) {
        fragment.mAdapter.data.forEachIndexed { index, entity ->
            if (entity is NextItem && entity.id == 2) {
                entity.subLabelForEnd = fragment.menuItems[selectedIndex].label
                fragment.mAdapter.notifyItemChanged(index)
            }
        }
    }
}
