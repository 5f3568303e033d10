/*
 * Supplies the load-more footer for a BRVAH adapter. It inflates the library's own
 * brvah_quick_view_load_more layout and returns each state view by id from that layout.
 */
package app.loadmore.brvah

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import android.view.View
import android.view.ViewGroup
import com.chad.library.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import view.inflate2

class BrvahLoadMoreView(): BaseLoadMoreView() {
    override fun getRootView(parent: ViewGroup): View {
        // All ids below come from the library's R class, so they must exist in this layout.
        return parent.inflate2(R.layout.brvah_quick_view_load_more)
    }

    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_loading_view)
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_fail_view)
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_end_view)
    }

    /**
     * Like the other getters, this one resolves through the holder built on the root view above.
     */
    override fun getLoadComplete(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_complete_view)
    }
}
