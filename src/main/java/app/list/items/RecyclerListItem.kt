/*
 * Holds a row of item type 18 that carries a List of MultiItemEntity in liveData. Its equals and
 * hashCode read only id, label and itemType; though it has the same fields as RecyclerCheckItem,
 * the two never compare equal because each equals checks its own class.
 */
package app.list.items

import com.chad.library.adapter.base.entity.MultiItemEntity

class RecyclerListItem( id: Int,
                        val label: String) : ItemBase<List<MultiItemEntity>>(id, label, 18) {
    override val id = id
    override val itemType = 18

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecyclerListItem) return false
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
        return "RecyclerListItem(id=$id, label=$label, itemType=$itemType)"
    }

}
