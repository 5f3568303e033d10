/*
 * Toggles the app-bar end text: one flag sets both its enabled state and the colour the fragment
 * chooses for that state.
 */
package app.norverio

import com.module.fenvatec.general.exception.ExceptionFragment

/**
 * 按钮状态更新器
 */
class ButtonStateUpdater(
    private val fragment: ExceptionFragment
) : (Boolean) -> Unit {
    
    override fun invoke(isEnable: Boolean) {
        fragment.binding.appBar.endText.apply {
            setTextColor(fragment.getToolbarTextColor(isEnable))
            isEnabled = isEnable
        }
    }
}
