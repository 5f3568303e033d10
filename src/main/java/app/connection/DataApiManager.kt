/*
 * Loads every ServiceFactory registered through ServiceLoader on first access to this object and
 * keeps one as apiManager. With none registered, initialisation throws, so the first access fails.
 * With several, they are sorted by priority.
 */
package app.connection

import app.service.ServiceFactory
import com.tencent.mars.xlog.Log
import java.util.ServiceLoader

/**
 * 数据管理工厂类
 */
object DataApiManager {
    @JvmField
    val apiManager: ServiceFactory

    init {
        Log.d("DataApiManager", "DataApiManager init ")
        val apis: MutableList<ServiceFactory> = ArrayList()
        val loadApis = ServiceLoader.load(
            ServiceFactory::class.java
        )
        apis.addAll(loadApis)
        if (apis.isEmpty()) {
            Log.e("DataApiManager", "apiManagers is empty !!!")
            throw RuntimeException("apiManagers is empty !!!")
        }

        if (apis.size > 1) {
            // The sort is ascending, so the smallest priority wins. For priorities 5 and 1, the
            // factory with 1 ends up at index 0.
            apis.sortWith { o1, o2 ->
                compareValues(o1.priority, o2.priority)
            }
        }
        apiManager = apis[0]
    }

}
