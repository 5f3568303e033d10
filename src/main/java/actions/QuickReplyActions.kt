package actions

import android.view.View
import model.QuickReplyItem

/** The call page's quick reply list: showing it and sending one reply. */
interface QuickReplyActions {
    fun onQuickReplyClick(v: View)
    fun setQuickReplyChannel(item: QuickReplyItem)
}
