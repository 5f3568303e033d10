/*
 * Sets the power mode fragment's menuDialog field to null each time it is invoked.
 */
package app.fenvatec.powermanage

import com.module.remotesetting.functionsettings.powermanagement.PowerModeFragment

/**
 * 清除对话框引用
 */
class ClearDialogReference(private val fragment: PowerModeFragment) : () -> Unit {
    override fun invoke() {
        fragment.menuDialog = null
    }
}
