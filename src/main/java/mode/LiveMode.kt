package mode

/** The doorbell live screen's name for the preview mode (function panel) in use. */
typealias LiveMode = app.playback2.PreviewMode
