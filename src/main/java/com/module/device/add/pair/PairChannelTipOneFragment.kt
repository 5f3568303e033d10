/*
 * Shows the first pairing-tip screen. Both title bar buttons go to the base class's doOnClick, and
 * the end button is made visible with its label. The next button moves on to the channel scan
 * screen.
 */
package com.module.device.add.pair

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import com.module.base.BaseViewBindingFragment
import com.module.device.add.AddDeviceViewModel
import com.module.device.databinding.FragmentPairChannelTipOneBinding

class PairChannelTipOneFragment : BaseViewBindingFragment<ViewBinding>() {

    private val deviceViewModel: AddDeviceViewModel by activityViewModels()

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        return FragmentPairChannelTipOneBinding.inflate(inflater)
    }

    override fun initView() {
        // createBinding returns a FragmentPairChannelTipOneBinding, so this cast holds. binding!!
        // needs initView to run only while the view exists.
        val titleBar = (binding!! as FragmentPairChannelTipOneBinding).titleBar
        titleBar.layoutStart.setOnClickListener {
            doOnClick(it)
        }
        titleBar.layoutEnd.run {
            setOnClickListener {
                doOnClick(it)
            }
            visibility = View.VISIBLE
        }
        // the end button's label: doOnClick opens the pairing help page
        titleBar.tvEnd.setText(com.module.device.R.string.person_center_help)
        titleBar.tvEnd.visibility = View.VISIBLE

        (binding!! as FragmentPairChannelTipOneBinding).btnNext.setOnClickListener {
            val action =
                PairChannelTipOneFragmentDirections.actionPairChannelTipOneFragmentToScanChannelFragment()
            doNavigate(action)
        }
    }
}
