package app.device

import android.annotation.SuppressLint
import android.support.v4.media.h_2
import app.album.model.CallbackAdapter
import app.album.model.ConsumerAdapter
import app.device.db.Channel
import app.device.db.Device
import app.doorbell.LambdaHandler
import app.doorbell.SwitchConsumerPredicate
import app.doorbell.SwitchConsumerPredicateListener
import app.function.Function1
import app.ipc.ui2.TaggedConsumerPredicate
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import com.module.dbroom.DbHelper
import com.tencent.mars.xlog.Log
import core.rx.CallbackConsumer
import io.reactivex.rxjava3.core.Flowable
import org.reactivestreams.Subscription
import io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber

/**
 * These caches are plain HashMaps, written both by calling threads and by observers on
 * thirdHolder.
 */
object DeviceRepository {

    private const val TAG = "DeviceRepository"

    @JvmField
    val channelsByCloudId = HashMap<String, List<Channel>>()

    @JvmField
    val channelsByKey = HashMap<ChannelKey, Channel>()

    /**
     * Keyed by cloudId and by did alike. A null value records a lookup that found nothing or
     * failed.
     */
    @JvmField
    val deviceCache = HashMap<String, Device?>()

    /**
     * Shared by did and cloudId keys. A failed lookup stores the empty string.
     */
    @JvmField
    val deviceNames = HashMap<String, String>()

    @JvmField
    var subscription: Subscription? = null

    /**
     * Each DAO call is subscribed on thirdHolder, so the query runs there once someone subscribes.
     */
    fun addChannel(channel: Channel): Completable {
        return DbHelper.getDatabase().getDao().addChannel(channel).subscribeOn(Schedulers.io())
    }

    /**
     * An empty argument list passes an empty array to the DAO.
     */
    fun deleteDevices(vararg devices: String): Completable {
        Log.i(TAG, "delDevices")
        return DbHelper.getDatabase().getDao().deleteDevices(*devices).subscribeOn(Schedulers.io())
    }

    fun getAllDevices(): Flowable<MutableList<Device>> {
        return DbHelper.getDatabase().getDao().getAllDevices().subscribeOn(Schedulers.io())
    }

    fun getDeviceSnapshots(): Flowable<*> {
        return DbHelper.getDatabase().getDao().getDeviceSnapshots().subscribeOn(Schedulers.io())
    }

    fun getChannel(cloudId: String, chnId: String): Single<Channel> {
        return DbHelper.getDatabase().getDao().getChannel(cloudId, chnId).subscribeOn(Schedulers.io())
    }

    fun getDeviceChannels(cloudId: String): Single<*> {
        return DbHelper.getDatabase().getDao().getDeviceChannels(cloudId)
            .subscribeOn(Schedulers.io())
    }

    fun getDeviceSettings(cloudId: String): Single<Device?> {
        return DbHelper.getDatabase().getDao().findByCloudId(cloudId).subscribeOn(Schedulers.io())
    }

    @SuppressLint("CheckResult")
    fun getDeviceByCloudId(cloudId: String): Device? {
        // Uses containsKey rather than a null check, so a cached null is returned without querying
        // again.
        return if (deviceCache.containsKey(cloudId)) {
            deviceCache[cloudId]
        } else {
            var result: Device? = null
            try {
                // Blocks the caller until the query finishes. An exception is logged and leaves
                // result null.
                result = DbHelper.getDatabase().getDao().findByCloudId(cloudId).subscribeOn(Schedulers.io()).blockingGet()
            } catch (e: Exception) {
                val errorMsg = androidx.recyclerview.widget.a_2.b(e, StringBuilder("getDeviceByCloudId: "))
                Log.e(TAG, errorMsg)
            }
            // Cached even when null. After this, only the observer below changes the entry.
            deviceCache[cloudId] = result
            // Registered once per cache miss and never disposed, so the entry follows later
            // database changes.
            DbHelper.getDatabase().getDao().observeByCloudId(cloudId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                    LambdaSubscriber(
                        androidx.activity.result.a_2(12) { r1 ->
                            val dev = r1 as Device?
                            deviceCache[cloudId] = dev
                        },
                        androidx.activity.result.b(14, DeviceByCloudIdErrorHandler),
                        DefaultCompleteAction(),
                        ConsumerAdapter(16, DeviceByCloudIdRequestUnbounded)
                    )
                )
            result
        }
    }

    @SuppressLint("CheckResult")
    fun getDeviceByDid(did: String): Device? {
        Log.i(TAG, "getDeviceByDid, did: $did")
        // Same map as getDeviceByCloudId, so a did equal to a cloudId shares its entry.
        return if (deviceCache.containsKey(did)) {
            StringBuilder().apply {
                append("getDeviceByDid, found in deviceCache, name: ")
                append(deviceCache[did]?.devName)
                append(", did: ")
                append(deviceCache[did]?.devId)
            }.also { m ->
                Log.i(TAG, m.toString())
            }
            deviceCache[did]
        } else {
            var result: Device? = null
            try {
                result = DbHelper.getDatabase().getDao().findByDid(did).subscribeOn(Schedulers.io()).blockingGet()
            } catch (e1: Exception) {
                val msg = "getDeviceByCloudId: " + e1.message
                Log.e(TAG, msg)
            }
            // Stored before logging, so the log reads back the cached value, null included.
            deviceCache[did] = result
            StringBuilder().apply {
                append("getDeviceByDid sync, name: ")
                append(deviceCache[did]?.devName)
                append(", did: ")
                append(deviceCache[did]?.devId)
            }.also { m ->
                Log.i(TAG, m.toString())
            }
            // One undisposed observer per miss, as in getDeviceByCloudId.
            DbHelper.getDatabase().getDao().observeByDid(did)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                    LambdaSubscriber(
                        SwitchConsumerPredicate(14) { dev ->
                            StringBuilder("getDeviceByDid, updated Cache, name: ")
                                .apply {
                                    append((dev as Device?)?.devName)
                                    append(", did: ")
                                    append(dev?.devId)
                                }
                                .also { m ->
                                    Log.i(TAG, m.toString())
                                }
                            // Replaces the entry on every emission, null included.
                            deviceCache[did] = dev
                        },
                        SwitchConsumerPredicateListener(13, DeviceByDidErrorHandler),
                        IndexedCompleteAction(0),
                        LambdaHandler(11, DeviceByDidRequestUnbounded)
                    )
                )
            result
        }
    }


    @SuppressLint("CheckResult")
    fun getDeviceName(did: String, useCache: Boolean): String {
        Log.i(TAG, "getDeviceName, did: $did, useCache: $useCache")
        // With useCache false, every call reads the database again and adds one more observer.
        return if (deviceNames.containsKey(did) && useCache) {
            Log.i(TAG, "getDeviceName, found in devNameCache, name: ${deviceNames[did]}, did: ${did}}")
            deviceNames[did]!!

        } else {
            var result = ""
            try {
                // Blocks the caller. On an exception, result stays the empty string.
                result = DbHelper.getDatabase().getDao().getNameByDid(did).subscribeOn(Schedulers.io()).blockingGet()
            } catch (e3: Exception) {
                val m = "getDeviceName: " + e3.message
                Log.e(TAG, m)
            }
            // Overwrites any cached name even when useCache is false or the read failed.
            deviceNames[did] = result
            Log.i(TAG, "getDeviceName sync, name: ${deviceNames[did]}")
            // Writes each emitted name into deviceNames under did.
            DbHelper.getDatabase().getDao().observeNameByDid(did)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                    LambdaSubscriber(
                        CallbackAdapter(9) { r1 ->
                            val n = r1 as String?
                            h_2.i(
                                "getDeviceName, updated Cache, name: ", n, ", did: "
                            )
                                .append(did)
                                .also { m ->
                                    Log.i(TAG, m.toString())
                                }
                            deviceNames[did] = n!!
                        },
                        CallbackConsumer(11, DeviceNameErrorHandler),
                        DefaultCompleteAction(),
                        TaggedConsumerPredicate(15, DeviceNameRequestUnbounded)
                    )
                )
            result
        }
    }

    @SuppressLint("CheckResult")
    fun getDeviceNameByCloudId(cloudId: String): String {
        // Has no bypass flag, so once present the entry stays until an observer replaces it.
        return if (deviceNames.containsKey(cloudId)) {
            deviceNames[cloudId]!!
        } else {
            var result = ""
            try {
                result = DbHelper.getDatabase().getDao().getNameByCloudId(cloudId).subscribeOn(Schedulers.io()).blockingGet()
            } catch (e2: Exception) {
                val errorMsg = androidx.recyclerview.widget.a_2.b(e2, h_2.i("getDeviceNameByCloudId, cloudId: ", cloudId, ", "))
                Log.e(TAG, errorMsg)
            }
            // Cached even after a failed read, leaving the empty string.
            deviceNames[cloudId] = result
            Log.i(
                TAG,
                androidx.constraintlayout.core.motion.a_2.b(
                    StringBuilder("getDeviceNameByCloudId sync, name: "), deviceNames[cloudId], ", cloudId: ", cloudId
                )
            )
            // Writes each emitted name into deviceNames under cloudId.
            DbHelper.getDatabase().getDao().observeNameByCloudId(cloudId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                    LambdaSubscriber(
                        SwitchConsumerPredicate(15) { r1 ->
                            h_2.i(
                                "getDeviceNameByCloudId, updated Cache, name: ", r1 as String?, ", cloudId: "
                            )
                                .append(cloudId)
                                .also { m ->
                                    Log.i(TAG, m.toString())
                                }
                            deviceNames[cloudId] = r1!!
                        },
                        SwitchConsumerPredicateListener(14, DeviceNameByCloudIdErrorHandler),
                        IndexedCompleteAction(1),
                        LambdaHandler(12, DeviceNameByCloudIdRequestUnbounded)
                    )
                )
            result
        }
    }

    fun getCloudChannels(cloudId: String): Flowable<*> {
        return DbHelper.getDatabase().getDao().getCloudChannels(cloudId)
            .subscribeOn(Schedulers.io())
    }

    /**
     * Blocks until the query finishes. With no try here, a query error reaches the caller, unlike
     * the lookups above.
     */
    fun isDeviceOnline(cloudId: String): Boolean {
        return DbHelper.getDatabase().getDao().isDeviceOnline(cloudId)
            .subscribeOn(Schedulers.io())
            .blockingGet() as Boolean
    }


    /**
     * Drops observer errors, so the cache keeps its last value.
     */
    private object DeviceByCloudIdErrorHandler : Function1<Throwable, Unit> {
        override fun invoke(p1: Throwable) {
            // Errors are ignored.
        }

    }

    /**
     * Requesting Long.MAX_VALUE removes the demand limit, so every database emission is delivered.
     */
    private object DeviceByCloudIdRequestUnbounded : Function1<Subscription?, Unit> {
        override fun invoke(p1: Subscription?) {
            p1?.request(Long.MAX_VALUE)
        }

    }

    /**
     * Drops errors as DeviceByCloudIdErrorHandler does.
     */
    private object DeviceByDidErrorHandler : Function1<Throwable, Unit> {
        override fun invoke(p1: Throwable) {
            // Errors are ignored.
        }

    }

    /**
     * Unbounded demand, as in DeviceByCloudIdRequestUnbounded.
     */
    private object DeviceByDidRequestUnbounded : Function1<Subscription?, Unit> {
        override fun invoke(p1: Subscription?) {
            p1?.request(Long.MAX_VALUE)
        }

    }

    private object DeviceNameErrorHandler : Function1<Throwable, Unit> {
        override fun invoke(p1: Throwable) {
            // Errors are ignored.
        }

    }

    private object DeviceNameRequestUnbounded : Function1<Subscription?, Unit> {
        override fun invoke(p1: Subscription?) {
            p1?.request(Long.MAX_VALUE)
        }

    }

    private object DeviceNameByCloudIdErrorHandler : Function1<Throwable, Unit> {
        override fun invoke(p1: Throwable) {
            // Errors are ignored.
        }

    }

    private object DeviceNameByCloudIdRequestUnbounded : Function1<Subscription?, Unit> {
        override fun invoke(p1: Subscription?) {
            p1?.request(Long.MAX_VALUE)
        }

    }
}
