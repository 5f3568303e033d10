/*
 * Builds and shows a centered, cancelable dialog that lists the allowed buzzer values from the
 * repository's range info, with the configured value checked. Nothing is shown when the range
 * info, its item map or its "buzzer" entry is missing. Each value becomes a FilterItem labelled
 * with a disable text for 0, or with the value plus the formatted unit otherwise. The same list
 * backs both the dialog adapter and ChannelMenuClickListener, so the selection changes the
 * listener makes are what the adapter renders.
 */
package app.norverio

import android.view.Gravity
import android.app.Dialog
import com.module.fenvatec.R
import com.module.fenvatec.base.ChannelMenuAdapter
import com.module.fenvatec.databinding.ChannelMenuBinding
import com.module.fenvatec.general.exception.ExceptionFragment
import com.obrora.uikit.R as UiR
import app.list.items.FilterItem
import app.common.StringUtils.formatUnit
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ScreenUtils
import app.jalveza.DispatchClickListener

class ChannelMenuDialogLauncher(
        val fragment: ExceptionFragment
) : (Boolean) -> Unit {
    override fun invoke(clicked: Boolean) {
        val channelMenuBinding = ChannelMenuBinding.bind(
                fragment.layoutInflater.inflate(R.layout.channel_menu, null)
        )
        val filterItems = ArrayList<FilterItem>()
        val rangeInfo = fragment.viewModel.repository.getRangeInfo()
        if (rangeInfo != null) {
            val mutableMap = rangeInfo.items
            if (mutableMap != null) {
                val config = mutableMap.get("buzzer")
                if (config != null) {
                    val unit = formatUnit(config.unit)
                    for (number in config.items) {
                        // Example: with a formatted unit of "s", the value 10 is labelled "10s",
                        // while 0 shows the disable string instead.
                        val value = number.toInt()
                        val labelEnd =
                                if (value == 0) {
                                    StringUtils.getString(
                                            R.string.remote_setting_exception_disable,
                                            null
                                    )
                                } else {
                                    value.toString() + unit
                                }
                        // Exception info is fetched again for each value; when it is null, no
                        // entry starts checked, and otherwise only values equal to the stored
                        // buzzer are checked.
                        val exceptionInfo =
                                fragment.viewModel.repository.getExceptionInfo()
                        var checked = false
                        if (exceptionInfo != null) {
                            if (value == exceptionInfo.buzzer) {
                                checked = true
                            }
                        }
                        filterItems.add(FilterItem(labelEnd, checked, ""))
                    }

                    val channelMenuAdapter = ChannelMenuAdapter(
                            R.layout.channel_item,
                            filterItems
                    )
                    channelMenuBinding.channelList.adapter = channelMenuAdapter
                    val dialog = Dialog(
                            fragment.requireContext(),
                            UiR.style.CustomDialogStyle
                    )
                    val view = channelMenuBinding.rootView
                    dialog.setContentView(view)
                    val window = dialog.window
                    if (window != null) {
                        window.setGravity(Gravity.CENTER)
                    }
                    dialog.setCancelable(true)
                    // Width depends on the device: tablets get half the screen width and phones in
                    // portrait the full width. Phones in landscape get half the width and a height
                    // of the screen height divided by 1.4; for example 1080 / 1.4 = 771.4,
                    // truncated to 771.
                    if (DeviceUtils.isTablet()) {
                        view.layoutParams.width = (ScreenUtils.getScreenWidth() / 2)
                    } else if (ScreenUtils.isPortrait()) {
                        view.layoutParams.width = ScreenUtils.getScreenWidth()
                    } else {
                        view.layoutParams.height = (ScreenUtils.getScreenHeight() / 1.4)
                                .toInt()
                        view.layoutParams.width = (ScreenUtils.getScreenWidth() / 2)
                    }

                    dialog.show()
                    // The click listener is attached after show and receives the dialog, which it
                    // dismisses once an entry is picked.
                    channelMenuAdapter.setOnItemClickListener(ChannelMenuClickListener(
                                    fragment,
                                    filterItems,
                                    dialog,
                                    channelMenuAdapter
                            ))//事件
                    // The cancel button is wired through DispatchClickListener with type 2 and
                    // this dialog.
                    channelMenuBinding.cancel.setOnClickListener(DispatchClickListener(2, dialog))
                }
            }
        }
    }
}
