/*
 * Button row item with a nullable Boolean payload and a protected constructor.
 */
package app.list.items

data class ScheduleBtnItem protected constructor(
    override val id: Int = 0,
    val label: String? = null,
    override val itemType: Int = 0,
    val data: Boolean? = null
) : ItemBase<Boolean?>(id, label, itemType)
