/*
 * Colours the toolbar's end text from the given flag and enables or disables it, so it can only be
 * tapped when enabled.
 */
package app.misario

import com.module.fenvatec.event.misario.IntrusionFragment

/**
 * 入侵检测文字颜色
 */
class IntrusionTextColorHandler(
    private val fragment: IntrusionFragment
) : Function1<Boolean, Unit> {
    override fun invoke(enabled: Boolean) {
        fragment.binding.appBar.endText.apply {
            setTextColor(fragment.getToolbarTextColor(enabled))
            isEnabled = enabled
        }
    }
}
