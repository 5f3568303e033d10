/*
 * Reads and writes devices and channels through the dao from DbHelper, with database work on
 * RxJava io schedulers. The reactive getters return Flowables, Singles or Completables and do
 * nothing until the caller subscribes. The getDevice and getDeviceName lookups work differently.
 * On the first lookup of a key they block the calling thread on a read, store the result, then
 * subscribe an observer that keeps the cached value in step with later database emissions. No
 * method shown here removes an entry from deviceCache or deviceNames, so a key stays a cache hit
 * after its first lookup.
 */
package app.device

import android.annotation.SuppressLint
import app.device.db.Channel
import app.device.db.Device
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.Single
import com.module.dbroom.DbHelper
import com.tencent.mars.xlog.Log
import io.reactivex.Flowable
import org.reactivestreams.Subscription
import java.util.Collections
import io.reactivex.internal.subscribers.LambdaSubscriber

/**
 * These caches are written both by calling threads and by observers on thirdHolder, so the two
 * that the observers below write (deviceCache, deviceNames) are synchronized maps.
 */
object DeviceRepository {

    private const val TAG = "DeviceRepository"

    /**
     * Unlike deviceCache and deviceNames, the two channel maps are plain HashMaps, so anyone
     * writing them from several threads must lock them.
     */
    @JvmField
    val channelsByCloudId = HashMap<String, List<Channel>>()

    @JvmField
    val channelsByKey = HashMap<ChannelKey, Channel>()

    /**
     * A key whose first read failed holds null, and containsKey still reports it, so the getters
     * return null without asking the database again until the observer emits.
     */
    @JvmField
    val deviceCache: MutableMap<String, Device?> = Collections.synchronizedMap(HashMap<String, Device?>())

    /**
     * Names keyed by did (from getDeviceName) and by cloud id (from getDeviceNameByCloudId) share
     * this map, and a failed first read stores the empty string.
     */
    @JvmField
    val deviceNames: MutableMap<String, String> = Collections.synchronizedMap(HashMap<String, String>())

    @JvmField
    var subscription: Subscription? = null

    /**
     * The dids whose name is observed in the open database; cleared when the database closes.
     */
    @JvmField
    val deviceNameObservedDids: MutableSet<String> = Collections.synchronizedSet(HashSet<String>())

    /**
     * This write is scheduled on the RxJava 3 io scheduler, while the readers below use RxJava 2
     * Schedulers; nothing runs until the Completable is subscribed.
     */
    fun addChannel(channel: Channel): Completable {
        return DbHelper.getDatabase().getDao().updateChannelCompletable(channel).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
    }

    /**
     * Every given id goes to the dao in a single call, and an empty vararg is still passed
     * through.
     */
    fun deleteDevices(vararg devices: String): Completable {
        Log.i(TAG, "delDevices")
        return DbHelper.getDatabase().getDao().deleteDevicesCompletable(*devices).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
    }

    /**
     * The reactive readers only move subscription onto io, and with no observeOn their emissions
     * reach the subscriber on an io thread unless the caller changes that.
     */
    fun getAllDevices(): Flowable<List<Device>> {
        return DbHelper.getDatabase().getDao().observeAllDevices().subscribeOn(Schedulers.io())
    }

    fun getDeviceSnapshots(): Flowable<*> {
        return DbHelper.getDatabase().getDao().observeDevicesWithChannels().subscribeOn(Schedulers.io())
    }

    fun getChannel(cloudId: String, chnId: String): Single<Channel> {
        return DbHelper.getDatabase().getDao().getChannel(cloudId, chnId).subscribeOn(Schedulers.io())
    }

    /**
     * The result is typed as Single<*>, so callers must cast the channels themselves.
     */
    fun getDeviceChannels(cloudId: String): Single<*> {
        return DbHelper.getDatabase().getDao().getChannels(cloudId)
            .subscribeOn(Schedulers.io())
    }

    /** The stored device with this did, read on the io scheduler. */
    fun fetchDeviceByDid(did: String): Single<Device> {
        return DbHelper.getDatabase().getDao().getDeviceById(did).subscribeOn(Schedulers.io())
    }

    fun getDeviceSettings(cloudId: String): Single<Device> {
        return DbHelper.getDatabase().getDao().getDeviceByCloudId(cloudId).subscribeOn(Schedulers.io())
    }

    /**
     * This is a cache-first lookup. On a miss it blocks until the io read finishes, caches the
     * result, then starts an observer that overwrites the entry on each later emission. For
     * example, the first call for c1 reads the database and subscribes. A second call for c1
     * returns the cached value, perhaps refreshed by the observer, with no database access.
     */
    @SuppressLint("CheckResult")
    fun getDeviceByCloudId(cloudId: String): Device? {
        return if (deviceCache.containsKey(cloudId)) {
            deviceCache[cloudId]
        } else {
            var result: Device? = null
            try {
                // Any exception from the blocking read is logged and leaves result null, and that
                // null is still cached.
                result = DbHelper.getDatabase().getDao().getDeviceByCloudId(cloudId).subscribeOn(Schedulers.io()).blockingGet()
            } catch (e: Exception) {
                val errorMsg = "getDeviceByCloudId: " + e.message
                Log.e(TAG, errorMsg)
            }
            deviceCache[cloudId] = result
            // The subscription is not kept, so this observer runs until its stream ends or errors.
            // Because the key was just cached, it is started only once per key.
            DbHelper.getDatabase().getDao().observeDeviceByCloudId(cloudId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                    LambdaSubscriber(
                        Consumer<Device> { dev ->
                            deviceCache[cloudId] = dev
                        },
                        DeviceByCloudIdErrorHandler,
                        Functions.EMPTY_ACTION,
                        DeviceByCloudIdRequestUnbounded
                    )
                )
            result
        }
    }

    /**
     * This follows the same flow as getDeviceByCloudId, keyed by did, logging the cached or loaded
     * name and id, and it writes the same deviceCache map.
     */
    @SuppressLint("CheckResult")
    fun getDeviceByDid(did: String): Device? {
        Log.i(TAG, "getDeviceByDid, did: $did")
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
                result = DbHelper.getDatabase().getDao().getDeviceById(did).subscribeOn(Schedulers.io()).blockingGet()
            } catch (e1: Exception) {
                val msg = "getDeviceByCloudId: " + e1.message
                Log.e(TAG, msg)
            }
            deviceCache[did] = result
            StringBuilder().apply {
                append("getDeviceByDid sync, name: ")
                append(deviceCache[did]?.devName)
                append(", did: ")
                append(deviceCache[did]?.devId)
            }.also { m ->
                Log.i(TAG, m.toString())
            }
            DbHelper.getDatabase().getDao().observeDeviceById(did)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                    LambdaSubscriber(
                        Consumer<Device> { dev ->
                            StringBuilder("getDeviceByDid, updated Cache, name: ")
                                .apply {
                                    append(dev?.devName)
                                    append(", did: ")
                                    append(dev?.devId)
                                }
                                .also { m ->
                                    Log.i(TAG, m.toString())
                                }
                            // Each emission replaces the entry, so later calls see database
                            // changes without another blocking read.
                            deviceCache[did] = dev
                        },
                        DeviceByDidErrorHandler,
                        Functions.EMPTY_ACTION,
                        DeviceByDidRequestUnbounded
                    )
                )
            result
        }
    }


    /**
     * Both a cache miss and a call with useCache false block on a fresh read. Whether to subscribe
     * is decided by deviceNameObservedDids, not by the cache. For example, two calls for d1 with
     * useCache false read the database twice but subscribe only on the first.
     */
    @SuppressLint("CheckResult")
    fun getDeviceName(did: String, useCache: Boolean): String {
        Log.i(TAG, "getDeviceName, did: $did, useCache: $useCache")
        // With useCache false, every call reads the database again. The observer is added once per did
        // and database.
        return if (deviceNames.containsKey(did) && useCache) {
            Log.i(TAG, "getDeviceName, found in devNameCache, name: ${deviceNames[did]}, did: ${did}}")
            // The !! holds because the key is present and this map only ever receives non-null
            // names.
            deviceNames[did]!!

        } else {
            var result = ""
            try {
                // On failure result stays the empty string, which is cached and, with useCache
                // true, returned from then on until the observer emits.
                result = DbHelper.getDatabase().getDao().getDeviceNameById(did).subscribeOn(Schedulers.io()).blockingGet()
            } catch (e3: Exception) {
                val m = "getDeviceName: " + e3.message
                Log.e(TAG, m)
            }
            deviceNames[did] = result
            Log.i(TAG, "getDeviceName sync, name: ${deviceNames[did]}")
            // Already observed in this database: the cached name follows it.
            if (!deviceNameObservedDids.add(did)) return result
            DbHelper.getDatabase().getDao().observeDeviceNameById(did)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                    LambdaSubscriber(
                        Consumer<String> { n ->
                            StringBuilder("getDeviceName, updated Cache, name: ").append(n).append(", did: ")
                                .append(did)
                                .also { m ->
                                    Log.i(TAG, m.toString())
                                }
                            deviceNames[did] = n!!
                        },
                        DeviceNameErrorHandler,
                        Functions.EMPTY_ACTION,
                        DeviceNameRequestUnbounded
                    )
                )
            result
        }
    }

    /**
     * This cache-first lookup by cloud id has no bypass flag and no observed set. Since the key is
     * cached on the first miss, the observer is subscribed once per cloud id.
     */
    @SuppressLint("CheckResult")
    fun getDeviceNameByCloudId(cloudId: String): String {
        return if (deviceNames.containsKey(cloudId)) {
            deviceNames[cloudId]!!
        } else {
            var result = ""
            try {
                result = DbHelper.getDatabase().getDao().getDeviceNameByCloudId(cloudId).subscribeOn(Schedulers.io()).blockingGet()
            } catch (e2: Exception) {
                val errorMsg = "getDeviceNameByCloudId, cloudId: $cloudId, " + e2.message
                Log.e(TAG, errorMsg)
            }
            // This map also holds names keyed by did, so a did and a cloud id that are the same
            // string share one entry.
            deviceNames[cloudId] = result
            Log.i(TAG, "getDeviceNameByCloudId sync, name: ${deviceNames[cloudId]}, cloudId: $cloudId")
            DbHelper.getDatabase().getDao().observeDeviceNameByCloudId(cloudId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                    LambdaSubscriber(
                        Consumer<String> { r1 ->
                            StringBuilder("getDeviceNameByCloudId, updated Cache, name: ").append(r1).append(", cloudId: ")
                                .append(cloudId)
                                .also { m ->
                                    Log.i(TAG, m.toString())
                                }
                            deviceNames[cloudId] = r1!!
                        },
                        DeviceNameByCloudIdErrorHandler,
                        Functions.EMPTY_ACTION,
                        DeviceNameByCloudIdRequestUnbounded
                    )
                )
            result
        }
    }

    /**
     * The result is typed as Flowable<*>, so callers must cast the emitted channels themselves.
     */
    fun getCloudChannels(cloudId: String): Flowable<*> {
        return DbHelper.getDatabase().getDao().observeChannels(cloudId)
            .subscribeOn(Schedulers.io())
    }

    /**
     * This blocks the caller until the existsDevice query answers, then casts the answer to
     * Boolean. Unlike the cached getters, it does not catch a failure, which propagates from
     * blockingGet.
     */
    fun isDeviceOnline(cloudId: String): Boolean {
        return DbHelper.getDatabase().getDao().existsDevice(cloudId)
            .subscribeOn(Schedulers.io())
            .blockingGet() as Boolean
    }


    /**
     * The error consumers do nothing, so an error ends the observer's stream silently. The cache
     * entry then keeps its last value and is no longer refreshed.
     */
    private object DeviceByCloudIdErrorHandler : Consumer<Throwable> {
        override fun accept(p1: Throwable) {
            // Errors are ignored.
        }

    }

    /**
     * This requests Long.MAX_VALUE up front, which Flowable treats as unbounded, so every database
     * emission is delivered without a backpressure limit.
     */
    private object DeviceByCloudIdRequestUnbounded : Consumer<Subscription> {
        override fun accept(p1: Subscription) {
            p1.request(Long.MAX_VALUE)
        }

    }

    /**
     * Errors from the did observer end it silently, just as in the cloud id handler.
     */
    private object DeviceByDidErrorHandler : Consumer<Throwable> {
        override fun accept(p1: Throwable) {
            // Errors are ignored.
        }

    }

    /**
     * Unbounded demand for the did observer.
     */
    private object DeviceByDidRequestUnbounded : Consumer<Subscription> {
        override fun accept(p1: Subscription) {
            p1.request(Long.MAX_VALUE)
        }

    }

    /**
     * Errors from the name-by-did observer end it silently.
     */
    private object DeviceNameErrorHandler : Consumer<Throwable> {
        override fun accept(p1: Throwable) {
            // Errors are ignored.
        }

    }

    /**
     * Unbounded demand for the name-by-did observer.
     */
    private object DeviceNameRequestUnbounded : Consumer<Subscription> {
        override fun accept(p1: Subscription) {
            p1.request(Long.MAX_VALUE)
        }

    }

    /**
     * Errors from the name-by-cloud-id observer end it silently.
     */
    private object DeviceNameByCloudIdErrorHandler : Consumer<Throwable> {
        override fun accept(p1: Throwable) {
            // Errors are ignored.
        }

    }

    /**
     * Unbounded demand for the name-by-cloud-id observer.
     */
    private object DeviceNameByCloudIdRequestUnbounded : Consumer<Subscription> {
        override fun accept(p1: Subscription) {
            p1.request(Long.MAX_VALUE)
        }

    }
}
