/*
 * Rebuilds the WDR settings list from the current values in WdrData and the options in the
 * repository's range data. The range decides the form: a wdrEnable entry gives an on/off switch
 * with two illustration images, otherwise a wdrMode entry gives a title item whose live data holds
 * one check item per mode. Top-level items are gathered in imagePool and copied into advanceItems,
 * and the mode check items go into pleaseSelectItems. advanceItems is then pushed to the view
 * model's items. With no range entry for RemoteSettingConfig.channelTag, no switch or mode items
 * are added.
 */
package app.wdr

import androidx.appcompat.graphics.drawable.ListItems
import channel.ChannelUtils
import com.module.fenvatec.R
import com.module.fenvatec.bean.WdrData
import com.module.fenvatec.general.wdr.WdrFragment
import com.tencent.mars.xlog.Log
import app.fenvatec.delete.RemoteSettingConfig
import app.list.items.ImageItem
import app.list.items.ItemBase
import app.list.items.RecyclerCheckItem
import app.list.items.SwitchWithTipsItem
import util.ResourceUtils

class WdrItemsBuilder(private val fragment: WdrFragment) : (WdrData) -> Unit {

    override fun invoke(wdrData: WdrData) {
        val states = fragment.wdrViewModel.advanceItems
        // Cleared before refilling so that repeated builds do not duplicate rows.
        states.clear()
        val selectedItems = fragment.wdrViewModel.pleaseSelectItems
        val imagePool = ListItems.clearForRebuild(selectedItems)
        val items = mutableListOf<ItemBase<*>>()
        val wdrItems =
            fragment.wdrViewModel.repository.rangeData?.channelInfo?.items?.get(RemoteSettingConfig.channelTag)?.items
        if (wdrItems != null) {
            // wdrEnable is checked first, so when the range offers both entries, only the switch
            // is built.
            if (wdrItems.wdrEnable != null) {
                val wdrItem = SwitchWithTipsItem(
                    1000,
                    ResourceUtils.getString(R.string.remote_setting_wdr, null),
                    ResourceUtils.getString(R.string.remote_setting_wdr_tips, null),
                    8
                )
                // The switch starts at the device's current enable value for the channel, or null
                // when that channel is absent from the data.
                wdrItem.liveData.value = wdrData.channelInfo?.get(RemoteSettingConfig.channelTag)?.enable

                imagePool.add(wdrItem)
                imagePool.add(
                    ImageItem(
                        1001,
                        ResourceUtils.getString(R.string.remote_setting_wdr_off),
                        ResourceUtils.getDrawable(R.mipmap.wdr_off)!!
                    )
                )
                imagePool.add(
                    ImageItem(
                        1002,
                        ResourceUtils.getString(R.string.remote_setting_wdr_on),
                        ResourceUtils.getDrawable(R.mipmap.wdr_on)!!
                    )
                )
            } else if (wdrItems.wdrMode != null) {
                val titleItem = RecyclerCheckItem(
                    -1,
                    label = ResourceUtils.getString(R.string.remote_setting_wdr_mode_title)
                )
                imagePool.add(titleItem)
                // The index becomes the check item's position. An unknown mode string is logged
                // and shown as-is, so with modes ["Disable","Foo"] and current mode "Foo" the list
                // shows the localized Disable unchecked and "Foo" checked.
                wdrItems.wdrMode!!.items?.forEachIndexed { index, wdrMode ->
                    val localizedName = when (wdrMode) {
                        "Wide Dynamic Range" -> ResourceUtils.getString(R.string.remote_setting_wdr_mode_wdr)
                        "BackLight Compensation" -> ResourceUtils.getString(R.string.remote_setting_wdr_mode_blc)
                        "Highlight Compensation" -> ResourceUtils.getString(R.string.remote_setting_wdr_mode_hlc)
                        "Disable" -> ResourceUtils.getString(R.string.remote_setting_exception_disable)
                        else -> {
                            Log.e("WdrHelper", "matchLocalString not found [$wdrMode]")
                            wdrMode
                        }
                    }
                    items.add(
                        ChannelUtils.createCheckItem(
                            index,
                            localizedName,
                            wdrMode,
                            8
                        ).apply {
                            liveData.value = wdrMode == wdrData.channelInfo?.get(RemoteSettingConfig.channelTag)?.mode
                        })
                }
                // Mode items sit under the title rather than in the top-level list.
                titleItem.liveData.value = items
            }
        }
        states.addAll(imagePool)
        selectedItems.addAll(items)
        fragment.wdrViewModel.items.value = states
    }
}
