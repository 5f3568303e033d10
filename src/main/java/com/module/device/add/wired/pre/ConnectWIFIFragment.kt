/*
 * Shows the Wi-Fi step of adding a device. The illustration depends on the shared
 * AddDeviceViewModel's device type and pairing flag. The app bar's back arrow goes up one step and
 * its end button closes the whole activity. The next button reads the same pairing flag. While
 * pairing is in progress it goes to the search step; otherwise it clears the stored Wi-Fi password
 * and opens the connecting step.
 */
package com.module.device.add.wired.pre

import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import androidx.viewbinding.ViewBinding

import com.bumptech.glide.manager.SharedHelpers
import com.module.base.BaseViewBindingFragment
import com.module.device.R
import com.module.device.add.AddDeviceViewModel
import com.module.device.databinding.FragmentConnectWifiBinding
import com.blankj.utilcode.util.NetworkUtils

class ConnectWIFIFragment : BaseViewBindingFragment<FragmentConnectWifiBinding>() {
    /**
     * Scoped to the activity, so deviceType, pairingInProgress and wifiPassword are the same
     * objects the other add-device steps read and write.
     */
    private val viewModel by activityViewModels<AddDeviceViewModel>()

    /** Whether the phone is on a Wi-Fi network now. */
    val isWifiConnected: Boolean get() = NetworkUtils.isWifiConnected()

    override fun createBinding(inflater: LayoutInflater): FragmentConnectWifiBinding {
        return FragmentConnectWifiBinding.inflate(inflater)
    }

    override fun initView() {
        // Types in SharedHelpers.wirelessKitTypes always get their own image; other types pick one by whether pairing is in
        // progress.
        if(viewModel.deviceType in SharedHelpers.wirelessKitTypes){
            binding.wifiIcon.setImageResource(R.drawable.connect_wifi3)
        }else{
            if(viewModel.pairingInProgress){
                binding.wifiIcon.setImageResource(R.drawable.connect_wifi1)
            }else{
                binding.wifiIcon.setImageResource(R.drawable.connect_wifi2)
            }
        }
        val appbar = binding.appbarBinding
        appbar.ivStart.setOnClickListener {
            findNavController().navigateUp()
        }
        appbar.tvEnd.apply {
            setOnClickListener {
                requireActivity().finish()
            }
            visibility = View.VISIBLE
        }

        binding.nextButton.setOnClickListener {
            if (viewModel.pairingInProgress) {
                findNavController().navigate(
                    R.id.action_ConnectDevice_to_SearchDevice, null,
                    navOptions {
                        // Inclusive popUpTo removes any earlier SearchDevice entry, and everything
                        // above it, before the new one is pushed, so repeated visits leave one
                        // copy on the back stack.
                        popUpTo(R.id.SearchDevice) { inclusive = true }
                    },
                )
            } else {
                // ConnectingDeviceFragment overwrites this with the raw search result text once a
                // matching device answers.
                viewModel.wifiPassword = ""
                findNavController().navigate(
                    R.id.action_ConnectDevice_to_ConnectingDevice, null,
                    navOptions {
                        popUpTo(R.id.ConnectingDevice) { inclusive = true }
                    },
                )
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
