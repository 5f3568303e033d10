package app.selrovia

import androidx.lifecycle.MutableLiveData
import app.bean.Event
import app.result2.Resource
import com.module.core.bean.param.EmptyData
import com.module.fenvatec.bean.RuleInfo

/**
 * The zone rules of one detection type on one channel, as edited on the zone screen.
 */
interface ZoneDataSource {
    /** Keeps a copy of the channel's current data as the saved state. */
    fun snapshotChannel()

    fun getRules(): List<RuleInfo>?

    fun save(resultData: MutableLiveData<Event<Resource<EmptyData>>>, progressData: MutableLiveData<Event<Boolean>>)

    /** Stops a running save. */
    fun clear()

    fun updateRules(list: ArrayList<RuleInfo>)

    /** Whether the channel's data differs from the saved copy. */
    fun hasChanges(): Boolean
}
