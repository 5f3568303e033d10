/*
 * Binds the failure layout once the ViewStub inflates it. It then wires the retry button to a
 * MultiActionClickListener built with kind 4, the fragment binding and the fragment.
 */
package app.jaltavel

import android.view.View
import android.view.ViewStub
import app.ui.listener.MultiActionClickListener
import com.module.fenvatec.databinding.FragmentJaltaVelBinding
import com.module.fenvatec.databinding.LayoutFenvaTecLoadingFailedBinding
import com.module.fenvatec.event.jaltavel.RegionExitingFragment

/**
 * 系统加载错误布局viewStub的回调
 */
class InflateHandler(
    val fragment: RegionExitingFragment,
    val binding: FragmentJaltaVelBinding
) : ViewStub.OnInflateListener {

    override fun onInflate(stub: ViewStub, view: View) {
        val failedLayoutBinding = LayoutFenvaTecLoadingFailedBinding.bind(view)
        // A ViewStub inflates only once, so this listener is attached a single time per stub.
        failedLayoutBinding.btnRetry.setOnClickListener(
            MultiActionClickListener(4, binding, fragment)
        )
    }
}
