/*
 * Maps a loading flag onto the fragment after logging it: true calls showLoading(false), and false
 * calls hideLoading().
 */
package app.fenvatec.callbacks

import com.module.fenvatec.alarm.deterrence.DeterrenceFragment
import com.tencent.mars.xlog.Log

class LoadEventObserver(
    val fragment: DeterrenceFragment
) : Function1<Boolean, Unit>{
    override fun invoke(show: Boolean) {
        Log.i(fragment.TAG, "loadEvent: $show")
        //显示或者隐藏载入页面
        if (show){
            fragment.showLoading(false)
        }else{
            fragment.hideLoading()
        }
    }
}
