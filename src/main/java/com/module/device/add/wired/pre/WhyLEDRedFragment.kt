/*
 * Shows the explanation step for a red LED in the wired add-device flow, with only the app bar's
 * start icon given a listener. createBinding inflates fragment_why_led_red and requires the title
 * bar plus six text views in a fixed order, but keeps only the root and the app bar in the
 * binding. A missing view ends the chain and throws with that view's resource name. initView reads
 * the binding through _binding, so it depends on createBinding having returned.
 */
package com.module.device.add.wired.pre

import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.module.base.BaseViewBindingFragment
import com.module.device.R
import com.module.device.add.AddDeviceViewModel
import com.module.device.databinding.FragmentWhyLedRedBinding
import com.module.device.databinding.LayoutAddDeviceAppbarBinding
import app.ui.bridge.ClickDispatcher

/**
 * file WhyLEDRedFragment
 */
class WhyLEDRedFragment : BaseViewBindingFragment<ViewBinding>() {

    /**
     * The !! throws NullPointerException if the base class's binding is null at the time of
     * access.
     */
    private val _binding get() = binding!! as FragmentWhyLedRedBinding

    private val viewModel by activityViewModels<AddDeviceViewModel>()

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        val root = inflater.inflate(R.layout.fragment_why_led_red, null, false)
        // Holds the id of the view being looked up, so a missing one can be reported
        var id = R.id.title_bar
        // The title bar is found as a plain View and then bound as the included app bar layout,
        // which is what gives access to ivStart.
        val titleBar = ViewBindings.findChildViewById<View>(root, id)
        if (titleBar != null) {
            val appBar = LayoutAddDeviceAppbarBinding.bind(titleBar)
            id = R.id.tv_why_led_red
            // The title and the five tip texts are checked only for presence; none is stored, so
            // none can be reached through the binding.
            if (ViewBindings.findChildViewById<AppCompatTextView>(root, id) != null) {
                id = R.id.tv_why_led_red_tips1
                if (ViewBindings.findChildViewById<AppCompatTextView>(root, id) != null) {
                    id = R.id.tv_why_led_red_tips2
                    if (ViewBindings.findChildViewById<AppCompatTextView>(root, id) != null) {
                        id = R.id.tv_why_led_red_tips3
                        if (ViewBindings.findChildViewById<AppCompatTextView>(root, id) != null) {
                            id = R.id.tv_why_led_red_tips4
                            if (ViewBindings.findChildViewById<AppCompatTextView>(root, id) != null) {
                                id = R.id.tv_why_led_red_tips5
                                if (ViewBindings.findChildViewById<AppCompatTextView>(root, id) != null) {
                                    // Fails with ClassCastException if the layout root is not a
                                    // RelativeLayout.
                                    return FragmentWhyLedRedBinding(root as RelativeLayout, appBar)
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the last id tried, e.g. a missing tv_why_led_red_tips3 leaves id at
        // R.id.tv_why_led_red_tips3, whose resource name becomes the message.
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initView() {
        // Only the start icon gets a listener; the end action keeps whatever the layout defines.
        _binding.appBar.ivStart.setOnClickListener(ClickDispatcher(13, this))
    }

    companion object {
        const val defaultFlag: Int = 0
    }
}
