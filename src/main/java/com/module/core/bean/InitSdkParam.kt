/*
 * Holds the cache and log directories, log level, log file limits, two audio model file paths with
 * their key, and max_fd_number. Gson maps each field to the snake_case key in its annotation.
 */
package com.module.core.bean

import com.google.gson.annotations.SerializedName
/**
 * Log file size and count default to 20 and 3 when the object is built in Kotlin without them;
 * every other field must be given.
 */
data class InitSdkParam(
    @SerializedName("cache_directory")
    val cache_dir: String,
    @SerializedName("log_directory")
    val log_dir: String,
    @SerializedName("log_level")
    val log_level: String,
    @SerializedName("log_file_size")
    val log_file_size: Int = 20,
    @SerializedName("log_file_number")
    val log_file_number: Int = 3,
    @SerializedName("rs_audio_aec_model1_file")
    val aecModel1File: String,
    @SerializedName("rs_audio_aec_model2_file")
    val aecModel2File: String,
    @SerializedName("rs_audio_aec_model_key")
    val aecModelKey: String,
    @SerializedName("max_fd_number")
    val maxFdNumber: Int
)
