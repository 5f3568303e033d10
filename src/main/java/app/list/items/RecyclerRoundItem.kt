package app.list.items

import com.chad.library.adapter.base.entity.MultiItemEntity

/**用于RecyclerView展示的pojo项*/
data class RecyclerRoundItem(
    override val id: Int,
    val label: String,
    val subLabel: String,
    var isSelected: Boolean,
    val isSupportEdit: Boolean,
    override val itemType: Int = 22
) : ItemBase<List<MultiItemEntity>?>(id, label, itemType) {
    /** The same flag as [isSelected]; its setter is renamed on the JVM to not clash with isSelected's. */
    @set:JvmName("setSelectedFlag")
    var selected: Boolean
        get() = isSelected
        set(value) {
            isSelected = value
        }
}
