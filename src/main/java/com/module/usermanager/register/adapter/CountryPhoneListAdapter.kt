/*
 * Binds each CountryRegion in the given list to a row of the given layout, putting only its name
 * into the country text view.
 */
package com.module.usermanager.register.adapter

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.usermanager.R
import com.module.usermanager.register.data.CountryRegion

class CountryPhoneListAdapter(@LayoutRes resId: Int, list: MutableList<CountryRegion>) :
    BaseQuickAdapter<CountryRegion, BaseViewHolder>(resId, list) {
    override fun convert(holder: BaseViewHolder, item: CountryRegion) {
        holder.setText(R.id.country, item.name)
    }
}
