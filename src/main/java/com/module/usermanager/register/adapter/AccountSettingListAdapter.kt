package com.module.usermanager.register.adapter

import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import accountsettings.AccountSettingItem
import app.config.ConfigStore
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.usermanager.R
import com.module.usermanager.databinding.AccountSettingListBinding

class AccountSettingListAdapter(@LayoutRes resId: Int, list: MutableList<AccountSettingItem>) :
    BaseQuickAdapter<AccountSettingItem, BaseViewHolder>(resId, list) {
    override fun convert(holder: BaseViewHolder, item: AccountSettingItem) {
        val binding = AccountSettingListBinding.bind(holder.itemView)
        holder.setText(R.id.item_tv, item.itemName)
        holder.setText(R.id.item_content_tv, item.itemContent)
        holder.itemView.setBackgroundResource(item.backgroundRes)
        // Runs for any non-null hasSwitch, false included; only a null value skips the switch
        // setup.
        item.hasSwitch?.let {
            val recordAccount = ConfigStore.ConfigHolder.getAccountConfig().isFingerOn()
            binding.fingerPrintSwitch.isVisible = true
            binding.fingerPrintSwitch.isChecked = recordAccount
            binding.fingerPrintSwitch.setOnClickListener {
                // By the time the click fires, the switch has already toggled, so isChecked is the
                // new state; the callback passes the state the switch shows.
                onSwitchChange?.invoke(binding.fingerPrintSwitch.isChecked) {
                    binding.fingerPrintSwitch.isChecked = it
                }
            }
            binding.goToIv.visibility = View.GONE
            binding.itemIntroduceTv.visibility = View.VISIBLE

        }

    }

    /**
     * Receives the new switch state and a completion that must be called with the state the switch
     * shows (the new one once accepted, else the old one).
     */
    var onSwitchChange: ((Boolean, (Boolean) -> Unit) -> Unit)? = null
}
