package app.click2

import android.view.View
import androidx.camera.camera2.interop.c_2
import com.google.android.gms.internal.measurement.w_2
import com.module.basicfunction.lullaby.LullabiesFragment

class RecordPermissionObserver(val fragment: LullabiesFragment) : (Any?) -> Any {

    override fun invoke(it: Any?): Any {
        // True requests RECORD_AUDIO and swaps to the record view without waiting for the grant;
        // false shows the list.
        if (it as Boolean) {
            w_2(fragment).b("android.permission.RECORD_AUDIO").e(c_2(2, fragment))
            fragment.binding.recordView.visibility = View.VISIBLE
            fragment.binding.lullabiesView.visibility = View.GONE
        } else {
            fragment.binding.recordView.visibility = View.GONE
            fragment.binding.lullabiesView.visibility = View.VISIBLE
        }
        return Unit
    }
}
