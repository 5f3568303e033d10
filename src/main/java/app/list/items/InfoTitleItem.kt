/*
 * Holds a title row of item type 13 identified by id and label.
 */
package app.list.items

class InfoTitleItem(id: Int,
                    val label: String) : ItemBase<Boolean>(id, label, 13) {
    override val id = id
    override val itemType = 13

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InfoTitleItem) return false
        if (id != other.id) return false
        if (label != other.label) return false
        if (itemType != other.itemType) return false
        return true
    }

    /**
     * Example: id 2 and label hash h give 31*(31*2+h)+13, that is 1935+31h, wrapping silently on
     * Int overflow.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + label.hashCode()
        result = 31 * result + itemType
        return result
    }

    override fun toString(): String {
        return "InfoTitleItem(id=$id, label=$label, itemType=$itemType)"
    }

}
