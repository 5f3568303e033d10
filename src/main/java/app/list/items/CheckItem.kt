/*
 * Holds a plain checkable row of item type 7 whose checked state is the Boolean in the inherited
 * liveData. Equality and hashing use id, label, subLabel, visibilitySubLabel and itemType, so
 * liveData and isEnabled never affect them, and since those fields are read-only the hash stays
 * fixed once built.
 */
package app.list.items

/**
 * Note that the parameters run label first, then id.
 */
class CheckItem(
        val label: String,
        id: Int,
        val visibilitySubLabel: Int,
        val subLabel: String
) : ItemBase<Boolean>(id, label, 7) {
    override val id = id
    override val itemType = 7

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckItem) return false
        if (id != other.id) return false
        if (label != other.label) return false
        if (subLabel != other.subLabel) return false
        if (visibilitySubLabel != other.visibilitySubLabel) return false
        if (itemType != other.itemType) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + label.hashCode()
        result = 31 * result + subLabel.hashCode()
        result = 31 * result + visibilitySubLabel
        result = 31 * result + itemType
        return result
    }

    override fun toString(): String {
        return "CheckItem(id=$id, label=$label, subLabel=$subLabel, visibilitySubLabel=$visibilitySubLabel, itemType=$itemType)"
    }

}
