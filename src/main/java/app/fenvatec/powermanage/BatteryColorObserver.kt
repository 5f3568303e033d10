/*
 * Reacts to a Boolean by setting the app bar's right-hand text to the fragment's toolbar color for
 * that state and enabling or disabling it to match.
 */
package app.fenvatec.powermanage

import com.module.fenvatec.functionsettings.powermanagement.PowerManageFragment

class BatteryColorObserver(private val fragment: PowerManageFragment) : (Boolean) -> Unit {

  override fun invoke(enabled: Boolean) {
    fragment.binding.appBar.rightText.apply {
      setTextColor(fragment.getToolbarTextColor(enabled))
      isEnabled = enabled
    }
  }
}
