/*
 * Each call returns a fresh, unshared MutableLiveData of String with no value set.
 */
package com.module.basicfunction

import androidx.lifecycle.MutableLiveData

internal object EmptyLiveDataC: Function0<MutableLiveData<String>> {
    override fun invoke() = MutableLiveData<String>()
}
