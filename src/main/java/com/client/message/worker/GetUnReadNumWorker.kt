package com.client.message.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.connection.CoreManager
import app.request.UnReadNumErrorHandler

/**
 * Fetches the unread alarm and system message counts; the output holds "alarm_num" and
 * "system_num".
 */
class GetUnReadNumWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result =
        CoreManager.instance!!.deviceRegistry.getUnReadNum()
            .map<Result> { Result.success(workDataOf("alarm_num" to it.alarmNum, "system_num" to it.systemNum)) }
            .onErrorReturn(UnReadNumErrorHandler())
            .blockingFirst()

    companion object {
        /** The unique work name. */
        const val defaultValue = "get_unread_num"
    }
}
