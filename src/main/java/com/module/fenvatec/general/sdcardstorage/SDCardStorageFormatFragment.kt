/*
 * Formats the device's SD card and shows the progress. initView sends a "start" request for each
 * channel/disk pair in the shared view model to /API/General/SDCardStorage/Format. Only a success
 * reply begins a chain of "process" requests, and each reply is delayed two seconds. Each reply
 * updates the progress text and bar, and at 100 the finish layout replaces the formatting layout.
 * isFormatting blocks back navigation while this runs, and any failure shows a dialog that
 * navigates up. The two observer fields are disposed in onDestroyView.
 */
package com.module.fenvatec.general.sdcardstorage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ToastUtils
import com.module.base.BaseViewBindingFragment
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.createDeviceParamRequest
import com.module.fenvatec.R
import com.module.fenvatec.bean.SDCardStorageFormatRequest
import com.module.fenvatec.bean.StorageFormatRequest
import com.module.fenvatec.databinding.FragmentDeviceStorageFormatBinding
import com.module.fenvatec.databinding.LayoutStorageFormattingRemoteBinding
import app.connection.DataApiManager
import dialog.AlertDialogBuilder
import app.json.JsonUtils
import org.json.JSONObject
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.functions.Functions

class SDCardStorageFormatFragment : BaseViewBindingFragment<ViewBinding>() {
    private val viewModel by activityViewModels<SDCardStorageViewModel>()
    /**
     * Set true in initView and by each poll. Cleared when progress reaches 100 or the failure
     * dialog appears, and read by the back handler.
     */
    var isFormatting = false
    /**
     * Assigned only when the layoutStorageFormatting stub inflates. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var layoutFormatting: LayoutStorageFormattingRemoteBinding
    /**
     * Reads and writes the same backing binding as layoutFormatting.
     */
    var formattingRemoteBinding: LayoutStorageFormattingRemoteBinding
        get() = layoutFormatting
        set(value) { layoutFormatting = value }

    private var startDisposable: LambdaObserver<*>? = null
    /**
     * Replaced on every poll round, so it holds the newest progress observer.
     */
    private var formatDisposable: LambdaObserver<*>? = null
    private fun disposeIfActive(disposable: LambdaObserver<*>?) {
        if (disposable != null && !disposable.isDisposed()) {
            DisposableHelper.dispose(disposable)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // While formatting, back only shows a toast and the screen stays open.
        registerOnBackPressed {
            if (isFormatting) {
                ToastUtils.showShort(R.string.remote_setting_storage_formatting_exit)
            } else {
                navigateUp2()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing stops a pending delayed progress reply from updating views or starting another
        // poll after the view is gone.
        disposeIfActive(startDisposable)
        disposeIfActive(formatDisposable)
    }

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        return FragmentDeviceStorageFormatBinding.inflate(inflater).apply {
            // Captures the stub's inflated layout so the progress text and bar can be updated
            // later.
            layoutStorageFormatting.setOnInflateListener { _, inflated ->
                layoutFormatting = LayoutStorageFormattingRemoteBinding.bind(inflated)
            }
            // Tapping anywhere on the inflated finish layout leaves the screen.
            layoutStorageFormatFinish.setOnInflateListener { _, inflated ->
                inflated.setOnClickListener {
                    navigateUp2()
                }
            }
        }
    }

    override fun initView() {
        // Making the formatting stub visible inflates it, which assigns layoutFormatting. This
        // call must come before the next line.
        setFinishLayoutVisible(false)
        layoutFormatting.progressText.setText("0%")
        layoutFormatting.progressBar.progress = 0

        isFormatting = true

        // Builds one "start" request per entry of viewModel.diskIds, keyed by channel. If diskIds
        // is empty, an empty map is sent.
        val formatRequestMap = hashMapOf<String, StorageFormatRequest>()
        for ((channel, diskId) in viewModel.diskIds) {
            formatRequestMap[channel] = StorageFormatRequest(diskId, "start")
        }
        val req = SDCardStorageFormatRequest(formatRequestMap)

        val apiManager = DataApiManager.apiManager
        val did = viewModel.did
        val paramRequest = createDeviceParamRequest(
            "/API/General/SDCardStorage/Format",
            DeviceParamRequestBody(data = req)
        )

        val startFormatObservable = apiManager.deviceService
            .setDeviceParam(did, JsonUtils.toJson(paramRequest))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // Parses the reply string into JSON and reduces it to whether body.result equals
        // "success". A reply that is not valid JSON throws in the map and reaches the error
        // handler.
        val startResult = ObservableMap(
            ObservableMap(startFormatObservable) { body: String -> JSONObject(body) }
        ) { response: JSONObject -> response.optJSONObject("body")?.optString("result") == "success" }

        // Only a "success" result starts polling; any other result shows the failure dialog.
        val observer = LambdaObserver<Boolean>(
            { started -> if (started) pollFormatProgress() else showFormatFailedDialog() },
            { showFormatFailedDialog() },
            Functions.EMPTY_ACTION,
            Functions.emptyConsumer()
        )
        startResult.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
        startDisposable = observer
    }

    /**
     * Each call sends one "process" request and, from its observer, calls itself again while
     * progress is below 100. Polling is therefore a chain of single requests, not a timer. For
     * example, replies of 30, 70 and 100 mean three requests about two seconds apart, ending on
     * the finish layout.
     */
    private fun pollFormatProgress() {
        isFormatting = true
        val formatRequestMap = hashMapOf<String, StorageFormatRequest>()
        for ((channel, diskId) in viewModel.diskIds) {
            formatRequestMap[channel] =
                StorageFormatRequest(diskId, "process")
        }
        val req = SDCardStorageFormatRequest(formatRequestMap)

        val apiManager = DataApiManager.apiManager
        val did = viewModel.did
        val paramRequest = createDeviceParamRequest(
            "/API/General/SDCardStorage/Format",
            DeviceParamRequestBody(data = req)
        )

        val progressObservable = apiManager.deviceService
            .setDeviceParam(did, JsonUtils.toJson(paramRequest))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // The device's reply {url, body: {result, data: {progress}}}; optInt yields 0 when
        // "progress" is missing, so such a response keeps polling.
        val progressResult = ObservableMap(
            ObservableMap(progressObservable) { body: String -> JSONObject(body) }
        ) { response: JSONObject -> response.optJSONObject("body")?.optJSONObject("data")?.optInt("progress") ?: 0 }

        val observer = LambdaObserver<Int>(
            { progress ->
                layoutFormatting.progressText.setText("$progress%")
                layoutFormatting.progressBar.progress = progress
                // Any value of 100 or more counts as done. A network or parse error breaks the
                // chain and shows the failure dialog instead.
                if (progress >= 100) {
                    isFormatting = false
                    setFinishLayoutVisible(true)
                } else {
                    // keep querying until formatting is complete
                    pollFormatProgress()
                }
            },
            { showFormatFailedDialog() },
            Functions.EMPTY_ACTION,
            Functions.emptyConsumer()
        )
        // the progress result is delivered delayed, which spaces out the queries
        progressResult.delay(2, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
        formatDisposable = observer
    }

    // The steps of the format flow under the names its R8-split handlers use.
    fun showFormattingProgress() = setFinishLayoutVisible(false)
    /**
     * Passing false shows the formatting layout; it does not show a failure.
     */
    fun showResult(success: Boolean) = setFinishLayoutVisible(success)
    fun resetFormatting() = showFormatFailedDialog()
    val formatState: Boolean get() = isFormatting
    /**
     * Changes only the flag that the back handler reads, without touching the layouts.
     */
    fun updateState(formatting: Boolean) {
        isFormatting = formatting
    }

    /**
     * Swaps the two layouts so exactly one of them is visible.
     */
    private fun setFinishLayoutVisible(visible: Boolean) {
        (binding as FragmentDeviceStorageFormatBinding).apply {
            if (visible) {
                this.layoutStorageFormatFinish.visibility = View.VISIBLE
                this.layoutStorageFormatting.visibility = View.GONE
            } else {
                this.layoutStorageFormatFinish.visibility = View.GONE
                this.layoutStorageFormatting.visibility = View.VISIBLE
            }
        }
    }

    private fun showFormatFailedDialog() {
        // Clearing the flag lets back work again. Confirming the dialog also navigates up.
        isFormatting = false
        AlertDialogBuilder(requireContext()).apply {
            hideTitle()
            setMessage(R.string.remote_setting_storage_format_failed)
            setPositiveButton(R.string.dialog_confirm_text) { navigateUp2() }
            show()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
