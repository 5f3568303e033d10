/*
 * Tracks whether a BaseQuickAdapter list shows a load-more row and when to ask for the next page.
 * loadMoreIfNeeded takes a bound position, while ClickDispatcher mode 0 calls loadMore directly.
 * Both paths set loadState to loading and post the listener's onLoadMore to the RecyclerView.
 * canLoadMore decides whether the row is shown, setLoadMoreEnabled turns changes in it into insert
 * or remove notices, and retryLoad moves to the end state.
 */
package app.ui.clicks

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.module.LoadMoreModuleConfig

/**
 * Manages load-more logic for a BaseQuickAdapter RecyclerView.
 */
class LoadMoreHelper(@JvmField val adapter: BaseQuickAdapter<*, *>) {

    @JvmField
    var loadState = STATE_DEFAULT
    @JvmField
    var isLoadMoreEnabled = false
    @JvmField
    var isAutoLoadMore = true
    // when set together with the end state, the load-more item is hidden
    @JvmField
    var isEnableLoadMoreEndClick = false
    /**
     * Loading starts once the position reaches itemCount minus this count: with itemCount 10,
     * position 9 triggers and position 8 does not.
     */
    @JvmField
    val preLoadCount = 1
    @JvmField
    var loadMoreListener: OnLoadMoreListener? = null
    @JvmField
    var loadMoreView: BaseLoadMoreView = LoadMoreModuleConfig.defLoadMoreView
    // cleared while checking whether the list fills the screen
    @JvmField
    var nextLoadEnabled = true
    // when true, the fill check in scheduleLayoutCheck is skipped
    @JvmField
    val initialLoadComplete = true

    /**
     * Notifies the adapter only when canLoadMore() changes. The row is inserted when it turns
     * true, with loadState reset to default, and removed when it turns false;
     * getLoadMorePosition() gives the same position in both cases.
     */
    fun setLoadMoreEnabled(enabled: Boolean) {
        val wasActive = canLoadMore()
        isLoadMoreEnabled = enabled
        val isActive = canLoadMore()

        if (wasActive) {
            if (!isActive) {
                adapter.notifyItemRemoved(getLoadMorePosition())
            }
        } else if (isActive) {
            loadState = STATE_DEFAULT
            adapter.notifyItemInserted(getLoadMorePosition())
        }
    }

    fun loadMoreIfNeeded(position: Int) {
        if (!isAutoLoadMore) return
        if (!canLoadMore()) return
        if (position < adapter.itemCount - preLoadCount) return
        val state = loadState
        if (state != STATE_DEFAULT) return
        if (state == STATE_LOADING) return
        if (!nextLoadEnabled) return

        loadMore()
    }

    /**
     * Blocks automatic loads, then after 50 ms allows them again only if fewer items are visible
     * than exist. Example: items 0 to 9 visible of 12 allows them; of 10 keeps them blocked. With
     * no RecyclerView or layout manager they stay blocked.
     */
    fun scheduleLayoutCheck() {
        if (initialLoadComplete) return
        nextLoadEnabled = false

        val recyclerView = adapter.recyclerViewOrNull ?: return
        val lm = recyclerView.layoutManager ?: return

        when (lm) {
            is LinearLayoutManager -> {
                recyclerView.postDelayed({
                    val last = lm.findLastVisibleItemPosition()
                    val visible = last - lm.findFirstVisibleItemPosition() + 1
                    if (visible < lm.itemCount) {
                        nextLoadEnabled = true
                    }
                }, 50L)
            }
            is StaggeredGridLayoutManager -> {
                recyclerView.postDelayed({
                    val visibleCount = lm.childCount
                    val totalCount = lm.itemCount
                    if (visibleCount < totalCount) {
                        nextLoadEnabled = true
                    }
                }, 50L)
            }
        }
    }

    /**
     * A header adds one more: 10 items with a header and a footer give 12.
     */
    fun getLoadMorePosition(): Int {
        // Returns -1 when adapter.hasEmptyView() is true. Otherwise the footer sits after b_3, one position
        // further when adapter.hasFooterLayout() is true: 10 items with v() true give 11.
        return if (adapter.hasEmptyView()) -1
        else adapter.data.size + (if (adapter.hasHeaderLayout()) 1 else 0) + (if (adapter.hasFooterLayout()) 1 else 0)
    }

    /**
     * The end state alone keeps the row; the row hides only when isEnableLoadMoreEndClick is also
     * true. Empty data or a missing listener hide it as well.
     */
    fun canLoadMore(): Boolean {
        return loadMoreListener != null && isLoadMoreEnabled && !(loadState == STATE_END && isEnableLoadMoreEndClick) && !adapter.data.isEmpty()
    }

    fun loadMore() {
        // Setting loading first makes later loadMoreIfNeeded calls return early until the state
        // changes again.
        loadState = STATE_LOADING
        val recyclerView = adapter.recyclerViewOrNull
        val posted = recyclerView?.post { loadMoreListener?.onLoadMore() }
        // The listener is called directly only when there is no RecyclerView; otherwise onLoadMore
        // waits in the view's message queue.
        if (posted == null) {
            loadMoreListener?.onLoadMore()
        }
    }

    companion object {
        private const val STATE_DEFAULT = 1
        private const val STATE_LOADING = 2
        private const val STATE_END = 4

        /**
         * Puts the helper into the end state and refreshes the load-more item,
         * if load-more is currently shown.
         */
        @JvmStatic
        fun retryLoad(loadMoreHelper: LoadMoreHelper) {
            if (loadMoreHelper.canLoadMore()) {
                // Clearing the flag first keeps canLoadMore() true in the end state, so the
                // refreshed row stays in the list.
                loadMoreHelper.isEnableLoadMoreEndClick = false
                loadMoreHelper.loadState = STATE_END
                val position = loadMoreHelper.getLoadMorePosition()
                loadMoreHelper.adapter.notifyItemChanged(position)
            }
        }
    }
}
