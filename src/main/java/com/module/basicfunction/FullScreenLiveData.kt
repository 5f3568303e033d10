/*
 * Each call builds a separate MutableLiveData preset to R.drawable.ic_full_screen, nullable.
 */
package com.module.basicfunction

import androidx.lifecycle.MutableLiveData

internal object FullScreenLiveData: Function0<MutableLiveData<Int?>> {
    override fun invoke() = MutableLiveData<Int?>(R.drawable.ic_full_screen)
}
