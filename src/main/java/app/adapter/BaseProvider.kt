/*
 * Base for item providers in a multi-type adapter. Each subclass gives its view type and layout
 * and binds an item in convert. It may also override the empty lifecycle and click hooks.
 * onCreateViewHolder inflates layoutId into the parent and wraps the view in a BaseViewHolder.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.ref.WeakReference
import view.inflate2

abstract class BaseProvider<T> {
    lateinit var context: Context

    /**
     * Held weakly, so the provider does not keep the adapter alive; it stays null until something
     * assigns it.
     */
    internal var adapterRef: WeakReference<BaseProviderMultiAdapter<T>>? = null

    /**
     * Created lazily without synchronization, so it should only be touched from one thread.
     */
    val childIds: ArrayList<Int> by lazy(LazyThreadSafetyMode.NONE) { arrayListOf() }

    val childClickIds: ArrayList<Int> by lazy(LazyThreadSafetyMode.NONE) { arrayListOf() }

    abstract val itemViewType: Int

    @get:LayoutRes
    abstract val layoutId: Int

    open fun onViewAttachedToWindow(holder: BaseViewHolder) {

    }

    open fun onViewDetachedFromWindow(holder: BaseViewHolder) {

    }

    open fun onViewRecycled(viewHolder: BaseViewHolder) {

    }

    open fun onItemClick(holder: BaseViewHolder?, view: View, data: T, position: Int) {

    }

    open fun onItemLongClick(helper: BaseViewHolder, view: View, data: T, position: Int) {

    }

    open fun onItemChildClick(helper: BaseViewHolder?, view: View, data: Any?, position: Int) {

    }

    /**
     * Ids are appended in call order, and duplicates are kept.
     */
    fun addChildClickViewIds(@IdRes vararg viewIds: Int) {
        viewIds.forEach { childIds.add(it) }
    }

    abstract fun convert(helper: BaseViewHolder, item: T)

    open fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder =
        BaseViewHolder(parent.inflate2( layoutId))
}
