package app.misario

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.MisaRioRangeData
import app.result.ResultException
import app.result2.Resource

internal val ToRangeResultMapper:
    (BaseDeviceParamResponse<MisaRioRangeData>) -> Resource<MisaRioRangeData?> = {
        if (it.body.result == "success") {
            Resource.Success(it.body.data)
        } else {
            Resource.Error(ResultException(it.body.result, it.body.reason))
        }
    }
