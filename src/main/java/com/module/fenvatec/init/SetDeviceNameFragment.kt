/*
 * Lets the user name the device while it is being set up. The list of preset names is only shown
 * when the device is not an NVR and the flow did not come from the scan route. A text field
 * limited to maxNameLength enables Next only when its text is non-empty and shorter than that
 * limit. The nested callback classes handle a save: one drops the loading state, one shows a toast
 * and moves to the next step, and one shows a toast and logs the error. navigateToNextStep picks
 * the next screen from the same route value.
 */
package com.module.fenvatec.init

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import app.ui.click2.MultiClickListener
import com.blankj.utilcode.util.ToastUtils
import com.module.base.BaseViewBindingFragment
import com.module.core.bean.param.EmptyData
import com.module.fenvatec.R
import com.module.fenvatec.bean.DeviceOptionName
import com.module.fenvatec.databinding.FragmentSetDeviceNameBinding
import com.module.fenvatec.init.adapter.DeviceNameAdapter
import com.tencent.mars.xlog.Log
import app.device.util.DeviceTypeUtils
import app.cytenia.ClickDispatcher
import io.reactivex.rxjava3.disposables.Disposable
import app.remote.touch.DeviceOptionClickListener
import java.util.ArrayList

class SetDeviceNameFragment : BaseViewBindingFragment<FragmentSetDeviceNameBinding>() {
    val viewModel by activityViewModels<DevInitViewModel>()
    /**
     * Used both by the input filter and by the watcher; because the watcher rejects a length of 32
     * or more, the accepted names are 1 to 31 characters.
     */
    private val maxNameLength = 32
    /**
     * Disposed in onDestroyView; stays null when nothing is assigned.
     */
    var job: Disposable? = null
    lateinit var adapter: DeviceNameAdapter
    /**
     * Stays null when the preset list is hidden, for an NVR or the scan route.
     */
    var deviceOptions: ArrayList<DeviceOptionName>? = null

    /** The name options shown in the list; empty until they are set up. */
    val list: ArrayList<DeviceOptionName>
        get() = deviceOptions ?: ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The back handler has an empty body, so a back press does nothing on this step.
        val disableReturn = {
            // Do Nothing
        }
        registerOnBackPressed(disableReturn)
    }



    override fun createBinding(inflater: LayoutInflater): FragmentSetDeviceNameBinding {
        return FragmentSetDeviceNameBinding.inflate(inflater)
    }

    override fun initView() {
        // Example: a camera type with route "/remote/init" shows the presets, while the same type
        // with "/init/device/scan/" hides the list.
        if (!DeviceTypeUtils.isNvr(viewModel.deviceType)&&viewModel.initDeviceFrom != "/init/device/scan/") {
            deviceOptions = arrayListOf(
                DeviceOptionName(R.string.add_device_name_porch, R.drawable.ic_dev_name_porch),
                DeviceOptionName(R.string.add_device_name_front_door, R.drawable.ic_dev_name_frontdoor),
                DeviceOptionName(R.string.add_device_name_side_door, R.drawable.ic_dev_name_sidedoor),
                DeviceOptionName(R.string.add_device_name_backyard, R.drawable.ic_dev_name_backyard),
                DeviceOptionName(R.string.add_device_name_garage, R.drawable.ic_dev_name_garage),
            )
            // adapter is lateinit and is set only in this branch, so reading it after the list was
            // hidden throws UninitializedPropertyAccessException.
            adapter = DeviceNameAdapter(deviceOptions!!)
            adapter.setOnItemClickListener(DeviceOptionClickListener(this))
            binding.rvDeviceName.adapter = adapter
        }else {
            binding.rvDeviceName.visibility = View.GONE
        }
        val appbar = binding.appbar
        appbar.run {
            tvEnd.setText(R.string.add_device_skip)
            tvEnd.visibility = View.VISIBLE
            tvTitle.setText(R.string.remote_setting_device_name)
            // Hides the start area of the app bar, leaving skip as the only app-bar action.
            layoutStart.visibility = View.GONE
        }
        appbar.layoutEnd.setOnClickListener(ClickDispatcher(9,this))
        binding.btnNext.setOnClickListener(MultiClickListener(3,binding,this))
        val editTextView = binding.nameLayout.editTextView
        // Input past 32 characters is cut off, so the text length tops out at exactly
        // maxNameLength.
        editTextView.filters = arrayOf(
            InputFilter.LengthFilter(maxNameLength)
        )
        editTextView.addTextChangedListener(DeviceNameTextWatcher(binding,this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        job?.dispose()
    }

    class DeviceNameTextWatcher(private val binding: FragmentSetDeviceNameBinding, private val fragment: SetDeviceNameFragment):TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        /**
         * Examples: "" gives the empty error, 32 characters give the max-count error, and both
         * disable Next; "Garage" (6) enables it and clears the error.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            when {
                s == null || s.isEmpty() -> {
                    binding.btnNext.isEnabled = false
                    binding.nameLayout.showError(fragment.getString(R.string.remote_setting_device_name_cannot_be_empty))
                }

                s.length >= fragment.maxNameLength -> {
                    binding.btnNext.isEnabled = false
                    binding.nameLayout.showError(fragment.getString(R.string.remote_setting_content_reach_max_count))
                }

                else -> {
                    binding.btnNext.isEnabled = true
                    binding.nameLayout.clearError()
                }
            }
        }

        override fun afterTextChanged(s: Editable?) = Unit
    }

    /**
     * Success path of a name save: after the toast, it moves on through navigateToNextStep.
     */
    class DeviceNameModifiedCallback(val fragment: SetDeviceNameFragment): Function1<EmptyData, Unit> {
        override fun invoke(data: EmptyData) {
            ToastUtils.showShort(R.string.add_device_modify_device_name_success)
            fragment.navigateToNextStep()
        }
    }

    /**
     * Failure path: it only shows a toast and logs, so the user stays on this step and can try
     * again.
     */
    class DeviceNameFailedCallback: Function1<Throwable, Unit> {
        override fun invoke(throwable: Throwable) {
            ToastUtils.showShort(R.string.add_device_modify_device_name_failed)
            Log.e("DeviceName","failed $throwable")
        }
    }

    /**
     * Runs when the save starts; it does not keep the handle in job.
     */
    class DeviceNameSavedCallback(private val fragment: SetDeviceNameFragment): Function1<Disposable, Unit> {
        override fun invoke(handle: Disposable) {
            fragment.showLoading(false)
        }
    }

    /**
     * From the scan route the flow ends at the success screen; every other route goes on to the
     * time zone step.
     */
    fun navigateToNextStep() {
        if (viewModel.initDeviceFrom == "/init/device/scan/"){
            navigateWithAnim(R.id.action_setDeviceName_to_addwireddevicesuccessful)
        }else {
            navigateWithAnim(R.id.action_setDeviceName_to_setTimeZone)
        }

    }
}
