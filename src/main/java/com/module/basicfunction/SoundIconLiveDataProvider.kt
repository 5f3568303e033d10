/*
 * Each call returns a new Int MutableLiveData holding the ic_sound_on_invalid drawable resource
 * id.
 */
package com.module.basicfunction

import androidx.lifecycle.MutableLiveData

//动态创建 LiveData
object SoundIconLiveDataProvider : () -> Any {
    override fun invoke(): MutableLiveData<Int> {
        return MutableLiveData(R.drawable.ic_sound_on_invalid)
    }
}
