/*
 * Lets the user choose devices while sharing, working with the activity-scoped
 * ShareDevicesViewModel. The binding is built by hand in createBinding, and initView subscribes to
 * device snapshots from DeviceRepository, which reach SelectDevicesDataCallback on the main
 * thread. A system back press sets isAllSelected to true and then navigates up.
 */
package com.module.device.shared.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import androidx.viewbinding.ViewBindings

import com.google.android.material.button.MaterialButton
import com.module.base.BaseViewBindingFragment
import com.module.device.R
import com.module.device.databinding.FragmentSelectDevicesBinding
import com.module.device.databinding.LayoutTitleBarBinding
import com.module.device.shared.ShareDevicesViewModel
import com.module.device.shared.adapter.SelectDevicesAdapter

import app.device.callbacks.SelectDevicesDataCallback
import app.device.DeviceRepository
import app.ipc.ui2.ClickActionHandler

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class SelectDevicesFragment : BaseViewBindingFragment<FragmentSelectDevicesBinding>() {
    val viewModel by activityViewModels<ShareDevicesViewModel>()
    /**
     * Hands out the same activity-scoped view model to callers holding this fragment.
     */
    fun selectViewModel() = viewModel
    lateinit var adapter: SelectDevicesAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleOnBackPressed {
            // Set before leaving, so the previous screen sees the flag when it resumes.
            viewModel.isAllSelected = true
            val controller = findNavController()
            // The title-bar icon in initView pops the back stack without changing isAllSelected;
            // only this back-press path sets it.
            controller.navigateUp()
        }
    }

    /**
     * Same checks as the channel screen: the first required view not found is the one named in the
     * exception.
     */
    override fun createBinding(inflater: LayoutInflater): FragmentSelectDevicesBinding {
        val view = inflater.inflate(R.layout.fragment_select_devices, null, false)
        var id = R.id.btn_next
        val button = ViewBindings.findChildViewById<MaterialButton>(view, id)
        if (button != null) {
            id = R.id.recycler_devices
            val recyclerDevices = ViewBindings.findChildViewById<RecyclerView>(view, id)
            if (recyclerDevices != null) {
                id = R.id.title_bar
                val titleBarView = ViewBindings.findChildViewById<View>(view, id)
                if (titleBarView != null) {
                    val titleBar = LayoutTitleBarBinding.bind(titleBarView)
                    id = R.id.tv_share_devices_select_devices
                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
                        // Fails with ClassCastException if the inflated root is not a
                        // RelativeLayout.
                        return FragmentSelectDevicesBinding(view as RelativeLayout, button, recyclerDevices, titleBar)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initView() {
        val titleBar = binding.titleBar
        titleBar.startIcon.setOnClickListener {
            findNavController().popBackStack()
        }
        titleBar.titleText.setText(R.string.share_devices_select_devices_title)
        // The next button's handler receives this fragment and the number 10.
        binding.button.setOnClickListener(ClickActionHandler(10, this))
        // Snapshots reach the callback on the main thread, so it can update views directly.
        DeviceRepository.getDeviceSnapshots()
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(SelectDevicesDataCallback(this))
    }
}
