package format

import android.view.View
import com.module.fenvatec.init.FormatStorageFragment

/** Buttons of the storage set-up pages; kind 12 is "format" of a detected disk, which starts formatting it. */
class StorageClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            12 -> (target as FormatStorageFragment).formatStorage()
        }
    }
}
