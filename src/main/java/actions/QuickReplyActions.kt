package actions

import android.view.View
import model.QuickReplyItem
import presenter.SimpleReplyListener

/** The call page's quick reply list: showing it and sending one reply. */
interface QuickReplyActions : SimpleReplyListener {
    fun onQuickReplyClick(v: View)
    fun setQuickReplyChannel(item: QuickReplyItem)

    /** A tapped reply is sent to the doorbell. */
    override fun onReplyClick(reply: QuickReplyItem) = setQuickReplyChannel(reply)
}
