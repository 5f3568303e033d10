/*
 * Runs the storage step of adding a device. It asks the device for its storage status, shows one
 * of four stub layouts (no disk, disk detected, formatting, format finished) and can send a format
 * command for the first disk the device reports. checkStatus and the companion formatStorage each
 * send a JSON request through setDeviceParam, using the device id from the activity-scoped
 * DevInitViewModel. Their results choose the layout through the show methods. The disk id from the
 * status answer must be stored before a format can be sent. The app bar and the finish button
 * leave through exitFragment, which disposes the requests in flight before navigating.
 */
package com.module.fenvatec.init

import app.connection.DataApiManager

import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.module.base.BaseViewBindingFragment
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.createDeviceParamRequest
import com.module.fenvatec.R
import com.module.fenvatec.bean.StorageFormatRequest
import com.module.fenvatec.bean.StorageStatusData
import com.module.fenvatec.databinding.FragmentStorageBinding
import com.module.fenvatec.databinding.LayoutStorageDetectedBinding
import com.module.fenvatec.databinding.LayoutStorageFormatFinishBinding
import com.module.fenvatec.databinding.LayoutStorageFormattingBinding
import com.module.fenvatec.databinding.LayoutStorageNoDetectedBinding
import com.module.fenvatec.util.ParameterizedTypeImpl
import com.tencent.mars.xlog.Log
import app.device.util.DeviceTypeUtils
import app.result.ResultException
import app.request.hasValue
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.json.JsonUtils
import app.result2.Resource
import navigation.ArouterNavigator.navigate
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates

class FormatStorageFragment : BaseViewBindingFragment<FragmentStorageBinding>() {
    /**
     * 是否是硬盘设备
     */
    var hddDevice = false
    /**
     * Read-only view of hddDevice, which onCreate sets once from DeviceTypeUtils.isNvr applied to
     * the view model's device type.
     */
    val isHDDDevice: Boolean get() = hddDevice

    /**
     * 是否正在格式化
     */
    var formatting = false

    var storageDisposable: Disposable? = null
    /**
     * Holds the current status query so that exitFragment and onDestroyView can cancel it; each
     * checkStatus call replaces it.
     */
    private var statusDisposable: Disposable? = null
    /**
     * Set by the companion formatStorage. Disposing it also cancels the pending two-second delay,
     * so no layout change arrives after the view is gone.
     */
    var formatDisposable: Disposable? = null

    /**
     * These bindings are assigned only inside the stub inflate listeners in createBinding. Reading
     * one before its stub has been made visible throws UninitializedPropertyAccessException.
     */
    private lateinit var noDetectedBinding: LayoutStorageNoDetectedBinding
    lateinit var storageDetected: LayoutStorageDetectedBinding
    lateinit var storageFormatting: LayoutStorageFormattingBinding
    private lateinit var formatFinishBinding: LayoutStorageFormatFinishBinding
    // The stub bindings under the names the stub inflate listeners use.
    var storageNoDetected: LayoutStorageNoDetectedBinding
        get() = noDetectedBinding
        set(value) { noDetectedBinding = value }
    var storageFormatFinish: LayoutStorageFormatFinishBinding
        get() = formatFinishBinding
        set(value) { formatFinishBinding = value }

    /**
     * Shared with the activity and supplies deviceType and deviceId to every request and
     * navigation here.
     */
    val viewModel: DevInitViewModel by activityViewModels()

    /**
     * Set only when checkStatus finds a disk; reading it earlier throws IllegalStateException. The
     * format button avoids this because its stub is shown only after diskId is set.
     */
    var diskId: Int by Delegates.notNull()

    fun navigateBack() = exitFragment()

    fun exitFragment() {
        storageDisposable?.dispose()
        statusDisposable?.dispose()
        formatDisposable?.dispose()
        // Hard-disk devices continue inside this navigation graph; every other device opens the
        // web guide and leaves the add-device flow.
        if (hddDevice) {
            navigateWithAnim(R.id.action_formatStorage_to_addwireddevicesuccessful)
        } else {
            // The guide receives the device type, the fixed origin route and the device id as
            // string extras.
            val postcard = ARouter.getInstance().build("/device/web/guide")
                .withString("deviceType", viewModel.deviceType)
                .withString("guide_from", "/device/add")
                .withString("did", viewModel.deviceId)
            navigate(requireContext(), postcard)
            // exit add device
            val destId = findNavController().currentDestination?.id
            // Pops back to the current destination inclusive, removing it. The !! throws if the
            // controller has no current destination.
            findNavController().popBackStack(destId!!, true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val deviceType = viewModel.deviceType
        DeviceTypeUtils.isNvr(deviceType).let {
            hddDevice = it
        }
        // custom key back action
        registerOnBackPressed {
            // While formatting is true, a back press only shows a toast. Otherwise it uses
            // navigateUp, unlike the app bar back button, which goes through exitFragment.
            if (formatting) {
                ToastUtils.showShort(R.string.remote_setting_storage_formatting_exit)
            } else {
                navigateUp()
            }
        }
    }


    /**
     * Disposes all three subscriptions so their callbacks, which touch binding, stop once the view
     * is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        storageDisposable?.dispose()
        statusDisposable?.dispose()
        formatDisposable?.dispose()
    }

    /** Sends the format request for the detected disk. */
    fun formatStorage() = formatStorage(this)

    override fun onResume() {
        super.onResume()
        // The status query runs only while every state stub reports gone, so a resume after a
        // state is already on screen does not send it again.
        if (binding.layoutStorageFormatFinish.isGone
            && binding.layoutStorageDetected.isGone
            && binding.layoutStorageNoDetected.isGone
            && binding.layoutStorageFormatting.isGone
        ) {
            // no storage state shown yet, query it
            checkStatus()
        }
    }

    override fun createBinding(inflater: LayoutInflater): FragmentStorageBinding {
        val binding = FragmentStorageBinding.inflate(inflater)
        // Making a stub visible for the first time inflates it and fires this listener, which
        // binds the inflated layout and wires its buttons. The show methods rely on this to fill
        // the lateinit bindings.
        binding.layoutStorageDetected.setOnInflateListener { _, inflated ->
            storageDetected = LayoutStorageDetectedBinding.bind(inflated)
            storageDetected.layoutCheckDisk.setOnClickListener {
                // check storage status
                checkStatus()
            }
            storageDetected.formatButton.setOnClickListener {
                // format storage
                formatStorage(this)
            }
        }
        binding.layoutStorageNoDetected.setOnInflateListener { _, inflated ->
            noDetectedBinding = LayoutStorageNoDetectedBinding.bind(inflated)
            noDetectedBinding.layoutCheckDisk.setOnClickListener {
                // check storage status
                checkStatus()
            }
        }
        binding.layoutStorageFormatting.setOnInflateListener { _, inflated ->
            storageFormatting = LayoutStorageFormattingBinding.bind(inflated)
        }
        binding.layoutStorageFormatFinish.setOnInflateListener { _, inflated ->
            formatFinishBinding = LayoutStorageFormatFinishBinding.bind(inflated)
            formatFinishBinding.finishButton.setOnClickListener {
                exitFragment()
            }
        }
        return binding
    }

    /**
     * Both app bar buttons exit the same way; the end button is labelled as a skip.
     */
    override fun initView() {
        binding.appbar.also {
            // back
            it.layoutStart.setOnClickListener { exitFragment() }
            // next
            it.layoutEnd.setOnClickListener {
                exitFragment()
            }
            it.tvEnd.setText(R.string.add_device_skip)
            it.tvEnd.isVisible = true
            // title
            if (hddDevice) {
                it.tvTitle.setText(R.string.add_device_hdd_storage)
            } else {
                it.tvTitle.setText(R.string.remote_setting_sd_card_storage)
            }
        }
    }

    private fun checkStatus() {
        // The status query sends an envelope with null data.
        val request = createDeviceParamRequest("/API/General/Storage/Get", DeviceParamRequestBody<Any?>(data = null))
        // The request runs on the io scheduler. Parsing and mapping follow the first observeOn, so
        // they run on the main thread, where the result is also delivered.
        statusDisposable = DataApiManager.apiManager.deviceService.setDeviceParam(viewModel.deviceId, JsonUtils.toJson(request))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { StatusResponseParser(it) }
            .map { StatusResponseMapper(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showLoading(false) }
            .doFinally { dismissLoading() }
            .subscribe({ result ->
                if (result.hasValue()) {
                    // request success
                    val data = (result as Resource.Success<StorageStatusData>).data
                    // Only the first entry of diskInfo is used; any further disks are ignored.
                    if (data.diskInfo.isNotEmpty()) {
                        val supportFormat = data.diskInfo[0].supportFormat
                        val status = data.diskInfo[0].status
                        // A first disk whose status is "NoHdd" counts as no disk. Any other status
                        // counts as detected.
                        if (status == "NoHdd") {
                            // no detected
                            Log.i(TAG, "checkStatus status noHdd")
                            showNoDetected()
                        } else {
                            // detected
                            diskId = data.diskInfo[0].diskId
                            // This must come before the format button is touched, because showing
                            // the stub is what inflates it and assigns storageDetected.
                            showDetected()
                            // The format button stays disabled when the device reports that the
                            // disk cannot be formatted.
                            storageDetected.formatButton.isEnabled = supportFormat
                            Log.i(
                                TAG,
                                "diskId: [$diskId], supportFormat: $supportFormat, status: $status"
                            )
                        }
                    } else {
                        // empty disk
                        Log.i(TAG, "checkStatus disk empty")
                        showNoDetected()
                    }
                } else {
                    // request failed
                    Log.i(TAG, "checkStatus response failed")
                    // A non-success result, an empty disk list and a thrown error all end on the
                    // same no-disk layout.
                    showNoDetected()
                }
            }, { e ->
                showNoDetected()
                // Also reached when the mapper's non-null assertion throws on a success answer
                // that has no data.
                Log.e(TAG, "checkStatus throw $e")
            })
    }

    /**
     * Each show method makes exactly one of the four stubs visible and clears formatting.
     */
    private fun showNoDetected() {
        formatting = false
        binding.apply {
            layoutStorageNoDetected.isVisible = true
            layoutStorageDetected.isVisible = false
            layoutStorageFormatFinish.isVisible = false
            layoutStorageFormatting.isVisible = false
        }
    }

    fun showDetected() {
        formatting = false
        binding.apply {
            layoutStorageNoDetected.isVisible = false
            layoutStorageDetected.isVisible = true
            layoutStorageFormatFinish.isVisible = false
            layoutStorageFormatting.isVisible = false
        }
    }

    private fun showFormatFinish() {
        formatting = false
        binding.apply {
            layoutStorageNoDetected.isVisible = false
            layoutStorageDetected.isVisible = false
            layoutStorageFormatFinish.isVisible = true
            layoutStorageFormatting.isVisible = false
        }
    }

    companion object {

        private const val TAG = "FormatStorageFragment"

        /**
         * A "success" answer from the device shows the finish layout. An error or a
         * non-success result leaves formatting false, so back press works again.
         */
        private fun formatStorage(fragment: FormatStorageFragment) {
            // Reading fragment.diskId here throws if no disk was detected first; the command is
            // always "process".
            val body = StorageFormatRequest(
                diskId = fragment.diskId,
                command = "process"
            )
            val request = createDeviceParamRequest(
                "/API/General/Storage/Format",
                DeviceParamRequestBody(data = body)
            )
            // The result is held back two seconds by the delay before the layout or formatting is
            // updated on the main thread.
            fragment.formatDisposable = DataApiManager.apiManager.deviceService.setDeviceParam(fragment.viewModel.deviceId, JsonUtils.toJson(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    // The data is parsed as Any because only the result and reason fields are
                    // read.
                    JsonUtils.fromJson<BaseDeviceParamResponse<Any>>(
                        it,
                        ParameterizedTypeImpl(arrayOf<Type>(Any::class.java))
                    )
                }
                .map {
                    // Any result other than "success" becomes an Error carrying the device's
                    // result and reason.
                    if (it.body.result == "success") {
                        Resource.Success(it.body.data)
                    } else {
                        Resource.Error(
                            ResultException(it.body.result, it.body.reason)
                        )
                    }
                }
                .delay(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result -> if (result.hasValue()) fragment.showFormatFinish() else fragment.formatting = false },
                    { fragment.formatting = false },
                )
        }
    }
}
