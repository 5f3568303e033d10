/*
 * Holds the automatic maintenance screen state: Event-wrapped LiveData channels, the AM/PM flag
 * and the selected time index. The timeIndex setter writes the new value into
 * repository.currentData and calls updateHasChanges. submitMaintenance sends currentData to the
 * device only when it differs from savedData. It sets loading on the main thread and hands the
 * response, after EmptyDataParser and EmptyResponseMapper, to SaveSuccessCallback or
 * SaveErrorCallback, which receive _loadState and _saveResult. indexOfTime maps a slot string and
 * the AM/PM flag onto one index from 0 to 11.
 */
package com.module.fenvatec.functionsettings.bellazo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.EmptyData
import com.module.core.bean.param.createDeviceParamRequest
import com.module.fenvatec.bean.AutomaticMaintenanceData
import com.tencent.mars.xlog.Log
import app.connection.DataApiManager
import app.bean.Event
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import app.json.JsonUtils
import app.result2.Resource
import app.bellazo.AutomaticMaintenanceRepository
import app.bellazo.EmptyDataParser
import app.bellazo.EmptyResponseMapper
import app.bellazo.SaveErrorCallback
import app.bellazo.SaveSuccessCallback

/**
 * 자동유지보수 기능 설정을 관리하는 ViewModel.
 *
 * 담당 책임:
 * - 화면 상태값 관리(loadState, saveResult 등)
 * - 변경된 설정을 repository 데이터로 서버에 저장
 * - Time/Period 설정 관련 유틸 기능 제공
 */
class AutomaticMaintenanceViewModel(
    val repository: AutomaticMaintenanceRepository,
) : ViewModel() {

    private val _loadState = MutableLiveData<Event<Boolean>>()
    val loadStateView: LiveData<Event<Boolean>> get() = _loadState

    private val _stringResult = MutableLiveData<Event<Resource<String>>>()
    val stringResultView: LiveData<Event<Resource<String>>> get() = _stringResult

    private val _dataResult = MutableLiveData<Event<Resource<AutomaticMaintenanceData>>>()
    val dataResultView: LiveData<Event<Resource<AutomaticMaintenanceData>>> get() = _dataResult

    private val _saveResult = MutableLiveData<Event<Resource<EmptyData>>>()
    val saveResultView: LiveData<Event<Resource<EmptyData>>> get() = _saveResult

    // The page posts its load results straight to these.
    val loadEvent: MutableLiveData<Event<Boolean>> get() = _loadState
    /**
     * These getters return the same objects as stringResultView and dataResultView, so a value set
     * through them reaches observers of the read-only views.
     */
    val errorEvent: MutableLiveData<Event<Resource<String>>> get() = _stringResult
    val dataEvent: MutableLiveData<Event<Resource<AutomaticMaintenanceData>>> get() = _dataResult

    /**
     * The backing fields of the period and toggle channels are public and mutable, so other
     * classes can set values on them; only the View getters are read-only.
     */
    val _periodResult = MutableLiveData<Event<PeriodBean>>()
    val periodResultView: LiveData<Event<PeriodBean>> get() = _periodResult

    val _toggleResult = MutableLiveData<Event<Boolean>>()
    val toggleResultView: LiveData<Event<Boolean>> get() = _toggleResult

    /**
     * The binder checks a slot button when indexOfTime for that slot equals this value.
     */
    private var timeIndex = 0
    private var isAm: Boolean = true

    var savedTimeIndex = 0
    var isEnabled: Boolean = true

    companion object {
        /**
         * Returns a new list of six two-hour slots on each call, so one caller's changes never
         * reach another caller.
         */
        fun buildTimeSlots(): ArrayList<String> {
            val timeSlots = ArrayList<String>()
            timeSlots.clear()
            timeSlots.add("0:00-2:00")
            timeSlots.add("2:00-4:00")
            timeSlots.add("4:00-6:00")
            timeSlots.add("6:00-8:00")
            timeSlots.add("8:00-10:00")
            timeSlots.add("10:00-12:00")
            return timeSlots
        }
    }

    fun setIsAm(am: Boolean) {
        this.isAm = am
    }

    fun getIsAm(): Boolean {
        return isAm
    }

    fun getTimeIndex(): Int {
        return timeIndex
    }

    /**
     * timeIndex is stored even when repository.currentData is null; only the repository update and
     * the updateHasChanges call are skipped then.
     */
    fun setTimeIndex(timeIndex: Int) {
        // 동일 값이면 변경 로직 스킵
        if (this.timeIndex == timeIndex) {
            return
        }
        this.timeIndex = timeIndex
        val data = repository.currentData
        if (data != null) {
            data.setTime(timeIndex)
            repository.updateHasChanges()
        }
        Log.d("BellaZoViewModel", "Time value is = ${this.timeIndex}")
    }

    /**
     * 시간대 문자열의 인덱스. 오후이면 6을 더한다.
     */
    fun indexOfTime(time: String): Int {
        // A string matching no slot yields 0, the same as the first AM slot; "4:00-6:00" yields 2
        // in AM and 8 in PM.
        var i = 0
        for (j in 0 until buildTimeSlots().size) {
            if (time == buildTimeSlots()[j]) {
                i = if  (isAm) {
                    j
                } else {
                    6 + j
                }
            }
        }
        return i
    }

    /**
     * 저장된 값과 현재 값이 다를 때만 제출.
     * 현재 데이터가 없으면 에러를 내고, 정상일 때만 네트워크 호출로 이어짐.
     */
    fun save() = submitMaintenance()

    fun submitMaintenance() {
        val savedData = repository.savedData
        val currentData = repository.currentData
        // Nothing is sent when either copy is null or the two are equal by AutomaticMaintenanceData's
        // equals.
        val shouldSubmit  = savedData != null && currentData != null && savedData != currentData
        if (!shouldSubmit) return

        val saveResult = _saveResult
        val loadState = _loadState

        val currentDataRuntime = repository.currentData ?: run {
            saveResult.setValue(Event(Resource.Error(IllegalStateException("BellaZo data is null"))))
            return
        }

        // 로딩/서버 호출 시작 상태 업데이트
        loadState.setValue(Event(true))
        saveResult.setValue(Event(Resource.Loading))

        val api = DataApiManager.apiManager.deviceService

        // The request carries repository.did and the JSON of a request built from the BellaZo Set
        // path and the current data; it runs on the io scheduler and is observed on the main
        // thread.
        api.setDeviceParam(
            repository.did,
            JsonUtils.toJson(
                createDeviceParamRequest(
                    "/API/FunctionSetting/BellaZo/Set",
                    DeviceParamRequestBody(data = currentDataRuntime)
                )
            )
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(EmptyDataParser)
            .map(EmptyResponseMapper)
            .subscribe(
                SaveSuccessCallback(loadState, repository, saveResult),
                SaveErrorCallback(loadState, saveResult)
            )
    }

    /**
     * equals and hashCode compare list and period, so two beans with the same content are equal.
     * The hash is 31 times list.hashCode() plus period, for example 31h + 3 for period 3.
     */
    class PeriodBean(val list: List<Int>, val period: Int) {
        override fun toString(): String = "PeriodBean(list=$list, period=$period)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PeriodBean) return false
            if (list != other.list) return false
            return period == other.period
        }

        override fun hashCode(): Int {
            var result = list.hashCode()
            result = 31 * result + period
            return result
        }

    }
}
