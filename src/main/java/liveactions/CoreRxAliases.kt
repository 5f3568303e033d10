package liveactions

// DoorbellLiveFragment's names for handlers that stand in core.rx.

/** The small video card may be dragged while it floats over the video (overlay mode, tablets). */
internal typealias CardMoveCallback = core.rx.OverlayModeSupplier

/** "close_live_fun": any open function panel closes (preview mode back to NONE). */
typealias CloseFunctionObserver = core.rx.ObserveResetNoneSetter
