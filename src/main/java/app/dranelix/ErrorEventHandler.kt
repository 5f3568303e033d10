/*
 * Handles a failed page load by dismissing loading, logging the resource and making the
 * load-failed layout visible.
 */
package app.dranelix

import android.view.View
import com.module.fenvatec.alertdetection.packagedetection.PackageDetectionFragment
import app.result2.Resource
import com.tencent.mars.xlog.Log

class ErrorEventHandler(private val fragment: PackageDetectionFragment) :
    (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        fragment.dismissLoading()
        Log.d(fragment.TAG, "errorEvent: $resource")
        fragment.binding.layoutLoadingFailed.visibility = View.VISIBLE  // 页面加载失败,显示stub页面
    }
}
