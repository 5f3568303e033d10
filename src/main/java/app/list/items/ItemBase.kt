package app.list.items

import androidx.lifecycle.MutableLiveData
import entity.BaseEntity
import node.BaseExpandableNode
import node.TreeNode

/**
 * id                 列表项id
 * itemType         列表项类型
 * isEnabled        列表项状态
 */
open class ItemBase<T:Any>(open val id: Int, label: String, override val itemType: Int) : BaseExpandableNode(), BaseEntity {

    /**
     * Holds the item's current value for observers. It is not part of equals or hashCode in any
     * subclass.
     */
    internal val liveData = MutableLiveData<T>()
    var isEnabled = false

    /**
     * Returns null so an item is a leaf unless a subclass supplies its own child list.
     */
    open override fun getChildren(): MutableList<TreeNode>? {
        return null
    }
}
