/*
 * List row that defaults to id 6, an empty label and item type 21.
 */
package app.list.items

import com.chad.library.adapter.base.entity.MultiItemEntity

data class RecyclerRoundListItem(
    override val id: Int = 6,
    val label: String = "",
    override val itemType: Int = 21
) : ItemBase<List<MultiItemEntity>?>(id, label, itemType)
