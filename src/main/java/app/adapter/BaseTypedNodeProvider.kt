package app.adapter

import com.chad.library.adapter.base.provider.BaseNodeProvider

/**
 * A node provider whose view type and layout come from functions, so one provider class can serve
 * several lists, choosing both from a type given at construction.
 */
abstract class BaseTypedNodeProvider : BaseNodeProvider() {

    abstract fun itemViewType(): Int

    abstract fun layoutId(): Int

    override val itemViewType: Int
        get() = itemViewType()

    override val layoutId: Int
        get() = layoutId()
}
