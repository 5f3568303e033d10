/*
 * Instruction screen at the start of the manual add flow. The back icon returns, tapping the
 * illustration opens a picture preview, and the next button leads to the IP entry screen. It reads
 * no input and only navigates.
 */
package com.selmelin.adddevice.wired.pre

import android.view.LayoutInflater
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import com.module.base.BaseViewBindingFragment
import com.module.device.R
import com.module.device.add.AddDeviceViewModel
import com.module.device.databinding.FragmentManualAdditionBinding
import util.ResourceUtils

class ManualAdditionFragment : BaseViewBindingFragment<FragmentManualAdditionBinding>() {
    private val addDeviceViewModel: AddDeviceViewModel by activityViewModels()

    companion object {
        private const val DEFAULT_CODE = 0
    }

    override fun createBinding(inflater: LayoutInflater): FragmentManualAdditionBinding {
        return FragmentManualAdditionBinding.inflate(inflater)
    }


    override fun initView() {
        //title bar
        binding.titleBar.apply {
            // Uses the same title string resource as the IP entry screen.
            tvTitle.text = ResourceUtils.getString(R.string.manual_add_title, null)
            ivStart.setOnClickListener {
                navBack()
            }
        }

        // Tapping the illustration opens it enlarged in the picture preview.
        binding.ivManualAddition.setOnClickListener {
            navigateWithAnim(R.id.action_ManualAddition_to_PicturePreview)
        }
        // Leads to the screen where the device IP is typed and validated.
        binding.btnNext.setOnClickListener {
            navigateWithAnim(R.id.action_ManualAddition_to_EnterDeviceIP)
        }
    }
}
