package listener

/** The record tool: start or stop, and the stop and cancel of a running recording. */
interface RecordActionListener {
    fun onRecordAction()
    fun onStop()
    fun onCancel()
}
