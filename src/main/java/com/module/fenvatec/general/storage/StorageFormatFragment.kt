/*
 * Runs a storage format on a device and shows its progress. initView switches to the progress
 * layout, marks the fragment as formatting and posts a "start" request for the view model's
 * diskId; each mapped result goes to StartFormatHandler and any error to StartFormatErrorHandler.
 * queryFormatProcess sends the same request with "process", and its mapped result reaches
 * FormatStatusHandler two seconds later. While isFormatting is set, a back press only shows a
 * toast. Both request chains are disposed when the view is destroyed.
 */
package com.module.fenvatec.general.storage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ToastUtils
import com.module.base.BaseViewBindingFragment
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.createDeviceParamRequest
import com.module.fenvatec.R
import com.module.fenvatec.bean.StorageFormatRequest
import com.module.fenvatec.databinding.FragmentDeviceStorageFormatBinding
import com.module.fenvatec.databinding.LayoutStorageFormatFinishRemoteBinding
import com.module.fenvatec.databinding.LayoutStorageFormattingRemoteBinding
import app.connection.DataApiManager
import dialog.AlertDialogBuilder
import app.json.JsonUtils
import app.event.FragmentInflateListener
import app.storage.format.FormatErrorHandler
import app.storage.format.FormatResultMapper
import app.storage.format.FormatResultMapperAlt
import app.storage.format.FormatStatusHandler
import app.storage.format.ParseFormatJson
import app.storage.format.ParseFormatJsonAlt
import app.storage.format.StartFormatErrorHandler
import app.storage.format.StartFormatHandler
import app.device.util.DeviceTypeUtils
import app.pairing2.StorageViewInflater
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.disposables.DisposableHelper

class StorageFormatFragment : BaseViewBindingFragment<ViewBinding>() {

    /**
     * Scoped to the host activity, so did, storageType and diskId come from the instance it
     * shares.
     */
    private val viewModel by activityViewModels<StorageViewModel>()

    /**
     * Observers of the start and progress chains, kept so that onDestroyView can dispose them.
     */
    var startDisposable: LambdaObserver<*>? = null
    var processDisposable: LambdaObserver<*>? = null

    lateinit var layoutFormatting: LayoutStorageFormattingRemoteBinding
    lateinit var finishBinding: LayoutStorageFormatFinishRemoteBinding

    /**
     * Set in onCreateView from DeviceTypeUtils.isNvr applied to the view model's storageType.
     */
    var formatSupported: Boolean = false
    // The same under the names the stub inflate listeners use.
    var layoutFormatFinish: LayoutStorageFormatFinishRemoteBinding
        get() = finishBinding
        set(value) { finishBinding = value }
    val isFormatSupported: Boolean get() = formatSupported
    /**
     * While true, a back press only shows a toast. It is set true when either request is sent and
     * set false by showFormatFailed.
     */
    var isFormatting:Boolean = false


    companion object {
        const val DEFAULT_MODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerOnBackPressed {
            if (isFormatting) {
                ToastUtils.showShort(R.string.remote_setting_storage_formatting_exit)
            } else {
                navigateUp()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Read before super builds the view, so formatSupported is already set when the base class
        // creates it.
        val type = viewModel.storageType
        formatSupported = DeviceTypeUtils.isNvr(type)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Disposing both observers keeps handlers that hold this fragment from being called after its
     * view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disposeQuietly(startDisposable)
        disposeQuietly(processDisposable)
    }

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        val binding =  FragmentDeviceStorageFormatBinding.inflate(inflater)
        binding.layoutStorageFormatting.setOnInflateListener(StorageViewInflater(this,3))
        binding.layoutStorageFormatFinish.setOnInflateListener(FragmentInflateListener(this,10))
        return binding
    }

    override fun initView() {
        // The formatting layout is made visible before layoutFormatting is read below, because
        // that lateinit throws if still unassigned; its bar and text then restart at 0.
        switchProgressView(false)
        layoutFormatting.apply {
            progressText.text = "0%"
            progressBar.progress = 0
        }
        isFormatting = true
        val request = StorageFormatRequest(viewModel.diskId, "start")
        val bodyStart = createDeviceParamRequest("/API/General/Storage/Format", DeviceParamRequestBody(data = request))

        // request on the io scheduler, results on the main thread
        val source = DataApiManager.apiManager.deviceService.setDeviceParam(viewModel.did, JsonUtils.toJson(bodyStart))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // The response passes through ParseFormatJsonAlt and then FormatResultMapperAlt; only the
        // mapped value reaches the observer.
        val observable = ObservableMap(ObservableMap(source, ParseFormatJsonAlt), FormatResultMapperAlt)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // onNext goes to StartFormatHandler and onError to StartFormatErrorHandler; completion and
        // subscription are no-ops.
        val observer = LambdaObserver(
            StartFormatHandler(this),
            StartFormatErrorHandler(this),
            Functions.EMPTY_ACTION,
            Functions.emptyConsumer()
        )
        observable.subscribe(observer)
        startDisposable = observer
    }

    // queries the progress of the running format
    /** The same as [queryFormatProcess]. */
    fun startProcess() = queryFormatProcess()

    fun queryFormatProcess() {
        isFormatting = true
        val request = StorageFormatRequest(viewModel.diskId, "process")
        val bodyProcess = createDeviceParamRequest("/API/General/Storage/Format", DeviceParamRequestBody(data = request))

        val source = DataApiManager.apiManager.deviceService.setDeviceParam(viewModel.did, JsonUtils.toJson(bodyProcess))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // delay holds each mapped result for two seconds, so a reply at 0.5 s reaches
        // FormatStatusHandler at about 2.5 s. An error is not held and reaches FormatErrorHandler
        // at once.
        val observable = ObservableMap(ObservableMap(source, ParseFormatJson()), FormatResultMapper())
            .delay(2, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val observer = LambdaObserver(
            FormatStatusHandler(this),
            FormatErrorHandler(this),
            Functions.EMPTY_ACTION,
            Functions.emptyConsumer()
        )
        observable.subscribe(observer)
        processDisposable = observer
    }

    fun navigateBack() = navigateUp()

    /**
     * Clears isFormatting first, so a later back press navigates up instead of showing the toast;
     * confirming the dialog also navigates up.
     */
    fun showFormatFailed() {
        isFormatting = false
        val dialog = AlertDialogBuilder(requireContext())
        dialog.create()
        dialog.setMessage(R.string.remote_setting_storage_format_failed)
        dialog.setPositiveButton(R.string.dialog_confirm_text) { navigateUp() }
        dialog.show()
    }

    fun disposeQuietly(d: LambdaObserver<*>?) {
        // Null and already-disposed observers are left alone; otherwise DisposableHelper.dispose
        // cancels the upstream subscription.
        if (null != d && !d.isDisposed()) {
            DisposableHelper.dispose(d)
        }
    }

    /**
     * true shows the finished layout and hides the progress one, and false does the reverse, so
     * exactly one of them is visible after each call.
     */
    fun switchProgressView(b: Boolean) {
        val viewBinding = binding as FragmentDeviceStorageFormatBinding
        if (b) {
            viewBinding.layoutStorageFormatFinish.visibility = View.VISIBLE
            viewBinding.layoutStorageFormatting.visibility = View.GONE
        } else {
            viewBinding.layoutStorageFormatFinish.visibility = View.GONE
            viewBinding.layoutStorageFormatting.visibility = View.VISIBLE
        }
    }

}
