/*
 * Copies each record event's start flag into the view model's recordStatus.
 */
package com.module.basicfunction.fragment

import app.record.RecordEventData

class RecordStatusObserver(val fragment: BaseVideoLineFragment) : (RecordEventData) -> Unit {
    override fun invoke(data: RecordEventData) {
        fragment.viewModel.recordStatus().value = data.start
    }
}
