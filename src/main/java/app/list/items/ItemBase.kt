package app.list.items

import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * id                 列表项id
 * itemType         列表项类型
 * isEnabled        列表项状态
 */
open class ItemBase<T>(open val id: Int, label: String?, override val itemType: Int) : BaseExpandNode(), MultiItemEntity {

    /**
     * Holds the item's current value for observers. It is not part of equals or hashCode in any
     * subclass.
     */
    @JvmField
    internal val liveData = MutableLiveData<T>()
    var isEnabled = false

    /** The item id under the names the R8-split click handlers read it by. */
    val id2: Int get() = id
    val id3: Int get() = id

    /**
     * Returns null so an item is a leaf unless a subclass supplies its own child list.
     */
    override val childNode: MutableList<BaseNode>?
        get() = null
}
