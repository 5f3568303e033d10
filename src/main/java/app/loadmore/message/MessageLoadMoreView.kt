/*
 * Supplies the load-more footer for message lists. It inflates the message module's
 * layout_view_load_more with the library's getItemView and resolves each state view by id from the
 * module's own R class.
 */
package app.loadmore.message

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.client.message.R
import com.chad.library.adapter.base.util.getItemView

class MessageLoadMoreView(): BaseLoadMoreView() {
    override fun getLoadComplete(holder: BaseViewHolder): View {
        // Each of the four ids must be present in layout_view_load_more, or the holder lookup
        // fails.
        return holder.getView(R.id.load_more_load_complete_view)
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_end_view)
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_fail_view)
    }

    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_loading_view)
    }

    override fun getRootView(parent: ViewGroup): View {
        // The root comes from this module's layout, unlike BrvahLoadMoreView, which uses the
        // library's bundled one.
        return parent.getItemView(R.layout.layout_view_load_more)
    }
}
