package app.ipc.ui2

import android.view.View
import com.client.ipc.fragment.IpcPreviewFragment

class PreviewStateResetLambda(val fragment: IpcPreviewFragment) : (Boolean) -> Unit {
    override fun invoke(_argument: Boolean) {
        // "ptz_operation_start": true as a PTZ operation starts, false 2 s after it ends. As on the
        // NVR's live view, the lens position of the orientation shows while it runs; the open
        // function panel (the PTZ pad) stays.
        if (_argument) {
            if (fragment.isLandscapeOrientation()) {
                fragment.binding.horizontalRectangularLayout.visibility = View.VISIBLE
            } else {
                fragment.binding.verticalRectangularLayout.visibility = View.VISIBLE
            }
        } else {
            fragment.binding.horizontalRectangularLayout.visibility = View.GONE
            fragment.binding.verticalRectangularLayout.visibility = View.GONE
        }
    }
}
