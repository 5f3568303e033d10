/*
 * Writes each received Boolean into the shared BooleanRef, then logs it at error level.
 */
package app.devicelist

import com.tencent.mars.xlog.Log
import kotlin.jvm.internal.Ref

class CheckedFlagLogger(
    private val checked: Ref.BooleanRef
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        checked.element = value
        Log.e("DeviceListViewModel", "Checked is $value")
    }
}
