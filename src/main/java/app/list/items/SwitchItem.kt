package app.list.items

import androidx.lifecycle.MutableLiveData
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

    /** The switch state holder, under the names some callers use. */
    val value: MutableLiveData<Boolean>
        get() = liveData
    val mutableValueLiveData: MutableLiveData<Boolean>
        get() = liveData

    fun i18nLabel(): String? = label
}
