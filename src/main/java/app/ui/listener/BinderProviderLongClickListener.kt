/*
 * Long-click listener built around one fixed BaseItemBinder. For a valid binding-adapter position,
 * it reads that row's item from the adapter's data. It returns false on every path, so the long
 * click is never consumed.
 */
package app.ui.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.binder.BaseItemBinder

class BinderProviderLongClickListener(
    val viewHolder: BaseViewHolder,
    val adapter: BaseBinderAdapter,
    val provider: BaseItemBinder<*, *>,
) : View.OnLongClickListener {

    override fun onLongClick(view: View?): Boolean {
        val position = viewHolder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) {
            val item = adapter.data[position]
        }
        return false
    }
}
