/*
 * Holds one ChannelRecordingModel per view model, so the activity's recording settings outlive
 * configuration changes.
 */
package com.module.fenvatec.functionsettings.channelrecording

import androidx.lifecycle.ViewModel
import app.fenvatec.listeners.ChannelRecordingModel

class ChannelRecordingActViewModel : ViewModel() {
    val recordingSettings: ChannelRecordingModel = ChannelRecordingModel()
}
