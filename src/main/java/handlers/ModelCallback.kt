package handlers

import app.talk.listener.TalkListener
import com.client.doorbell.DoorbellViewModel

/**
 * Events of the answered doorbell call's talk, kept in the doorbell model's talk and connection
 * states (posted, since the talk reports from its own thread).
 */
class ModelCallback(private val viewModel: DoorbellViewModel) : TalkListener {
    override fun onResetVoice() {}

    override fun onTalkStarted() = viewModel.talkState().postValue(true)

    override fun onTalkClosed() = viewModel.connectionState().postValue(true)

    override fun onTalkStopped() = viewModel.talkState().postValue(false)

    override fun onLiveStarted() = viewModel.connectionState().postValue(true)

    override fun onLiveSoundClosed() {}

    override fun onLiveTalkClosed() = viewModel.talkState().postValue(false)

    override fun onMicPermissionNeeded() {}

    override fun onTalkFailed() = viewModel.talkState().postValue(false)
}
