/*
 * Walks the user through resetting a device on two pages held in stubs of one layout. The
 * sub-device reset page (layoutReset) is made visible first by initView. The device reset page
 * (layoutNotBlinking) comes next, and its image, title, text and button label follow the type and
 * name flags of the shared AddDeviceViewModel. Each page is set up in an inflate listener
 * registered in createBinding, so that code runs when its stub is first made visible. resetShown
 * records which page is on screen, so back from the second page returns to the first. The confirm
 * dialog then navigates on to the device search.
 */
package com.module.device.add.wireless.pre

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import com.module.base.BaseViewBindingFragment
import com.module.device.R
import com.module.device.add.AddDeviceViewModel
import com.module.device.databinding.FragmentResetDeviceBinding
import com.module.device.databinding.LayoutResetDeviceBinding
import com.module.device.databinding.LayoutResetSubDeviceBinding
import util.ThemeResources
import dialog.AlertDialogBuilder

/**
 * Shows the steps of how to reset the device.
 */
class ResetDeviceFragment : BaseViewBindingFragment<ViewBinding>() {

    val viewModel by activityViewModels<AddDeviceViewModel>()
    val resetViewModel get() = viewModel

    /**
     * False while the sub-device page shows, and true after its confirm button swaps to the device
     * reset page.
     */
    var resetShown: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerOnBackPressed {
            handleBack()
        }
    }

    override fun createBinding(inflater: LayoutInflater): ViewBinding =
        FragmentResetDeviceBinding.inflate(inflater).also {
            // This fires when the sub-device page's confirm button first shows layoutNotBlinking.
            // The first matching branch wins, so a device flagged both B2 and W4 gets the B2
            // content.
            it.layoutNotBlinking.setOnInflateListener { _, inflated ->
                LayoutResetDeviceBinding.bind(inflated).apply {
                    when {
                        viewModel.isDeviceB2 -> {
                            imageView.setImageResource(R.drawable.bg_add_device_reset_physical_no_off)
                            titleText.setText(R.string.add_device_reset_b2_title)
                            descriptionText.setText(R.string.add_device_reset_b2_tips)
                        }

                        viewModel.deviceType.equals("S1", true) -> {
                            imageView.setImageResource(R.drawable.pic_bell_kit_reset)
                            titleText.setText(R.string.add_device_reset_b1_title)
                            descriptionText.setText(R.string.add_device_reset_b1_tips)
                        }

                        viewModel.isDeviceW4 -> {
                            imageView.setImageResource(R.drawable.per_w4_to_reset)
                            titleText.setText(R.string.add_device_reset_w4_title)
                            descriptionText.setText(R.string.add_device_reset_w4_tips)
                        }

                        // From this branch down only the image changes; the title and text stay as
                        // the layout defines them.
                        viewModel.isDeviceAPoweredOn -> {
                            imageView.setImageResource(R.drawable.reset_pre_on_ap)
                        }

                        viewModel.deviceName.equals("FH02", true) -> {
                            imageView.setImageResource(R.drawable.ic_reset_fh02)
                        }

                        viewModel.deviceName.equals("FP02", true) -> {
                            imageView.setImageResource(R.drawable.per_fp02_reset)
                        }

                        // The theme drawable is looked up with the suffix
                        // "_for_w6_physical_no_off" for W6 in any case, and
                        // "_pre_bg_physical_no_off" for any other type. A 0 id keeps the layout's
                        // own image.
                        !viewModel.deviceType.isNullOrEmpty() -> {
                            val deviceHeader = when {
                                viewModel.deviceType.equals("W6", true) -> "_for_w6"
                                else -> "_pre_bg"
                            }
                            val resourceId = ThemeResources.findDrawableId(
                                requireContext(),
                                viewModel.deviceType!!,
                                "${deviceHeader}_physical_no_off"
                            )
                            if (resourceId != 0) {
                                imageView.setImageResource(resourceId)
                            }
                        }
                    }

                    // This is checked apart from the branch above, so a B1 or powered-on AP device
                    // gets the confirm label whatever image was chosen.
                    if (viewModel.isDeviceB1 || viewModel.isDeviceAPoweredOn) {
                        nextButton.setText(R.string.add_device_reset_confirm)
                    }
                    nextButton.setOnClickListener {
                        ensureResetDeviceAlertDialog(viewModel.isDeviceB1)
                    }
                }
            }
            // This fires when initView makes layoutReset visible; the tip depends only on whether
            // the AP is powered on.
            it.layoutReset.setOnInflateListener { _, inflated ->
                LayoutResetSubDeviceBinding.bind(inflated).apply {
                    val resetSubTips = when {
                        viewModel.isDeviceAPoweredOn -> R.string.add_device_factory_reset_sub_tips_ap_power_on
                        else -> R.string.add_device_factory_reset_sub_tips
                    }
                    descriptionText.setText(resetSubTips)
                    imageView.setImageResource(R.drawable.per_factory_reset_sub)
                    nextButton.setText(R.string.common_confirm)
                    // Swaps to the device reset page. The first time, showing layoutNotBlinking
                    // inflates it and runs the listener above.
                    nextButton.setOnClickListener {
                        (this@ResetDeviceFragment.binding!! as FragmentResetDeviceBinding).layoutReset.visibility = View.GONE
                        (this@ResetDeviceFragment.binding!! as FragmentResetDeviceBinding).layoutNotBlinking.visibility = View.VISIBLE
                        resetShown = true
                    }
                }
            }
        }

    /**
     * Each new view starts on the sub-device page, so resetShown is cleared to match.
     */
    override fun initView() {
        (binding!! as FragmentResetDeviceBinding).layoutReset.visibility = View.VISIBLE
        resetShown = false
        val appbar = (binding!! as FragmentResetDeviceBinding).appbar
        appbar.layoutStart.setOnClickListener {
            handleBack()
        }
        appbar.layoutEnd.setOnClickListener {
            openCustomerService(this)
        }
        appbar.tvTitle.setText(R.string.add_device_reset_title)
        appbar.tvEnd.visibility = View.VISIBLE
    }

    /**
     * Asks the user to confirm that the device was reset (the bell kit B1 with its own tip), then
     * goes on to the hotspot search.
     */
    /** The Next button's action: confirm the reset, then search. */
    fun next() = ensureResetDeviceAlertDialog(viewModel.isDeviceB1)

    /**
     * The flag picks only the message. The cancel handler does nothing itself, and the confirm
     * button navigates with animation to the search screen.
     */
    fun ensureResetDeviceAlertDialog(isDeviceB1: Boolean) {
        AlertDialogBuilder(requireContext()).create()
            .setMessage(if (isDeviceB1) R.string.add_device_reset_tips_b else R.string.add_device_reset_tips)
            .setNegativeButton(R.string.dialog_cancel_text) {
            }
            .setPositiveButton(R.string.add_device_reset_confirm) {
                navigateWithAnim(R.id.action_ResetDevice_to_SearchDevice)
            }
            .create().show()
    }

    /**
     * Shared by system back and the app bar's start button. From the device reset page it returns
     * to the sub-device page; otherwise it navigates up.
     */
    private fun handleBack() {
        if (resetShown) {
            (this@ResetDeviceFragment.binding!! as FragmentResetDeviceBinding).layoutReset.visibility = View.VISIBLE
            (this@ResetDeviceFragment.binding!! as FragmentResetDeviceBinding).layoutNotBlinking.visibility = View.GONE
            resetShown = false
        } else {
            navigateUp2()
        }
    }
}
