/*
 * Adapts one object to several callback interfaces: an RxJava Function and ObservableOnSubscribe,
 * a load-more listener, two permission callbacks and an ActivityResultCallback. Each call is
 * routed by the integer kind and the target the instance was built with. apply and
 * onActivityResult branch on kind, while onLoadMore, onResult, onForwardToSettings and subscribe
 * ignore it and cast target directly, so kind and target must match the interface the instance is
 * registered under, or the cast throws ClassCastException when the callback fires. Results flow
 * back by writing into the target's view model, repository or views, or, for apply, by returning
 * an object for the stream that called it.
 */
package androidx.camera.camera2.interop

import app.album.model.FunctionAdapter
import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.permissionx.guolindev.callback.RequestCallback as ImagePickListener
import com.permissionx.guolindev.callback.ForwardToSettingsCallback as PickCallback
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.blankj.utilcode.util.NetworkUtils
import com.client.message.ui.SysMessageFragment
import com.client.message.viewmodel.InitErrorHandler
import com.client.message.viewmodel.InitListHandler
import com.client.message.viewmodel.SysMessageViewModel
import com.module.basicfunction.BasePlaybackViewModel
import com.module.basicfunction.panorama.ui.PanoramaViewModel
import com.module.core.bean.message.IdTimeItem
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.device.R
import com.module.device.add.wireless.setup.WifiConfigurationPreFragment
import com.module.device.add.wireless.setup.WifiConfigurationSetupFragment
import com.module.device.databinding.FragmentWificonfigurationPreBinding
import com.module.fenvatec.alarm.deterrence.DeterrenceFragment
import com.module.fenvatec.alarm.messagenotification.MessageNotificationFragment
import com.module.fenvatec.bean.ScheduleResponse
import com.module.usermanager.databinding.FragmentPasswordLoginBinding
import com.module.usermanager.register.activity.RegisterActivity
import com.module.usermanager.register.ui.ChooseRegionFragment
import com.module.usermanager.register.ui.PasswordLoginFragment
import com.tencent.mars.xlog.Log
import app.util.AppUtils as AccountUtils
import io.reactivex.rxjava3.internal.functions.Functions
import app.setup.TaskSubscriber
import app.ipc.ui2.TaggedConsumerPredicate
import app.ipc.ui2.TaggedSuccessConsumer
import app.connection.CoreManager
import ui.permission.PermissionDialog
import io.reactivex.rxjava3.functions.Function
import java.io.File
import java.util.Locale
import kotlin.jvm.internal.Ref
import app.function.Function1
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import logging.LogConfig
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.message.SystemMessageItem
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import panorama.PanoramaRetryTransformer
import panorama.ProcessProgressObservable
import panorama.StitchRequestMapper
import app.playback3.RequestResult
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.core.ObservableEmitter
import app.message2.MessageRequester
import util.ResourceUtils
import app.result2.Resource
import fenvatec.schedule.ui.TypesSchedule
import io.reactivex.rxjava3.schedulers.Schedulers
import com.permissionx.guolindev.request.ForwardScope
import app.common.AppUtils
import wifi.WifiConnectHelper
import wifi.WifiConnectRequest
import app.device.wifi.WifiPreEnableLambda

// 通用回调分发器：统一处理可能作为 Lambda 传入的回调类型
class MultiCallbackDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) :
    Function<Any?, Any?>,
    OnLoadMoreListener,
    ObservableOnSubscribe<String>,
    ImagePickListener,
    PickCallback,
    ActivityResultCallback<ActivityResult> {
    /**
     * Kinds 0 to 8 pass input straight to a Function1 target and cast its result to the type the
     * calling stream expects; the cast checks only the erased class, so a result of the wrong kind
     * fails here and not further down the stream. Any other kind treats target as a
     * PanoramaViewModel and input as an Int mode, and builds the stitching pipeline.
     */
    override fun apply(input: Any?): Any? {
        when (kind) {
            // Kinds 0 and 1 have identical bodies; both require the function to return an
            // ObservableSource or null.
            0 -> {
                val function = target as Function1<Any?, Any?>
                @Suppress("UNCHECKED_CAST")
                return function.invoke(input) as ObservableSource<*>?
            }
            1 -> {
                val function = target as Function1<Any?, Any?>
                @Suppress("UNCHECKED_CAST")
                return function.invoke(input) as ObservableSource<*>?
            }
            2 -> {
                val function = target as Function1<Any?, Any?>
                @Suppress("UNCHECKED_CAST")
                return function.invoke(input) as BaseDeviceParamResponse<*>?
            }
            3 -> {
                val function = target as Function1<Any?, Any?>
                @Suppress("UNCHECKED_CAST")
                return function.invoke(input) as Resource<*>?
            }
            4 -> {
                val function = target as Function1<Any?, Any?>
                @Suppress("UNCHECKED_CAST")
                return function.invoke(input) as Resource<*>?
            }
            5 -> {
                val function = target as Function1<Any?, Any?>
                @Suppress("UNCHECKED_CAST")
                return function.invoke(input) as Resource<*>?
            }
            6 -> {
                val function = target as Function1<Any?, Any?>
                @Suppress("UNCHECKED_CAST")
                return function.invoke(input) as Resource<*>?
            }
            // Kind 7 accepts only Unit or null as the function's result.
            7 -> {
                val function = target as Function1<Any?, Any?>
                @Suppress("UNCHECKED_CAST")
                return function.invoke(input) as kotlin.Unit?
            }
            8 -> {
                val function = target as Function1<Any?, Any?>
                @Suppress("UNCHECKED_CAST")
                return function.invoke(input) as RequestResult<*>?
            }
            else -> {
                // Everything from here to the return runs at apply time, before anyone subscribes:
                // the log line, the directory wipe and the status post all happen even if the
                // returned Observable is never used.
                val self = target as PanoramaViewModel
                val mode = input as Int
                LogConfig.level
                Log.d(
                    "PanoramaViewModel",
                    "process"
                )
                // The save path is the panorama root for the current user id followed by the
                // device id, for example "<root>/<did>", and the output goes into its "stitching"
                // subfolder.
                val panoramaSavePath = "${
                    AppUtils.getPanoramaPath(
                        account.UserSession.userId
                    )
                }/${self.did}"
                val outputDir = "$panoramaSavePath/stitching"
                // Empties the stitching folder so this run starts with no files left from an
                // earlier one.
                AppUtils.deleteDirectoryContents(File(outputDir))
                // Both counters start at 0 and are shared by reference. completedTaskCount is
                // handed to the observable, the mapper and the retry transformer, so progress seen
                // by one is seen by all; polledCount goes only to the retry transformer.
                val completedTaskCount = Ref.IntRef()
                val polledCount = Ref.IntRef()
                // postValue delivers status 2 to observers later on the main thread, not at once.
                self.statusLiveData.postValue(2)
                val observable = ProcessProgressObservable(mode, completedTaskCount, self)
                val stitchMapper = StitchRequestMapper(mode, self, outputDir, completedTaskCount)
                val retryTransformer =
                    PanoramaRetryTransformer(polledCount, completedTaskCount, mode, self)
                // The stitch requests run one after another; failures go through the retry
                // transformer.
                val pairUpObservable = Observable.create(observable)
                    .concatMap { stitchMapper.apply(it) as ObservableSource<*> }
                // The stream is returned cold; the stitch requests start only when the caller
                // subscribes, and a retry re-subscribes the whole chain from
                // ProcessProgressObservable.
                return pairUpObservable.retryWhen { retryTransformer(it) }
            }
        }
    }

    /**
     * Loads the next page only when the adapter already holds items; with null or empty data
     * nothing is requested. Paging continues from the last shown item's id and time rather than
     * from an offset.
     */
    override fun onLoadMore() {
        val self = target as SysMessageFragment
        val data: Collection<*>? = self.mAdapter.data
        if (!data.isNullOrEmpty()) {
            val sysViewModel: SysMessageViewModel =
                self.viewModel
            val lastData =
                self.mAdapter.data.last() as SystemMessageItem
            // Storing the last item first guarantees that the lastMsg!! reads in the request below
            // are non-null.
            sysViewModel.lastMsg = lastData.systemMessageData
            val nowTime = System.currentTimeMillis() / 1000
            // The window spans 604800 seconds (seven days) back from now, in epoch seconds; for
            // example, a now of 1,000,000 gives a startTime of 395,200.
            val startTime = nowTime - 604800
            val observable =
                MessageRequester.getSystemMessage(
                    CoreManager.instance!!.deviceRegistry,
                    startTime,
                    nowTime,
                    null,
                    IdTimeItem(
                        sysViewModel.lastMsg!!.id,
                        sysViewModel.lastMsg!!.time
                    ),
                    92
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            // InitListHandler receives each result and InitErrorHandler receives errors, each
            // wrapped in a tagged consumer; completion and onSubscribe are empty.
            val observer = LambdaObserver(
                TaggedConsumerPredicate(3, InitListHandler(sysViewModel) as (Any?) -> Any?),
                TaggedSuccessConsumer(4, InitErrorHandler(sysViewModel) as (Any?) -> Any?),
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer()
            )
            observable.subscribe(observer)
            // Adding the observer to the view model's disposables lets it be disposed together
            // with the view model's other subscriptions.
            sysViewModel.disposables.add(observer)
            return
        }
    }

    /**
     * Handles the permission result for the Wi-Fi pre-step. On success it keeps an SSID the user
     * already set, otherwise reads the current one, then starts connecting to the device's access
     * point named by deviceName.
     */
    override fun onResult(success: Boolean, grantedPermissions: List<String>, deniedPermissions: List<String>) {
        val self = target as WifiConfigurationPreFragment
        if (success) {
            if (!self.viewModel.wifiSsidSet) {
                self.viewModel.wifiSsid = NetworkUtils.getSSID()
            }
            val context = self.requireContext()
            // The shared helper is created lazily with the application context, so it does not
            // hold the fragment's context after the fragment is gone.
            if (WifiConnectHelper.instance == null) {
                WifiConnectHelper.instance = WifiConnectHelper(context.applicationContext)
            }
            val helper = WifiConnectHelper.instance!!
            val productApSsid = self.viewModel.deviceName
            val disposable: Observable<*>
            // From Android Q (API 29) on, the helper first releases any network it holds and then
            // connects through WifiConnectRequest; older versions use TaskSubscriber with the
            // helper, the SSID, 3 and a fixed string.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                helper.releaseNetwork()
                disposable = Observable.create(
                    WifiConnectRequest(
                        productApSsid,
                        helper
                    )
                )
            } else {
                disposable = Observable.create(
                    TaskSubscriber(
                        helper,
                        productApSsid,
                        3,
                        "12345678"
                    )
                )
            }
            // The subscription is kept on the fragment so it can be disposed later; each emission
            // is handled on the main thread by WifiPreEnableLambda.
            self.wifiStateSubscription = disposable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    TaggedConsumerPredicate(
                        17,
                        WifiPreEnableLambda(self) as (Any?) -> Any?
                    )
                ) as Disposable?
        } else {
            // On denial the toast lists the denied permissions and btnNext is enabled again so the
            // user can start another attempt.
            Toast.makeText(
                self.requireContext(),
                "These permissions are denied: $deniedPermissions",
                Toast.LENGTH_LONG
            )
                .show()
            (self.binding!! as FragmentWificonfigurationPreBinding).btnNext.isEnabled = true
        }
    }

    /**
     * Here target is the setup fragment, not the pre fragment used by onResult. The dialog passed
     * to deniedList shows the manual-setting message and the permissions in
     * beforeRequestPermissions, with a button that leads to settings.
     */
    override fun onForwardToSettings(deniedList: ForwardScope, beforeRequestPermissions: List<String>) {
        val self = target as WifiConfigurationSetupFragment
        deniedList.showForwardToSettingsDialog(
            PermissionDialog(
                self.requireContext(),
                ResourceUtils.getString(
                    R.string.permission_manually_setting,
                    null
                ),
                beforeRequestPermissions,
                R.string.permission_dialog_setting
            )
        )
    }

    /**
     * Emits nothing itself; it stores the emitter on the view model so later code can push strings
     * into this Observable. Each new subscriber replaces the emitter stored before it.
     */
    override fun subscribe(subscriber: ObservableEmitter<String>) {
        val self = target as BasePlaybackViewModel
        self.dateEmitter = subscriber
    }

    /**
     * Kinds 8 to 12 each handle the result for a different screen; any other kind ignores the
     * result.
     */
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            // Only on RESULT_OK with a schedule list: the repository's schedules are replaced,
            // then each entry's data and type are copied into deterrenceScheduleList by index.
            8 -> {
                val self = target as DeterrenceFragment
                if ((result as ActivityResult).resultCode ==
                    Activity.RESULT_OK
                ) {
                    val data = result.data
                    if (data != null) {
                        val parcelableArrayListExtra =
                            data.getParcelableArrayListExtra<TypesSchedule>("SCHEDULE_TYPES_LIST")
                        if (parcelableArrayListExtra != null) {
                            val list: MutableList<TypesSchedule> = parcelableArrayListExtra
                            val repository = self.viewModel.repository
                            repository.schedules.clear(); repository.schedules.addAll(list)
                            val deterrenceData = repository.originalData
                            if (deterrenceData != null) {
                                val deterrenceScheduleList = deterrenceData.deterrenceScheduleList
                                if (deterrenceScheduleList != null) {
                                    val size = deterrenceScheduleList.size
                                    // Matching is by position. If the returned list is shorter,
                                    // the extra entries get null scheduleList and scheduleType;
                                    // for example, with three entries and two results, entry 2
                                    // gets nulls. Extra results beyond the entry count are
                                    // ignored.
                                    for (i in 0 until size) {
                                        deterrenceScheduleList[i].scheduleList =
                                            list.getOrNull(i)?.data?.toMutableList()
                                        deterrenceScheduleList[i].scheduleType =
                                            list.getOrNull(i)?.type
                                    }
                                }
                            }
                            // Runs once schedules has been replaced, even when originalData or its
                            // schedule list is null.
                            repository.updateDirtyState()
                        }
                        return
                    }
                }
                return
            }
            // Replaces the contents of scheduleList in place and calls notifyChanged only when
            // both the repository data and its list exist; otherwise the result is dropped without
            // notice.
            9 -> {
                val self = target as MessageNotificationFragment
                if ((result as ActivityResult).resultCode ==
                    Activity.RESULT_OK
                ) {
                    val data = result.data
                    if (data != null) {
                        val parcelableArrayListExtra =
                            data.getParcelableArrayListExtra<ScheduleResponse>("SCHEDULE_DATA")
                        if (parcelableArrayListExtra != null) {
                            val list: MutableList<ScheduleResponse> = parcelableArrayListExtra
                            val repository = self.viewModel.repository
                            val notificationData = repository.data
                            if (notificationData != null) {
                                val scheduleList = notificationData.scheduleList
                                if (scheduleList != null) {
                                    scheduleList.clear()
                                    scheduleList.addAll(list)
                                    repository.notifyChanged()
                                }
                            }
                        }
                        return
                    }
                }
                return
            }
            10 -> {
                val self = target as RegisterActivity
                val intent: Intent? = (result as ActivityResult).data
                // This screen signals a chosen country with result code 100, not RESULT_OK; any
                // other code is ignored.
                if (result.resultCode == 100.toInt()) {
                    val countryName: String? = intent?.getStringExtra("countryName")
                    countryName?.let {
                        //找到对应的国家
                        self.tempText2 = AccountUtils
                            .findCountryRegion(
                                self,
                                it,
                                ""
                            )?.ISO2.toString()
                            .lowercase(Locale.ROOT)
                        // Set after the code, so the input watchers see the new region.
                        self.chooseRegionInput.setText(it)
                    }
                }
                return
            }
            // The result contents are not read; on return, the gps provider is checked again and a
            // location request starts only if it is enabled.
            11 -> {
                val self = target as ChooseRegionFragment
                if (self.locationManager!!.isProviderEnabled("gps")
                ) {
                    self.requestLocation()
                }
                return
            }
            // Code 100 updates only the region; code 101 also restores the email and fills the
            // email field. Both paths store the lowercased ISO2 code and save the login
            // parameters; other codes change nothing.
            12 -> {
                val self = target as PasswordLoginFragment
                when ((result as ActivityResult).resultCode) {
                    100 -> {
                        val countryName: String? = result.data?.getStringExtra("countryName")
                        countryName?.let {
                            var code: String =
                                AccountUtils
                                    .findCountryRegion(
                                        self.requireContext(),
                                        it,
                                        ""
                                    )?.ISO2.toString()
                            code = code.lowercase(Locale.ROOT)
                            self.viewModel.mLoginParam.lastRegionCode = code
                            self.viewModel.mLoginParam.lastRegion = it
                            self.viewModel.saveLoginParam(self.viewModel.mLoginParam)
                        }
                    }

                    101 -> {
                        val emailAddress: String? = result.data?.getStringExtra("email_address")
                        val region: String? = result.data?.getStringExtra("region")
                        // The 101 result must carry a "region" extra; region!! throws if it is
                        // missing.
                        var code: String =
                            AccountUtils
                                .findCountryRegion(
                                    self.requireContext(),
                                    region!!,
                                    ""
                                )?.ISO2.toString()
                        code = code.lowercase(Locale.ROOT)
                        self.viewModel.mLoginParam.lastRegion = region
                        // A missing email is stored as an empty string, while the field is set
                        // with the raw nullable value.
                        self.viewModel.mLoginParam.lastUserEmail = emailAddress ?: ""
                        self.viewModel.mLoginParam.lastRegionCode = code
                        (self.binding!! as FragmentPasswordLoginBinding).ilLoginEmail.setText(emailAddress)
                        // Saving comes after all fields are set, so the stored parameters hold the
                        // region, code and email together.
                        self.viewModel.saveLoginParam(self.viewModel.mLoginParam)
                    }
                }
                return
            }
        }
    }
}
