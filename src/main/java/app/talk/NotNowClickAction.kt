package app.talk

/** The "not now" button of a dialog: the same do-nothing cancel listener. */
typealias NotNowClickAction = app.ipc.ui.DialogCancelListener
