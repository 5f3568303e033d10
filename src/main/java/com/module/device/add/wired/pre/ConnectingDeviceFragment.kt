/*
 * Runs the connecting step of adding a device. It starts a multi-device search through
 * CoreManager's task runner, registering this fragment as the MultiSearchCallback, and turns each
 * result into one of three outcomes: an "already added" dialog, navigation to a login or
 * password-setup step, or a failure page inflated from a ViewStub. The fields showingFailed,
 * dialogShown and callbackMatched live on the fragment rather than the view. They carry over when
 * the view is rebuilt, so initView reopens the failure page or restarts the search depending on
 * showingFailed.
 */
package com.module.device.add.wired.pre

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewStub

import androidx.annotation.IdRes
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding

import com.bumptech.glide.manager.SharedHelpers
import com.module.base.BaseViewBindingFragment
import com.module.core.multisearch.MultiSearchInfo
import com.module.device.R
import com.module.device.add.AddDeviceViewModel
import com.module.device.databinding.FragmentConnectingDeviceBinding
import com.module.device.databinding.LayoutConnectingFailedBinding
import com.tencent.mars.xlog.Log

import app.connection.CoreManager
import dialog.AlertDialogBuilder
import app.multisearch.MultiSearchCallback

import kotlinx.coroutines.launch

import org.json.JSONObject

class ConnectingDeviceFragment : BaseViewBindingFragment<FragmentConnectingDeviceBinding>(),
    MultiSearchCallback {
    /**
     * Assigned only by the stub's inflate listener, so it is uninitialized until the failure page
     * has been shown once.
     */
    lateinit var layoutEmptyBinding: LayoutConnectingFailedBinding
    var showingFailed: Boolean = false
    private val TAG = "ConnectingDeviceFragment"
    private val viewModel by activityViewModels<AddDeviceViewModel>()
    /**
     * Set before the dialog is built, so callbacks arriving while it is open cannot stack a second
     * dialog.
     */
    var dialogShown = false
    /**
     * Once a result for this device has arrived, a later null callback no longer replaces the
     * screen with the failure page.
     */
    var callbackMatched = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        registerOnBackPressed {
        }
    }

    /**
     * Callbacks are dropped while the fragment is not visible. The UI work is launched on
     * lifecycleScope, whose dispatcher is the main thread, so it runs there whichever thread
     * delivers the result.
     */
    override fun onCallback(content: String?) {
        if (isVisible) {
            if (content != null) {
                Log.d(TAG, "ConnectingDeviceFragment onCallback==== $content")
                // JSONObject throws JSONException when the text is not a JSON object; missing
                // boolean keys read as false through optBoolean.
                val json = JSONObject(content)
                // Only handle results for the device being added
                if (json.optString("dev cloud id") == viewModel.deviceSubType) {
                    callbackMatched = true
                    lifecycleScope.launch {
                        val deviceIsAdded = json.optBoolean("dev is added")
                        if (deviceIsAdded) {
                            if (!dialogShown) {
                                dialogShown = true
                                AlertDialogBuilder(requireContext()).apply {
                                    hideTitle()
                                    setMessage(R.string.add_device_added_to_another_account)
                                    setPositiveButton(R.string.dialog_ok_text) {
                                        requireActivity().finish()
                                    }
                                    hideNegativeButton()
                                }.show()
                            }
                        } else {
                            // The whole JSON text, not a single field, is stored in wifiPassword
                            // for the next step to read.
                            viewModel.wifiPassword = content
                            // A missing "dev activated" key reads as false and routes to password
                            // setup.
                            if (json.optBoolean("dev activated")) {
                                navigateToAction(R.id.action_ConnectingDevice_to_LoginDevice)
                            } else {
                                navigateToAction(R.id.action_ConnectingDevice_to_SetLoginPassword)
                            }
                        }
                    }
                }
            } else {
                if (!callbackMatched) {
                    lifecycleScope.launch {
                        showFailedState()
                    }
                }
            }
        }
    }

    fun navigateAction(@IdRes id: Int) = navigateToAction(id)

    /** The failed-page binding, as its stub inflate listener stores it. */
    var emptyBinding: LayoutConnectingFailedBinding
        get() = layoutEmptyBinding
        set(value) { layoutEmptyBinding = value }

    /**
     * Navigating only from ConnectingDevice keeps a second matching callback, arriving after the
     * first has already left this destination, from resolving an action the new destination does
     * not have.
     */
    fun navigateToAction(@IdRes id: Int) {
        val currentDestination = findNavController().currentDestination
        if (currentDestination?.id == R.id.ConnectingDevice) {
            navigateWithAnim(id)
        }
    }

    fun showFailedState() {
        showingFailed = true
        binding.messageLayout.isVisible = false
        // Making the ViewStub visible inflates it on first use, which runs the listener set in
        // createBinding and fills layoutEmptyBinding before the next lines read it.
        binding.stubView.isVisible = true
        if (viewModel.deviceType in SharedHelpers.wirelessKitTypes) {
            layoutEmptyBinding.ivConnectFailed.apply {
                setImageResource(R.drawable.ic_skin_connect_server_failed2)
            }
            layoutEmptyBinding.tvConnectFailedTip5.setText(R.string.add_device_connect_failed_n1_tip5)
        } else {
            layoutEmptyBinding.ivConnectFailed.apply {
                setImageResource(R.drawable.ic_skin_connect_server_failed)
            }
            layoutEmptyBinding.tvConnectFailedTip5.setText(R.string.add_device_connect_failed_tip5)
        }
        layoutEmptyBinding.btnTryAgain.setOnClickListener {
            // Retrying starts a fresh search with this fragment as callback again.
            showSearching()
        }
        layoutEmptyBinding.tvManualAdd.setOnClickListener {
            findNavController().navigateUp()
        }
    }


    fun showSearching() {
        showingFailed = false
        binding.messageLayout.isVisible = true
        binding.stubView.isVisible = false
        val multiSearchInfo = MultiSearchInfo(viewModel.retryIntervalMs, viewModel.timeoutMs)
        // Each call launches a new search using the view model's retry interval and timeout; the
        // !! throws if CoreManager.instance is null.
        CoreManager.instance!!.taskRunner.startMultiSearch(multiSearchInfo, this)
    }

    override fun createBinding(inflater: LayoutInflater): FragmentConnectingDeviceBinding {
        return FragmentConnectingDeviceBinding.inflate(inflater).apply {
            // The listener must be attached here, before anything makes the stub visible, or
            // layoutEmptyBinding would never be assigned.
            stubView.setOnInflateListener(ViewStub.OnInflateListener { _, inflated ->
                layoutEmptyBinding = LayoutConnectingFailedBinding.bind(inflated)
            })
        }
    }

    override fun initView() {
        if (viewModel.deviceType in SharedHelpers.wirelessKitTypes) {
            binding.loadingIcon.setImageResource(R.drawable.connecting_device2)
        } else {
            binding.loadingIcon.setImageResource(R.drawable.connecting_device)
        }
        val appbar = binding.appbarBinding
        // The back arrow is hidden; the end button instead pops to the AddDevicesActivity
        // destination, keeping that destination on the stack.
        appbar.ivStart.isGone = true
        appbar.tvEnd.apply {
            isVisible = true
            setOnClickListener {
                findNavController().popBackStack(R.id.AddDevicesActivity, false)
            }
        }
        // After a view rebuild this reopens whichever state was last shown, and the searching
        // branch starts a new search.
        if (showingFailed) {
            showFailedState()
        } else {
            showSearching()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

}
