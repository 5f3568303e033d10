/*
 * Shows a waiting-for-LED step of the wired add-device flow, picking its illustration from the
 * shared AddDeviceViewModel and attaching click handlers to its buttons. createBinding inflates
 * fragment_wait_led and checks each required child view in a fixed order, then builds a
 * FragmentWaitLedBinding from the views it keeps, or throws on the first one that is absent.
 * initView reads that binding through _binding, so it depends on createBinding having returned.
 * The view model is scoped to the activity, so the state read here is shared with the activity's
 * other fragments.
 */
package com.module.device.add.wired.pre

import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.manager.SharedHelpers
import com.google.android.material.button.MaterialButton
import com.module.base.BaseViewBindingFragment
import com.module.device.R
import com.module.device.add.AddDeviceViewModel
import com.module.device.databinding.FragmentWaitLedBinding
import com.module.device.databinding.LayoutAddDeviceAppbarBinding
import com.obrora.uikit.textview.UnderlineTextView
import app.doorbell.handlers.ClickHandler
import app.doorbell.playback.PlaybackClickHandler
import app.ui.clicks.ClickDispatcher
import core.rx.DoorbellLiveMultiClickListener

/**
 * file WaitLEDFragment
 */
class WaitLEDFragment : BaseViewBindingFragment<ViewBinding>() {

    /**
     * Casts the base class's binding to the concrete type; the !! throws NullPointerException
     * whenever binding is null at the moment of access.
     */
    private val _binding get() = binding!! as FragmentWaitLedBinding

    val viewModel by activityViewModels<AddDeviceViewModel>()

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        // Inflated with no parent and not attached, so the returned root stands alone.
        val root = inflater.inflate(R.layout.fragment_wait_led, null, false)
        // Holds the id of the view being looked up, so a missing one can be reported
        var id = R.id.btn_next
        val nextButton = ViewBindings.findChildViewById<MaterialButton>(root, id)
        if (nextButton != null) {
            id = R.id.iv_wait_led
            val iconImage = ViewBindings.findChildViewById<AppCompatImageView>(root, id)
            if (iconImage != null) {
                id = R.id.title_bar
                val titleBar = ViewBindings.findChildViewById<View>(root, id)
                if (titleBar != null) {
                    val appBar = LayoutAddDeviceAppbarBinding.bind(titleBar)
                    id = R.id.tv_wait_led_tip
                    // The tip text must exist for the layout to be accepted, yet it is not stored
                    // in the binding.
                    if (ViewBindings.findChildViewById<AppCompatTextView>(root, id) != null) {
                        id = R.id.tv_why_led_red
                        val hintText = ViewBindings.findChildViewById<UnderlineTextView>(root, id)
                        if (hintText != null) {
                            // The root is cast to RelativeLayout, so a layout with another root
                            // type fails here with ClassCastException rather than the missing-view
                            // error.
                            return FragmentWaitLedBinding(root as RelativeLayout, nextButton, iconImage, appBar, hintText)
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; id still holds that view's id, e.g. a missing
        // iv_wait_led stops the chain with id at R.id.iv_wait_led, and its full resource name goes
        // into the message.
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initView() {
        // Pairing in progress with a device type in wirelessKitTypes gives wait_led_n1, pairing
        // with any other type gives wait_led, and no pairing gives wait_led2 whatever the type.
        if (viewModel.pairingInProgress) {
            if (viewModel.deviceType in SharedHelpers.wirelessKitTypes) {
                _binding.iconImage.setImageResource(R.drawable.wait_led_n1)
            } else {
                _binding.iconImage.setImageResource(R.drawable.wait_led)
            }
        } else {
            _binding.iconImage.setImageResource(R.drawable.wait_led2)
        }
        _binding.appBar.ivStart.setOnClickListener(PlaybackClickHandler(10, this))
        // The end action and the hint text get different handler types built with the same number
        // 15, each receiving this fragment.
        _binding.appBar.tvEnd.setOnClickListener(ClickHandler(15, this))
        _binding.appBar.tvEnd.visibility = View.VISIBLE
        _binding.hintText.setOnClickListener(ClickDispatcher(15, this))
        _binding.nextButton.setOnClickListener(DoorbellLiveMultiClickListener(this, 10))
    }

    companion object {
        const val initialFlag: Int = 0
    }
}
