package app.doorbell.handlers

/** The cancel button of the download confirm dialog (the dialog closes itself). */
typealias CancelDownloadAction = app.ipc.ui.DialogCancelListener
