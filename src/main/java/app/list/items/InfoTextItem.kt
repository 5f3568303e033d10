/*
 * Holds a text row of item type 14 whose id is always 0, so two items differ only by label.
 */
package app.list.items

/**
 * liveData here is typed String, not Boolean; the fixed id 0 goes to ItemBase as well as to the
 * override below.
 */
class InfoTextItem (val label :String) : ItemBase<String>(0, label, 14) {
    override val id = 0
    override val itemType = 14

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InfoTextItem) return false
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
        return "InfoTextItem(id=$id, label=$label, itemType=$itemType)"
    }
}
