package app.jalveza

import android.view.View
import app.connection.DataApiManager
import app.json.JsonUtils
import app.request.AppUtils
import app.result2.Resource
import com.blankj.utilcode.util.ToastUtils
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.createDeviceParamRequest
import com.module.core.bean.param.general.ChannelUpgradeData
import com.module.fenvatec.R
import com.module.fenvatec.general.aboutchannel.AboutMultiChannelFragment
import com.tencent.mars.xlog.Log
import dialog.AlertDialogBuilder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.schedulers.Schedulers

// The channel upgrade check of the multi-channel about page, as the split item click listener
// runs it: ChannelOTA Range and Get are paired, then the clicked channel is offered its upgrade.

/** Pairs the range and data results: the data goes on only when the range came back too. */
class ZipChannelOtaLambda(@Suppress("UNUSED_PARAMETER") fragment: AboutMultiChannelFragment) :
    BiFunction<Any, Any, Any> {
    override fun apply(range: Any, data: Any): Any = if (AppUtils.hasValue(range as Resource<*>)) data else range
}

/** Offers the upgrade of [channel] when the device reports a new version for it. */
class ChannelOtaResultLambda(
    private val fragment: AboutMultiChannelFragment,
    private val channel: String
) : (Any) -> Unit {
    override fun invoke(result: Any) {
        fragment.dismissLoading()
        val data = (result as? Resource.Success<*>)?.data as? ChannelUpgradeData
        if (data == null) {
            fragment.binding.loadingFailedStub.visibility = View.VISIBLE
            return
        }
        fragment.channelUpgradeData = data
        val item = data.channelInfo[channel]
        if (item == null || !item.hasNewVersion) {
            ToastUtils.showShort(fragment.getString(R.string.remote_setting_up_to_date))
            return
        }
        AlertDialogBuilder(fragment.requireContext()).apply {
            hideTitle()
            setMessage(
                "${fragment.getString(R.string.remote_setting_update_message1)} ${item.newVersion} " +
                    fragment.getString(R.string.remote_setting_update_message2)
            )
            setNegativeButton(R.string.dialog_cancel_text) { }
            setPositiveButton(R.string.remote_setting_update) { startUpgrade(item) }
            create()
            show()
        }
    }

    /** Sends ChannelOTA/Set for the clicked channel only; the page then waits for the upgrade. */
    private fun startUpgrade(item: ChannelUpgradeData.ChannelItem) {
        val request = createDeviceParamRequest(
            "/API/General/ChannelOTA/Set",
            DeviceParamRequestBody(data = ChannelUpgradeData(hashMapOf(channel to item)))
        )
        fragment.pendingRequest = DataApiManager.apiManager.deviceService
            .setDeviceParam(fragment.deviceId, JsonUtils.toJson(request))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ fragment.updateUpgradeState(true) }, { Log.e("AboutMultiChannelFragment", "ChannelOTA/Set: $it") })
    }
}

/** A failed check shows the page's failure view. */
class ChannelOtaErrorLambda(private val fragment: AboutMultiChannelFragment) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        fragment.dismissLoading()
        Log.e("AboutMultiChannelFragment", "ChannelOTA: $error")
        fragment.binding.loadingFailedStub.visibility = View.VISIBLE
    }
}
