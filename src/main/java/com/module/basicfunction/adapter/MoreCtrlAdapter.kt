/*
 * Binds each control-menu entry to a row holding one icon and one label, choosing the icon and the
 * text color from the entry's state. Invalid takes priority over checked, and checked takes
 * priority over normal. While checked, the label uses the theme color. The exception is one
 * specific application package, where two entries matched by label text use the error color. If
 * either child view is missing, the method throws instead of binding a partial row.
 */
package com.module.basicfunction.adapter

import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.basicfunction.R
import app.devicesettings.ui.MoreCtrlItem
import com.blankj.utilcode.util.ColorUtils
import util.ResourceUtils
import util.ThemeResources

/**
 * useWhiteText matters only for entries that are neither invalid nor checked; the other states
 * ignore it.
 */
class MoreCtrlAdapter(@LayoutRes layoutId: Int,val useWhiteText:Boolean): BaseQuickAdapter<Any, BaseViewHolder>(layoutId, null) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        // The adapter is typed Any, so any list element that is not a MoreCtrlItem fails this cast
        // with ClassCastException.
        val ic = item as MoreCtrlItem
        val itemView = holder.itemView
        // viewId is reassigned before each lookup so the exception below names whichever child was
        // not found.
        var viewId = R.id.ctrl_iv
        val ctrlIv = ViewBindings.findChildViewById<AppCompatImageView>(itemView, viewId)
        if (ctrlIv != null) {
            viewId = R.id.ctrl_tv
            val ctrlTv = ViewBindings.findChildViewById<AppCompatTextView>(itemView, viewId)
            if (ctrlTv != null) {
                itemView as ConstraintLayout
                val name = ic.itemName

                // An entry that is both invalid and checked shows the invalid icon and color.
                if (ic.isInvalid) {
                    ctrlIv.setImageResource(ic.invalidRes)
                    ctrlTv.setTextColor(ThemeResources.resolveColor(context,R.attr.app_skin_live_popup_menu_text_invalid_color))
                } else if (ic.isChecked) {
                    ctrlIv.setImageResource(ic.selectRes)
                    if(context.applicationInfo.packageName=="com.scv.client.homeguard"){
                        // The match compares the label string with the resolved resource text, so
                        // it holds only when itemName equals that text exactly.
                        if (name==ResourceUtils.getString(R.string.ipc_alarm, null)) {
                            ctrlTv.setTextColor(ColorUtils.getColor(R.color.errorColor))
                        } else if (name==ResourceUtils.getString(R.string.remote_setting_deterrence_enforcer_light, null)) {
                            ctrlTv.setTextColor(ColorUtils.getColor(R.color.errorColor))
                        } else ctrlTv.setTextColor(ColorUtils.getColor(R.color.theme_color))
                    }else ctrlTv.setTextColor(ColorUtils.getColor(R.color.theme_color))
                } else {
                    ctrlIv.setImageResource(ic.normalRes)
                    ctrlTv.setTextColor(if (useWhiteText) context.getColor(R.color.white) else ThemeResources.resolveColor(context,R.attr.app_skin_live_popup_menu_text_normal_color))
                }

                ctrlTv.text = name
                return
            }
        }
        // a required child view is missing from the item layout
        val resourceName = itemView.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }



}
