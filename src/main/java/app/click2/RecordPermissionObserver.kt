/*
 * Switches the fragment between its recording view and its lullaby list based on a Boolean. When
 * true, it requests RECORD_AUDIO through PermissionX and forwards the result to a
 * MultiCallbackAdapter built with 2 and the fragment. The recording view is shown right away,
 * without waiting for the grant; false restores the list.
 */
package app.click2

import android.view.View
import androidx.camera.camera2.interop.MultiCallbackAdapter
import com.permissionx.guolindev.PermissionX
import com.module.basicfunction.lullaby.LullabiesFragment

class RecordPermissionObserver(val fragment: LullabiesFragment) : (Any?) -> Any {

    override fun invoke(it: Any?): Any {
        if (it as Boolean) {
            PermissionX.init(fragment).permissions("android.permission.RECORD_AUDIO")
                .request { allGranted, grantedList, deniedList -> MultiCallbackAdapter(2, fragment).onPermissionResult(allGranted, grantedList, deniedList) }
            fragment.binding.recordView.visibility = View.VISIBLE
            fragment.binding.lullabiesView.visibility = View.GONE
        } else {
            fragment.binding.recordView.visibility = View.GONE
            fragment.binding.lullabiesView.visibility = View.VISIBLE
        }
        return Unit
    }
}
