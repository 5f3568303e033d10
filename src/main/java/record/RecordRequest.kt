package record

/** The Record item of the live menu, handed to the record action when tapped. */
typealias RecordRequest = app.devicesettings.ui.ItemConfig
