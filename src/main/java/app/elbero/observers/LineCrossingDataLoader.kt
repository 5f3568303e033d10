/*
 * Handles the main LineCrossing load result. On success it stores the data and a deep copy in the
 * shared repository, then picks the entry for repository.channelName, stores it with its own copy
 * and posts it to the channel LiveData. Any other result posts a fixed error instead. The copies
 * are the baselines that updateCheckedState compares against.
 */
package app.elbero.observers

import androidx.lifecycle.MutableLiveData
import app.bean.Event
import app.result2.Resource
import com.google.gson.Gson
import com.module.fenvatec.bean.LineCrossingData

/**
 * LineCrossing 数据加载器（主数据）
 * 加载数据后，从中获取当前通道的数据
 */
class LineCrossingDataLoader(
    private val loadingState: MutableLiveData<Event<Boolean>>,
    private val repository: LineCrossingRepository,
    private val errorLiveData: MutableLiveData<Event<Resource<String>>>,
    private val channelLiveData: MutableLiveData<Event<Resource<LineCrossingData.ChannelBean>>>,
) : (Resource<*>) -> Unit {
    override fun invoke(result: Resource<*>) {
        loadingState.value = Event(false)

        if (result is Resource.Success<*>) {
            val data = result.data as LineCrossingData?
            repository.data = data

            // 创建主数据的副本（用于对比）
            data?.let {
                // The Gson round trip builds a separate object, so later edits to data do not
                // change the baseline.
                repository.dataCopy = Gson().fromJson(
                    Gson().toJson(it),
                    LineCrossingData::class.java
                )
            }

            // 获取当前通道数据
            val channelBean = data?.channelInfo?.get(repository.channelName) as LineCrossingData.ChannelBean?
            repository.channel = channelBean
            // A missing channel leaves channel null, keeps the earlier channelCopy and posts
            // nothing.
            channelBean?.let {
                // 创建通道数据的副本（用于对比）
                repository.channelCopy = Gson().fromJson(
                    Gson().toJson(it),
                    LineCrossingData.ChannelBean::class.java
                )

                // 发送通道数据事件
                channelLiveData.value = Event(Resource.Success(it))
            }
        } else {
            errorLiveData.value = Event(Resource.Error(IllegalStateException("get ElbeRo data error")))
        }
    }
}
