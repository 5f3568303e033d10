/*
 * Binds each AlarmTypeSelector row of a list: its name, its icon, and either a text label or a
 * horizontal nested list of type icons that is driven by the item's own adapter.
 */
package com.module.basicfunction.adapter

import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.basicfunction.R
import com.obrora.uikit.databinding.FloatingAlarmLayoutBinding
import util.ResourceUtils
import app.devicesettings.ui.AlarmTypeSelector

class AlarmAdapter(@LayoutRes layoutResId: Int, data: ArrayList<AlarmTypeSelector>
) : BaseQuickAdapter<AlarmTypeSelector, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: AlarmTypeSelector) {

            // A fresh view binding is attached to the recycled row view on every call instead of
            // being cached.
            val binding: FloatingAlarmLayoutBinding = FloatingAlarmLayoutBinding.bind(holder.itemView)
            binding.nameText.setText(item.name)

            // a single "Manual" type is shown as text instead of the icon list
            val single = item.alarmTypes.size == 1 && item.alarmTypes.contains("Manual");
            // Both branches set the visibility of both views, so a recycled row never keeps the
            // state of its previous item.
            if (single) {
                (binding.typeText as View).setVisibility(View.VISIBLE)
                (binding.typeList as View).setVisibility(View.GONE)
                binding.typeText.setText(ResourceUtils.getString(R.string.ipc_manual_alarm, null))
            } else {
                (binding.typeText as View).setVisibility(View.GONE)
                (binding.typeList as View).setVisibility(View.VISIBLE)
                // A new horizontal LinearLayoutManager is set on every bind, which replaces any
                // manager the recycled row carried.
                binding.typeList.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
                binding.typeList.setAdapter(item.adapter)
            }

            val res = item.iconRes
            binding.alarmImage.setImageResource(res)

    }
}
