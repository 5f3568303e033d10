/*
 * Shows the second pairing-tip screen, which offers two ways forward. The title bar's end button,
 * labelled as a skip, goes straight to the device data configuration screen. The next button leads
 * to the first pairing tip instead. The start button goes to the base class's doOnClick, and the
 * generic binding is cast back to this layout's binding each time a view is read.
 */
package com.module.device.add.pair

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import com.module.base.BaseViewBindingFragment
import com.module.device.add.AddDeviceViewModel
import com.module.device.databinding.FragmentPairChannelTipTwoBinding

class PairChannelTipTwoFragment : BaseViewBindingFragment<ViewBinding>() {

    private val deviceViewModel: AddDeviceViewModel by activityViewModels()

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        return FragmentPairChannelTipTwoBinding.inflate(inflater)
    }

    override fun initView() {
        val titleBar = (binding!! as FragmentPairChannelTipTwoBinding).titleBar
        titleBar.layoutStart.setOnClickListener {
            doOnClick(it)
        }
        titleBar.layoutEnd.run {
            setOnClickListener {
                // Skipping leaves out the first tip and the channel scan screen that the next
                // button leads to.
                val action =
                    PairChannelTipTwoFragmentDirections.actionPairChannelTipTwoFragmentToConfigDeviceDataFragment()
                doNavigate(action)
            }
            visibility = View.VISIBLE
        }
        // the end button's label, so the user sees the skip
        titleBar.tvEnd.setText(com.module.device.R.string.add_device_skip)
        titleBar.tvEnd.visibility = View.VISIBLE

        (binding!! as FragmentPairChannelTipTwoBinding).btnNext.setOnClickListener {
            val action =
                PairChannelTipTwoFragmentDirections.actionPairChannelTipTwoFragmentToPairChannelTipOneFragment()

            doNavigate(action)
        }
    }
}
