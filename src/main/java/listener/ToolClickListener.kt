package listener

import android.view.View
import model.QuickReplyItem

/** Taps on the answer screen's tools: answer, a quick reply, closing a panel. */
interface ToolClickListener {
    fun onAnswerClick(view: View)
    fun onQuickReplySelected(item: QuickReplyItem)
    fun onDismiss()
}
