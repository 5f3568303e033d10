/*
 * Combines two results. When the first is a success, its data is stored as rangeData in
 * PowerModeState. The second is returned unchanged.
 */
package app.fenvatec.powermanage

import app.result2.Resource
import com.module.fenvatec.bean.PowerManageRangeData

/**
 * 通道范围合并
 */
class ChannelRangeMerger(private val owner: PowerModeState) :
  (Resource<*>, Resource<*>) -> Resource<*> {

  override fun invoke(
    channel: Resource<*>,
    range: Resource<*>
  ): Resource<*> {
    // A failed first result leaves the earlier rangeData in place.
    if (channel is Resource.Success<*>) {
      owner.rangeData = channel.data as PowerManageRangeData
    }
    return range
  }
}
