package app.device.preview

import app.request.AppUtils
import app.result2.Resource
import com.module.core.bean.param.preview.BabyModeData

/**
 * Handles the result of the baby mode query.
 *
 * On success stores the [BabyModeData] and applies the requested state through
 * [BabyModeFunction.setBabyMode]; otherwise posts the result to the LiveData.
 */
class BabyModeResultHandler(
    val owner: BabyModeFunction,
    val did: String,
    val enable: Boolean,
) : (Resource<BabyModeData>) -> Unit {

    override fun invoke(result: Resource<BabyModeData>) {
        if (AppUtils.hasValue(result)) {
            // Stored before setBabyMode runs, because that method returns early while babyModeData
            // is null.
            owner.babyModeData = (result as Resource.Success).data
            owner.setBabyMode(did, enable)
        } else {
            // Failures and empty results go straight to the LiveData.
            owner.babyModeLiveData.value = result
        }
    }
}
