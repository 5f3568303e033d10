/*
 * Whenever the dialog it is registered on is cancelled, reads the fragment's authentication switch
 * from its binding and sets it to the opposite state.
 */
package app.dialogs

import android.content.DialogInterface
import com.module.usermanager.register.ui.AuthenticationFragment

/**
 * Cancelling the verification dialog flips the two-factor switch back.
 */
class CheckToggleCancelListener(private val fragment: AuthenticationFragment) : DialogInterface.OnCancelListener {
            override fun onCancel(dialog: DialogInterface) {
                fragment.apply {
                    // No prior state is stored, so a second cancel inverts the switch again.
                    val newChecked = !(this.binding).authenticationSwitch.isChecked
                    binding.authenticationSwitch.isChecked = newChecked
                }
            }
        }
