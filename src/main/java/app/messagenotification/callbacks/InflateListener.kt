/*
 * Binds the retry button in an inflated loading-failed layout to a click listener. The integer
 * kind passed at construction picks both the listener type and the fragment type. Kind 0 expects a
 * MessageNotificationFragment, kind 1 a DeviceDebugFragment, and any other value a
 * RecordingFragment.
 */
package app.messagenotification.callbacks

import android.view.View
import android.view.ViewStub

import clickactions.ClickAction
import clickhandlers.ClickHandler
import clicklisteners.FragmentClickListener

import com.module.base.BaseFragment
import com.module.fenvatec.alarm.messagenotification.MessageNotificationFragment
import com.module.fenvatec.databinding.LayoutFenvaTecLoadingFailedBinding
import com.module.fenvatec.debugmode.DeviceDebugFragment
import com.module.fenvatec.functionsettings.continuousrecording.RecordingFragment

class InflateListener(private val fragment: BaseFragment, private val kind: Int) :
    ViewStub.OnInflateListener {
    override fun onInflate(stub: ViewStub, inflated: View) {
        // Each branch casts the constructor fragment to the type that kind demands, so a kind that
        // does not match the real fragment throws ClassCastException as soon as the stub inflates.
        when (kind) {
            0 -> {
                val fragment = fragment as MessageNotificationFragment
                // bind() is run on the view the stub produced, so the stub's layout must be the
                // loading-failed layout that contains btnRetry.
                LayoutFenvaTecLoadingFailedBinding.bind(inflated).btnRetry.setOnClickListener(
                    FragmentClickListener(1, fragment)
                )
            }
            1 -> {
                val fragment = fragment as DeviceDebugFragment
                LayoutFenvaTecLoadingFailedBinding.bind(inflated).btnRetry.setOnClickListener(
                    ClickAction(18, fragment)
                )
            }
            else -> {
                val fragment = fragment as RecordingFragment
                LayoutFenvaTecLoadingFailedBinding.bind(inflated).btnRetry.setOnClickListener(
                    ClickHandler(24, fragment)
                )
            }
        }
    }
}
