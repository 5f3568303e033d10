package app.list.items

import node.TreeNode

data class ScheduleItem protected constructor(
    override val id: Int = 0,
    val label: String? = null,
    val subLabel: String? = null,
    override val itemType: Int = 0
) : ItemBase<Boolean?>(id, label, itemType) {
    /**
     * Always null, so this item never exposes child nodes.
     */
    override val subItems: List<TreeNode>?
        get() = null
}
