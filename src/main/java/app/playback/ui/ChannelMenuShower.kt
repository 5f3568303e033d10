/*
 * Builds and shows the channel selection dialog from a list of channels. Each channel becomes a
 * FilterItem labelled with its name, or with its id when the name is null or empty, and only the
 * item whose id equals the selected channel id starts selected. The items back a
 * ChannelMenuAdapter in an inflated channel_menu layout, shown in a centred, cancelable Dialog
 * sized to the device and orientation. After channelMenuState is set to true and the dialog is
 * shown, row taps go to ChannelFilterClickListener, the cancel button to
 * DialogDismissClickListener and every dismissal to VideoLineDismissListener, all sharing the same
 * list, adapter and dialog.
 */
package app.playback.ui

import android.app.Dialog
import android.view.Gravity
import app.device.db.Channel
import app.list.items.FilterItem
import app.playback.callbacks.DialogDismissClickListener
import app.playback.callbacks.VideoLineDismissListener
import com.module.basicfunction.viewmodel.BaseVideoLineViewModel
import com.obrora.uikit.decoration.GroupDivider as ChannelItemDecoration
import com.module.nvr.playback.NvrVideoLineFragment
import com.module.fenvatec.base.ChannelMenuAdapter
import com.module.fenvatec.databinding.ChannelMenuBinding
import com.tencent.mars.xlog.Log
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ScreenUtils

class ChannelMenuShower(
    private val playPlaybackScalarX: NvrVideoLineFragment
) : (List<Channel>) -> Unit {
    override fun invoke(chs: List<Channel>) {
            Log.e(
                    playPlaybackScalarX.logTag,
                    "getChannels size: " + chs.size
                )
            val rsaPSSSaltExceed = ChannelMenuBinding.bind(playPlaybackScalarX.getLayoutInflater().inflate(com.module.fenvatec.R.layout.channel_menu, null))
            val lkSequential: MutableList<FilterItem> = ArrayList()
            // An empty channel list is not rejected; the dialog is still built and shown with no
            // rows.
            for (ch in chs) {
                val hmacAbortDigestInit = ch.chnId
                val hmacAbortRuntimeName = ch.chnName.isNullOrEmpty()
                var messageDigestCta: String? = if (hmacAbortRuntimeName) {
                    hmacAbortDigestInit
                } else {
                    ch.chnName
                }
                lkSequential.add(
                    FilterItem(
                        messageDigestCta!!,
                        hmacAbortDigestInit == playPlaybackScalarX.actViewModel.selectedChannelId,
                        hmacAbortDigestInit
                    )
                )
            }

            val pkLoopService = ChannelMenuAdapter(
                com.module.fenvatec.R.layout.channel_item,
                lkSequential
            )
            val channelList = rsaPSSSaltExceed.channelList

            channelList.adapter = pkLoopService
            channelList.addItemDecoration(
                ChannelItemDecoration(
                    playPlaybackScalarX.requireContext()
                )
            )
            val lkSequentialY = Dialog(
                playPlaybackScalarX.requireContext(),
                com.obrora.uikit.R.style.CustomDialogStyle
            )
            val rootLayout = rsaPSSSaltExceed.rootView
            lkSequentialY.setContentView(rootLayout)
            val rsaPKCS1BlindingY = lkSequentialY.window
            rsaPKCS1BlindingY?.setGravity(Gravity.CENTER)
            // Being cancelable lets the back key close the dialog, which also runs the dismiss
            // listener set below.
            lkSequentialY.setCancelable(true)
            // Size the menu relative to the screen
            if (DeviceUtils.isTablet()) {
                // Sizing runs after setContentView has attached rootLayout to the dialog. For
                // example, a phone with a 2340 by 1080 landscape screen gets width 1170 and height
                // (1080 / 1.4).toInt() = 771, while a tablet only gets half the screen width.
                rootLayout.layoutParams.width =
                    ScreenUtils.getScreenWidth() / 2
            } else if (ScreenUtils.isPortrait()) {
                rootLayout.layoutParams.width =
                    ScreenUtils.getScreenWidth()
            } else {
                rootLayout.layoutParams.height =
                    (ScreenUtils.getScreenHeight() / 1.4).toInt()
                rootLayout.layoutParams.width = ScreenUtils.getScreenWidth() / 2
            }

            (playPlaybackScalarX.viewModel as BaseVideoLineViewModel).channelMenuState.value = true

            lkSequentialY.show()

            // These listeners are set after show() but still inside this call, so taps from the
            // shown dialog are handled after they are in place.
            pkLoopService.setOnItemClickListener(
                    ChannelFilterClickListener(
                        playPlaybackScalarX,
                        lkSequential,
                        lkSequentialY,
                        pkLoopService
                    ))
            rsaPSSSaltExceed.cancel.setOnClickListener(
                DialogDismissClickListener(
                    lkSequentialY, 0
                )
            )
            // Runs on every way the dialog closes: a chosen channel, the cancel button or the back
            // key.
            lkSequentialY.setOnDismissListener(
                VideoLineDismissListener(
                    playPlaybackScalarX
                )
            )
        }
}
