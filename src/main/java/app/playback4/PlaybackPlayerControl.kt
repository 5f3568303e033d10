package app.playback4

// Pause and resume of a playback stream, as the video line and download screens call them.

/** Pauses the stream (play mode "pause"); the handle stays open. */
fun CloudPlaybackPlayer.pause(): Boolean =
    app.playback.PlayFunctionManager.setPlayMode(playHandle, com.google.gson.Gson().toJson(app.device.state2.PlaybackMode("pause")))

/** Resumes a paused stream (play mode "normal"); a stopped one (no handle) plays again from its begin time. */
fun CloudPlaybackPlayer.resume(): Boolean =
    if (playHandle == 0L) { playIfReady(); playHandle != 0L }
    else app.playback.PlayFunctionManager.setPlayMode(playHandle, com.google.gson.Gson().toJson(app.device.state2.PlaybackMode("normal")))
