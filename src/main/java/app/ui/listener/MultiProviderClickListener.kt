/*
 * Forwards a click on a BaseProviderMultiAdapter row to one fixed BaseItemProvider. The provider
 * receives the holder, the clicked view, the item at the current binding-adapter position and that
 * position. Clicks reporting NO_POSITION are dropped.
 */
package app.ui.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider

class MultiProviderClickListener(
    val viewHolder: BaseViewHolder,
    val adapter: BaseProviderMultiAdapter<Any>,
    val provider: BaseItemProvider<Any>,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        var position = viewHolder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) {
            val item = adapter.data[position]
            // view!! throws if the click is delivered with a null view.
            provider.onClick(viewHolder, view!!, item, position)
        }
    }
}
