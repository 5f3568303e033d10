package sellevia

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.ui.bridge.ForwardingObserver
import livebus.VersionedValue
import livedata.LiveDataScope
import java.io.File
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * App-wide LiveData event bus: one [Channel] per key (or per group and key), whatever type it is
 * asked for with. observe and observeForever get only values posted after they register;
 * observeSticky also gets the last value already posted.
 */
class EventBus {

    class Channel<T> {
        private val liveData = MutableLiveData<VersionedValue<T>>()
        private var version = 0
        private var clearedVersion = 0
        private val observers = WeakHashMap<LiveDataScope<T>, WeakReference<ForwardingObserver>>()

        /** The last value posted, or null before the first post. */
        var value: T?
            get() = liveData.value?.value
            @JvmName("assignValue")
            set(value) {
                @Suppress("UNCHECKED_CAST")
                setValue(value as T)
            }

        fun setValue(value: T) {
            liveData.value = VersionedValue(value, synchronized(this) { ++version })
        }

        fun postValue(value: T) {
            synchronized(this) { liveData.postValue(VersionedValue(value, ++version)) }
        }

        /** Posts from any thread; on the main thread the value is set at once. */
        fun post(value: T) {
            if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
        }

        fun observe(owner: LifecycleOwner, block: LiveDataScope<T>.() -> Unit) {
            liveData.observe(owner, register(version, block))
        }

        /** Observes with a scope built by the caller. */
        fun observe(owner: LifecycleOwner, scope: LiveDataScope<T>) {
            val observer = ForwardingObserver(SCOPE_KIND, scope)
            observers[scope] = WeakReference(observer)
            liveData.observe(owner, observer)
        }

        fun observeForever(scope: LiveDataScope<T>) {
            val observer = ForwardingObserver(SCOPE_KIND, scope)
            observers[scope] = WeakReference(observer)
            liveData.observeForever(observer)
        }

        fun observeSticky(owner: LifecycleOwner, block: LiveDataScope<T>.() -> Unit) {
            liveData.observe(owner, register(clearedVersion, block))
        }

        fun observeForever(block: LiveDataScope<T>.() -> Unit) {
            liveData.observeForever(register(version, block))
        }

        fun removeObserver(scope: LiveDataScope<T>) {
            observers.remove(scope)?.get()?.let { liveData.removeObserver(it) }
        }

        fun removeObservers(owner: LifecycleOwner) {
            liveData.removeObservers(owner)
        }

        /** Sticky observers that register later no longer get the last value. */
        fun clear() {
            clearedVersion = version
        }

        private fun register(seen: Int, block: LiveDataScope<T>.() -> Unit): ForwardingObserver {
            val scope = LiveDataScope<T>(seen).apply(block)
            // Kinds past 24 make ForwardingObserver hand newer values to the scope.
            val observer = ForwardingObserver(SCOPE_KIND, scope)
            observers[scope] = WeakReference(observer)
            return observer
        }
    }

    companion object {
        private const val SCOPE_KIND = 25
        private val channels = HashMap<Any, Channel<*>>()

        @JvmStatic
        fun get(key: String): Channel<Any> = channel(key)

        @JvmStatic
        fun <T> get(type: Class<T>?, key: String): Channel<T> = channel(key)

        /** Channels of a group are apart from same-named keys of other groups. */
        @JvmStatic
        fun <T> get(group: String, key: String, type: Class<T>?): Channel<T> = channel(Pair(group, key))

        @Suppress("UNCHECKED_CAST")
        private fun <T> channel(key: Any): Channel<T> = synchronized(channels) {
            channels.getOrPut(key) { Channel<T>() } as Channel<T>
        }

        @JvmStatic
        fun currentProcessName(): String = File("/proc/self/cmdline").readText().trimEnd('\u0000')
    }
}
