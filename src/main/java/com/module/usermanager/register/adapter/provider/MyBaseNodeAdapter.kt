package com.module.usermanager.register.adapter.provider

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import java.lang.ref.WeakReference
import nodeprovider.NodeProvider
import node.BaseExpandableNode
import node.ExtraNodeProvider
import node.TreeNode

abstract class MyBaseNodeAdapter(data: MutableList<TreeNode>? = null) :
    BaseProviderMultiAdapter<TreeNode>(null) {

    /**
     * Fixed provider type
     */
    val fixedItemTypes = HashSet<Int>()

    /**
     * Held weakly so a provider does not keep the adapter alive; a later provider with the same
     * itemType replaces the earlier one.
     */
    fun addNodeProvider(provider: NodeProvider) {
        provider.adapter = WeakReference(this)
        mItemProviders.put(provider.itemType, provider)
    }

    override fun setList(list: Collection<TreeNode>?) {
        // expand is null, so existing expand states are kept; a null list clears the data.
        super.setList(flattenNodes(list ?: ArrayList(), null))
    }

    /**
     * Removes the node and its visible descendants. For example, an expanded node with two
     * children notifies 3 removed items from position. An out-of-range position removes nothing.
     */
    override fun removeAt(position: Int) {
        val totalCount = if (position >= data.size) {
            0
        } else {
            val removeCount = when {
                position < data.size -> {
                    val node = data[position]
                    val list = node.children
                    if (!list.isNullOrEmpty()) {
                        if (node is BaseExpandableNode) {
                            if (node.isExpanded) {
                                // A collapsed node's children were never flattened into data, so
                                // none are removed.
                                flattenNodes(node.children!!, null).also {
                                    data.removeAll(it)
                                }.size
                            } else {
                                0
                            }
                        } else {
                            val listTwo = node.children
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
            // Descendants sit after the node, so removing them first leaves this index unchanged.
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
    fun flattenNodes(list: Collection<TreeNode>, expand: Boolean?): ArrayList<TreeNode> {
        // Order is node, visible descendants, then its extra node. For example, expanded G with
        // children A and B and extra X gives [G, A, B, X].
        val res = ArrayList<TreeNode>()
        list.forEach {
            res.add(it)
            if (it is BaseExpandableNode) {
                // 仅针对ExpandableNode做展开判断
                val shouldExpand = expand == true || it.isExpanded
                val children = it.children
                if (shouldExpand && !children.isNullOrEmpty()) {
                    res += flattenNodes(children, expand)
                }
                if (expand != null) {
                    it.isExpanded = expand
                }
            } else {
                // Children of non-expandable nodes are always included.
                val children = it.children
                if (!children.isNullOrEmpty()) {
                    res += flattenNodes(children, expand)
                }
            }

            if (it is ExtraNodeProvider) {
                val extra = it.getExtraNode()
                if (extra != null) {
                    res.add(extra)
                }
            }
        }
        return res
    }
}
