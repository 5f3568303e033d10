/*
 * Each call returns a new String MutableLiveData that starts with empty text.
 */
package com.module.basicfunction

import androidx.lifecycle.MutableLiveData

//动态创建 LiveData
object BlankTextLiveDataProvider : () -> Any {
    override fun invoke(): MutableLiveData<String> {
        return MutableLiveData("")
    }
}
