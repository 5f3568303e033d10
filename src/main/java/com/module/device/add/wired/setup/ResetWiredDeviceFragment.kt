/*
 * Shows the reset-device step of adding a wired device and routes the user onward from it.
 * createBinding builds the binding by hand. initView then reads the isFromForgotPassword flag,
 * picks the reset illustration from the view model's device type, and wires the app bar and the
 * main button. Back presses and the start icon call navigateUp2 and finish the activity when it
 * returns false. The main button either starts Wi-Fi configuration or opens the search screen,
 * passing the flag along.
 */
package com.module.device.add.wired.setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.manager.SharedHelpers
import com.google.android.material.button.MaterialButton
import com.module.base.BaseViewBindingFragment
import com.module.device.R
import com.module.device.add.AddDeviceViewModel
import com.module.device.databinding.FragmentResetWiredDeviceBinding
import com.module.device.databinding.LayoutAddDeviceAppbarBinding

/**
 * @Description: 添加有线设备->重置设备步骤页
 *
 * */
class ResetWiredDeviceFragment : BaseViewBindingFragment<ViewBinding>() {
	override fun createBinding(inflater: LayoutInflater): ViewBinding {
		// The view is inflated without a parent, and the required children are checked one by one;
		// id always holds the id just checked, so the exception below names the first missing
		// view.
		val view = inflater.inflate(R.layout.fragment_reset_wired_device, null, false)
		var id = R.id.btn_reset
		val button = ViewBindings.findChildViewById<MaterialButton>(view, id)
		if (button != null) {
			id = R.id.iv_reset_lan_device
			val resetImage = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
			if (resetImage != null) {
				id = R.id.title_bar
				val titleBar = ViewBindings.findChildViewById<View>(view, id)
				if (titleBar != null) {
					val appBar = LayoutAddDeviceAppbarBinding.bind(titleBar)
					id = R.id.tv_reset_lan_device
					// This text view is only checked for presence; the binding does not keep it.
					if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
						return FragmentResetWiredDeviceBinding(view as RelativeLayout, button, resetImage, appBar)
					}
				}
			}
		}
		val resourceName = view.resources.getResourceName(id)
		throw NullPointerException("Missing required view with ID: " + resourceName)
	}

	private val viewModel by activityViewModels<AddDeviceViewModel>()
	private var isFromForgotPassword = false

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// When navigateUp2 returns false, the activity is finished instead.
		registerOnBackPressed {
			if(!navigateUp2()){
				requireActivity().finish()
			}
		}
	}

	override fun initView() {
		// A value declared on the navigation graph wins and its default value is used; otherwise
		// the fragment's own arguments are read, and a missing bundle gives false.
		val argument = NavHostFragment.findNavController(this).graph.arguments["isFromForgotPassword"]
		isFromForgotPassword = if(argument == null){
			arguments?.getBoolean("isFromForgotPassword") ?: false
		}else{
			argument.defaultValue as Boolean
		}
		// 设备类型在该列表中时使用另一张重置示意图
		val typeList = SharedHelpers.wirelessKitTypes
		if (viewModel.deviceType in typeList) {
			(binding as FragmentResetWiredDeviceBinding).backImage.setImageResource(R.drawable.reset_wired_device2)
		}else{
			(binding as FragmentResetWiredDeviceBinding).backImage.setImageResource(R.drawable.reset_wired_device)
		}
		(binding as FragmentResetWiredDeviceBinding).appBar.let { appBar ->
			if (!isFromForgotPassword) {
				// The start icon appears only on the forgot-password path.
				appBar.ivStart.visibility = View.GONE
			} else {
				appBar.ivStart.setOnClickListener {
					if(!navigateUp2()){
						requireActivity().finish()
					}
				}
			}
			appBar.tvEnd.setOnClickListener {
				// The result of navigateUp2 is ignored here, so this button never finishes the
				// activity.
				navigateUp2()
			}
			appBar.tvEnd.visibility = View.VISIBLE
		}

		(binding as FragmentResetWiredDeviceBinding).button.setOnClickListener {
			// Type 1 hands off to the view model with the Wi-Fi configuration and result
			// destinations; any other value opens the search screen and forwards the
			// forgot-password flag.
			if(viewModel.wiredDeviceAddType == 1){
				viewModel.wifiConfigure(requireActivity(), R.id.wifiConfigureFragment, R.id.resultFragment2)
			}else{
				val bundle = Bundle()
				bundle.putBoolean("isFromForgotPassword", isFromForgotPassword)
				NavHostFragment.findNavController(this).navigate(R.id.searchingWiredDeviceFragment, bundle)
			}
		}
	}
}
