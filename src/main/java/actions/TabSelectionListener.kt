/*
 * Styles tab titles: selecting a tab bolds every TextView directly inside its view, and
 * unselecting restores the normal weight, so only the current tab reads bold; reselecting changes
 * nothing.
 */
package actions

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import com.client.ipc.IpcActivity
import com.google.android.material.tabs.TabLayout

/**
 * Shows the selected tab's title in bold and the others in the normal style.
 */
class TabSelectionListener(private val activity: IpcActivity) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        setBold(tab, true)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        setBold(tab, false)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    private fun setBold(tab: TabLayout.Tab, bold: Boolean) {
        val tabView: ViewGroup = tab.view
        // Only direct children are checked, so a TextView nested deeper keeps its style.
        for (i in 0 until tabView.childCount) {
            val child = tabView.getChildAt(i)
            if (child is TextView) {
                child.setTypeface(null, if (bold) Typeface.BOLD else Typeface.NORMAL)
            }
        }
    }
}
