/*
 * Builds a two-tab panel from select_item_tap_layout by adding an AppLogLayout and a
 * DeviceLogLayout page to container and a FlagTextView tab for each to tapsMenu. Each tab is
 * linked to its page through childView. Clicking a tab selects it, deselects the others, and shows
 * only the selected tab's page. At start the app log tab is selected and its page visible, while
 * the device log page is hidden by its own constructor. appLogAct and deviceLogAct pass upload
 * callbacks on to the pages.
 */
package com.module.personcenter.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.module.personcenter.R
import com.module.personcenter.databinding.SelectItemTapLayoutBinding

class SelectItemTabLayout : LinearLayout {
    val binding: SelectItemTapLayoutBinding
    private val appLogLayout: AppLogLayout
    private val deviceLogLayout: DeviceLogLayout

    /**
     * The setter hands the value to the app log page's setUploadLog, which that page calls when
     * its upload button is clicked.
     */
    var appLogAct: (() -> Unit)? = null
        set(value) {
            appLogLayout?.setUploadLog = value
        }
    var deviceLogAct: (() -> Unit)? = null
        set(value) {
            deviceLogLayout?.setUploadLog = value
        }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = SelectItemTapLayoutBinding.bind(LayoutInflater.from(context).inflate(R.layout.select_item_tap_layout, this))

        // Pages and tabs are created without this layout's attrs.
        appLogLayout = AppLogLayout(context, null)
        // This tab's text matches the string FlagTextView checks for, so it starts selected.
        val appLog = FlagTextView(context, null, R.string.person_center_feedback_applog)
        binding.container.addView(appLogLayout)
        binding.tapsMenu.addView(appLog)
        appLog.childView = appLogLayout
        appLog.setOnClickListener {
            // Select the clicked tab and show only its page
            for (i in 0 until binding.tapsMenu.childCount) {
                // Children that are not FlagTextView are skipped. Selection is decided by
                // identity, so exactly one tab ends up selected and only its page is visible.
                val tab = binding.tapsMenu.getChildAt(i) as? FlagTextView ?: continue
                tab.isSelected = tab === appLog
                tab.childView?.visibility = if (tab.isSelected) View.VISIBLE else View.GONE
            }
        }

        // DeviceLogLayout sets itself GONE in its constructor, so its page stays hidden until this
        // tab is clicked.
        deviceLogLayout = DeviceLogLayout(context, null)
        val deviceLogs = FlagTextView(context, null,R.string.person_center_devices_logs)
        binding.container.addView(deviceLogLayout)
        binding.tapsMenu.addView(deviceLogs)
        deviceLogs.childView = deviceLogLayout
        deviceLogs.setOnClickListener {
            // Select the clicked tab and show only its page
            for (i in 0 until binding.tapsMenu.childCount) {
                val tab = binding.tapsMenu.getChildAt(i) as? FlagTextView ?: continue
                tab.isSelected = tab === deviceLogs
                tab.childView?.visibility = if (tab.isSelected) View.VISIBLE else View.GONE
            }
        }
    }

    companion object {
        const val DEFAULT_TAB = 0
    }
}
