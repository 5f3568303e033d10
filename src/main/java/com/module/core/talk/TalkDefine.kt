/*
 * Holds model file names and a key, and builds paths inside app-private storage.
 */
package com.module.core.talk

import android.content.Context
import java.io.File

object TalkDefine {
    const val model1: String = "encrypt_dtln_aec_128_1.tflite"
    const val model2: String = "encrypt_dtln_aec_128_2.tflite"
    const val aecModelKey: String = "YOUR_AEC_MODEL_KEY"

    /**
     * Joins filesDir's absolute path, the platform separator and model, for example
     * filesDir/encrypt_dtln_aec_128_1.tflite.
     */
    fun getModelPath(context: Context, model: String): String {
        return context.filesDir.absolutePath + File.separator + model
    }
}
