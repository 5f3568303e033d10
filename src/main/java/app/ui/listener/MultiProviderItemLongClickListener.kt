/*
 * Long-click listener for BaseProviderMultiAdapter rows that looks up the provider at click time
 * instead of holding one. It takes the SparseArray from the adapter's o value and picks the entry
 * for the holder's view type. It then returns the result of calling i on that provider with the
 * holder, view, item and position.
 */
package app.ui.listener

import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider

class MultiProviderItemLongClickListener(
    val viewHolder: BaseViewHolder,
    val adapter: BaseProviderMultiAdapter<Any>,
) : View.OnLongClickListener {

    override fun onLongClick(view: View?): Boolean {
        val position = viewHolder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) {
            val viewType = viewHolder.itemViewType
            // A view type with no SparseArray entry yields null, and the cast to BaseItemProvider
            // then fails, so each shown view type needs an entry.
            val provider = (adapter.o.value as SparseArray<*>).get(viewType) as BaseItemProvider<Any>
            return provider.i(viewHolder, view!!, adapter.data[position], position)
        }
        // Returns false when there is no valid position, so the long click stays unconsumed.
        return false
    }
}
