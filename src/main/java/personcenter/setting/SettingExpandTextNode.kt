/*
 * Declares an expandable setting node, an ExpandableItem with an optional childNode list; all
 * constructor values default to null, zero or false, and a click does nothing.
 */
package personcenter.setting

import com.chad.library.adapter.base.entity.node.BaseNode

data class SettingExpandTextNode(
    override val childNode: MutableList<BaseNode>? = null,
    override val title: String? = null,
    override val type: Int = 0,
    override val id: Int = 0,
    override val singleText: String? = null,
    override val isUpgradeSupport: Boolean = false,
    override val pageCode: String? = null,
    override val hasSubPage: Boolean = false
) : ExpandableItem() {

    override fun onClicked() {}
}
