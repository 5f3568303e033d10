/*
 * Runs another screen of the same kind: createBinding inflates fragment_pair_channel_pop_out and
 * checks that four children exist, then initView wires the title bar and the next button. It
 * differs from its sibling screen in the image view it checks and in where the button leads.
 * initView depends on the binding that createBinding built.
 */
package com.module.device.add.pair

import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.module.base.BaseViewBindingFragment
import com.module.device.R
import com.module.device.add.AddDeviceViewModel
import com.module.device.databinding.FragmentPairChannelPopOutBinding
import com.module.device.databinding.LayoutAddDeviceAppbarBinding

class PairChannelPopOutFragment : BaseViewBindingFragment<FragmentPairChannelPopOutBinding>() {
    /**
     * Activity-scoped, so it shares state with the other fragments hosted by the same activity.
     */
    private val addDeviceViewModel: AddDeviceViewModel by activityViewModels()

    // Binds the required child views by hand and fails if any of them is missing.
    override fun createBinding(inflater: LayoutInflater): FragmentPairChannelPopOutBinding {
        val view = inflater.inflate(R.layout.fragment_pair_channel_pop_out, null, false)
        // Each check reassigns id first, so the exception below reports exactly the view that was
        // missing.
        var id = R.id.btn_next
        val button = ViewBindings.findChildViewById<MaterialButton>(view, id)
        if (button != null) {
            id = R.id.iv_pair_channel_pop_out
            // The image and text views are only checked for presence and are not stored in the
            // binding.
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) != null) {
                id = R.id.title_bar
                val titleBar = ViewBindings.findChildViewById<View>(view, id)
                if (titleBar != null) {
                    val appBar = LayoutAddDeviceAppbarBinding.bind(titleBar)
                    id = R.id.tv_add_nvr_tip1
                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
                        // The root is cast to RelativeLayout, so a layout with another root type
                        // would throw ClassCastException here.
                        return FragmentPairChannelPopOutBinding(view as RelativeLayout, button, appBar)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initView() {
        binding.appBar.ivStart.setOnClickListener {
            requireActivity().finish()
        }
        binding.appBar.tvEnd.setOnClickListener {
            jumpSupport()
        }
        binding.appBar.tvEnd.visibility = View.VISIBLE
        binding.button.setOnClickListener {
            // Targets a destination id rather than an action, so action-defined options such as
            // popUpTo do not apply.
            findNavController().navigate(R.id.addDeviceFragment)
        }
    }
}
