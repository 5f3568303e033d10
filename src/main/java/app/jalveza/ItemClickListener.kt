package app.jalveza

import android.view.View
import androidx.navigation.fragment.findNavController
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.module.fenvatec.general.aboutchannel.AboutMultiChannelFragment
import com.module.usermanager.databinding.ShowFragmentBinding
import com.module.usermanager.register.ui.ShowRegionFragment
import com.obrora.uikit.base.UIBaseViewBindingFragment
import app.list.items.InfoBtnItem
import app.singleton.SingletonHolder
import sellevia.EventBus

/**
 * `$prop` picks the host: 0 expects AboutMultiChannelFragment, anything else ShowRegionFragment. A
 * mismatched fragment throws ClassCastException.
 */
class ItemClickListener(
  private val `$fragment`: UIBaseViewBindingFragment,
  private val `$prop`: Int,
) : OnItemClickListener {
  override fun onItemClick(
    adapter: BaseQuickAdapter<*, *>,
    view: View,
    position: Int,
  ) {
    when (`$prop`) {
      0 -> {
        val fragment = `$fragment` as AboutMultiChannelFragment
        // position indexes fragment.items directly, so it must follow the adapter's data order.
        val channel = fragment.items[position] as MultiItemEntity
        // item type 15 rows are InfoBtnItem entries
        when {
          channel.itemType == 15 -> {
            channel as InfoBtnItem
            when {
              channel.id6 == 11 -> {
                fragment.showLoading(false)
                SingletonHolder.instance
                // Range and Get are both requested with the same deviceId and headerItems.
                val range = hh.r_2(hh.r_2(EventBus.requestRange(fragment.deviceId, "/API/General/ChannelOTA/Range", fragment.headerItems),
                    ParseJalveZaRange), DeviceParamResultMapperAlt)
                SingletonHolder.instance
                val data = hh.r_2(hh.r_2(EventBus.requestGet(fragment.deviceId, "/API/General/ChannelOTA/Get", fragment.headerItems),
                    ParseJalveZaData), DeviceParamResultMapper)
                val observable = ug.k_2.q(range, data, ZipChannelOtaLambda(fragment)).k(vg.a_2.a())
                val observer = ch.j_2(ChannelOtaResultLambda(fragment, channel.content), ChannelOtaErrorLambda(fragment),
                    ah.a_2.c, ah.a_2.d)
                observable.c(observer)
                // Kept on the fragment; each click overwrites the earlier reference.
                fragment.pendingRequest = observer
              }
            }
          }
        }
      }
      else -> {
        val fragment = `$fragment` as ShowRegionFragment
        // position indexes filteredRegions, the filtered list, not the full one.
        val region = fragment.filteredRegions[position]
        // A result is posted only when resultArgs exists; going back happens either way.
        if (fragment.resultArgs != null) {
          val controller = fragment.findNavController()
          // The recipient entry must still be on the back stack, or getBackStackEntry throws
          // IllegalArgumentException.
          val savedStateHandle = controller
            .getBackStackEntry(fragment.resultArgs!!.args["ResultArgsRecipientId"] as Int)
            .savedStateHandle
          // The key is the request code as a string, so 7 becomes "7". The value pairs that code
          // with the chosen region.
          val liveData = savedStateHandle.getLiveData<Pair<Int, Any?>>(
            (fragment.resultArgs!!.args["ResultArgsRequestCode"] as Int).toString())
          val requestCode = fragment.resultArgs!!.args["ResultArgsRequestCode"] as Int
          // postValue hands the value to the main thread later, so the recipient receives it after
          // this returns.
          liveData.postValue(Pair(requestCode, region))
        }
        fragment.hideKeyboardAndGoBack((fragment.binding as ShowFragmentBinding).searchLocationName)
      }
    }
  }
}
