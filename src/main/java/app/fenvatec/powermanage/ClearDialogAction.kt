/*
 * Sets the fragment's menuDialog reference to null when invoked.
 */
package app.fenvatec.powermanage

import com.module.fenvatec.functionsettings.powermanagement.PowerManageFragment

class ClearDialogAction(private val fragment: PowerManageFragment) : () -> Unit {

  override fun invoke() {
    fragment.menuDialog = null
  }
}
