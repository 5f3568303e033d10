/*
 * Runs a screen built like the pop-out screen, from fragment_pair_channel_take_out: createBinding
 * checks four required children and throws an exception naming the first missing one, initView
 * wires the title bar and the next button, and handleBack passes navigateUp2's Boolean result to
 * callers. The start icon finishes the whole activity rather than popping one page, and the next
 * button goes straight to addDeviceFragment.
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
import com.module.device.databinding.FragmentPairChannelTakeOutBinding
import com.module.device.databinding.LayoutAddDeviceAppbarBinding

class PairChannelTakeOutFragment : BaseViewBindingFragment<FragmentPairChannelTakeOutBinding>() {
    /**
     * Obtained from the host activity's ViewModel store, so it outlives this fragment.
     */
    private val addDeviceViewModel: AddDeviceViewModel by activityViewModels()

    // Binds the required child views by hand and fails if any of them is missing.
    override fun createBinding(inflater: LayoutInflater): FragmentPairChannelTakeOutBinding {
        // Passing null as root with attachToRoot false returns the layout's own root view,
        // unattached to any parent.
        val view = inflater.inflate(R.layout.fragment_pair_channel_take_out, null, false)
        var id = R.id.btn_next
        val button = ViewBindings.findChildViewById<MaterialButton>(view, id)
        if (button != null) {
            id = R.id.iv_pair_channel_pop_out
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) != null) {
                id = R.id.title_bar
                val titleBar = ViewBindings.findChildViewById<View>(view, id)
                if (titleBar != null) {
                    // appBar wraps the included title bar, whose ivStart and tvEnd views initView
                    // uses.
                    val appBar = LayoutAddDeviceAppbarBinding.bind(titleBar)
                    id = R.id.tv_add_nvr_tip1
                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
                        return FragmentPairChannelTakeOutBinding(view as RelativeLayout, button, appBar)
                    }
                }
            }
        }
        // Reached only on a failed lookup; for example, if tv_add_nvr_tip1 is absent, id is
        // R.id.tv_add_nvr_tip1 at this point.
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
            findNavController().navigate(R.id.addDeviceFragment)
        }
    }

    /** Back goes one page up; false when there is none, so the caller closes the flow. */
    fun handleBack(): Boolean = navigateUp2()
}
