package actions

import android.view.View
import androidx.lifecycle.MutableLiveData

/** The call page's answer button and its busy state. */
interface CallActions {
    fun getBusy(): MutableLiveData<Boolean>
    fun onCallClick(v: View)
}
