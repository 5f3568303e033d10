/*
 * Each call builds a separate MutableLiveData preset to R.drawable.ic_hd_invalid, nullable.
 */
package com.module.basicfunction

import androidx.lifecycle.MutableLiveData

internal object HdInvalidLiveData: Function0<MutableLiveData<Int?>> {
    override fun invoke() = MutableLiveData<Int?>(R.drawable.ic_hd_invalid)
}
