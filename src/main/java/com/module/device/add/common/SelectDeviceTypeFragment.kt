/*
 * Shows a list of two connection methods, Wi-Fi and wired Ethernet, and decides how the add-device
 * flow closes. Both the back press and the title bar's start button go to onCloseRequested. That
 * method posts a close_add_device event when the shared view model's sourcePath is
 * "/device/online", and navigates up otherwise. Item clicks are handled by a
 * SelectDeviceTypeClickListener built with this fragment.
 */
package com.module.device.add.common

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.activityViewModels
import com.module.base.BaseViewBindingFragment
import com.module.device.R
import com.module.device.add.AddDeviceViewModel
import com.module.device.add.adapter.SelectDeviceTypeAdapter
import com.module.device.databinding.FragmentSelectDeviceTypeBinding
import sellevia.EventBus
import app.device.item.SelectDeviceTypeItem
import app.device.listener.SelectDeviceTypeClickListener

class SelectDeviceTypeFragment :
    BaseViewBindingFragment<FragmentSelectDeviceTypeBinding>() {
    /**
     * The view model is scoped to the activity, so sourcePath and the other fields are shared with
     * the other add-device screens.
     */
    val viewModel: AddDeviceViewModel by activityViewModels()

    /**
     * This list belongs to the fragment and outlives its view, so it keeps its entries when
     * initView runs again.
     */
    private val deviceTypes = arrayListOf<SelectDeviceTypeItem>()
    val adapter by lazy { SelectDeviceTypeAdapter(null) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerOnBackPressed {
            onCloseRequested()
        }
    }

    override fun createBinding(inflater: LayoutInflater): FragmentSelectDeviceTypeBinding =
        FragmentSelectDeviceTypeBinding.inflate(
            inflater
        )

    override fun initView() {
        binding.titleBar.layoutStart.setOnClickListener {
            onCloseRequested()
        }
        // Clearing first keeps the list at exactly two entries when the view is rebuilt, instead
        // of four.
        if (deviceTypes.isNotEmpty()) {
            deviceTypes.clear()
        }
        deviceTypes.add(
            SelectDeviceTypeItem(
                R.drawable.wifi_connect,
                R.string.add_device_wifi_connect
            )
        )
        deviceTypes.add(
            SelectDeviceTypeItem(
                R.drawable.ethernet_connect,
                R.string.add_device_wire_ethernet_connect
            )
        )
        adapter.setList(deviceTypes)
        adapter.setOnItemClickListener(SelectDeviceTypeClickListener(this))
        binding.rvSelectDeviceType.adapter = adapter
    }

    /**
     * This only forwards to onCloseRequested, so it follows the same sourcePath rule.
     */
    fun closeSelf() = onCloseRequested()

    fun onCloseRequested() {
        if (viewModel.sourcePath == "/device/online") {
            EventBus.get("close_add_device").post(Unit)
        } else {
            navigateUp()
        }
    }
}
