/*
 * Combines two results. When the first is a Success, its data is stored as ringRange; the second
 * result is always returned unchanged.
 */
package app.lanlanex

import com.module.core.bean.param.basestation.RingSettingsRangeData
import app.result2.Resource

internal class RingRangeReducer(private val viewModel: RingSettingsHolder) :
    Function2<Resource<*>, Resource<*>, Resource<*>> {
    override fun invoke(t1: Resource<*>, t2: Resource<*>): Resource<*> {
        if (t1 is Resource.Success<*>) {
            viewModel.ringRange = t1.data as RingSettingsRangeData?
        }
        return t2
    }
}
