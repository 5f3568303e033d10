package ipc

import android.os.Binder

/**
 * The binder RSBusService hands to the clients that bind to it.
 */
abstract class RemoteBusStub : Binder()
