/*
 * Holds one WaterMarkRepository that the activity's fragments share.
 */
package com.module.fenvatec.general.watermark

import androidx.lifecycle.ViewModel

import watermark.lambdas.WaterMarkRepository

class WaterMarkActViewModel : ViewModel() {

    val repository = WaterMarkRepository()

}
