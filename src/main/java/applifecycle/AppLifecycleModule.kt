package applifecycle

import android.app.Application
import android.content.res.Configuration

/**
 * One module's part of the Application's lifecycle. BaseApplication finds the implementations
 * through ServiceLoader and calls them in order of [getPriority].
 */
interface AppLifecycleModule {
    fun getPriority(): Int

    fun onCreate(application: Application)

    fun onTerminate()

    fun onLowMemory()

    fun onTrimMemory(level: Int)

    fun onConfigurationChanged(newConfig: Configuration)
}
