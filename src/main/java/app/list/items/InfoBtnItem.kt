/*
 * Holds a row of item type 15 pairing a label with a data string, with a Boolean liveData. Equals
 * and hashCode use id, label, itemType and data, all read-only, so an item's hash never changes
 * after it is built.
 */
package app.list.items

class InfoBtnItem(id: Int,
                  val label: String,
                  val data: String) : ItemBase<Boolean>(id, label, 15) {

    override val id = id
    override val itemType = 15

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InfoBtnItem) return false
        if (id != other.id) return false
        if (label != other.label) return false
        if (itemType != other.itemType) return false
        if (data != other.data) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + label.hashCode()
        result = 31 * result + itemType
        result = 31 * result + data.hashCode()
        return result
    }

    override fun toString(): String {
        return "InfoBtnItem(id=$id, label=$label, itemType=$itemType, data=$data)"
    }

}
