/*
 * Listens for a ViewStub to inflate, then binds the inflated view to a layout binding and wires
 * its button to a click listener for the matching fragment. The integer type chooses three things
 * together: the fragment class, the binding class and the listener. The fragment passed in must be
 * of the class its type expects, or the cast throws ClassCastException when the stub inflates.
 */
package app.obtetec

import android.view.View
import android.view.ViewStub
import app.event.FragmentClickListener
import app.fenvatec.callbacks.ViewClickListener
import app.fenvatec.listeners2.DispatchingClickListener
import app.fenvatec.listeners2.ViewClickHandler
import com.module.device.add.wired.pre.SearchWiredDeviceFragment
import com.module.device.databinding.LayoutSearchingWiredDeviceEmptyBinding
import com.module.fenvatec.alertdetection.motiondetection.motion.MotionDetectionFragment
import com.module.fenvatec.databinding.LayoutFenvaTecLoadingFailedBinding
import com.module.fenvatec.databinding.LayoutStorageFormatFinishRemoteBinding
import com.module.fenvatec.general.aboutdevice.AboutMultiChannelFragment
import com.module.fenvatec.general.sdcardstorage.SDCardStorageFormatFragment
import com.module.fenvatec.subpage.SubPageFragment
import com.obrora.uikit.base.UIBaseFragment

// Binds the inflated stub of the fragment selected by type.
class FragmentInflateListener(
    private val fragment: UIBaseFragment,
    private val type: Int) : ViewStub.OnInflateListener {
    override fun onInflate(stub: ViewStub?, view: View) {
        // Types 0 to 3 each map to one fragment class. Any other value, including a negative one,
        // falls to the SubPageFragment branch.
        when (type) {
            0 -> {
                val searchFragment = fragment as SearchWiredDeviceFragment
                val binding =
                    LayoutSearchingWiredDeviceEmptyBinding.bind(view)
                // Only this branch keeps the binding on the fragment. The other branches keep only
                // the listener they set on a button.
                searchFragment.layoutEmptyBinding = binding
            }
            1 -> {
                val motionFragment = fragment as MotionDetectionFragment
                val binding =
                    LayoutFenvaTecLoadingFailedBinding.bind(
                        view
                    )
                // The retry button delegates to the motion fragment with code 2.
                binding.btnRetry.setOnClickListener(DispatchingClickListener(2, motionFragment))
            }
            2 -> {
                val aboutFragment = fragment as AboutMultiChannelFragment
                val binding =
                    LayoutFenvaTecLoadingFailedBinding.bind(
                        view
                    )
                // Unlike the other branches, this listener also gets the inflated root view along
                // with the fragment.
                binding.btnRetry.setOnClickListener(FragmentClickListener(4, view, aboutFragment))
            }
            3 -> {
                val formatFragment = fragment as SDCardStorageFormatFragment
                val binding =
                    LayoutStorageFormatFinishRemoteBinding.bind(
                        view
                    )
                // The confirm button here is gotButton from the storage-format layout, not a retry
                // button.
                binding.gotButton.setOnClickListener(ViewClickListener(13, formatFragment))
            }
            else -> {
                val subPageFragment = fragment as SubPageFragment
                val binding =
                    LayoutFenvaTecLoadingFailedBinding.bind(
                        view
                    )
                // Types 4 and above reuse the loading-failed layout and give its retry button to
                // the sub-page fragment.
                binding.btnRetry.setOnClickListener(ViewClickHandler(19, subPageFragment))
            }
        }
    }
}
