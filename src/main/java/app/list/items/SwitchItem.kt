package app.list.items

import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * Switch row, view type 4 unless the caller gives another (100 for a node that expands). liveData
 * holds the switch state; subItems are the rows shown under it while it is on.
 */
open class SwitchItem(
    override val id: Int,
    open val label: String?,
    override val itemType: Int = 4
) : ItemBase<Boolean>(id, label ?: "", itemType) {

    var checked: Boolean? = null

    open val subItems: MutableList<BaseNode> = mutableListOf()

    val children: MutableList<BaseNode>
        get() = subItems

    override val childNode: MutableList<BaseNode>?
        get() = subItems

    fun i18nLabel(): String? = label
}
