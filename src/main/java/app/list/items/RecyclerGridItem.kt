/*
 * Holds a fixed row of item type 19 with id 65 and a label equal to the empty string passed to
 * ItemBase; its liveData carries a List of MultiItemEntity.
 */
package app.list.items

import com.chad.library.adapter.base.entity.MultiItemEntity

class RecyclerGridItem : ItemBase<List<MultiItemEntity>>(65, "", 19) {

    override val id = 65
    val label = ""
    override val itemType = 19

    /**
     * Every field is a constant, so any two instances are equal and share one hash code, whatever
     * their liveData holds.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecyclerGridItem) return false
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
        return "RecyclerGridItem(id=$id, label=$label, itemType=$itemType)"
    }

}
