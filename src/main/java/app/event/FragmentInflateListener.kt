/*
 * Binds the view a ViewStub has just inflated to the layout binding chosen by type, then stores
 * that binding on the fragment, attaches a click listener to its button, or both. The fragment is
 * cast per branch, so the type must match the fragment passed in or a ClassCastException follows.
 * Most branches hand the retry button to a listener class built with a numeric code and the
 * fragment, and that class decides what the click does. Two branches build their bindings by hand,
 * checking each required child and throwing NullPointerException that names the first missing ID.
 */
package app.event

import app.fenvatec.delete.ClickHandler
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import app.cytenia.ClickDispatcher
import app.jalveza.DispatchClickListener
import com.google.android.material.button.MaterialButton
import com.module.base.PdfLoaderFragment
import com.module.base.databinding.LayoutWebViewLoadingFailedBinding
import com.module.device.add.pair.PairingFragment
import com.module.device.add.wired.pre.ConnectingDeviceFragment
import com.module.device.databinding.LayoutConnectingFailedBinding
import com.module.device.databinding.LayoutPairingFailedBinding
import com.module.fenvatec.R
import com.module.fenvatec.alertdetection.lanrara.SoundDetectionFragment
import com.module.fenvatec.databinding.LayoutFenvaTecLoadingFailedBinding
import com.module.fenvatec.databinding.LayoutStorageDetectedBinding
import com.module.fenvatec.databinding.LayoutStorageFormatFinishRemoteBinding
import com.module.fenvatec.event.zaltarix.PedVehicleFragment
import com.module.fenvatec.event.vellenex.RegionEntranceFragment
import com.module.fenvatec.event.jaltavel.RegionExitingFragment
import com.module.fenvatec.functionsettings.audiosettings.AudioSettingsFragment
import com.module.fenvatec.functionsettings.powermanagement.PowerManageFragment
import com.module.fenvatec.general.aboutchannel.AboutChannelFragment
import com.module.fenvatec.general.storage.StorageFormatFragment
import com.module.fenvatec.general.storage.StorageInfoFragment
import com.module.fenvatec.init.FormatStorageFragment
import com.obrora.uikit.base.UIBaseFragment
import app.fenvatec.listeners2.DispatchingClickListener
import format.StorageClickListener
import app.doorbell.handlers.MultiViewClickListener
import app.doorbell.playback.PlaybackClickHandler
import uiactions.DialogActionListener

/**
 * type is fixed at construction; onInflate runs when the stub inflates, so the binding and
 * listeners exist only from then on.
 */
class FragmentInflateListener(
    val fragment: UIBaseFragment,
    val type: Int
) : ViewStub.OnInflateListener{
    override fun onInflate(stub: ViewStub, view: View) {
        when (type) {
            0 -> {
                val pdfFragment = fragment as PdfLoaderFragment
                val loadingFailedBinding = LayoutWebViewLoadingFailedBinding.bind(view)
                // The lambda captures pdfFragment, so every retry tap calls reload on that same
                // fragment.
                val listener = View.OnClickListener { pdfFragment.reload() }
                loadingFailedBinding.retryButton.setOnClickListener(listener)
            }
            1 -> {
                val pairingFragment = fragment as PairingFragment
                // bind the inflated layout, failing when a required view is missing
                var viewId = com.module.device.R.id.btn_try_again
                // viewId is reassigned before each lookup, so on fall-through it holds the ID that
                // failed; for example, with the button present but the guideline absent, the
                // exception names guideline.
                val button = ViewBindings.findChildViewById<MaterialButton>(view, viewId)
                if (button != null) {
                    viewId = com.module.device.R.id.guideline
                    // The guideline and tv_failed are only checked for presence; the binding
                    // constructor receives just the root and the button.
                    if (ViewBindings.findChildViewById<Guideline>(view, viewId) != null) {
                        viewId = com.module.device.R.id.tv_failed
                        if (ViewBindings.findChildViewById<TextView>(view, viewId) != null) {
                            // The root must be a ConstraintLayout or this cast throws; the return
                            // skips the exception below.
                            pairingFragment.pairingFailedBinding = LayoutPairingFailedBinding(view as ConstraintLayout, button)
                            return
                        }
                    }
                }
                // Reached only when a lookup returned null; getResourceName turns the failing ID
                // into a readable name for the message.
                val resourceName = view.resources.getResourceName(viewId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            2 -> {
                val connectingDeviceFragment = fragment as ConnectingDeviceFragment
                // Only the binding is stored here; no listener is attached in this branch.
                connectingDeviceFragment.emptyBinding = LayoutConnectingFailedBinding.bind(view)
            }
            3 -> {
                val soundDetectionFragment = fragment as SoundDetectionFragment
                val loadingFailedBinding = LayoutFenvaTecLoadingFailedBinding.bind(view)
                // Types 3 to 9 and 11 bind the same loading-failed layout and differ only in the
                // listener class and code given to btnRetry.
                val listener = MultiViewClickListener(22, soundDetectionFragment)
                loadingFailedBinding.btnRetry.setOnClickListener(listener)
            }
            4 -> {
                val passengerCarFragment = fragment as PedVehicleFragment
                val loadingFailedBinding = LayoutFenvaTecLoadingFailedBinding.bind(view)
                val listener = MultiViewClickListener(23, passengerCarFragment)
                loadingFailedBinding.btnRetry.setOnClickListener(listener)
            }
            5 -> {
                val clearAlertScheduleFragment = fragment as RegionEntranceFragment
                val loadingFailedBinding = LayoutFenvaTecLoadingFailedBinding.bind(view)
                val clickDispatcher = ClickHandler(28, clearAlertScheduleFragment)
                loadingFailedBinding.btnRetry.setOnClickListener(clickDispatcher)
            }
            6 -> {
                val temperatureUnitFragment = fragment as RegionExitingFragment
                val loadingFailedBinding = LayoutFenvaTecLoadingFailedBinding.bind(view)
                // The code 28 is read by PlaybackClickHandler, a different class from the
                // ClickHandler that gets 28 for type 5.
                val clickHandler = PlaybackClickHandler(28, temperatureUnitFragment)
                loadingFailedBinding.btnRetry.setOnClickListener(clickHandler)
            }
            7 -> {
                val hubLinkedFragment = fragment as AudioSettingsFragment
                val loadingFailedBinding = LayoutFenvaTecLoadingFailedBinding.bind(view)
                val clickDispatcher = ClickDispatcher(0, hubLinkedFragment)
                loadingFailedBinding.btnRetry.setOnClickListener(clickDispatcher)
            }
            8 -> {
                val deviceDependencyFragment = fragment as PowerManageFragment
                val loadingFailedBinding = LayoutFenvaTecLoadingFailedBinding.bind(view)
                val clickListener = DispatchingClickListener(7, deviceDependencyFragment)
                loadingFailedBinding.btnRetry.setOnClickListener(clickListener)
            }
            9 -> {
                val channelFragment = fragment as AboutChannelFragment
                val loadingFailedBinding = LayoutFenvaTecLoadingFailedBinding.bind(view)
                // The inflated view is passed as the listener's dialog argument;
                // DialogActionListener action 2 hides that view and calls loadChannelInfo on the
                // fragment.
                val listener = DialogActionListener(2, view, channelFragment)
                loadingFailedBinding.btnRetry.setOnClickListener(listener)
            }
            10 -> {
                val detectedStorageFragment = fragment as StorageFormatFragment
                val finishBinding = LayoutStorageFormatFinishRemoteBinding.bind(view)
                // Must be assigned before the block below, which reads the binding back through
                // layoutFormatFinish.
                detectedStorageFragment.layoutFormatFinish = finishBinding
                val gotButtonListener = DispatchClickListener(4, detectedStorageFragment)
                finishBinding.gotButton.setOnClickListener(gotButtonListener)
                // When format is not supported, the icon and tips keep the values from the layout.
                if (detectedStorageFragment.isFormatSupported) {
                    detectedStorageFragment.layoutFormatFinish.storageIcon.setImageResource(R.drawable.ic_skin_remote_storage_hard_disk_detected)
                    detectedStorageFragment.layoutFormatFinish.tipsText.setText(R.string.remote_setting_hdd_format_finish_tips)
                }
            }
            11 -> {
                val storageDeviceFragment = fragment as StorageInfoFragment
                val loadingFailedBinding = LayoutFenvaTecLoadingFailedBinding.bind(view)
                val dispatchClickListener = DispatchClickListener(5, storageDeviceFragment)
                loadingFailedBinding.btnRetry.setOnClickListener(dispatchClickListener)

            }
            else -> {
                // Handles every type outside 0 to 11.
                val formatStorageFragment = fragment as FormatStorageFragment
                // bind the inflated layout, failing when a required view is missing
                var viewId = R.id.btn_format
                // Five children are required, checked in this order: btn_format, iv_storage,
                // layout_format_tip, tv_new_sd_explain, tv_new_sd_title; layout_format_tip is
                // checked but not passed to the binding.
                val button = ViewBindings.findChildViewById<MaterialButton>(view, viewId)
                if (button != null) {
                    viewId = R.id.iv_storage
                    val storageIcon = ViewBindings.findChildViewById<ImageView>(view, viewId)
                    if (storageIcon != null) {
                        viewId = R.id.layout_format_tip
                        if (ViewBindings.findChildViewById<RelativeLayout>(view, viewId) != null) {
                            viewId = R.id.tv_new_sd_explain
                            val explainText = ViewBindings.findChildViewById<TextView>(view, viewId)
                            if (explainText != null) {
                                viewId = R.id.tv_new_sd_title
                                val titleText = ViewBindings.findChildViewById<TextView>(view, viewId)
                                if (titleText != null) {
                                    formatStorageFragment.storageDetected = LayoutStorageDetectedBinding(
                                        view as ConstraintLayout, button, storageIcon, explainText, titleText,
                                        view.findViewById(R.id.layout_check_disk)
                                    )
                                    // The listener is attached only after storageDetected is set.
                                    button.setOnClickListener(StorageClickListener(12, formatStorageFragment))
                                    // The HDD case overwrites icon, title and explanation through
                                    // storageDetected, which was assigned just above.
                                    if (formatStorageFragment.isHDDDevice) {
                                        formatStorageFragment.storageDetected.storageIcon.setImageResource(R.drawable.ic_skin_remote_storage_hard_disk_detected)
                                        formatStorageFragment.storageDetected.titleText.setText(R.string.add_device_hdd_detected)
                                        formatStorageFragment.storageDetected.explainText.setText(R.string.remote_setting_hdd_detected_explain)
                                    }
                                    // Returning here skips the missing-view exception that
                                    // follows.
                                    return
                                }
                            }
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(viewId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
    }
}
