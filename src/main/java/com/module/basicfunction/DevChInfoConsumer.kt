/*
 * Passes each received array of UserInfoResponseBody.Dev entries, unchanged and unfiltered,
 * straight to helper.dispatchDevChInfo for further handling.
 */
package com.module.basicfunction

import com.module.core.bean.UserInfoResponseBody

class DevChInfoConsumer(private val helper: FunctionApplicationHelper): Function1<Array<UserInfoResponseBody.Dev>,Unit> {
    override fun invoke(value: Array<UserInfoResponseBody.Dev>) {
        helper.dispatchDevChInfo(value)
    }
}
