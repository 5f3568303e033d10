/*
 * Wires up views from ViewStubs as they inflate, with type choosing both the fragment class the
 * listener expects and the layout it handles. Each branch first casts fragment to that class, so a
 * type paired with the wrong fragment fails with ClassCastException. Required child views are
 * looked up in the inflated view, and a missing one throws NullPointerException naming its
 * resource. Buttons then get click handlers that navigate or reload data, and type 1 also stores a
 * binding on the fragment for later use.
 */
package app.device.ui

import android.view.View
import android.view.ViewStub
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.module.device.R
import com.module.device.add.wireless.pre.ResetDeviceFragment
import com.module.device.add.wireless.pre.SearchDeviceFragment
import com.module.device.databinding.LayoutSearchingEmptyBinding
import com.module.fenvatec.alarm.mobilenotification.MobileNotificationFragment
import com.module.fenvatec.databinding.LayoutFenvaTecLoadingFailedBinding
import com.module.fenvatec.general.wdr.WdrFragment
import com.obrora.uikit.base.UIBaseFragment

class BindingInflateListener(
    private val fragment: UIBaseFragment,
    private val type: Int
) : ViewStub.OnInflateListener {
    /**
     * Runs once, when the stub is replaced by its layout; inflated is the new view, and stub is
     * not used.
     */
    override fun onInflate(stub: ViewStub?, inflated: View) {
        // 0 expects ResetDeviceFragment, 1 SearchDeviceFragment, 2 MobileNotificationFragment, and
        // any other value WdrFragment.
        when (type) {
            0 -> {
                fragment as ResetDeviceFragment
                val id = R.id.btn_pos
                val btnPos = ViewBindings.findChildViewById<MaterialButton>(inflated, id)
                if (btnPos == null) {
                    val resourceName = inflated.resources.getResourceName(id)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
                // Checks that the root is a ConstraintLayout; any other root throws
                // ClassCastException here.
                inflated as ConstraintLayout
                btnPos.setOnClickListener {
                    fragment.navigateWithAnim(R.id.action_ResetDevice_to_SearchDevice)
                }
            }

            2 -> {
                fragment as MobileNotificationFragment
                // bind does its own lookup of the retry button, so no manual lookup is needed in
                // this branch.
                val binding = LayoutFenvaTecLoadingFailedBinding.bind(inflated)
                binding.btnRetry.setOnClickListener {
                    fragment.loadDefaultSettings()
                }
            }

            1 -> {
                fragment as SearchDeviceFragment
                // Look up each required view; the first one missing is reported by name
                var id = R.id.btn_continue
                val btnContinue = ViewBindings.findChildViewById<MaterialButton>(inflated, id)
                if (btnContinue != null) {
                    id = R.id.btn_reconfigure
                    val btnReconfigure = ViewBindings.findChildViewById<MaterialButton>(inflated, id)
                    if (btnReconfigure != null) {
                        id = R.id.tv_check_network
                        if (ViewBindings.findChildViewById<MaterialTextView>(inflated, id) != null) {
                            id = R.id.tv_device_no_found
                            if (ViewBindings.findChildViewById<TextView>(inflated, id) != null) {
                                // tv_check_network and tv_device_no_found are only checked for
                                // presence; the binding keeps just the root and the two buttons.
                                fragment._emptyViewBinding = LayoutSearchingEmptyBinding(
                                    inflated as ConstraintLayout,
                                    btnContinue,
                                    btnReconfigure
                                )
                                // Returning here skips the throw that every failed lookup falls
                                // through to.
                                return
                            }
                        }
                    }
                }
                val resourceName = inflated.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }

            else -> {
                fragment as WdrFragment
                val binding = LayoutFenvaTecLoadingFailedBinding.bind(inflated)
                binding.btnRetry.setOnClickListener {
                    fragment.loadDefaultSettings()
                }
            }
        }
    }
}

/** Retry reloads the notification settings. */
private fun MobileNotificationFragment.loadDefaultSettings() = fetchData()
