/*
 * Binds a view that a ViewStub inflated for one of four fragments, chosen by the type code: 0 is
 * the pairing success layout, 1 a retry layout, 2 the detected SD card layout and anything else
 * the remote formatting layout. Only the success and formatting bindings are stored on their
 * fragments. The retry and format buttons just get click listeners carrying a fixed action code
 * and the fragment. Each branch casts the fragment with as, so the type must match the fragment's
 * class.
 */
package app.pairing2

import android.view.View
import android.view.ViewStub
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.module.device.R
import com.module.device.add.pair.PairingFragment
import com.module.device.databinding.LayoutPairingSuccessfulBinding
import com.module.fenvatec.R as RemoteR
import com.module.fenvatec.databinding.LayoutFenvaTecLoadingFailedBinding
import com.module.fenvatec.databinding.LayoutStorageDetectedSdcardBinding
import com.module.fenvatec.databinding.LayoutStorageFormattingRemoteBinding
import com.module.fenvatec.functionsettings.promptvolume.PromptVolumeFragment
import com.module.fenvatec.general.sdcardstorage.SDCardStorageFragment
import com.module.fenvatec.general.storage.StorageFormatFragment
import com.obrora.uikit.base.UIBaseFragment
import app.doorbell.handlers.ClickActionListener
import app.fenvatec.listeners2.DispatchingClickListener

/**
 * A [ViewStub.OnInflateListener] for binding views and register listener.
 */
internal class StorageViewInflater(
    private val fragment: UIBaseFragment,
    private val type: Int,
) : ViewStub.OnInflateListener {

    override fun onInflate(stub: ViewStub, inflated: View) {
        when (type) {
            0 -> {
                val pairingFragment = fragment as PairingFragment
                // Binds the success layout by hand; the id of the first missing child is reported
                var missingId = R.id.btn_finish
                // missingId follows the lookup in progress, so the id reported below is the first
                // one that came back null. For example, if btn_finish and the guideline are
                // present but tv_paired_successfully is absent, the exception names
                // tv_paired_successfully.
                val btnFinish = ViewBindings.findChildViewById<MaterialButton>(inflated, missingId)
                if (btnFinish != null) {
                    missingId = R.id.guideline
                    if (ViewBindings.findChildViewById<Guideline>(inflated, missingId) != null) {
                        missingId = R.id.tv_paired_successfully
                        if (ViewBindings.findChildViewById<TextView>(inflated, missingId) != null) {
                            missingId = R.id.tv_successful
                            if (ViewBindings.findChildViewById<TextView>(inflated, missingId) != null) {
                                // The guideline and both text views are only checked for presence.
                                // The binding keeps the root and the finish button, whose listener
                                // DeviceStatusObserver sets once pairing succeeds.
                                pairingFragment.successfulBinding = LayoutPairingSuccessfulBinding(inflated as ConstraintLayout, btnFinish)
                                return
                            }
                        }
                    }
                }
                // This is reached only after a null lookup; the exception names the missing view
                // by its resource name.
                val resourceName = inflated.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            1 -> {
                val volumeFragment = fragment as PromptVolumeFragment
                val binding = LayoutFenvaTecLoadingFailedBinding.bind(inflated)
                binding.btnRetry.setOnClickListener(ClickActionListener(24, volumeFragment))
            }
            2 -> {
                val storageFragment = fragment as SDCardStorageFragment
                val binding = LayoutStorageDetectedSdcardBinding.bind(inflated)
                binding.formatButton.setOnClickListener(DispatchingClickListener(13, storageFragment))
            }
            else -> {
                val f = fragment as StorageFormatFragment
                val binding = LayoutStorageFormattingRemoteBinding.bind(inflated)
                // This is stored before the check below, which reads the texts back through
                // f.layoutFormatting, so the assignment must come first.
                f.layoutFormatting = binding
                // When formatSupported is false, the layout keeps the icon and texts it was
                // inflated with.
                if (f.formatSupported) {
                    binding.storageIcon.setImageResource(RemoteR.drawable.ic_skin_remote_storage_hard_disk_detected)
                    f.layoutFormatting.formattingText.setText(RemoteR.string.remote_setting_hdd_wait_formatting)
                    f.layoutFormatting.tipsText.setText(RemoteR.string.remote_setting_hdd_formatting_tips)
                }
            }
        }
    }
}
