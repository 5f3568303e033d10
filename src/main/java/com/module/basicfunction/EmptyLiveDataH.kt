/*
 * Each call returns a fresh MutableLiveData of String holding no initial value, unshared.
 */
package com.module.basicfunction

import androidx.lifecycle.MutableLiveData

internal object EmptyLiveDataH: Function0<MutableLiveData<String>> {
    override fun invoke() = MutableLiveData<String>()
}
