/*
 * Holds pending edits to one channel's pedestrian and vehicle rules within a PedVehicleData that
 * is shared with the caller, and uploads them. A deep copy taken by snapshotChannel or getRules is
 * the baseline, updateRules writes into the live channel, and hasChanges reports whether the two
 * differ. save serialises the full object into a device-parameter request, parses the string reply
 * into a Resource, and reports through the two LiveData objects; clear cancels a request still in
 * flight.
 */
package app.selrovia

import androidx.lifecycle.MutableLiveData
import app.bean.Event
import com.google.gson.Gson
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.EmptyData
import com.module.core.bean.param.createDeviceParamRequest
import com.module.fenvatec.bean.PedVehicleData
import com.module.fenvatec.bean.RuleInfo
import com.module.fenvatec.util.ParameterizedTypeImpl
import com.tencent.mars.xlog.Log
import app.connection.DataApiManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.reflect.Type
import app.json.JsonUtils
import app.result2.Resource
import app.result.ResultException

class PedestrianZoneSource(
	val deviceId: String,
	val channelId: String,
	val pedestrianData: PedVehicleData?
) : ZoneDataSource {

	/**
	 * Baseline for hasChanges; both getRules and snapshotChannel overwrite it, so calling getRules
	 * again resets what counts as a change.
	 */
	var snapshot: PedVehicleData.ChannelBean? = null
	var disposable: Disposable? = null

	override fun snapshotChannel() {
		pedestrianData!!.channelInfo[channelId]?.let {
			// Gson serialises and re-reads the bean, giving a copy that shares no lists with
			// pedestrianData.
			val copy = Gson().fromJson(
				Gson().toJson(it),
				PedVehicleData.ChannelBean::class.java
			)
			snapshot = copy
			hasChanges()
		}
	}

	override fun getRules(): List<RuleInfo>? {
		Log.d("EvriVoData", "get ZaltaRix zone data")
		// A null pedestrianData throws here through !!, before any lookup.
		return pedestrianData!!.channelInfo[channelId]?.let {
			val copy = Gson().fromJson(
				Gson().toJson(it),
				PedVehicleData.ChannelBean::class.java
			)
			snapshot = copy
			it.ruleInfo
		}
	}

	override fun save(
		resultData: MutableLiveData<Event<Resource<EmptyData>>>,
		progressData: MutableLiveData<Event<Boolean>>
	) {
		Log.d("EvriVoData", "save Ped zone data")
		// progressData is set to true before the request is built; every reply path below sets it
		// back to false.
		progressData.setValue(Event(true))
		DataApiManager.apiManager

		// The whole pedestrianData is sent, so edits to other channels made through the same
		// object are uploaded too.
		disposable = DataApiManager.apiManager.deviceService.setDeviceParam(
				deviceId,
				JsonUtils.toJson(
					createDeviceParamRequest(
						"/API/AlertDetection/PDVDDetection/Set",
						DeviceParamRequestBody(data = pedestrianData)
					)
				)
			)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.map(PedestrianResponseParser.INSTANCE)
			.map(PedestrianResponseMapper.INSTANCE)
			.subscribe(
				PedestrianSuccessHandler(progressData, resultData),
				PedestrianErrorHandler(progressData, resultData)
			)
	}

	override fun clear() {
		// Cancels the current subscription so no handler fires after the caller is gone; a null or
		// already disposed subscription is left alone.
		disposable?.let { if (!it.isDisposed) it.dispose() }
	}

	override fun updateRules(list: ArrayList<RuleInfo>) {
		Log.d("EvriVoData", "update ZaltaRix zone data")
		pedestrianData!!.channelInfo[channelId]?.let {
			it.ruleInfo = list
		}
		hasChanges()
	}

	override fun hasChanges(): Boolean {
		// For example, after getRules and then updateRules with a different list, equals against
		// the copy fails and this returns true.
		return pedestrianData!!.channelInfo[channelId]?.let { it != snapshot } ?: false
	}

	class PedestrianResponseParser : Function1<Any, Any> {
		override fun invoke(it: Any): Any {
			// The raw reply must be a String, or the cast throws and the error handler runs
			// instead.
			return JsonUtils.fromJson<BaseDeviceParamResponse<EmptyData>>(
				it as String,
				ParameterizedTypeImpl(arrayOf<Type>(EmptyData::class.java))
			)
		}

		companion object {
			val INSTANCE = PedestrianResponseParser()
		}
	}

	class PedestrianResponseMapper : Function1<Any, Any> {
		override fun invoke(it: Any): Any {
			val response = it as BaseDeviceParamResponse<EmptyData>
			// A body whose result is anything but success becomes Resource.Error with a
			// ResultException built from result and reason.
			return if (response.body.result == "success") {
				Resource.Success(response.body.data)
			} else {
				Resource.Error(ResultException(response.body.result, response.body.reason))
			}
		}

		companion object {
			val INSTANCE = PedestrianResponseMapper()
		}
	}

	class PedestrianSuccessHandler(
		private val progressData: MutableLiveData<Event<Boolean>>,
		private val resultData: MutableLiveData<Event<Resource<EmptyData>>>
	) : Function1<Any, Unit> {
		override fun invoke(it: Any) {
			val resource = it as Resource<EmptyData>
			progressData.setValue(Event(false))
			// Progress is cleared for every outcome, and resultData is set for Success and Error.
			if (resource is Resource.Success || resource is Resource.Error) {
				resultData.setValue(Event(resource))
			}
		}
	}

	class PedestrianErrorHandler(
		private val progressData: MutableLiveData<Event<Boolean>>,
		private val resultData: MutableLiveData<Event<Resource<EmptyData>>>
	) : Function1<Any, Unit> {
		override fun invoke(it: Any) {
			val throwable = it as Throwable
			progressData.setValue(Event(false))
			// The original exception type is dropped; the caller receives only its message.
			resultData.setValue(Event(Resource.Error(IllegalStateException(throwable.message))))
		}
	}
}
