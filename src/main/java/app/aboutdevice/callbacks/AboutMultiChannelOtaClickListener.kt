/*
 * Reacts to taps on the multi-channel About list. Only items of type 15 go further, and their
 * InfoBtnItem id selects a firmware check for the device (11) or for one channel (12). Each check
 * sends two device-parameter requests, a range query and a get, turns each into a Resource, zips
 * them through AboutMultiChannelResultComparator and delivers the details result on the main
 * thread. The observer is kept in fragment.dispose so the comparator can cancel it. Any other id
 * does nothing, not even showing loading.
 */
package app.aboutdevice.callbacks

import common.requestDeviceParam

import android.view.View
import app.doorbell.LambdaConsumer
import app.doorbell.LambdaHandler
import app.list.items.InfoBtnItem
import app.fenvatec.listeners.BiFunctionAdapter
import app.ipc.ui2.TaggedSuccessConsumer
import core.rx.CallbackConsumer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.module.fenvatec.general.aboutdevice.AboutMultiChannelFragment
import app.singleton.SingletonHolder
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import com.chad.library.adapter.base.listener.OnItemClickListener

class AboutMultiChannelOtaClickListener(private val fragment: AboutMultiChannelFragment) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val items = fragment.items as List<*>
        val item = items[position] as MultiItemEntity
        // The position indexes fragment.items rather than the adapter argument, so the two must
        // stay aligned. An element that is not a MultiItemEntity throws on the cast.
        if (item.itemType != 15) return
        val infoBtnItem = item as InfoBtnItem
        // These no-op subscribe and complete callbacks are shared by both branches, so only the
        // success and error callbacks do any work.
        val onSubscribe = Functions.emptyConsumer<io.reactivex.rxjava3.disposables.Disposable>()
        val onComplete = Functions.EMPTY_ACTION
        when (infoBtnItem.id) {
            11 -> {
                fragment.showLoading(false)
                SingletonHolder.instance
                val single = requestDeviceParam(fragment.deviceId, "/API/General/OTA/Range", ArrayList())
                val rangeMapper = Function(OtaRangeParser)
                val mappedRangeSingle = ObservableMap(single, rangeMapper)
                val mapper2 = Function(OtaRangeResponseMapper)
                val mappedRangeSingle2 = ObservableMap(mappedRangeSingle, mapper2)
                SingletonHolder.instance
                val single2 = requestDeviceParam(fragment.deviceId, "/API/General/OTA/Get")
                // DeviceUpgradeParser turns the JSON into a BaseDeviceParamResponse, and
                // DeviceParamResponseMapperDup makes it Success or Error by the body's result.
                val mappedSingle = ObservableMap(single2,
                    Function(DeviceUpgradeParser))
                val mappedSingle2 = ObservableMap(mappedSingle,
                    Function(DeviceParamResponseMapperDup))
                // zip waits for one item from each side and calls the comparator with (range,
                // details). The comparator passes the details Resource on, so the success callback
                // receives the OTA/Get result.
                val combined = Observable.zip(mappedRangeSingle2, mappedSingle2,
                    ResultCombiner(0, AboutMultiChannelResultComparator(fragment)))
                // Results are handed to the callbacks on the Android main thread.
                val scheduled = combined.observeOn(AndroidSchedulers.mainThread())
                val onSuccess = LambdaConsumer(25,
                    UpgradeCheckHandler(fragment))
                val onError = LambdaHandler(29,
                    MultiChannelErrorHandler(fragment))
                val disposable = LambdaObserver(onSuccess, onError, onComplete, onSubscribe)
                scheduled.subscribe(disposable)
                // The observer is stored so AboutMultiChannelResultComparator can dispose it when
                // either response has no value. A later tap overwrites it.
                fragment.dispose = disposable
            }
            12 -> {
                fragment.showLoading(false)
                SingletonHolder.instance
                val single = requestDeviceParam(fragment.deviceId, "/API/General/ChannelOTA/Range", ArrayList())
                val rangeMapper = Function(ChannelUpgradeRangeParser)
                val mappedRangeSingle = ObservableMap(single, rangeMapper)
                val mapper2 = Function(ChannelUpgradeRangeResponseMapper)
                val mappedRangeSingle2 = ObservableMap(mappedRangeSingle, mapper2)
                SingletonHolder.instance
                val single2 = requestDeviceParam(fragment.deviceId, "/API/General/ChannelOTA/Get")
                val mappedSingle = ObservableMap(single2,
                    Function(ChannelUpgradeDataParser))
                // ChannelUpgradeResponseMapper turns the parsed channel response into Success or
                // Error by the body's result.
                val mappedSingle2 = ObservableMap(mappedSingle,
                    Function(ChannelUpgradeResponseMapper))
                val combined = Observable.zip(mappedRangeSingle2, mappedSingle2,
                    ResultCombiner(0, AboutMultiChannelResultComparator(fragment)))
                val scheduled = combined.observeOn(AndroidSchedulers.mainThread())
                val onSuccess = LambdaConsumer(26,
                    ChannelUpgradeResultHandler(fragment, infoBtnItem.data))
                val onError = LambdaHandler(29,
                    AboutMultiChannelLoadErrorHandlerAlt(fragment))
                val disposable = LambdaObserver(onSuccess, onError, onComplete, onSubscribe)
                scheduled.subscribe(disposable)
                fragment.dispose = disposable
            }
        }
    }
}
