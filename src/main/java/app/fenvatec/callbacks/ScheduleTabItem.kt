/*
 * Holds one schedule tab's identity and an observable selected flag; as a data class, equality
 * ignores the colour attributes and the flag.
 */
package app.fenvatec.callbacks

import androidx.lifecycle.MutableLiveData
import com.module.fenvatec.R

/**
 * Tab项目类
 */
data class ScheduleTabItem(val id: Int, val label: String, val type: String) {
    val normalColor = R.attr.app_skin_remote_setting_tab_text_normal_color
    val selectColor = R.attr.app_skin_remote_setting_tab_text_select_color
    val selected: MutableLiveData<Boolean> = MutableLiveData(false)
}
