package com.module.nvr.databinding

import com.module.basicfunction.BaseActViewModel

// The view model names the NVR multi-channel cell bindings read.
@Suppress("UNCHECKED_CAST")
val BaseActViewModel.playerStates: HashMap<Any?, Any?> get() = channelsByKey as HashMap<Any?, Any?>

fun BaseActViewModel.playerStateLiveData() = playerState

/** A cell shows its error text only while its channel's error flag is set. */
val app.device.state2.PlayerState.errorVisible get() = showError
