package header

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * A list whose items fall into groups, each drawn under a header by a sticky item decoration.
 */
interface HeaderAdapter {

    /** The group of the item at [position]; -1 for an item without a header. */
    fun getHeaderId(position: Int): Long

    fun createHeaderViewHolder(parent: RecyclerView): BaseViewHolder

    fun bindHeader(holder: BaseViewHolder, position: Int)
}
