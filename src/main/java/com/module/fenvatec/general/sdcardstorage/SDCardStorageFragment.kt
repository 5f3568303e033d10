/*
 * Shows the storage card state of a device. A request uses the view model's device id and
 * channels. ResponseParser turns the JSON reply into a response object, and ResponseMapper wraps
 * that in a Resource. On the main thread the fragment then shows one of several views: a
 * loading-failed stub, a no-disk stub, an unformatted stub, or a detail list with an animated
 * usage bar and a format button. Loads start from the event observed in initView and from the
 * retry button.
 */
package com.module.fenvatec.general.sdcardstorage

import common.requestDeviceParam

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import sellevia.EventBus
import com.module.fenvatec.databinding.LayoutFenvaTecLoadingFailedBinding
import app.pairing2.FragmentViewInflater
import app.pairing2.StorageViewInflater
import app.result.ResultException
import app.result2.Resource
import app.storageformat.StorageInfoItemBean
import app.ui.bridge.ClickDispatcher2
import app.json.JsonUtils
import com.module.base.BaseViewBindingFragment
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.R
import com.module.fenvatec.bean.SDCardStorageData
import com.module.fenvatec.databinding.FragmentDeviceStorageInfoBinding
import com.module.fenvatec.util.ParameterizedTypeImpl
import com.tencent.mars.xlog.Log
import dialog.AlertDialogBuilder
import app.request.hasValue
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.reflect.Type
import app.connection.DataApiManager

class SDCardStorageFragment : BaseViewBindingFragment<ViewBinding>() {

    /**
     * Created in initView; the success branch of loadStorageStatus calls setList on it, so a load
     * must not finish before initView has run.
     */
    private lateinit var mAdapter: SDCardStorageInfoAdapter

    /**
     * Scoped to the activity, so did and channels must be set there before a load, and diskIds
     * filled here stay visible to the activity's other users.
     */
    val viewModel: SDCardStorageViewModel by activityViewModels()

    /**
     * Registers inflate listeners on the stubs before returning the binding, so each listener runs
     * when its stub is first made visible.
     */
    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        (FragmentDeviceStorageInfoBinding.inflate(inflater)).apply {
            // The retry button exists only after the failed stub inflates; it hides the stub
            // again, shows loading and repeats the whole request.
            layoutLoadingFailed.setOnInflateListener { stub, inflated -> LayoutFenvaTecLoadingFailedBinding.bind(inflated).btnRetry.setOnClickListener { stub.visibility = View.GONE; showLoading(false); loadStorageStatus() } }
            layoutNoHdd.setOnInflateListener(FragmentViewInflater(this@SDCardStorageFragment, 3))
            layoutUnformat.setOnInflateListener(StorageViewInflater(this@SDCardStorageFragment, 2))
        }.run {
            return this
        }
    }

    override fun initView() {
        mAdapter = SDCardStorageInfoAdapter()

        (binding!! as FragmentDeviceStorageInfoBinding).apply {
            rvStorageInfo.adapter = mAdapter
            rvStorageInfo.addItemDecoration(DividerItemDecoration(requireContext(), RecyclerView.VERTICAL))
        }

        showLoading(false)

        // The event payload is ignored; DeviceIdChangedHandler only checks that the device id is
        // set before loading.
        EventBus.get("LoginEvents", "LoginSuccessEvent", String::class.java).observeSticky(viewLifecycleOwner) {
            onChanged = DeviceIdChangedHandler(this@SDCardStorageFragment)
        }
    }

    /**
     * The result flows request → ResponseParser → ResponseMapper; the work runs on the io
     * scheduler and the subscriber runs on the main thread. Loading is shown on subscribe and
     * hidden on completion or error.
     */
    fun loadStorageStatus() {
        // touches the shared client instance before the request is built
        DataApiManager.apiManager
        requestDeviceParam(
                viewModel.did,
                "/API/General/SDCardStorage/Get",
                viewModel.channels
            )
            .map(ResponseParser)
            .map(ResponseMapper)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

            .doOnSubscribe {
                showLoading(false)
            }

            .doOnComplete {
                hideLoading()
            }

            .doOnError {
                hideLoading()
            }

            .subscribe({
                if (it.hasValue()) {
                    // The cast assumes hasValue() holds only for Resource.Success; an Error from
                    // ResponseMapper takes the else branch below.
                    val data = (it as Resource.Success<SDCardStorageData>).data.channelInfo

                    // Each channel reads only its first disk. All channels write to the same
                    // views, so with several channels the last one shown in the detail list
                    // replaces the earlier ones.
                    for ((camera, data) in data) {
                        if (data.diskInfo.isNotEmpty()) {
                            // The status chooses the view. "Unformat" stores the disk id and shows
                            // the unformatted stub. "NoHdd" shows the no-disk stub. Any other
                            // value fills the detail list.
                            data.diskInfo[0].status.run {
                                when (this) {
                                    "Unformat" -> {
                                        viewModel.diskIds[camera] = data.diskInfo[0].diskId
                                        (binding!! as FragmentDeviceStorageInfoBinding).layoutUnformat.visibility = View.VISIBLE
                                    }
                                    "NoHdd" -> {
                                        (binding!! as FragmentDeviceStorageInfoBinding).layoutNoHdd.visibility = View.VISIBLE
                                    }
                                    else -> {
                                        var status = "NoHdd"
                                        var supportFormat = false
                                        var usedSize = 0
                                        var totalSize = 0
                                        var availableSize = 0

                                        if (data.diskInfo.isNotEmpty()) {
                                            status = data.diskInfo[0].status
                                            usedSize = data.diskInfo[0].usedSize
                                            totalSize = data.diskInfo[0].totalSize
                                            availableSize = data.diskInfo[0].freeSize
                                            viewModel.diskIds[camera] = data.diskInfo[0].diskId
                                            supportFormat = data.diskInfo[0].supportFormat
                                        }

                                        // Four rows, each pairing a label resource with its value:
                                        // status, used, total and available.
                                        val items = ArrayList<StorageInfoItemBean>()
                                        (binding!! as FragmentDeviceStorageInfoBinding).apply {

                                            items.add(StorageInfoItemBean(getString(R.string.remote_setting_storage_status), status))
                                            items.add(StorageInfoItemBean(getString(R.string.remote_setting_storage_used), formatGb(usedSize)))
                                            items.add(StorageInfoItemBean(getString(R.string.remote_setting_storage_total), formatGb(totalSize)))
                                            items.add(StorageInfoItemBean(getString(R.string.remote_setting_storage_available), formatGb(availableSize)))

                                            mAdapter.setList(items)

                                            ivStatus.visibility = View.GONE
                                            progress.visibility = View.VISIBLE
                                            // The bar's maximum is the total size in the same MB
                                            // units as usedSize, so 15360 used of 30720 total
                                            // fills half the bar.
                                            progress.maxValue = totalSize.toFloat()
                                            // Animates the bar's "value" property from 0 to
                                            // usedSize over 500 ms; this needs a matching setter
                                            // on the progress view's class.
                                            ObjectAnimator.ofFloat(progress, "value", 0.0f, usedSize.toFloat()).apply {
                                                duration = 500
                                                interpolator = AccelerateDecelerateInterpolator()
                                                start()
                                            }
                                            // For example, 15360 used and 30720 total give
                                            // "15.00GB/30.00GB".
                                            tvCapacity.text = String.format("%s/%s", formatGb(usedSize), formatGb(totalSize))

                                            btnFormat.visibility = View.VISIBLE
                                            // The button is enabled only when the status is not
                                            // "NoHdd" and the disk supports formatting. For
                                            // example, status "Normal" with supportFormat false
                                            // leaves it disabled.
                                            btnFormat.isEnabled = !(status == "NoHdd" || !supportFormat)
                                            btnFormat.setOnClickListener {
                                                showFormatDialog()
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // An empty disk list is shown the same way as "NoHdd".
                            Log.i(TAG, "checkStatus diskInfo isEmpty")
                            (binding!! as FragmentDeviceStorageInfoBinding).layoutNoHdd.visibility = View.VISIBLE
                        }
                    }

                } else {
                    // This covers any non-success Resource, such as a result other than "success".
                    // The failed stub's retry button reloads.
                    Log.e(TAG, "checkStatus return failed")
                    (binding!! as FragmentDeviceStorageInfoBinding).layoutLoadingFailed.visibility = View.VISIBLE
                }
            }, {
                // Catches failures from the request, the JSON parsing or the casts; doOnError has
                // already hidden the loading view.
                Log.e(TAG, "checkStatus throw $it")
                (binding!! as FragmentDeviceStorageInfoBinding).layoutLoadingFailed.visibility = View.VISIBLE
            })

    }

    /**
     * Asks for confirmation before formatting; the confirm button's click goes to ClickDispatcher2
     * with this fragment.
     */
    fun showFormatDialog() {
        AlertDialogBuilder(requireActivity()).apply {
            create()
            setTitle(R.string.remote_setting_warning)
            setMessage(R.string.remote_setting_storage_format_warning)
            setPositiveButton(R.string.dialog_confirm_text, ClickDispatcher2(28, this@SDCardStorageFragment))
            setNegativeButton(R.string.dialog_cancel_text, null)
        }.run {
            show()
        }
    }

    companion object {
        private const val TAG = "SDCardStorageFragment"

        // sizes come in MB
        fun formatGb(size: Int): String = String.format("%.2fGB", size / 1024.0f)
    }

}

/**
 * Deserializes the reply with SDCardStorageData as its single type argument; the cast in
 * ResponseMapper depends on body.data having that type.
 */
private object ResponseParser : (String) -> BaseDeviceParamResponse<*> {

    override fun invoke(p1: String): BaseDeviceParamResponse<*> {
        return JsonUtils.fromJson(p1, ParameterizedTypeImpl(arrayOf<Type>(SDCardStorageData::class.java)))
    }

}

private object ResponseMapper : (BaseDeviceParamResponse<*>) -> Resource<SDCardStorageData> {

    override fun invoke(p1: BaseDeviceParamResponse<*>): Resource<SDCardStorageData> {
        // The match on "success" is exact and case-sensitive. Any other result becomes an Error
        // carrying the result and reason, which reaches the subscriber's first lambda rather than
        // its error handler.
        return if (p1.body.result == "success") {
            Resource.Success(p1.body.data as SDCardStorageData)
        } else {
            Resource.Error(ResultException(p1.body.result, p1.body.reason))
        }
    }

}
