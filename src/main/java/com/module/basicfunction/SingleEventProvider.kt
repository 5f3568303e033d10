/*
 * Each call constructs a new SingleLiveData of Any, so instances are never reused.
 */
package com.module.basicfunction

import com.module.base.SingleLiveData

//动态创建 LiveData
object SingleEventProvider : () -> Any {
    override fun invoke(): SingleLiveData<Any> {
        return SingleLiveData<Any>()
    }
}
