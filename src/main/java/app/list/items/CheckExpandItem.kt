/*
 * Holds the data for one checkable, expandable list row of item type 11, whose Boolean checked
 * state lives in the inherited liveData. ItemBase reports no children, but this class returns one
 * ArrayList through childNode and two alias properties, so every reader sees and edits the same
 * list. Equality and hashing cover the constructor values and itemType only; children, liveData
 * and isEnabled are left out.
 */
package app.list.items

import com.chad.library.adapter.base.entity.node.BaseNode

class CheckExpandItem(
        id: Int,
        val label: String,
        val subLabel: String,
        val visibilitySubLabel: Int,
        val visibilityExpand: Int,
        val hasHeadTab: Int,
        val visibilityCheckIcon: Int,
        var checkStatusDrawable: Int,
        val checkIconDrawable: Int
) : ItemBase<Boolean>(id, label, 11) {
    override val id = id
    override val itemType = 11

    // 子节点列表，创建一次后复用
    val childNodes = ArrayList<BaseNode>()

    /** The same child list, under the name the motion-detection click handler reads. */
    val children: ArrayList<BaseNode> get() = childNodes

    /** The checked state, as the motion-detection click handler names it. */
    val livedata get() = liveData

    /**
     * Returns the live childNodes list, not a copy, so adding or removing through childNode,
     * childNodes or children all change one list.
     */
    override val childNode: ArrayList<BaseNode>
        get() = childNodes

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckExpandItem) return false
        if (id != other.id) return false
        if (label != other.label) return false
        if (subLabel != other.subLabel) return false
        if (visibilitySubLabel != other.visibilitySubLabel) return false
        if (visibilityExpand != other.visibilityExpand) return false
        if (hasHeadTab != other.hasHeadTab) return false
        if (visibilityCheckIcon != other.visibilityCheckIcon) return false
        // checkStatusDrawable is a var yet counts here and in hashCode, so changing it changes
        // both; take the item out of any hash set or map key first.
        if (checkStatusDrawable != other.checkStatusDrawable) return false
        if (checkIconDrawable != other.checkIconDrawable) return false
        if (itemType != other.itemType) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + label.hashCode()
        result = 31 * result + subLabel.hashCode()
        result = 31 * result + visibilitySubLabel
        result = 31 * result + visibilityExpand
        result = 31 * result + hasHeadTab
        result = 31 * result + visibilityCheckIcon
        result = 31 * result + checkStatusDrawable
        result = 31 * result + checkIconDrawable
        result = 31 * result + itemType
        return result
    }

    override fun toString(): String {
        return "CheckExpandItem(id=$id, label=$label, subLabel=$subLabel, visibilitySubLabel=$visibilitySubLabel, visibilityExpand=$visibilityExpand, hasHeadTab=$hasHeadTab, visibilityCheckIcon=$visibilityCheckIcon, checkStatusDrawable=$checkStatusDrawable, checkIconDrawable=$checkIconDrawable, itemType=$itemType)"
    }

}
