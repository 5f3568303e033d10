package com.module.core.bean

import s5.b

/**
 * Only log file size and count have defaults (20 and 3); every other field must be passed.
 */
data class InitSdkParam(
    @b("cache_directory")
    val cache_dir: String,
    @b("log_directory")
    val log_dir: String,
    @b("log_level")
    val log_level: String,
    @b("log_file_size")
    val log_file_size: Int = 20,
    @b("log_file_number")
    val log_file_number: Int = 3,
    @b("rs_audio_aec_model1_file")
    val aecModel1File: String,
    @b("rs_audio_aec_model2_file")
    val aecModel2File: String,
    @b("rs_audio_aec_model_key")
    val aecModelKey: String,
    @b("max_fd_number")
    val maxFdNumber: Int
)
