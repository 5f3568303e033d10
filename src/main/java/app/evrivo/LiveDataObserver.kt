/*
 * Adapts an (Any?) -> Unit callback to a LiveData Observer, passing each emitted value, null
 * included, to the callback unchanged. The kind fixed at construction picks a branch, but every
 * branch, including else for unlisted kinds, ends in the same callback call.
 */
package app.evrivo

import androidx.lifecycle.Observer
import com.module.fenvatec.event.activityzone.SmartZoneFragment
import com.module.fenvatec.event.misario.IntrusionFragment
import com.module.fenvatec.functionsettings.doorbellaudiosettings.DoorbellAudioSettingsFragment
import com.module.usermanager.register.ui.PasswordLoginFragment

class LiveDataObserver(
    private val kind: Int,
    private val callback: (Any?) -> Unit
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Kinds 0, 1, 3 and else first read a fragment constant into a local, while kind 2 calls
        // straight through.
        when (kind) {
            0 -> {
                val key = SmartZoneFragment.DEFAULT_VALUE14
                this.callback.invoke(value)
            }
            1 -> {
                val key = IntrusionFragment.DEFAULT_VALUE
                this.callback.invoke(value)
            }
            2 -> {
                this.callback.invoke(value)
            }
            3 -> {
                val key = DoorbellAudioSettingsFragment.DEFAULT_ID
                this.callback.invoke(value)
            }
            else -> {
                val key = PasswordLoginFragment.NO_POSITION
                this.callback.invoke(value)
            }
        }
    }
}
