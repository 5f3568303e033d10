/*
 * Applies one Boolean to the toolbar end text, setting its colour via getToolbarTextColor and its
 * enabled state.
 */
package app.jaltavel

import com.module.fenvatec.event.jaltavel.RegionExitingFragment

/**
 * 确认按钮文字颜色及可用状态回调
 */
class TextColorHandler(val fragment: RegionExitingFragment) : (Boolean) -> Unit {

    override fun invoke(it: Boolean) {
        fragment.binding.appBar.endText.setTextColor(fragment.getToolbarTextColor(it))
        fragment.binding.appBar.endText.isEnabled = it
    }
}
