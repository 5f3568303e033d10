/*
 * Holds one selectable filter choice, compared and hashed by its name, selection flag and itemId.
 */
package app.list.items

class FilterItem {

    val itemName :String
    val itemId :String

    var isSelected :Boolean

    var isPinned: Boolean = false

    /**
     * itemId becomes an empty string here, so items built by this constructor differ only by name
     * and selection.
     */
    constructor(itemName: String,isSelected :Boolean) {
        this.itemName = itemName
        this.isSelected = isSelected
        this.itemId = ""
    }

    constructor(itemName: String,isSelected :Boolean,itemId : String) {
        this.itemName = itemName
        this.isSelected = isSelected
        this.itemId = itemId;
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterItem) return false

        if (itemName != other.itemName) return false
        // isSelected is mutable and part of equals and hashCode, while isPinned is in neither, so
        // only toggling selection changes equality.
        if (isSelected != other.isSelected) return false
        if (itemId != other.itemId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = itemName.hashCode()
        result = 31 * result + (if (isSelected) 1 else 0)
        result = 31 * result + itemId.hashCode()
        return result
    }

    override fun toString(): String {
        return "FilterItem(itemName=$itemName, isSelected=$isSelected, itemId=$itemId)"
    }

}
