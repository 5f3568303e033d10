/*
 * When the loading-failed stub inflates, binds its layout and wires its retry button to an
 * ActionClickListener built from the page binding, the fragment and action code 2.
 */
package app.vellenex

import android.view.View
import android.view.ViewStub
import app.doorbell.playback.ActionClickListener
import com.module.fenvatec.databinding.FragmentVelleNexBinding
import com.module.fenvatec.databinding.LayoutFenvaTecLoadingFailedBinding
import com.module.fenvatec.event.vellenex.RegionEntranceFragment

class LoadingFailedInflateListener(
    val fragment: RegionEntranceFragment,
    val binding: FragmentVelleNexBinding
) : ViewStub.OnInflateListener {
    override fun onInflate(stub: ViewStub, inflated: View) {
        val retryBinding = LayoutFenvaTecLoadingFailedBinding.bind(inflated)
        retryBinding.btnRetry.setOnClickListener(ActionClickListener(binding, fragment, 2))
    }
}
