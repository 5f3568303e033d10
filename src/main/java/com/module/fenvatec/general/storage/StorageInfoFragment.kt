/*
 * Shows the state of one device's storage disk. It requests the storage parameters, parses the
 * reply and then shows one of four views: a no-disk panel, an unformatted-disk panel, a retry
 * panel, or a detail list with a usage bar. The activity-scoped StorageViewModel supplies the
 * device id and storage type, and it receives the first disk's id. Loading starts when a sticky
 * login event arrives while the device id is non-empty, and the retry button runs the same request
 * again. The pending request is held in one Disposable, so a new load or destroying the view
 * cancels it.
 */
package com.module.fenvatec.general.storage

import common.requestDeviceParam

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import app.device.util.DeviceTypeUtils
import dialog.AlertDialogBuilder
import sellevia.EventBus
import app.json.JsonUtils
import app.singleton.SingletonHolder
import app.request.hasValue
import app.result.ResultException
import app.result2.Resource
import app.storage.format.StorageInfoItemBean
import com.module.base.BaseViewBindingFragment
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.R
import com.module.fenvatec.bean.StorageStatusData
import com.module.fenvatec.databinding.LayoutFenvaTecLoadingFailedBinding
import com.module.fenvatec.databinding.FragmentDeviceStorageInfoBinding
import com.module.fenvatec.databinding.LayoutStorageDetectedSdcardBinding
import com.module.fenvatec.databinding.LayoutStorageNoHddBinding
import com.module.fenvatec.util.ParameterizedTypeImpl
import com.tencent.mars.xlog.Log
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.reflect.Type

class StorageInfoFragment : BaseViewBindingFragment<FragmentDeviceStorageInfoBinding>() {
    
    /**
     * Scoped to the activity, so did, storageType and diskId are the values other fragments of
     * that activity read and write.
     */
    val viewModel by activityViewModels<StorageViewModel>()

    lateinit var mAdapter: DeviceStorageInfoAdapter
    /**
     * Stays null until the matching stub first becomes visible and its inflate listener binds it.
     */
    private var noHddBinding: LayoutStorageNoHddBinding? = null
    private var sdcardBinding: LayoutStorageDetectedSdcardBinding? = null
    // The stub bindings under the names the stub inflate listeners use.
    var layoutStorageNoHdd: LayoutStorageNoHddBinding
        get() = noHddBinding!!
        set(value) { noHddBinding = value }
    /**
     * Reading this before the layoutUnformat stub has inflated throws, because the getter forces
     * the nullable field.
     */
    var layoutStorageDetectedSdcard: LayoutStorageDetectedSdcardBinding
        get() = sdcardBinding!!
        set(value) { sdcardBinding = value }

    /**
     * Chooses the HDD wording of the format warning when DeviceTypeUtils reports an NVR storage
     * type.
     */
    var isHdd = false

    private var statusDisposable: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Re-read from the view model each time the view is created.
        isHdd = DeviceTypeUtils.isNvr(viewModel.storageType)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // Cancels an in-flight request so its callbacks cannot touch the binding after the view is
        // gone.
        statusDisposable?.dispose()
        statusDisposable = null
        super.onDestroyView()
    }

    override fun createBinding(inflater: LayoutInflater): FragmentDeviceStorageInfoBinding {
        val binding = FragmentDeviceStorageInfoBinding.inflate(inflater)

        // The listeners are attached before any stub inflates, and each stub binds its layout only
        // in that callback. Retry hides the failure panel, shows loading and repeats the request.
        binding.layoutLoadingFailed.setOnInflateListener { _, inflated ->
            LayoutFenvaTecLoadingFailedBinding.bind(inflated).btnRetry.setOnClickListener {
                binding.layoutLoadingFailed.visibility = View.GONE
                showLoading()
                loadStorageStatus()
            }
        }

        binding.layoutNoHdd.setOnInflateListener { _, inflated ->
            noHddBinding = LayoutStorageNoHddBinding.bind(inflated)
        }

        binding.layoutUnformat.setOnInflateListener { _, inflated ->
            sdcardBinding = LayoutStorageDetectedSdcardBinding.bind(inflated)
        }

        return binding
    }

    override fun initView() {
        mAdapter = DeviceStorageInfoAdapter()

        binding.rvStorageInfo.adapter = mAdapter
        binding.rvStorageInfo.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))

        showLoading(false)

        // 初始加载用
        EventBus.get("LoginEvents", "LoginSuccessEvent", String::class.java).observeSticky(this) {
            // The sticky observation means a login that happened earlier still triggers the first
            // load. No request is made while the device id is empty.
            onChanged = {
                if (viewModel.did.isNotEmpty()) {
                    loadStorageStatus()
                }
            }
        }
    }

    // 显示格式化警告弹窗
    fun showFormatWarning() {
        // NVR devices get the HDD-specific warning text, and all other devices get the generic
        // one.
        val messageRes = if (isHdd) R.string.remote_setting_storage_hdd_format_warning else R.string.remote_setting_storage_format_warning
        val dialog = AlertDialogBuilder(requireActivity())
        dialog.create()
        dialog.setTitle(R.string.remote_setting_warning)
        dialog.setMessage(messageRes)
        // Confirmed, the format page opens and starts the format.
        dialog.setPositiveButton(R.string.dialog_confirm_text, app.bellazo.ClickHandler(10, this))
        // With a null listener, Cancel only dismisses the dialog.
        dialog.setNegativeButton(R.string.dialog_cancel_text, null)
        dialog.show()
    }

    fun loadStorageStatus() {
        SingletonHolder.instance
        // Disposing the previous subscription first keeps one request alive. For example, tapping
        // retry while a load is pending cancels the old load.
        statusDisposable?.dispose()
        statusDisposable = requestDeviceParam(viewModel.did, "/API/General/Storage/Get")
            .map {
                // The type built from StorageStatusData tells JsonUtils what the generic data
                // field of the response holds.
                JsonUtils.fromJson<BaseDeviceParamResponse<StorageStatusData>>(
                    it,
                    ParameterizedTypeImpl(arrayOf<Type>(StorageStatusData::class.java))
                )
            }
            .map<Resource<StorageStatusData>> {
                // Only the literal "success" counts. Any other result becomes an Error carrying
                // the device's result and reason. A success body without data throws here and
                // reaches the error callback.
                if (it.body.result == "success") {
                    Resource.Success(it.body.data!!)
                } else {
                    Resource.Error(ResultException(it.body.result, it.body.reason))
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                showLoading(false)
            }.doOnComplete {
                // The loading indicator is hidden both on completion and on error, so it never
                // stays up after the request ends.
                hideLoading()
            }.doOnError {
                hideLoading()
            }.subscribe({ res: Resource<StorageStatusData> ->
            if (res.hasValue) {
                // The cast relies on hasValue being true only for a Success.
                val data = (res as Resource.Success<StorageStatusData>).data
                if (data.diskInfo.isNotEmpty()) {
                    // Only the first disk is inspected. NoHdd and Unformat show their stub panels
                    // and skip the detail list, while every other status falls through.
                    when (data.diskInfo[0].status) {
                        "NoHdd" -> {
                            binding.layoutNoHdd.visibility = View.VISIBLE
                            return@subscribe
                        }
                        "Unformat" -> {
                            // The disk id is stored in the shared view model before the
                            // unformatted panel appears.
                            viewModel.diskId = data.diskInfo[0].diskId
                            binding.layoutUnformat.visibility = View.VISIBLE
                            return@subscribe
                        }
                    }
                } else {
                    // An empty disk list is handled the same way as a NoHdd status.
                    Log.i("DeviceStorageInfoFragment", "checkStatus diskInfo isEmpty")
                    binding.layoutNoHdd.visibility = View.VISIBLE
                    return@subscribe
                }
                // These defaults are always overwritten, because an empty list has already
                // returned above.
                var statusText = "NoHdd"
                var used = 0
                var total = 0
                var capacity = 0
                var supportFormat = false
                if (data.diskInfo.isNotEmpty()) {
                    statusText = data.diskInfo[0].status
                    used = data.diskInfo[0].usedSize
                    total = data.diskInfo[0].totalSize
                    capacity = data.diskInfo[0].freeSize
                    viewModel.diskId = data.diskInfo[0].diskId
                    supportFormat = data.diskInfo[0].supportFormat
                }
                
                val diskInfoList = mutableListOf<StorageInfoItemBean>()

                binding.apply {
                    // Known status codes map to localized text, and an unknown code is shown raw.
                    // For example, "Degraded" would appear exactly as sent.
                    diskInfoList.add(StorageInfoItemBean(getString(R.string.remote_setting_storage_status), when (statusText) {
                        "NoHdd" -> getString(R.string.storage_status_nohdd)
                        "Unformat" -> getString(R.string.storage_status_unformat)
                        "Full" -> getString(R.string.storage_status_full)
                        "Overwrite" -> getString(R.string.storage_status_overwrite)
                        "Normal" -> getString(R.string.storage_status_normal)
                        else -> statusText
                    }))
                    // Each size is divided by 1024 before the GB suffix is added, so 2048 becomes
                    // "2.00GB".
                    diskInfoList.add(StorageInfoItemBean(getString(R.string.remote_setting_storage_used), formatGb(used)))
                    diskInfoList.add(StorageInfoItemBean(getString(R.string.remote_setting_storage_total), formatGb(total)))
                    diskInfoList.add(StorageInfoItemBean(getString(R.string.remote_setting_storage_available), formatGb(capacity)))

                    mAdapter.setList(diskInfoList)
                    // The status icon is replaced by the progress bar.
                    ivStatus.visibility = View.GONE
                    progress.visibility = View.VISIBLE
                    // The maximum must be set before animating. The animator then drives "value"
                    // from 0 to used over 500 ms, so used 512 of total 2048 fills a quarter of the
                    // bar.
                    progress.setMaxValue(total)

                    ObjectAnimator.ofFloat(binding.progress, "value", 0f, used.toFloat()).apply {
                        duration = 500
                        interpolator = AccelerateDecelerateInterpolator()
                    }.start()

                    // For example, used 512 and total 2048 display as "0.50GB/2.00GB".
                    tvCapacity.text = "${formatGb(used)}/${formatGb(total)}"

                    btnFormat.visibility = View.VISIBLE
                    // A NoHdd status has already returned earlier, so in practice the button
                    // follows supportFormat from the device.
                    btnFormat.isEnabled = statusText != "NoHdd" && supportFormat
                    btnFormat.setOnClickListener {
                        showFormatWarning()
                    }
                }
            } else {
                // A Resource without a value, such as an Error from a non-success result, shows
                // the retry panel.
                Log.e("DeviceStorageInfoFragment", "checkStatus return failed")
                binding.layoutLoadingFailed.visibility = View.VISIBLE
            }
        }, { e ->
            Log.e("DeviceStorageInfoFragment", "checkStatus throw $e")
            // Network, parsing and missing-data failures all end here and show the retry panel.
            binding.layoutLoadingFailed.visibility = View.VISIBLE
        })
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Formats with two decimals in the default locale, so 1536 gives "1.50GB", and some
         * locales use a decimal comma.
         */
        fun formatGb(byte: Int) = "%.2fGB".format(byte / 1024f)
    }
}
