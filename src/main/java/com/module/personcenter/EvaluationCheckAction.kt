/*
 * Decides on each call whether to show the rating dialog: only when the configured evaluation code
 * is greater than the stored one and the saved start time is at least 14 days old.
 */
package com.module.personcenter

import app.config.ConfigStore
import prefs.PreferenceHelper
import util.ConfigReader

class EvaluationCheckAction(
    private val helper: PersonCenterInitHelper
): (String) -> Unit  {
    override fun invoke(value: String) {
        val evaluationCode = ConfigReader.getValue("EvaluationCode").toInt()
        val config = ConfigStore.ConfigHolder.getAccountConfig()
        if (evaluationCode > PreferenceHelper.getValue(config.context, config.getTableName(), "evaluation_code", 0)) {
            val startConfig = ConfigStore.ConfigHolder.getAccountConfig()
            val startEvaluationTime = PreferenceHelper.getValue(startConfig.context, startConfig.getTableName(), "app_evaluation_start_time", 0L)
            val currentMill = System.currentTimeMillis()
            // Start minus now gives a negative day count, truncated toward zero: a start saved 15
            // days ago gives -15 and passes, 13.9 days gives -13 and fails, and an unsaved start
            // (default 0) gives a large negative count and passes.
            val dayDiff =
                (startEvaluationTime - currentMill) / (1000 * 60 * 60 * 24)
            // Ask again only once at least 14 days have passed
            if (dayDiff <= -14L) {
                helper.showRatingDialog(evaluationCode)
            }
        }
    }
}
