package app.playback

/** A cancel button of a confirm dialog (the dialog closes itself), as the dispatchers name it. */
typealias ExitPlaybackAction = app.ipc.ui.DialogCancelListener
