package presenter

import model.QuickReplyItem

/** The buttons of a row of the quick reply settings: play, edit and delete. */
interface ReplyItemListener {
    fun onItemClick(item: QuickReplyItem)
    fun onItemEdit(item: QuickReplyItem)
    fun onItemDelete(item: QuickReplyItem)
}
