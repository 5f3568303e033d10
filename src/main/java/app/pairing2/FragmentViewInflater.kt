/*
 * Binds a view that a ViewStub inflated to the fragment it was built for, choosing by the type
 * code: 0 is the pairing progress layout, 1 the connect-failed layout, 2 a retry layout and
 * anything else the no-disk storage layout. The pairing and connect-failed bindings are stored on
 * their fragments. The other two branches only attach a click listener carrying a fixed action
 * code.
 */
package app.pairing2

import android.view.View
import android.view.ViewStub
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.doorbell.handlers.ClickActionListener
import app.fenvatec.delete.ClickHandler
import com.module.device.R
import com.module.device.add.pair.PairingFragment
import com.module.device.add.wired.setup.ConnectServerFragment
import com.module.device.databinding.LayoutConnectingFailedBinding
import com.module.device.databinding.LayoutPairingBinding
import com.module.fenvatec.databinding.LayoutFenvaTecLoadingFailedBinding
import com.module.fenvatec.databinding.LayoutStorageNoHddBinding
import com.module.fenvatec.general.exception.ExceptionFragment
import com.module.fenvatec.general.sdcardstorage.SDCardStorageFragment
import com.obrora.uikit.base.UIBaseFragment
import com.obrora.uikit.progress.CircleProgress

/**
 * The type must match the fragment's class, because each branch casts with as and a mismatch
 * throws ClassCastException during inflation.
 */
internal class FragmentViewInflater(private val fragment: UIBaseFragment, private val type: Int) : ViewStub.OnInflateListener {

    override fun onInflate(stub: ViewStub?, inflated: View) {
        when (type) {
            0 -> {
                val pairingFragment = fragment as PairingFragment
                // Binds the pairing layout by hand; the id of the first missing child is reported
                var missingId = R.id.progress_bind
                // missingId is set before each lookup, so after a null result it still holds the
                // id that was not found. For example, if progress is found but tv_waiting is
                // absent, the exception names tv_waiting.
                val progress = ViewBindings.findChildViewById<CircleProgress>(inflated, missingId)
                if (progress != null) {
                    missingId = R.id.tv_waiting
                    if (ViewBindings.findChildViewById<TextView>(inflated, missingId) != null) {
                        // tv_waiting is only checked for presence; the binding keeps just the root
                        // layout and the progress view.
                        pairingFragment.pairingBinding = LayoutPairingBinding(inflated as RelativeLayout, progress)
                        return
                    }
                }
                // This is reached only after a null lookup; getResourceName turns the int id into
                // a readable name for the message.
                val resourceName = inflated.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            1 -> {
                val connectServerFragment = fragment as ConnectServerFragment
                connectServerFragment.connectingFailedBinding = LayoutConnectingFailedBinding.bind(inflated)
            }
            2 -> {
                val exceptionFragment = fragment as ExceptionFragment
                val binding = LayoutFenvaTecLoadingFailedBinding.bind(inflated)
                binding.btnRetry.setOnClickListener(ClickActionListener(27, exceptionFragment))
            }
            else -> {
                val storageFragment = fragment as SDCardStorageFragment
                val binding = LayoutStorageNoHddBinding.bind(inflated)
                binding.checkButton.setOnClickListener(ClickHandler(8, storageFragment))
            }
        }
    }
}
