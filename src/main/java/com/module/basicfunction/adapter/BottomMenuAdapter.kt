/*
 * Draws the draggable bottom menu items. For each ItemConfig, one of three icons and a text colour
 * are chosen from its checked, busy and invalid flags plus the adapter's editMode. Both are shown
 * on a single TextView, with the icon above the text. Drag support comes from the
 * BaseDraggableModule this adapter creates for itself.
 */
package com.module.basicfunction.adapter

import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.basicfunction.R
import com.chad.library.adapter.base.module.DraggableModule as DraggableInterface
import com.chad.library.adapter.base.module.BaseDraggableModule
import com.blankj.utilcode.util.ColorUtils
import util.ResourceUtils
import app.devicesettings.ui.ItemConfig
import util.ThemeResources

class BottomMenuAdapter(@LayoutRes layoutResId: Int, dataList: MutableList<ItemConfig>
) : BaseQuickAdapter<ItemConfig, BaseViewHolder>(layoutResId, dataList), DraggableInterface {

    /**
     * When true, every item that is not disabled is drawn with its invalid icon and colour.
     */
    var editMode = false

    /** Set while the doorbell live page shows the menu as its tiled row (no effect on drawing). */
    var isTileMode = false

    override fun addDraggableModule(adapter: BaseQuickAdapter<*, *>): BaseDraggableModule {
        return BaseDraggableModule(adapter)
    }

    override fun convert(holder: BaseViewHolder, item: ItemConfig) {

        val packageName = context.applicationInfo.packageName
        val checked = item.checked
        // A checked PTZ item counts as disabled, which exempts it from the busy and edit-mode
        // greying below.
        val disabled = item.itemId == "PTZ" && checked
        val invalidRes = item.invalidRes
        val normalRes = item.normalRes
        val selectRes = item.selectRes
        val busy = item.busy
        val invalid = item.invalid
        val name = item.itemName

        val needInvalid = (busy || editMode) && !disabled
        // Example: busy=false, editMode=false, checked=true, invalid=false gives selectRes.
        // checked=true with invalid=true falls back to normalRes. editMode=true gives invalidRes
        // to everything except a checked PTZ item.
        val iconRes = if (needInvalid) invalidRes else {
            if (checked && !invalid) selectRes else normalRes
        }

        val dw = context.getDrawable(iconRes)
        val itemView = holder.itemView
        val ivHeadId = R.id.iv_head
        val ivHead = ViewBindings.findChildViewById<TextView>(itemView, ivHeadId)
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(ivHeadId))
        itemView as ConstraintLayout

        val textColor: Int
        if (needInvalid) {
            textColor = ThemeResources.resolveColor(context, R.attr.app_skin_live_menu_text_invalid_color)
        } else {
            if (checked) {
                // Only for one package name, a checked item whose name equals the alarm string or
                // the deterrence light string uses the error colour. All other checked items use
                // the theme colour.
                if (packageName == "com.example.brand" &&
                    (ResourceUtils.getString(R.string.ipc_alarm, null) == name
                            || ResourceUtils.getString(R.string.remote_setting_deterrence_enforcer_light, null) == name)) {
                    textColor = ColorUtils.getColor(R.color.errorColor)
                } else {
                    textColor = ColorUtils.getColor(R.color.theme_color)
                }

            } else {
                textColor = ThemeResources.resolveColor(context, R.attr.app_skin_live_menu_text_color)
            }
        }
        ivHead.apply {
            // Compound drawables need explicit bounds, so the icon is fixed at 90×90 pixels and
            // placed above the text.
            dw?.setBounds(0,0,90,90)
            setCompoundDrawablesRelative(null, dw, null, null)
            text = name
            // An invalid item that is not greyed uses the selector colour state list, which
            // overrides the textColor computed above.
            if (invalid && !needInvalid) {
                setTextColor(this@BottomMenuAdapter.context.resources.getColorStateList(R.drawable.selector_item_text, null))
            } else {
                setTextColor(textColor)
            }
        }

    }
}
