/*
 * Starts ChooseRegionActivity through the fragment's chooseRegionLauncher when invoked, so the
 * fragment must be attached because requireContext is called.
 */
package account

import android.content.Intent
import com.module.usermanager.register.activity.ChooseRegionActivity
import com.module.usermanager.register.ui.PasswordLoginFragment

internal class LaunchRegionPickerAction(val fragment:PasswordLoginFragment):()-> Unit {
    override fun invoke() = fragment.chooseRegionLauncher.launch(
        Intent(
            fragment.requireContext(),
            ChooseRegionActivity::class.java
        )
    )
}
