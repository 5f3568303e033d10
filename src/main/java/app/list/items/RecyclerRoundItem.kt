package app.list.items

import entity.BaseEntity

/**用于RecyclerView展示的pojo项*/
data class RecyclerRoundItem(
    override val id: Int,
    val label: String,
    val subLabel: String,
    var isSelected: Boolean,
    val isSupportEdit: Boolean,
    override val itemType: Int = 22
) : ItemBase<List<BaseEntity>?>(id, label, itemType)
