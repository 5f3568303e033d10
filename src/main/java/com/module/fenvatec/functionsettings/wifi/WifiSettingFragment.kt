/*
 * Shows and edits the WiFi SSID and password of the remote device named by the DID argument.
 * Loading zips two device-parameter requests, range and current settings, and fills the SSID field
 * only when both succeed. Saving sends the typed SSID and password, then shows a notice and posts
 * a save event. A text watcher keeps inputNotEmpty and ssidChanged in step with originalSsid, and
 * the back handler reads them to warn about unsaved edits.
 */
package com.module.fenvatec.functionsettings.wifi

import app.connection.DataApiManager

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.ToastUtils
import com.module.base.BaseViewBindingFragment
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.createDeviceParamRequest
import com.module.fenvatec.R
import com.module.fenvatec.bean.WifiData
import com.module.fenvatec.bean.WifiRangeData
import com.module.fenvatec.bean.WifiSettingData
import com.module.fenvatec.databinding.FragmentWifiSettingBinding
import com.tencent.mars.xlog.Log
import common.getEventLiveData
import common.requestDeviceParam
import dialog.AlertDialogBuilder
import app.bean.SaveBean
import app.request.isSuccess
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.schedulers.Schedulers
import app.json.JsonUtils
import manager.DeviceParamManager
import app.result2.Resource

class WifiSettingFragment : BaseViewBindingFragment<FragmentWifiSettingBinding>() {
    /**
     * Set in initView before any request; loadWifiRange and saveWifiSettings both read it, so
     * neither may run earlier.
     */
    private lateinit var did: String
    /**
     * SSID from the last successful load or save; it stays null until then, so any typed text
     * counts as changed.
     */
    private var originalSsid: String? = null
    private var rangeDisposable: Disposable? = null
    private var saveDisposable: Disposable? = null
    private val viewModel by activityViewModels<WifiSettingViewModel>()

    /**
     * Fixed at true, so every check that uses it depends only on the other flags.
     */
    private val supportsSave = true
    private var inputNotEmpty = true
    private var ssidChanged = false

    override fun createBinding(inflater: LayoutInflater) = FragmentWifiSettingBinding.inflate(inflater)

    override fun initView() {
        // Each wifiEnabled value from the activity-scoped view model recomputes the button state
        // together with the input flags.
        viewModel.wifiEnabled.observe(viewLifecycleOwner) {
            binding.btnSave.isEnabled = it && supportsSave && inputNotEmpty
        }

        binding.btnSave.setOnClickListener {
            saveWifiSettings()
        }

        binding.editSsid.options.passwordMode = false

        // 监听 SSID 输入变化，控制保存按钮
        binding.editSsid.editTextView.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Runs on every edit; ssidChanged compares against originalSsid, so typing the loaded
            // SSID back in clears it.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                inputNotEmpty = !s.isNullOrEmpty()
                ssidChanged = s.toString() != originalSsid
                binding.btnSave.isEnabled = supportsSave && inputNotEmpty
            }

            override fun afterTextChanged(s: android.text.Editable?) {}
        })

        binding.btnRefresh.setOnClickListener {
            loadWifiRange()
        }

        // A missing DID becomes an empty string; then nothing is loaded and only an error is
        // logged.
        did = arguments?.getString("DID", "").orEmpty()
        if (did.isEmpty()) Log.e("WifiSettingFragment", "did is Empty!")
        else loadWifiRange()
    }

    /**
     * Also run by the refresh button; each call stores its new subscription in rangeDisposable.
     */
    fun loadWifiRange() {
        var range: WifiRangeData? = null

        // touching the shared manager creates it before the request
        DeviceParamManager.instance
        val rangeData = requestDeviceParam(did, "/API/FunctionSetting/WIFISettings/Range", arrayListOf<String>())
            .map(WifiRangeParser)
            .map(WifiRangeResultMapper)

        DeviceParamManager.instance
        val wifiData = requestDeviceParam(did, "/API/FunctionSetting/WIFISettings/Get")
            .map(WifiDataParser)
            .map(WifiDataResultMapper)

        // zip waits for one result from each request; if either is not Success, the throw ends the
        // stream in the error callback, which only logs, so the fields keep their old content.
        Observable.zip(rangeData, wifiData, BiFunction<Resource<*>, Resource<*>, Resource<*>> { r, l ->
            if (!r.isSuccess() || !l.isSuccess()) {
                throw Exception("failed")
            }
            range = (r as Resource.Success<*>).data as WifiRangeData
            l
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Loading shows on subscribe and hides in doFinally, so it also clears on error or
                // dispose.
                showLoading(false)
            }
            .doFinally {
                hideLoading()
            }
            .subscribe({
                if (it.isSuccess()) {
                    it as Resource.Success<*>
                    val data = it.data as WifiData
                    val scanResult = data.scanResult.map { item -> item.ssid }.toMutableList()
                    // Set before setText so that, if setting the text reaches the watcher,
                    // ssidChanged comes out false.
                    originalSsid = data.ssid
                    binding.editSsid.run {
                        setText(data.ssid)
                        setList(scanResult)
                        setInputLimit(32)
                    }
                    binding.editPassword.setInputLimit(63)
                }
            }, {
                Log.e("WifiSettingFragment", "$it")
            }).also { rangeDisposable = it }
    }

    /**
     * Called by the save button and the back-press dialog. An empty SSID returns without feedback;
     * an empty password is still sent.
     */
    fun saveWifiSettings() {
        val ssid = binding.editSsid.inputText
        val password = binding.editPassword.inputText
        if (ssid.isEmpty()) return

        val data = WifiSettingData(ssid, password)

        DeviceParamManager.instance
        // The settings go in the request body, and the whole request is serialized to JSON for
        // setDeviceParam.
        val param = createDeviceParamRequest("/API/FunctionSetting/WIFISettings/Set", DeviceParamRequestBody(
            data = data
        ))

        DataApiManager.apiManager.deviceService.setDeviceParam(did, JsonUtils.toJson(param))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(SaveResponseParser)
            .map(SaveResultMapper)
            .doOnNext {
                // Throwing on a non-Success Resource routes it to the error callback, which logs
                // and shows the save-failed toast.
                if (!it.isSuccess()) {
                    throw Exception("failed")
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                showLoading(false)
            }
            .doFinally {
                hideLoading()
            }
            .subscribe({
                // The saved SSID becomes the baseline for later text comparisons.
                originalSsid = ssid
                AlertDialogBuilder(requireContext()).apply {
                    create()
                    setTitle(R.string.dialog_title_notice)

                    setPositiveButton(R.string.dialog_got_it) {
                        requireActivity().finish()
                    }
                    setMessage(R.string.remote_setting_wifi_change_tips)
                    show()
                }
                // Posts the saved SSID on the SaveEvent channel right after the notice is shown.
                getEventLiveData("SaveEvent", "saveSucceed", SaveBean::class.java)
                    .setValue(SaveBean(18, ssid))
            }, {
                Log.e("WifiSettingFragment", "$it")
                ToastUtils.showShort(R.string.remote_setting_save_failed)
            }).also { saveDisposable = it }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, before the view exists. The dialog appears only for a non-empty,
        // changed SSID and cannot be dismissed, so the user must pick exit or save.
        registerOnBackPressed {
            if (supportsSave && inputNotEmpty && ssidChanged) {
                AlertDialogBuilder(requireContext()).apply {
                    create()
                    setMessage(R.string.remote_setting_data_changed)
                    setNegativeButton(R.string.remote_setting_exit) {
                        requireActivity().finish()
                    }
                    setPositiveButton(R.string.remote_setting_save) {
                        saveWifiSettings()
                    }
                    setNotCancelable()
                    show()
                }
            } else {
                requireActivity().finish()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing here stops callbacks that would touch binding after the view is gone; finished
        // subscriptions are skipped.
        rangeDisposable?.takeIf { !it.isDisposed }?.dispose()
        saveDisposable?.takeIf { !it.isDisposed }?.dispose()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
