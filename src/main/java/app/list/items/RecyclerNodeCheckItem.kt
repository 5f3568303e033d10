/*
 * Holds a parent node of item type 10 with fixed id 1, whose liveData carries a List of BaseNode
 * and whose childNode getter returns its own childNodes list, created once with the item.
 */
package app.list.items

import com.chad.library.adapter.base.entity.node.BaseNode

class RecyclerNodeCheckItem(val label: String) : ItemBase<List<BaseNode>>(1, label, 10) {
    override val id = 1
    override val itemType = 10

    // 子节点列表，创建一次后复用
    val childNodes = ArrayList<BaseNode>()

    override val childNode: MutableList<BaseNode>?
        get() = childNodes

    /**
     * childNodes and liveData are left out, so two items with the same label are equal whatever
     * children they hold.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecyclerNodeCheckItem) return false
        if (id != other.id) return false
        if (label != other.label) return false
        if (itemType != other.itemType) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + label.hashCode()
        result = 31 * result + itemType
        return result
    }

    override fun toString(): String {
        return "RecyclerNodeCheckItem(id=$id, label=$label, itemType=$itemType)"
    }

}
