/*
 * Focus listener that opens ChooseRegionActivity through the fragment's chooseRegionLauncher each
 * time the view gains focus; losing focus does nothing.
 */
package account

import android.content.Intent
import android.view.View
import com.module.usermanager.register.activity.ChooseRegionActivity
import com.module.usermanager.register.ui.PasswordLoginFragment

internal class PasswordFocusListener(val fragment: PasswordLoginFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // Every focus gain starts another launch, so focusing the view again reopens the picker.
        if (hasFocus) {
            fragment.chooseRegionLauncher.launch(
                Intent(
                    fragment.requireContext(),
                    ChooseRegionActivity::class.java
                )
            )
        }
    }
}
