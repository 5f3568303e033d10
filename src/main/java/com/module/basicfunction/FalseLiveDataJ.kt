/*
 * Each call returns a separate MutableLiveData of Boolean whose starting value is false.
 */
package com.module.basicfunction

import androidx.lifecycle.MutableLiveData

internal object FalseLiveDataJ: Function0<MutableLiveData<Boolean>> {
    override fun invoke() = MutableLiveData(false)
}
