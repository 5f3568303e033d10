/*
 * Extension members that give the lullabies screen its own names for LullabiesView and
 * RecorderBuilder members; each reads or writes the member directly, adding no logic or copying.
 */
package com.module.basicfunction.lullaby

import android.widget.ImageView
import app.widget.RecorderBuilder
import audio.AudioPlayer
import audio.AudioRecorder

// The names the lullabies screen uses for members of its views and of the recorder builder.

val LullabiesView.closeIv: ImageView? get() = getCloseIv()

/**
 * Only the recorder and player names are writable; setting one replaces the builder's field
 * itself.
 */
var RecorderBuilder.audioRecorder: AudioRecorder
    get() = mAudioCapture
    set(value) { mAudioCapture = value }
var RecorderBuilder.audioPlayer: AudioPlayer
    get() = mAudioPlay
    set(value) { mAudioPlay = value }
val RecorderBuilder.savePath: String get() = recordFilePath
val RecorderBuilder.fileName: String get() = base64Path
val RecorderBuilder.recordOption: Long get() = maxDurationMs
val RecorderBuilder.outputChannelMask: Int get() = outChannelConfig
fun RecorderBuilder.requirePlayer(): AudioPlayer = mAudioPlay
fun RecorderBuilder.requireRecorder(): AudioRecorder = mAudioCapture
