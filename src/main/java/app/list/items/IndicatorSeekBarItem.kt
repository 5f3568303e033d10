/*
 * Describes a seek-bar row: the range min to max, end texts, a unit, a tick count, whether the
 * thumb shows, and a subtitle. The item type comes from the caller and goes to both ItemBase and
 * this class's own override, so items of this class can carry different item types. The inherited
 * liveData holds an Int.
 */
package app.list.items

class IndicatorSeekBarItem(
        id: Int,
        val label: String,
        itemType : Int,
        val subLabel: String,
        val visibilitySubLabel: Int,

        val min: Int,
        val max: Int,
        val minText : String,
        val maxText : String,
        val unit : String,
        val tickCount:Int,
        val showThumb : Boolean,
) : ItemBase<Int>(id, label, itemType) {
    override val id = id
    override val itemType = itemType

    /**
     * Starts at -1 and is left out of equals, hashCode and toString, so moving it never changes
     * whether two items are equal.
     */
    var currentIndex = -1

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IndicatorSeekBarItem) return false
        if (id != other.id) return false
        if (label != other.label) return false
        if (itemType != other.itemType) return false
        if (subLabel != other.subLabel) return false
        if (visibilitySubLabel != other.visibilitySubLabel) return false
        if (min != other.min) return false
        if (max != other.max) return false
        if (minText != other.minText) return false
        if (maxText != other.maxText) return false
        if (unit != other.unit) return false
        if (tickCount != other.tickCount) return false
        if (showThumb != other.showThumb) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + label.hashCode()
        result = 31 * result + itemType
        result = 31 * result + subLabel.hashCode()
        result = 31 * result + visibilitySubLabel
        result = 31 * result + min
        result = 31 * result + max
        result = 31 * result + minText.hashCode()
        result = 31 * result + maxText.hashCode()
        result = 31 * result + unit.hashCode()
        result = 31 * result + tickCount
        // showThumb adds 1 or 0; with tickCount 5 and showThumb true the last two steps give
        // 31*(31*r+5)+1.
        result = 31 * result + (if (showThumb) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "IndicatorSeekBarItem(id=$id, label=$label, itemType=$itemType, subLabel=$subLabel, visibilitySubLabel=$visibilitySubLabel, min=$min, max=$max, minText=$minText, maxText=$maxText, unit=$unit, tickCount=$tickCount, showThumb=$showThumb)"
    }
}
