package com.module.fenvatec.functionsettings.autocalibration

import app.playback4.PreviewPlayer
import channel.ChannelUtils
import player.PlayerCallback
import quavolix.PreviewParams
import app.config.AccountConfiguration

enum class State { START, Success, Error }

/** A calibration step and, for an error, its message. */
data class CalibrationState(val state: State, val data: String? = null)

/** Preview data with defaults, as the activity view model creates it (the argument is unused). */
fun PreviewParams(@Suppress("UNUSED_PARAMETER") mask: Int): PreviewParams = PreviewParams()

/**
 * The device key and the channel number of the previewed channel ("CH1" is 0; a camera's settings
 * opened from the device list name no channel: its only one, 0).
 */
var PreviewParams.ki: String
    get() = KI
    set(value) { KI = value }
var PreviewParams.channelNo: Int
    get() = if (channel.isEmpty()) 0 else ChannelUtils.parseChannel(channel)
    set(value) { channel = ChannelUtils.toChannelKey(value) }

fun PreviewPlayer.setPlayerCallback(callback: PlayerCallback) = addCallback(callback)

/** The app's id with the cloud, which stream keys are built from (the app uuid). */
val AccountConfiguration.cloudId: String get() = getAppUuid()
