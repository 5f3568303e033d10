package video

// The doorbell live screen's names for the layout helpers in app.doorbell.video.

/** Lays out the tab strip and fragment_frame under the video (overlay mode). */
typealias OverlayPostAction = app.doorbell.video.ViewLayoutRunnable

/** Lays out fragment_frame, the tab bar and the video in tile mode. */
typealias TilePostAction = app.doorbell.video.ContainerLayoutRunnable

/** Where a drag of the small video began. */
typealias ScaleGestureHelper = app.doorbell.video.TouchState

/** Drags the small video inside its parent. */
typealias VideoTouchListener = app.doorbell.video.VideoDragListener
