/*
 * Long-click listener holding a star-projected adapter and provider. For a valid binding-adapter
 * position, it reads that row's item from the adapter's data. It returns false every time, so the
 * long click is never consumed here.
 */
package app.ui.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider

class MultiProviderLongClickListener(
    val viewHolder: BaseViewHolder,
    val adapter: BaseProviderMultiAdapter<*>,
    val provider: BaseItemProvider<*>,
) : View.OnLongClickListener {

    override fun onLongClick(view: View?): Boolean {
        val position = viewHolder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) {
            val item = adapter.data[position]
        }
        return false
    }
}
