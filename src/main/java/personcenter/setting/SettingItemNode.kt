package personcenter.setting

import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * A row of a settings list; each kind of row overrides the fields it shows and what a click does.
 */
abstract class SettingItemNode : BaseNode() {
    open val id: Int = 0
    open val title: String? = null
    open val type: Int = 0
    open val singleText: String? = null
    open val isUpgradeSupport: Boolean = false
    open val pageCode: String? = null
    open val hasSubPage: Boolean = false

    override val childNode: MutableList<BaseNode>?
        get() = null

    abstract fun onClicked()
}

/**
 * A settings row that holds child rows.
 */
abstract class ExpandableItem : SettingItemNode() {
    /** Whether the child rows are shown (the row's arrow follows it). */
    @JvmField
    var expanded = false
}
