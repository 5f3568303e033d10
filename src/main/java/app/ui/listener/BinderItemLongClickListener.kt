/*
 * Long-click listener for BaseBinderAdapter rows. For a valid binding-adapter position, it calls H
 * with the holder's view type and reads that row's item. It returns false in every case, so the
 * long click stays unconsumed.
 */
package app.ui.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BinderItemLongClickListener(
    val viewHolder: BaseViewHolder,
    val adapter: BaseBinderAdapter,
) : View.OnLongClickListener {

    override fun onLongClick(view: View?): Boolean {
        val position = viewHolder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) {
            val viewType = viewHolder.itemViewType
            val provider = adapter.H(viewType)
            val item = adapter.data[position]
        }
        return false
    }
}
