package app.list.items

/**
 * Plain text row, view type 12 (layout item_text): shows [text] and nothing else.
 */
class TextItem(id: Int, @JvmField val text: String) : ItemBase<String>(id, text, 12) {
    override val id = id
    override val itemType = 12
}
