/*
 * Builds and shows the channel picker dialog from a fetched channel list. Each channel becomes a
 * FilterItem, selected when its id equals the current channel tag. Channels whose status at the
 * same index marks them offline or unregistered are left out. The dialog is sized by device type
 * and orientation, then wired to ChannelMenuClickListener and the cancel button.
 */
package zenverel

import android.app.Dialog
import android.view.Gravity
import app.clicks.ViewClickDispatcher
import com.module.nvr.setting.ChannelMenuItemDecoration
import com.module.nvr.setting.NvrSettingsFragment
import com.module.fenvatec.R
import com.module.fenvatec.base.ChannelMenuAdapter
import com.module.fenvatec.databinding.ChannelMenuBinding
import com.tencent.mars.xlog.Log
import app.device.db.Channel
import app.list.items.FilterItem
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ScreenUtils
import app.fenvatec.delete.RemoteSettingConfig

class ShowChannelMenuAction(
    private val fragment: NvrSettingsFragment
) : (List<Channel>) -> Unit {
    override fun invoke(channels: List<Channel>) {
        Log.e(fragment.logTag, "getChannels size: ${channels.size}")

        val binding = ChannelMenuBinding.bind(
            fragment.layoutInflater.inflate(
                R.layout.channel_menu, null
            )
        )

        val channelList = ArrayList<FilterItem>()

        for ((index, ch) in channels.withIndex()) {
            val item = FilterItem(
                ch.chnId,
                ch.chnId == RemoteSettingConfig.channelTag
            )

            // Status codes are paired with channels by position, so channelIds must follow the
            // channels' order; a missing list or index yields null and the channel stays available
            // and unpinned.
            val channelIds = fragment.channelStatusViewModel.channelIds?.getOrNull(index)
            var isOffline = false

            // Code -1 or 3 drops the channel, 0 pins it, and any other code keeps it unpinned.
            if (channelIds != null) {
                isOffline = (channelIds == -1)
                val isUnregistered = (channelIds == 3)
                isOffline = isOffline || isUnregistered

                val isOnline = (channelIds == 0)
                item.isPinned = isOnline
            }

            // 只把可用的通道放入列表
            if (!isOffline) {
                channelList.add(item)
            }
        }

        // The adapter holds channelList itself, which the click listener later mutates and writes
        // back.
        val adapter = ChannelMenuAdapter(R.layout.channel_item, channelList)
        binding.channelList.adapter = adapter
        binding.channelList.addItemDecoration(ChannelMenuItemDecoration(fragment.requireContext()))

        val filterDialog = Dialog(fragment.requireContext(), com.obrora.uikit.R.style.CustomDialogStyle)
        filterDialog.setContentView(binding.rootLayout)
        filterDialog.window?.setGravity(Gravity.CENTER)
        filterDialog.setCancelable(true)

        // 处理弹窗宽高响应式逻辑
        val rootLayoutParams = binding.rootLayout.layoutParams
        // Tablets get half the screen width; phones get full width in portrait, and in landscape
        // half the width and the height divided by 1.4, so 1080 gives 771.
        when {
            DeviceUtils.isTablet() -> rootLayoutParams.width = (ScreenUtils.getScreenWidth() / 2)
            ScreenUtils.isPortrait() -> rootLayoutParams.width = ScreenUtils.getScreenWidth()
            else -> {
                rootLayoutParams.height = (ScreenUtils.getScreenHeight() / 1.4).toInt()
                rootLayoutParams.width = (ScreenUtils.getScreenWidth() / 2)
            }
        }
        filterDialog.show()

        adapter.setOnItemClickListener(
            ChannelMenuClickListener(
                fragment,
                channelList,
                filterDialog,
                adapter
            )
        )

        binding.cancel.setOnClickListener(
            ViewClickDispatcher(
                filterDialog,
                24
            )
        )
    }
}

/** The dialog's root view. */
private val ChannelMenuBinding.rootLayout get() = rootView
