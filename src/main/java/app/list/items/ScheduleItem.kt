/*
 * Schedule row with a label and subLabel whose childNode getter always returns null, so it reports
 * no child nodes.
 */
package app.list.items

import com.chad.library.adapter.base.entity.node.BaseNode

data class ScheduleItem protected constructor(
    override val id: Int = 0,
    val label: String? = null,
    val subLabel: String? = null,
    override val itemType: Int = 0
) : ItemBase<Boolean?>(id, label, itemType) {
    override val childNode: MutableList<BaseNode>?
        get() = null
}
