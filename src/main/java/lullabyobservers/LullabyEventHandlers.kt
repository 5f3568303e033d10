package lullabyobservers

import app.click2.CustomRecordNameDialog
import app.click2.DeleteRecordDialog
import app.click2.RecordPermissionObserver
import com.module.basicfunction.lullaby.LullabiesFragment

/** toastEvent: true (the add row tapped) shows the record view, false the list. */
class ToastEventHandler(val fragment: LullabiesFragment) : (Boolean) -> Unit {
    override fun invoke(record: Boolean) {
        RecordPermissionObserver(fragment)(record)
    }
}

/** completeEvent: a recorded lullaby's edit button; its name dialog opens. */
class CompleteEventHandler(val fragment: LullabiesFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        CustomRecordNameDialog(fragment)(unit)
    }
}

/** completionEvent: a recorded lullaby's delete button; the delete question opens. */
class CompletionEventHandler(val fragment: LullabiesFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        DeleteRecordDialog(fragment)(unit)
    }
}
