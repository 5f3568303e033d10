/*
 * Loads, edits and saves the region-entrance rules for one channel of a RegionEntranceData object
 * that is passed in and mutated in place. Reading the rules records a JSON deep copy as the
 * snapshot, updateRules writes a new list into the live channel, and hasChanges compares live with
 * snapshot. save sends the entire object to the device, and the reply flows through a parser, a
 * mapper and success or error handlers that end progress and publish a Resource on resultData.
 */
package app.selrovia

import androidx.lifecycle.MutableLiveData
import app.bean.Event
import com.google.gson.Gson
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.EmptyData
import com.module.core.bean.param.createDeviceParamRequest
import com.module.fenvatec.bean.RegionEntranceData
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

class RegionZoneSource(
	val deviceId: String,
	val channelId: String,
	val regionData: RegionEntranceData?
) : ZoneDataSource {

	/**
	 * Deep copy of the channel at the last getRules or snapshotChannel; it is the point hasChanges
	 * measures against.
	 */
	var snapshot: RegionEntranceData.ChannelBean? = null
	var disposable: Disposable? = null

	override fun snapshotChannel() {
		regionData!!.channelInfo[channelId]?.let {
			val copy = Gson().fromJson(
				Gson().toJson(it),
				RegionEntranceData.ChannelBean::class.java
			)
			snapshot = copy
			hasChanges()
		}
	}

	override fun getRules(): List<RuleInfo>? {
		Log.d("EvriVoData", "get Region Entrance zone data")
		// The snapshot is refreshed on each call; a missing channelId returns null and leaves the
		// old snapshot in place.
		return regionData!!.channelInfo[channelId]?.let {
			val copy = Gson().fromJson(
				Gson().toJson(it),
				RegionEntranceData.ChannelBean::class.java
			)
			snapshot = copy
			it.ruleInfo
		}
	}

	override fun save(
		resultData: MutableLiveData<Event<Resource<EmptyData>>>,
		progressData: MutableLiveData<Event<Boolean>>
	) {
		Log.d("EvriVoData", "save Region Entrance zone data")
		// setValue needs the main thread, so save is expected to be called there.
		progressData.setValue(Event(true))
		DataApiManager.apiManager

		// regionData!! makes a null regionData throw while the request is built, before any
		// subscription exists or progress is cleared.
		disposable = DataApiManager.apiManager.deviceService.setDeviceParam(
				deviceId,
				JsonUtils.toJson(
					createDeviceParamRequest(
						"/API/AlertDetection/VelleNex/Set",
						DeviceParamRequestBody(data = regionData!!)
					)
				)
			)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.map(RegionResponseParser.INSTANCE)
			.map(RegionResponseMapper.INSTANCE)
			.subscribe(
				RegionSuccessHandler(progressData, resultData),
				RegionErrorHandler(progressData, resultData)
			)
	}

	override fun clear() {
		// Only the latest subscription is held, so this cancels the most recent save.
		disposable?.let { if (!it.isDisposed) it.dispose() }
	}

	override fun updateRules(list: ArrayList<RuleInfo>) {
		Log.d("EvriVoData", "update Region Entrance zone data")
		regionData!!.channelInfo[channelId]?.let {
			// The list object itself is stored, so later changes the caller makes to it also count
			// as changes.
			it.ruleInfo = list
		}
		hasChanges()
	}

	override fun hasChanges(): Boolean {
		// A missing channel yields false; an existing one with no snapshot yet yields true.
		return regionData!!.channelInfo[channelId]?.let { it != snapshot } ?: false
	}

	class RegionResponseParser : Function1<Any, Any> {
		override fun invoke(it: Any): Any {
			return JsonUtils.fromJson<BaseDeviceParamResponse<EmptyData>>(
				it as String,
				ParameterizedTypeImpl(arrayOf<Type>(EmptyData::class.java))
			)
		}

		companion object {
			val INSTANCE = RegionResponseParser()
		}
	}

	class RegionResponseMapper : Function1<Any, Any> {
		override fun invoke(it: Any): Any {
			val response = it as BaseDeviceParamResponse<EmptyData>
			// For example, a body with result set to success maps to Success(body.data), and any
			// other value maps to Error.
			return if (response.body.result == "success") {
				Resource.Success(response.body.data)
			} else {
				Resource.Error(ResultException(response.body.result, response.body.reason))
			}
		}

		companion object {
			val INSTANCE = RegionResponseMapper()
		}
	}

	class RegionSuccessHandler(
		private val progressData: MutableLiveData<Event<Boolean>>,
		private val resultData: MutableLiveData<Event<Resource<EmptyData>>>
	) : Function1<Any, Unit> {
		override fun invoke(it: Any) {
			val resource = it as Resource<EmptyData>
			progressData.setValue(Event(false))
			resultData.setValue(Event(resource))
		}
	}

	class RegionErrorHandler(
		private val progressData: MutableLiveData<Event<Boolean>>,
		private val resultData: MutableLiveData<Event<Resource<EmptyData>>>
	) : Function1<Any, Unit> {
		override fun invoke(it: Any) {
			val throwable = it as Throwable
			progressData.setValue(Event(false))
			// Covers transport errors and exceptions from the two map steps alike.
			resultData.setValue(Event(Resource.Error(IllegalStateException(throwable.message))))
		}
	}
}
