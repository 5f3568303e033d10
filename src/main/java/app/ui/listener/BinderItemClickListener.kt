/*
 * Click listener for rows of a BaseBinderAdapter list: each click reads the holder's
 * binding-adapter position and, for a valid position, the matching item from the adapter's data.
 */
package app.ui.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.binder.BaseItemBinder

class BinderItemClickListener(
    val viewHolder: BaseViewHolder,
    val adapter: BaseBinderAdapter,
    val provider: BaseItemBinder<*, *>,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        var position = viewHolder.bindingAdapterPosition
        // NO_POSITION means the holder is no longer bound to an adapter item, so no data is read.
        if (position != RecyclerView.NO_POSITION) {
            val item = adapter.data[position]
        }
    }
}
