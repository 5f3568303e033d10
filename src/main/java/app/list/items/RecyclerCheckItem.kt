/*
 * Holds a row of item type 3 whose liveData carries a List of MultiItemEntity. Equality and
 * hashing look only at id, label and itemType, so posting a new list never changes whether two
 * items are equal.
 */
package app.list.items

import com.chad.library.adapter.base.entity.MultiItemEntity

class RecyclerCheckItem( id: Int,
                         val label: String) : ItemBase<List<MultiItemEntity>>(id, label, 3) {
    override val id = id
    override val itemType = 3

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecyclerCheckItem) return false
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
        return "RecyclerCheckItem(id=$id, label=$label, itemType=$itemType)"
    }

}
