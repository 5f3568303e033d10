/*
 * Each call returns a new Int MutableLiveData holding the ic_split_land_1 drawable resource id.
 */
package com.module.basicfunction

import androidx.lifecycle.MutableLiveData

//动态创建 LiveData
object SplitIconLiveDataProvider : () -> Any {
    override fun invoke(): MutableLiveData<Int> {
        return MutableLiveData(R.drawable.ic_split_land_1)
    }
}
