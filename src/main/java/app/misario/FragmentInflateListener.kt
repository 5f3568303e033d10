/*
 * Wires the retry button of a loading-failed layout once its ViewStub inflates, choosing the click
 * handler by the type given at construction. Type 0 gets an intrusion page handler and any other
 * type a doorbell audio settings handler. The stub only calls onInflate if this listener is set
 * before it inflates.
 */
package app.misario

import android.view.View
import android.view.ViewStub

import com.module.base.BaseFragment
import com.module.fenvatec.event.misario.IntrusionFragment
import com.module.fenvatec.databinding.LayoutFenvaTecLoadingFailedBinding
import com.module.fenvatec.functionsettings.doorbellaudiosettings.DoorbellAudioSettingsFragment

import app.ipc.ui2.ClickActionHandler
import app.fenvatec.listeners2.ViewClickHandler

/**
 * inflate监听
 */
class FragmentInflateListener(
    private val fragment: BaseFragment,
    private val type: Int
) : ViewStub.OnInflateListener {
    override fun onInflate(
        stub: ViewStub?,
        inflated: View
    ) {
        // Type 0 requires an IntrusionFragment and any other type a
        // DoorbellAudioSettingsFragment; a mismatch makes the cast throw ClassCastException.
        when (type) {
            0 -> {
                // Both branches bind the same failed-state layout to the inflated view, so
                // inflated must be the root of that layout.
                val stubBinding =
                    LayoutFenvaTecLoadingFailedBinding.bind(inflated)

                // 绑定重试按钮点击事件（仅入侵检测页面生效）
                stubBinding.btnRetry.setOnClickListener(
                    ClickActionHandler(22, fragment as IntrusionFragment)
                )
            }

            else -> {
                val stubBinding =
                    LayoutFenvaTecLoadingFailedBinding.bind(inflated)

                stubBinding.btnRetry.setOnClickListener(ViewClickHandler(
                    7,
                    fragment as DoorbellAudioSettingsFragment
                ))
            }
        }
    }
}
