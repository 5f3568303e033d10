/*
 * Acts as a (Boolean) -> Unit callback that copies each received checked state onto
 * fingerPrintSwitch.
 */
package accountsettings

import com.module.usermanager.databinding.AccountSettingListBinding

internal class AccountSwitchStateBinder(private val binding: AccountSettingListBinding) : Function1<Boolean, Unit> {
    override fun invoke(isChecked: Boolean) {
        binding.fingerPrintSwitch.isChecked = isChecked
    }
}
