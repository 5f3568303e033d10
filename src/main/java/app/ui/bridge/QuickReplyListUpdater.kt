package app.ui.bridge

import com.client.doorbell.answer.DoorbellAnswerFragment

/** Forwards a refreshed quick-reply list into the quick-reply adapter. */
class QuickReplyListUpdater(val fragment: DoorbellAnswerFragment) : (Any?) -> Unit {
    override fun invoke(list: Any?) {
        // Element types are not checked by this cast, and a non-List value throws.
        @Suppress("UNCHECKED_CAST")
        fragment.simpleReplyAdapter.setList(list as List<Nothing>)
    }
}
