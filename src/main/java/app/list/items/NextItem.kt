/*
 * Holds a row with a label, optional bottom and end subtitles, an icon, a page code and visibility
 * values for its Next, Switch and Upgrade parts, all with defaults so callers pass only what
 * differs. The item type comes from the caller. Besides the inherited Boolean liveData, each item
 * creates two more MutableLiveData holders, enabledLiveData and visibleLiveData. Equals and
 * hashCode cover every field except visibilityUpgrade, and include the two holders.
 */
package app.list.items

import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.MutableLiveData

/**
 * Visibility parameters take View constants; the defaults show only the Next part and hide both
 * subtitles, the switch and the upgrade part.
 */
class NextItem(
        id: Int,
        label: String,
        itemType : Int,
        subLabelForBottom: String = "",
        visibilitySubLabelForBottom: Int = View.GONE,
        subLabelForEnd: String = "",
        visibilitySubLabelForEnd: Int = View.GONE,
        visibilityNext: Int = View.VISIBLE,
        visibilitySwitch: Int = View.GONE,
        visibilityUpgrade: Int = View.GONE,
        pageCode: String = "",
        icon: Drawable? = null,
        hasSubPage: Boolean = false,
        hasCornerBg: Boolean = false
) : ItemBase<Boolean>(id,label,itemType) {

    override val id = id
    override val itemType = itemType
    /**
     * ItemBase keeps no label, so this internal var is the only stored copy; changing it changes
     * equals and hashCode.
     */
    internal var label = label
    // item相关属性
   val subLabelForBottom: String
   val visibilitySubLabelForBottom: Int
   var subLabelForEnd: String
   val visibilitySubLabelForEnd: Int
   var visibilityNext: Int
   var visibilitySwitch: Int
   var visibilityUpgrade: Int
   val pageCode: String
   val icon: Drawable?
   val hasSubPage: Boolean
   val hasCornerBg: Boolean

   internal val enabledLiveData = MutableLiveData<Boolean>()
   internal val visibleLiveData = MutableLiveData<Boolean>()

    /**
     * The properties above have no initializers, so this block is where each gets its value;
     * dropping a line here leaves that property unassigned and will not compile.
     */
    init {
        this.subLabelForBottom = subLabelForBottom
        this.visibilitySubLabelForBottom = visibilitySubLabelForBottom
        this.subLabelForEnd = subLabelForEnd
        this.visibilitySubLabelForEnd = visibilitySubLabelForEnd
        this.visibilityNext = visibilityNext
        this.visibilitySwitch = visibilitySwitch
        this.visibilityUpgrade = visibilityUpgrade
        this.pageCode = pageCode
        this.icon = icon
        this.hasSubPage = hasSubPage
        this.hasCornerBg = hasCornerBg
    }

    // visibilityUpgrade 不参与比较
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as NextItem
        if (id != other.id) return false
        if (label != other.label) return false
        if (itemType != other.itemType) return false
        if (subLabelForBottom != other.subLabelForBottom) return false
        if (visibilitySubLabelForBottom != other.visibilitySubLabelForBottom) return false
        if (subLabelForEnd != other.subLabelForEnd) return false
        if (visibilitySubLabelForEnd != other.visibilitySubLabelForEnd) return false
        if (visibilityNext != other.visibilityNext) return false
        if (visibilitySwitch != other.visibilitySwitch) return false
        if (pageCode != other.pageCode) return false
        if (icon != other.icon) return false
        if (hasSubPage != other.hasSubPage) return false
        if (hasCornerBg != other.hasCornerBg) return false
        // The LiveData holders are compared as objects through their own equals, not by the values
        // they hold.
        if (enabledLiveData != other.enabledLiveData) return false
        if (visibleLiveData != other.visibleLiveData) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + label.hashCode()
        result = 31 * result + itemType
        result = 31 * result + subLabelForBottom.hashCode()
        result = 31 * result + visibilitySubLabelForBottom
        result = 31 * result + subLabelForEnd.hashCode()
        result = 31 * result + visibilitySubLabelForEnd
        result = 31 * result + visibilityNext
        result = 31 * result + visibilitySwitch
        result = 31 * result + pageCode.hashCode()
        // A null icon adds 0; the Boolean fields add their hashCode, which on the JVM is 1231 for
        // true and 1237 for false, unlike the 1 or 0 the sibling classes add.
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + hasSubPage.hashCode()
        result = 31 * result + hasCornerBg.hashCode()
        result = 31 * result + enabledLiveData.hashCode()
        result = 31 * result + visibleLiveData.hashCode()
        return result
    }

    override fun toString(): String {
        return "NextItem(id=$id, label=$label, itemType=$itemType, subLabelForBottom=$subLabelForBottom, visibilitySubLabelForBottom=$visibilitySubLabelForBottom, subLabelForEnd=$subLabelForEnd, visibilitySubLabelForEnd=$visibilitySubLabelForEnd, visibilityNext=$visibilityNext, visibilitySwitch=$visibilitySwitch, visibilityUpgrade=$visibilityUpgrade, pageCode=$pageCode, icon=$icon, hasSubPage=$hasSubPage, hasCornerBg=$hasCornerBg)"
    }

}
