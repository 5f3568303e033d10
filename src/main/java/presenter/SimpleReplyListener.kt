package presenter

import model.QuickReplyItem

/** A tap on a row of the quick reply list of a ringing doorbell. */
interface SimpleReplyListener {
    fun onReplyClick(reply: QuickReplyItem)
}
