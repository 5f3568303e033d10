/*
 * Each call returns a separate MutableLiveData of Boolean that starts out true.
 */
package com.module.basicfunction

import androidx.lifecycle.MutableLiveData

internal object TrueLiveDataB: Function0<MutableLiveData<Boolean>> {
    override fun invoke() = MutableLiveData(true)
}
