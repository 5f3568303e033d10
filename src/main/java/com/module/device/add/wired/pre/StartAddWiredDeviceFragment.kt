/*
 * Shows the wired-connection instruction screen of the add-device flow and moves on to the
 * system-step screen. createBinding builds the binding by hand. initView picks one of three
 * instruction images from state in the activity-scoped AddDeviceViewModel, then wires up the title
 * bar and the next button.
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
import com.module.device.databinding.FragmentStartAddWiredDeviceBinding
import com.module.device.databinding.LayoutAddDeviceAppbarBinding

class StartAddWiredDeviceFragment : BaseViewBindingFragment<ViewBinding>() {
    private val viewModel by activityViewModels<AddDeviceViewModel>()

    /**
     * Looks up each required child in turn; id holds the last id tried, so a missing view is named
     * in the exception. The two tip text views are only checked for presence and are not kept in
     * the binding.
     */
    override fun createBinding(inflater: LayoutInflater): ViewBinding{
        val view = inflater.inflate(R.layout.fragment_start_add_wired_device, null, false)
        var id = R.id.btn_next
        val btnNext = ViewBindings.findChildViewById<MaterialButton>(view, id)
        if (btnNext != null) {
            id = R.id.iv_add_wired_device
            val ivAddWiredDevice = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
            if (ivAddWiredDevice != null) {
                id = R.id.title_bar
                val titleBarView = ViewBindings.findChildViewById<View>(view, id)
                if (titleBarView != null) {
                    val titleBar = LayoutAddDeviceAppbarBinding.bind(titleBarView)
                    id = R.id.tv_add_nvr_tip1
                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
                        id = R.id.tv_add_nvr_tip2
                        if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
                            return FragmentStartAddWiredDeviceBinding(view as RelativeLayout, btnNext, ivAddWiredDevice, titleBar)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    override fun initView(){
        // The order of checks matters: a device type in SharedHelpers.wirelessKitTypes gets base3
        // even when pairingInProgress is set; otherwise pairing gets base1, and every other case
        // gets base2.
        if(viewModel.deviceType in SharedHelpers.wirelessKitTypes){
            (binding!! as FragmentStartAddWiredDeviceBinding).ivAddWiredDevice.setImageResource(R.drawable.add_wired_device_base3)
        }else if(viewModel.pairingInProgress) {
            (binding!! as FragmentStartAddWiredDeviceBinding).ivAddWiredDevice.setImageResource(R.drawable.add_wired_device_base1)
        }else{
            (binding!! as FragmentStartAddWiredDeviceBinding).ivAddWiredDevice.setImageResource(R.drawable.add_wired_device_base2)
        }
        (binding!! as FragmentStartAddWiredDeviceBinding).titleBar.apply {
            // The back arrow goes one step back; the end text, made visible here, closes the whole
            // activity.
            ivStart.setOnClickListener { navigateUp() }
            tvEnd.setOnClickListener { requireActivity().finish() }
            tvEnd.visibility = View.VISIBLE
        }

        (binding!! as FragmentStartAddWiredDeviceBinding).apply {
            // Next only navigates; this screen changes no view-model state.
            btnNext.setOnClickListener {
                navigate(R.id.action_startAddWiredDeviceFragment_to_wiredDeviceSystemStepFragment)
            }
        }

    }
}
