package app.talk.listener

/**
 * What a talk session tells its screen.
 */
interface TalkListener {
    /** The voice changer went back to the normal voice. */
    fun onResetVoice()

    fun onTalkStarted()

    /** The talk line is open and waits for the user: the duplex views are shown. */
    fun onTalkClosed()

    fun onTalkStopped()

    fun onLiveStarted()

    fun onLiveSoundClosed()

    fun onLiveTalkClosed()

    fun onMicPermissionNeeded()

    fun onTalkFailed()
}
