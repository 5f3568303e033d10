/*
 * Handles the result of querying the detection settings by building the list items from the
 * returned ChannelBean, or by showing the load-failed layout.
 */
package app.dranelix

import android.view.View
import com.module.fenvatec.alertdetection.packagedetection.PackageDetectionFragment
import com.module.fenvatec.bean.PackageDetectionData
import com.tencent.mars.xlog.Log
import app.result2.Resource
import app.request.AppUtils

class QueryEventHandler(private val fragment: PackageDetectionFragment) :
    (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        Log.d(fragment.TAG, "queryEvent: $resource")
        // Loading is dismissed in both cases. Without a value the stub is shown as well.
        fragment.dismissLoading()
        if (AppUtils.hasValue(resource)) {
            // This cast relies on hasValue and assumes the data is a ChannelBean. Any other type
            // throws.
            resource as Resource.Success<*>
            fragment.viewModel.buildItems(resource.data as PackageDetectionData.ChannelBean)
        } else {
            fragment.binding.layoutLoadingFailed.visibility = View.VISIBLE
        }
    }
}
