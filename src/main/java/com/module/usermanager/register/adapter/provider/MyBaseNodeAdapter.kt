/*
 * Base for multi-type adapters whose data is a tree of BaseNode kept as a flat list, where each
 * node is followed by its visible descendants and then its footer node. setList flattens incoming
 * trees before storing them, and removeAt drops a node together with the flattened rows beneath
 * it. Item types added to fixedItemTypes are treated like the base adapter's fixed view types.
 */
package com.module.usermanager.register.adapter.provider

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.NodeFooterImp
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.entity.node.BaseNode

abstract class MyBaseNodeAdapter(data: MutableList<BaseNode>? = null) :
    BaseProviderMultiAdapter<BaseNode>(null) {

    /**
     * Fixed provider type
     */
    val fixedItemTypes = HashSet<Int>()

    /**
     * A later provider with the same itemType replaces the earlier one.
     */
    fun addNodeProvider(provider: BaseNodeProvider) {
        addItemProvider(provider)
    }

    override fun setList(list: Collection<BaseNode>?) {
        // A null list becomes empty, and expand is null, so each expandable node keeps its current
        // expanded state.
        super.setList(flattenNodes(list ?: ArrayList(), null))
    }

    override fun removeAt(position: Int) {
        // Example: removing an expanded group at index 2 with three visible child rows removes
        // four rows and notifies range (2, 4); an index at or past the end removes nothing and
        // notifies zero.
        val totalCount = if (position >= data.size) {
            0
        } else {
            val removeCount = when {
                position < data.size -> {
                    val node = data[position]
                    val list = node.childNode
                    if (!list.isNullOrEmpty()) {
                        if (node is BaseExpandNode) {
                            if (node.isExpanded) {
                                // Only an expanded node has its children in the flat list; for a
                                // collapsed node no extra rows are removed.
                                flattenNodes(node.childNode!!, null).also {
                                    data.removeAll(it)
                                }.size
                            } else {
                                0
                            }
                        } else {
                            val listTwo = node.childNode
                            flattenNodes(listTwo!!, null).also {
                                data.removeAll(it)
                            }.size
                        }
                    } else {
                        0
                    }
                }
                else -> {
                    0
                }
            }
            data.removeAt(position)
            1 + removeCount
        }
        notifyItemRangeRemoved(position + 0, totalCount)
        compatibilityDataSizeChanged(0)
    }

    override fun isFixedViewType(type: Int): Boolean {
        return super.isFixedViewType(type) || fixedItemTypes.contains(type)
    }

    /**
     * Flattens the node tree into a list; a non-null [expand] also sets the expand state of expandable nodes.
     */
    fun flattenNodes(list: Collection<BaseNode>, expand: Boolean?): ArrayList<BaseNode> {
        val res = ArrayList<BaseNode>()
        list.forEach {
            res.add(it)
            if (it is BaseExpandNode) {
                // 仅针对ExpandableNode做展开判断
                val shouldExpand = expand == true || it.isExpanded
                val children = it.childNode
                if (shouldExpand && !children.isNullOrEmpty()) {
                    res += flattenNodes(children, expand)
                }
                if (expand != null) {
                    it.isExpanded = expand
                }
            } else {
                val children = it.childNode
                if (!children.isNullOrEmpty()) {
                    res += flattenNodes(children, expand)
                }
            }

            // A footer is placed after all of the node's flattened descendants.
            if (it is NodeFooterImp) {
                val extra = it.footerNode
                if (extra != null) {
                    res.add(extra)
                }
            }
        }
        return res
    }
}
