/*
 * Handles a click by kind and casts the three untyped arguments to suit it; a wrong type for the
 * kind throws ClassCastException at click time. Kind 0 toggles an album's selection, or opens it
 * outside edit mode. Kind 1 saves a "never display again" flag and toggles notifications. Any
 * other kind unchecks a device-log item when none of its date buttons is selected.
 */
package app.listener

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatCheckBox
import app.album.AlbumInfo
import app.config.UserConfiguration
import app.ui.items.DevicesLogItem
import com.module.albums.adapter.AlbumsAdapter
import com.module.device.devicelist.DeviceListViewModel
import com.module.personcenter.adapter.DevicesLogAdapter
import kotlin.jvm.internal.Ref

class DeviceClickListener(
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val kind: Int,
    private val thirdArg: Any?
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val info = (firstArg as AlbumInfo)
                val selectIcon = (secondArg as ImageView)
                // current adapter
                (thirdArg as AlbumsAdapter).apply {
                    // Removes the view's long-click listener on every click, in both modes.
                    v.setOnLongClickListener(null)
                    if (info.isEditMode) {
                        selectIcon.isSelected = !info.selected
                        info.selected = !info.selected
                        listener.onComplete()
                        notifyDataSetChanged()
                    } else listener.onProgress(indexOfItem(info))
                }
            }
            1 -> {
                val userConfig = (firstArg as UserConfiguration)
                val newSetting = (secondArg as Ref.BooleanRef)
                val deviceListViewMode = (thirdArg as DeviceListViewModel)
                val boolean = userConfig.getBoolean("never_display_again", false)
                // Writes only when the stored value, false if absent, differs from the new choice;
                // notifications are toggled either way.
                if (boolean != newSetting.element) {
                    userConfig.putBoolean("never_display_again", newSetting.element)
                }
                deviceListViewMode.toggleNotifications()
            }
            else -> {
                (firstArg as DevicesLogItem).apply {
                    val checkBox = (secondArg as AppCompatCheckBox)
                    // flag stays true only when no date button is selected; with two unselected
                    // buttons the filter is empty, so the item and check box are unchecked and the
                    // adapter callback is told.
                    var flag = true
                    dateButtonList.filter { it.isSelected }.also {
                        if (it.isNotEmpty()) flag = false
                    }
                    if (flag) {
                        isChecked = false
                        checkBox.isChecked = false
                        (thirdArg as DevicesLogAdapter).callback.onSelectionCleared()
                    }
                }
            }
        }
    }
}
