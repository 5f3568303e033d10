/*
 * Binds firmware upgrade progress entries to rows through data binding. The lifecycle owner
 * attached to each binding lets it observe lifecycle-aware data for as long as that owner is
 * active.
 */
package com.module.basicfunction.adapter

import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.basicfunction.R
import com.module.basicfunction.databinding.LayoutUpgradeItemBinding
import app.devicesettings.ui.FirmwareUpgradeProgress
import app.util.AppUtils

class UpgradeAdapter(layoutId: Int, val lifecycleOwner: LifecycleOwner):
    BaseQuickAdapter<Any, BaseViewHolder>(layoutId) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        val ic = item as FirmwareUpgradeProgress
        val binding = LayoutUpgradeItemBinding.bind(holder.itemView)


        // The icon is set only when text is non-null. When it is null, the row keeps whatever icon
        // it already had.
        if (ic.text != null) holder.setImageResource(
            R.id.iv_icon,
            AppUtils.getDeviceIconRes(ic.text!!)
        )

        binding.upgradeInfo = ic

        binding.lifecycleOwner = lifecycleOwner

        // Applies the pending binding now rather than on the next frame, so the row holds current
        // values before it is drawn.
        binding.executePendingBindings()
    }
}
