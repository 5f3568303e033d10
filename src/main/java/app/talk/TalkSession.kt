package app.talk

import app.talk.listener.TalkListener

/**
 * Holds the parameters of one talk session and its talk instances.
 */
class TalkSession(
    val did: String,
    val uid: String,
    val KI: String,
    val msgId: String,
    val streamIndex: Int,
    val devStreamEncryption: String,
    val chnStreamEncryption: String,
    val listener: TalkListener?
) {

    /**
     * A session starts active, and both talk instances stay null until they are assigned.
     */
    var active = true

    var halfDuplexTalk: HalfDuplexTalk? = null

    var fullDuplexTalk: FullDuplexTalk? = null
}
