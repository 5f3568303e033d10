/*
 * Edits one channel's motion-detection rules inside a shared MotionDetectionData and writes the
 * whole object back to the device. getRules or snapshotChannel first keeps a deep copy of the
 * channel, updateRules swaps the live rule list, and hasChanges compares the live bean with that
 * copy. save posts the data through DataApiManager, and the nested parser, mapper and handlers
 * turn the reply into a Resource on resultData while toggling progressData.
 */
package app.selrovia

import androidx.lifecycle.MutableLiveData
import app.bean.Event
import com.google.gson.Gson
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.EmptyData
import com.module.core.bean.param.createDeviceParamRequest
import com.module.fenvatec.bean.MotionDetectionData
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

class MotionZoneSource(
	val deviceId: String,
	val channelId: String,
	val motionData: MotionDetectionData?
) : ZoneDataSource {

	/**
	 * Stays null until snapshotChannel or getRules finds channelId; while null, hasChanges reports
	 * true for any existing channel.
	 */
	var snapshot: MotionDetectionData.ChannelBean? = null
	var disposable: Disposable? = null

	override fun snapshotChannel() {
		motionData!!.channelInfo[channelId]?.let {
			// A JSON round trip yields an independent copy, so later edits to the live bean's
			// rules cannot reach the snapshot.
			val copy = Gson().fromJson(
				Gson().toJson(it),
				MotionDetectionData.ChannelBean::class.java
			)
			snapshot = copy
			hasChanges()
		}
	}

	override fun getRules(): List<RuleInfo>? {
		Log.d("EvriVoData", "get Motion zone data")
		// Returns the live list, not the copy, so caller edits act on motionData directly; null
		// when channelInfo has no channelId entry.
		return motionData!!.channelInfo[channelId]?.let {
			val copy = Gson().fromJson(
				Gson().toJson(it),
				MotionDetectionData.ChannelBean::class.java
			)
			snapshot = copy
			it.ruleInfo
		}
	}

	override fun save(
		resultData: MutableLiveData<Event<Resource<EmptyData>>>,
		progressData: MutableLiveData<Event<Boolean>>
	) {
		Log.d("EvriVoData", "save Motion zone data")
		progressData.setValue(Event(true))
		DataApiManager.apiManager

		// The body carries all of motionData, every channel included; the call runs on the io
		// scheduler, while the maps and handlers run on the main thread, where setValue is
		// allowed.
		disposable = DataApiManager.apiManager.deviceService.setDeviceParam(
				deviceId,
				JsonUtils.toJson(
					createDeviceParamRequest(
						"/API/AlertDetection/MotionDetection/Set",
						DeviceParamRequestBody(data = motionData)
					)
				)
			)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.map(MotionResponseParser.INSTANCE)
			.map(MotionResponseMapper.INSTANCE)
			.subscribe(
				MotionSuccessHandler(progressData, resultData),
				MotionErrorHandler(progressData, resultData)
			)
	}

	override fun clear() {
		disposable?.let { if (!it.isDisposed) it.dispose() }
	}

	override fun updateRules(list: ArrayList<RuleInfo>) {
		Log.d("EvriVoData", "update Motion zone data")
		// When channelId is absent the new list is dropped without notice.
		motionData!!.channelInfo[channelId]?.let {
			it.ruleInfo = list
		}
		hasChanges()
	}

	override fun hasChanges(): Boolean {
		// Relies on ChannelBean's equals; a missing channel counts as unchanged.
		return motionData!!.channelInfo[channelId]?.let { it != snapshot } ?: false
	}

	class MotionResponseParser : Function1<Any, Any> {
		override fun invoke(it: Any): Any {
			return JsonUtils.fromJson<BaseDeviceParamResponse<EmptyData>>(
				it as String,
				ParameterizedTypeImpl(arrayOf<Type>(EmptyData::class.java))
			)
		}

		companion object {
			val INSTANCE = MotionResponseParser()
		}
	}

	class MotionResponseMapper : Function1<Any, Any> {
		override fun invoke(it: Any): Any {
			val response = it as BaseDeviceParamResponse<EmptyData>
			// Only the exact string success passes; a result of failed becomes an Error carrying
			// result and reason.
			return if (response.body.result == "success") {
				Resource.Success(response.body.data)
			} else {
				Resource.Error(ResultException(response.body.result, response.body.reason))
			}
		}

		companion object {
			val INSTANCE = MotionResponseMapper()
		}
	}

	class MotionSuccessHandler(
		private val progressData: MutableLiveData<Event<Boolean>>,
		private val resultData: MutableLiveData<Event<Resource<EmptyData>>>
	) : Function1<Any, Unit> {
		override fun invoke(it: Any) {
			val resource = it as Resource<EmptyData>
			progressData.setValue(Event(false))
			// A non-success Resource is posted to resultData as well, so the caller sees the error.
			resultData.setValue(Event(resource))
		}
	}

	class MotionErrorHandler(
		private val progressData: MutableLiveData<Event<Boolean>>,
		private val resultData: MutableLiveData<Event<Resource<EmptyData>>>
	) : Function1<Any, Unit> {
		override fun invoke(it: Any) {
			val throwable = it as Throwable
			progressData.setValue(Event(false))
			// Network, cast or JSON failures arrive here; only the message is kept, inside an
			// IllegalStateException.
			resultData.setValue(Event(Resource.Error(IllegalStateException(throwable.message))))
		}
	}
}
