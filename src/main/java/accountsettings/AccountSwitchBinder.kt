/*
 * Acts as a Boolean callback that sets the binding's fingerPrintSwitch to each received checked
 * state.
 */
package accountsettings

import com.module.usermanager.databinding.AccountSettingListBinding

internal class AccountSwitchBinder(private val binding: AccountSettingListBinding) : Function1<Boolean, Unit> {
    override fun invoke(isChecked: Boolean) {
        binding.fingerPrintSwitch.isChecked = isChecked
    }
}
