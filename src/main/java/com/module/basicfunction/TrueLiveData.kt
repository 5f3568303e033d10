/*
 * Each call returns a separate MutableLiveData of Boolean whose starting value is true.
 */
package com.module.basicfunction

import androidx.lifecycle.MutableLiveData

internal object TrueLiveData: Function0<MutableLiveData<Boolean>> {
    override fun invoke() = MutableLiveData(true)
}
