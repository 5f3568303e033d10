/*
 * Handles a tap in the channel menu dialog. It toggles the tapped channel and clears every other
 * selection. It then makes that channel current by writing it to RemoteSettingConfig.channelTag
 * and to the activity view model's preview parameters, including a preview stream chosen from the
 * channel's reported streams. Finally it writes the items back to the menu adapter, relabels the
 * settings row with id 28, and dismisses the dialog before reloading settings.
 */
package zenverel

import android.app.Dialog
import android.view.View
import channel.ChannelUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.module.nvr.setting.NvrSettingsFragment
import com.module.fenvatec.base.ChannelMenuAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import app.list.items.FilterItem
import app.list.items.NextItem
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.fenvatec.delete.RemoteSettingConfig

class ChannelMenuClickListener(
    private val fragment: NvrSettingsFragment,
    private val channelList : ArrayList<FilterItem>,
    private val filterDialog: Dialog,
    private val menuAdapter: ChannelMenuAdapter
): OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        i: Int
    ) {
        for (d: FilterItem in channelList) {
            // The item whose list index equals the clicked position is the one handled; tapping an
            // already selected channel deselects it, yet the channel tag is still set to that
            // channel.
            if (channelList.indexOf(d) == i) {
                d.isSelected = !d.isSelected
                for (d1: FilterItem in channelList) {
                    if (d1 != d) {
                        d1.isSelected = false
                    }
                }
                val a1 = d.itemName

                RemoteSettingConfig.channelTag = a1

                fragment.actViewModel.previewParams.channel = a1
                // The stream type is parsed from the tag just stored, so it follows the tapped
                // channel's name.
                val i2 = ChannelUtils.parseChannel(RemoteSettingConfig.channelTag)
                fragment.actViewModel.previewParams.streamType = i2

                val map = fragment.channelStatusViewModel.channelInfoMap
                val info = map[RemoteSettingConfig.channelTag]

                var hasSub = false
                var hasMobile = false

                // With no map entry for the channel, or a null stream list, both flags stay false.
                info?.previewStream?.forEach { streamName ->
                    when (streamName) {
                        "Sub" -> hasSub = true
                        "Mobile" -> hasMobile = true
                        "Main" -> {
                            // 主码流无需标记
                        }
                    }
                }

                // Sub outranks Mobile and Main is the fallback; for example [Main, Mobile] gives
                // "mobile stream", [Sub, Mobile] gives "sub stream", and an empty list gives "main
                // stream".
                val s1 = when {
                    hasSub -> "sub stream"
                    hasMobile -> "mobile stream"
                    else -> "main stream"
                }

                fragment.actViewModel.previewParams.previewStream = s1
            }
        }

        // Each item is written back by index so the menu redraws both the toggled and the cleared
        // selections.
        channelList.forEachIndexed { index, filterItem ->
            menuAdapter.setData(
                index,
                filterItem
            )
        }

        for (m: MultiItemEntity? in fragment.mAdapter.data) {
            if (m is NextItem) {
                val d3 = m
                if (d3.id == 28) {
                    val label = RemoteSettingConfig.channelTag

                    d3.label = label
                }
                // Every NextItem is refreshed, not only the relabelled one.
                fragment.mAdapter.notifyItemChanged(
                    fragment.mAdapter.data.indexOf(m)
                )
            }
        }

        // Settings reload only after channelTag and previewParams hold the new channel.
        filterDialog.dismiss()
        fragment.viewModel2.loadChannelSettings()
    }

}
