package app.doorbell.ui

import app.alert.state.BasePlayViewModel

/** Checks again, shortly, whether the item's player should resume. */
fun BasePlayViewModel.scheduleRecheck() = resumeDelayed()
