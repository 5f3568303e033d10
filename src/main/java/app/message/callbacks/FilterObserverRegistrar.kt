package app.message.callbacks

import com.client.message.ui.FilterFragment
import com.module.core.bean.UserInfoResponseBody
import livedata.LiveDataScope

/**
 * 过滤器观察者注册器
 * 
 * observeSticky 的配置回调：将 FilterDataBuilder 设为观察者，
 * 收到设备列表后由它构建过滤树数据并更新 LiveData。
 * 
 * @property fragment 关联的过滤器 Fragment
 */
class FilterObserverRegistrar(val fragment: FilterFragment) :
    Function1<LiveDataScope<Array<UserInfoResponseBody.Dev>>, Unit> {
    /**
     * Each registration gets a new FilterDataBuilder bound to this fragment. The builder keeps no
     * state between calls.
     */
    override fun invoke(scope: LiveDataScope<Array<UserInfoResponseBody.Dev>>) {
        scope.onChanged = FilterDataBuilder(fragment)
    }
}
