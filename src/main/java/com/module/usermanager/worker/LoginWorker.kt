/*
 * Restores a login in the background from the account stored in ConfigHolder. It reads fakeToken,
 * the latest user id, email and region code, derives a terminal uuid, and sends an auth-by-token
 * request. The request completes asynchronously, so doWork blocks on a single-count latch until
 * onComplete or onError stores a Result and counts down. Success posts a LoginSuccessEvent; the
 * two token error codes end the work with failure, and any other error requests a retry.
 */
package com.module.usermanager.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.util.AppUtils
import com.bumptech.glide.manager.SharedHelpers
import com.module.core.bean.AuthByTokenRequestBody
import com.module.data.error.RequestFailedException
import com.tencent.mars.xlog.Log
import app.config.ConfigStore.ConfigHolder
import app.connection.CoreManager
import app.connection.DataApiManager
import sellevia.EventBus
import app.json.JsonUtils
import java.util.concurrent.CountDownLatch
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

class LoginWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    lateinit var mCountDownLatch: CountDownLatch
    /**
     * Starts as success and is overwritten by an observer callback before the latch opens.
     */
    var result: Result = Result.success()
    override fun doWork(): Result {

        // A new latch is made on each run, because a CountDownLatch cannot be reset once it has
        // reached zero.
        mCountDownLatch = CountDownLatch(1)

        val reservedKeys = app.config.ConfigStore.reservedKeys
        val fakeToken = ConfigHolder.getAccountConfig().token
        val uid  = ConfigHolder.getAccountConfig().latestUserId
        val accountSeed = ConfigHolder.getAccountConfig().latestEmail
        val regionCode =  ConfigHolder.getAccountConfig().lastRegionCode
        val uuid = app.request.AppUtils.getAccountUuid(accountSeed, regionCode)
        // If fakeToken, uid or uuid is empty, the work fails without contacting the server;
        // regionCode is not checked.
        if(fakeToken.isEmpty() || uid.isEmpty() ||uuid.isEmpty()){
            return Result.failure()
        }
       Log.i("LoginWorker", "authByToken, uid: $uid, terminalUuid: $uuid, regionCode = $regionCode, fakeToken: ${SharedHelpers.maskSecret(fakeToken)}")
        val body =
            AuthByTokenRequestBody(uid, uuid, fakeToken)
        ConfigHolder.getAccountConfig().lastRegionCode
        CoreManager.instance!!.client.run {
            val json = JsonUtils.toJson(body)
            ensureConnection(regionCode)
            DataApiManager.apiManager.userService.authByToken(json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Void> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onComplete() {

                        // The loading flag and the event are posted before the latch opens, so
                        // they happen before doWork returns.
                        AppUtils.isLoading = true
                        EventBus.get("LoginEvents", "LoginSuccessEvent", String::class.java).post("login background")
                        result =  Result.success();
                        mCountDownLatch.countDown()
                    }

                    override fun onError(e: Throwable) {
                        val code = (e as RequestFailedException).code
                        Log.e("LoginWorker", code)
                        // Only these two token codes return failure; every other code returns
                        // retry, which makes WorkManager schedule another attempt.
                        result = when(code){
                            "e_auth_token", "e_auth_token_expired" ->
                                Result.failure()
                            else->
                                Result.retry()
                        }
                        mCountDownLatch.countDown()
                    }

                    override fun onNext(t: Void) {}
                })
        }

          try {
              // doWork runs on a WorkManager background thread, so waiting here does not block the
              // main thread where the callbacks arrive. countDown also makes the callback's write
              // to result visible after await returns.
              mCountDownLatch.await()
          } catch (e: InterruptedException) {
              // If the wait is interrupted, whatever result holds is returned, which is the
              // initial success when no callback has run yet.
              e.printStackTrace()
          }
          return result;

    }
}
