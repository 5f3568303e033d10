/*
 * Lets the user type a device IP, enables the next button only while the text matches a dotted
 * IPv4 pattern, and on tap asks the repository for the device's range. On success it stores the IP
 * in the view model shared across the activity and navigates to password setup or to login,
 * depending on the device's first-login flag. Any failure other than cancellation dismisses the
 * loading indicator and shows a dialog comparing the entered address with the phone's own address.
 */
package com.selmelin.adddevice.wired.pre

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.NetworkUtils
import com.module.base.BaseViewBindingFragment
import com.module.device.R
import com.module.device.add.AddDeviceViewModel
import com.module.device.databinding.FragmentEnterDeviceIpBinding
import com.tencent.mars.xlog.Log
import device.DeviceRepository
import dialog.AlertDialogBuilder
import kotlinx.coroutines.launch
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.CancellationException
import com.blankj.utilcode.util.RegexUtils
import util.ResourceUtils

class EnterDeviceIPFragment : BaseViewBindingFragment<FragmentEnterDeviceIpBinding>() {
    private val logTag = "EnterDeviceIPFragment"

    companion object {
        private const val DEFAULT_CODE = 0
    }

    /**
     * Scoped to the host activity, so the IP stored here is visible to the other fragments of the
     * add-device flow.
     */
    private val addDeviceViewModel: AddDeviceViewModel by activityViewModels()

    override fun createBinding(inflater: LayoutInflater): FragmentEnterDeviceIpBinding {
        return FragmentEnterDeviceIpBinding.inflate(inflater)
    }


    /**
     * Created on first use, which is the first tap on the next button.
     */
    private val repository by lazy { DeviceRepository() }

    override fun initView() {
        //title bar
        binding.titleBar.apply {
            tvTitle.text = ResourceUtils.getString(R.string.manual_add_title, null)
            ivStart.setOnClickListener {
                navBack()
            }
            // Made visible here and leads to the home page.
            tvEnd.apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    navHomePage()
                }
            }
        }
        binding.etDeviceIp.editTextView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                //ip
                val ipPattern =
                    "((2[0-4]\\d|25[0-5]|[01]?\\d\\d?)\\.){3}(2[0-4]\\d|25[0-5]|[01]?\\d\\d?)";
                if (RegexUtils.isMatch(
                        ipPattern,
                        binding.etDeviceIp.inputText
                    )
                ) {
                    binding.etDeviceIp.clearError()
                    binding.btnNext.isEnabled = true;
                } else {
                    // Flags the field and disables the button until the text becomes a valid
                    // address again.
                    binding.etDeviceIp.showError("")
                    binding.btnNext.isEnabled = false;
                }
            }
        })

        binding.btnNext.setOnClickListener {
            // Runs in the fragment's lifecycle scope, so the request is cancelled when that
            // lifecycle is destroyed.
            lifecycleScope.launch { checkDeviceAndSetRange() }
        }
    }

    /**
     * Asks the device at the entered IP for its login range, then goes on to set its first
     * password or to log in to it; a failure shows both addresses in a dialog.
     */
    suspend fun checkDeviceAndSetRange() {
        // coroutineScope waits for the inner launch, so this function returns only after the
        // request and its navigation or dialog are done.
        coroutineScope {
            launch {
                showLoading(false)
                // Both local addresses are read before the request so the error dialog can show
                // one of them.
                val phoneIP = NetworkUtils.getIPAddress(true)
                val wifiIP = NetworkUtils.getIpAddressByWifi()
                Log.d(
                    logTag,
                    "Device IP:" + binding.etDeviceIp.inputText
                )
                Log.d(logTag, "Phone IP:$phoneIP")
                Log.d(logTag, "WifiIP:$wifiIP")
                try {
                    val response = repository.getRange(binding.etDeviceIp.inputText)
                    dismissLoading()
                    // Any other result only dismisses the loading indicator and leaves the screen
                    // unchanged, with no message.
                    if (response.result == "success") {
                        addDeviceViewModel.deviceIp = binding.etDeviceIp.inputText
                        // A true flag means the device has no password yet, so the flow goes to
                        // setting one; otherwise it goes to login.
                        if (response.data.firstLoginFlag) {
                            navigateWithAnim(
                                R.id.action_EnterDeviceIP_to_SetLoginPassword
                            )
                        } else {
                            navigateWithAnim(
                                R.id.action_EnterDeviceIP_to_LoginDevice
                            )
                        }
                    }
                } catch (e: CancellationException) {
                    // Rethrown so the coroutine stops as cancelled instead of being caught below
                    // as a failed request, which would show the dialog.
                    throw e
                } catch (e: Exception) {
                    dismissLoading()
                    Log.e(
                        logTag,
                        "getRange Exception$e"
                    )
                    var ipString: String
                    if (TextUtils.isEmpty(wifiIP) || wifiIP == "0.0.0.0") {
                        ipString = phoneIP
                    } else {
                        ipString = wifiIP
                    }
                    // The entered device IP fills the first format argument and the chosen local
                    // IP fills the second.
                    val msg =
                        ResourceUtils.getString(
                            R.string.manual_add_ip_error,
                            arrayOf(binding.etDeviceIp.inputText, ipString)
                        )
                    // Attached to whichever activity is on top at the moment of failure.
                    AlertDialogBuilder(
                        ActivityUtils.getTopActivity(),
                        Gravity.CENTER
                    ).apply {
                        create()
                        setMessage(
                            Gravity.START,
                            msg
                        )
                        setPositiveButton(R.string.dialog_ok_text) {}
                        create()
                        show()
                    }
                }
            }
        }
    }
}
