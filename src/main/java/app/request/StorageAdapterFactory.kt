/*
 * Each invoke creates a new StorageAdapter instance, returned as Any.
 */
package app.request

import app.playback3.StorageAdapter

object StorageAdapterFactory : Function0<Any> {
    override fun invoke(): Any = StorageAdapter()
}
