package com.module.basicfunction.viewmodel

import app.connection.CoreManager
import app.playback3.PlaybackRecordManager

private val playbackRecordManager = PlaybackRecordManager()

/** Reply codes the record search parsers and mappers check, one shared instance. */
val CoreManager.playbackApi: PlaybackRecordManager
    get() = playbackRecordManager
