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
     * A session starts active, with its two talks over the same device, stream and listener.
     */
    var active = true

    var halfDuplexTalk: HalfDuplexTalk? = HalfDuplexTalk(did, uid, KI, msgId, streamIndex, chnStreamEncryption, listener)

    var fullDuplexTalk: FullDuplexTalk? =
        FullDuplexTalk(did, uid, KI, msgId, streamIndex, devStreamEncryption, chnStreamEncryption, listener)
}
