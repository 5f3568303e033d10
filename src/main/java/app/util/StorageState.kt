package app.util

import android.os.Environment

/**
 * Whether the shared external storage is mounted and writable.
 */
object StorageState {

    @JvmStatic
    fun isAvailable(): Boolean = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
}
