package ipc

import android.os.IInterface
import event.DoorbellActionHandler

/**
 * A client of RSBusService in another process: the process it runs in, and the call that hands it
 * a bus event.
 */
interface ChronometerTickListener : IInterface {
    val processName: String?

    fun dispatch(event: DoorbellActionHandler, flag: Int)
}
