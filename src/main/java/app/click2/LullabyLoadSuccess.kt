/*
 * Success callback: clears the loading flag and calls loadLullabyRange only when the Resource has
 * a value; a result without a value posts no message.
 */
package app.click2

import app.request.AppUtils
import app.result2.Resource
import com.module.basicfunction.lullaby.LullabiesViewModel

class LullabyLoadSuccess(private val viewModel: LullabiesViewModel) : (Resource<*>) -> Unit {
    override fun invoke(result: Resource<*>) {
        viewModel.loadingLiveData.value = false
        if (AppUtils.hasValue(result)) {
            viewModel.loadLullabyRange()
        }
    }
}
