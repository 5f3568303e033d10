package com.module.usermanager.register.adapter

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.usermanager.R
import com.module.usermanager.register.data.CountryRegion

class CountryPhoneListAdapter(@LayoutRes resId: Int, list: ArrayList<Any>) :
    BaseQuickAdapter<Any, BaseViewHolder>(resId, list) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        // Throws ClassCastException for any item that is not a CountryRegion.
        val item = item as CountryRegion
        holder.setText(R.id.country, item.Name)
    }
}
