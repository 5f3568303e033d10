package app.ui.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MultiProviderLongClickListener(
    val viewHolder: BaseViewHolder,
    val adapter: BaseProviderMultiAdapter<*>,
    val provider: a1.a_2<*>,
) : View.OnLongClickListener {

    /**
     * Always returns false, leaving the long click for other handlers. NO_POSITION guards the data
     * lookup.
     */
    override fun onLongClick(view: View?): Boolean {
        val position = viewHolder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) {
            val item = adapter.data[position]
        }
        return false
    }
}
