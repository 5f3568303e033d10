/*
 * Handles list item clicks for two screens, chosen by the prop value. A value of 0 means an
 * AboutMultiChannelFragment and any other value a ShowRegionFragment. On the channel screen,
 * clicking an InfoBtnItem whose id6 is 11 fires two device parameter requests, zips their results
 * on the main thread and keeps the observer in pendingRequest. On the region screen, the chosen
 * region is posted to a recipient back stack entry when result arguments exist, and then the
 * keyboard is hidden and navigation goes back.
 */
package app.jalveza

import common.requestDeviceParam

import android.view.View
import androidx.navigation.fragment.findNavController
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.module.fenvatec.general.aboutchannel.AboutMultiChannelFragment
import com.module.usermanager.databinding.ShowFragmentBinding
import com.module.usermanager.register.data.CountryRegion
import com.module.usermanager.register.ui.ShowRegionFragment
import com.obrora.uikit.base.UIBaseViewBindingFragment
import app.list.items.InfoBtnItem
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.functions.Functions

class ItemClickListener(
  private val `$fragment`: UIBaseViewBindingFragment<*>,
  private val `$prop`: Int,
) : OnItemClickListener {
  override fun onItemClick(
    adapter: BaseQuickAdapter<*, *>,
    view: View,
    position: Int,
  ) {
    when (`$prop`) {
      0 -> {
        // This cast throws ClassCastException if the prop value does not match the fragment's real
        // type.
        val fragment = `$fragment` as AboutMultiChannelFragment
        val channel = fragment.items[position] as MultiItemEntity
        // item type 15 rows are InfoBtnItem entries
        when {
          channel.itemType == 15 -> {
            channel as InfoBtnItem
            // Any other id6 value, or any other item type, does nothing.
            when {
              channel.id6 == 11 -> {
                fragment.showLoading(false)
                // Each raw response is mapped twice, first parsed into a typed object and then
                // converted into a result. The range source uses the Range endpoint and the data
                // source uses the Get endpoint.
                val range = ObservableMap(ObservableMap(requestDeviceParam(fragment.deviceId, "/API/General/ChannelOTA/Range", fragment.headerItems),
                    ParseChannelUpgradeRange), DeviceParamResultMapperAlt)
                val data = ObservableMap(ObservableMap(requestDeviceParam(fragment.deviceId, "/API/General/ChannelOTA/Get", fragment.headerItems),
                    ParseChannelUpgradeData), DeviceParamResultMapper)
                // zip emits only after both sources have emitted and combines them through
                // ZipChannelOtaLambda, and delivery then moves to the main thread.
                val observable = Observable.zip(range, data, ZipChannelOtaLambda(fragment)).observeOn(AndroidSchedulers.mainThread())
                // Only the next and error callbacks do work, while the complete and subscribe
                // callbacks are no-ops. The clicked item's data goes to the next handler.
                val observer = LambdaObserver(ChannelOtaResultLambda(fragment, channel.data), ChannelOtaErrorLambda(fragment),
                    Functions.EMPTY_ACTION, Functions.emptyConsumer())
                observable.subscribe(observer)
                // The observer is stored on the fragment after subscribing, which gives the
                // fragment a handle to the running request.
                fragment.pendingRequest = observer
              }
            }
          }
        }
      }
      else -> {
        val fragment = `$fragment` as ShowRegionFragment
        val region = fragment.filteredRegions[position]
        // A result is posted only when the result arguments were passed; going back happens
        // either way.
        val resultArgs = fragment.arguments
        if (resultArgs != null && resultArgs.containsKey("ResultArgsRecipientId")) {
          val controller = fragment.findNavController()
          // getBackStackEntry throws IllegalArgumentException when no entry with that destination
          // id is on the back stack.
          val savedStateHandle = controller
            .getBackStackEntry(resultArgs.getInt("ResultArgsRecipientId"))
            .savedStateHandle
          // The key is the request code as a string, so 7 becomes "7". The value is the chosen
          // region.
          val liveData = savedStateHandle.getLiveData<CountryRegion>(
            resultArgs.getInt("ResultArgsRequestCode").toString())
          // postValue hands the value to the main thread asynchronously, so observers receive it
          // after this call returns.
          liveData.postValue(region)
        }
        with(fragment) { (binding as ShowFragmentBinding).searchLocationName.hideKeyboardAndGoBack() }
      }
    }
  }
}
