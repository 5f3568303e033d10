/*
 * Combines two resources: if the first one succeeded, its ChannelRecordingRange is stored in the
 * shared model, and the second one is returned unchanged.
 */
package app.fenvatec.listeners

import com.module.fenvatec.bean.ChannelRecordingRange
import app.result2.Resource

class RecordingRangeMerger(
    private val holder: ChannelRecordingModel
) : (Resource<*>, Resource<*>) -> Resource<*> {
    override fun invoke(t1: Resource<*>, t2: Resource<*>): Resource<*> {
        if (t1 is Resource.Success<*>) {
            // A non-success first resource leaves holder.range at its previous value.
            val input = t1.data as ChannelRecordingRange
            holder.range = input
        }
        return t2
    }
}
