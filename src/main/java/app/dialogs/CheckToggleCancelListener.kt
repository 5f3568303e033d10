package app.dialogs

import android.content.DialogInterface
import app.message.callbacks.RouterCallback
import com.module.usermanager.register.ui.AuthenticationFragment

/**
 * Cancelling the dialog flips the switch. The cast throws ClassCastException if target is not an
 * AuthenticationFragment.
 */
class CheckToggleCancelListener(private val listener: RouterCallback) : DialogInterface.OnCancelListener {
            override fun onCancel(dialog: DialogInterface) {
                val fragment = (listener.target as AuthenticationFragment)
                fragment.apply {
                    val newChecked = !(this.binding).customSwitch.isChecked
                    binding.customSwitch.isChecked = newChecked
                }
            }
        }
