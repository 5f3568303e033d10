package repository

import app.doorbell.QuickReplyController
import model.QuickReplyItem

/**
 * Requests of one doorbell screen, shared by its call, answer, live and quick reply pages.
 * [did] is set by the activity before any request.
 */
class DoorbellRepository {
    var did = ""
    val callData: String
        get() = did

    val callRepo = lazy { AnswerCallRepository() }
    val answerCallLive = callRepo
    val answerCall: AnswerCallRepository
        get() = callRepo.value

    val quickReplyRepo = lazy { QuickReplyController() }
    val quickReply: QuickReplyController
        get() = quickReplyRepo.value

    /** The quick replies of the last loaded list, in device order. */
    fun getQuickReplyItems(): MutableList<QuickReplyItem> {
        val items = ArrayList<QuickReplyItem>()
        quickReply.quickReply?.channelInfo?.get(quickReply.channelKey)?.doorbellRingList?.forEach { item ->
            items.add(QuickReplyItem(item.index, item.ringMsg, item.name))
        }
        return items
    }

    companion object {
        @JvmStatic
        fun initialValue(): Boolean = false

        /** Voice messages known before any list is loaded: none. */
        @JvmStatic
        fun loadVoices(): ArrayList<QuickReplyItem> = ArrayList()
    }
}
