package app.list.items

import com.chad.library.adapter.base.entity.node.BaseNode

data class SwitchWithTipsItem(
    override val id: Int, override val label: String?, val subLabel: String?, override val itemType: Int
) : SwitchItem(id, label, itemType) {
    /** The order the settings screens build tip switches in: view type before the texts. */
    constructor(id: Int, itemType: Int, title: String?, tips: String?) : this(id, title, tips, itemType)

    /**
     * Starts empty but mutable, so child nodes can be added later.
     */
    override val subItems: MutableList<BaseNode> = mutableListOf()
}
