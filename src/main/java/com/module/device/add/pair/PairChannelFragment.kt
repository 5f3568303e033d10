/*
 * Runs one screen of a navigation flow: createBinding inflates the layout and checks that its
 * required children exist, then initView wires the title bar and the next button. initView must
 * run after createBinding, because it reads binding.appBar and binding.button, which are built
 * there. The start icon closes the host activity, the end text is shown and calls jumpSupport, and
 * the button follows a nav-graph action.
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
import com.module.device.databinding.FragmentPairChannelBinding
import com.module.device.databinding.LayoutAddDeviceAppbarBinding

class PairChannelFragment : BaseViewBindingFragment<FragmentPairChannelBinding>() {
    /**
     * Scoped to the host activity, so this is the same instance that the activity's other
     * fragments get.
     */
    private val addDeviceViewModel: AddDeviceViewModel by activityViewModels()

    // Binds the required child views by hand and fails if any of them is missing.
    override fun createBinding(inflater: LayoutInflater): FragmentPairChannelBinding {
        val view = inflater.inflate(R.layout.fragment_pair_channel, null, false)
        // id is updated before every lookup, so on a failure it holds the first view found
        // missing.
        var id = R.id.btn_next
        val button = ViewBindings.findChildViewById<MaterialButton>(view, id)
        if (button != null) {
            id = R.id.iv_pair_channel_tip1
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) != null) {
                id = R.id.title_bar
                val titleBar = ViewBindings.findChildViewById<View>(view, id)
                if (titleBar != null) {
                    // Binds the included title bar layout, and this child binding becomes appBar.
                    val appBar = LayoutAddDeviceAppbarBinding.bind(titleBar)
                    id = R.id.tv_add_nvr_tip1
                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
                        return FragmentPairChannelBinding(view as RelativeLayout, button, appBar)
                    }
                }
            }
        }
        // Reached only when a lookup returns null; for example, if title_bar is absent, id equals
        // R.id.title_bar and its resource name goes into the exception.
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
            findNavController().navigate(R.id.action_pairChannel_to_pairWaitingChannel)
        }
    }
}
