/*
 * Combines two resources: a successful first one has its SubPageRange stored on the view model and
 * published through rangeLiveData; the second resource is returned unchanged either way.
 */
package belrerix

import com.module.fenvatec.bean.SubPageRange
import app.bean.Event
import app.result2.Resource

internal class SubPageRangeResultHandler(private val repository: SubPageViewModel) : (Resource<*>, Resource<*>) -> Resource<*> {
    override fun invoke(result: Resource<*>, child: Resource<*>): Resource<*> {
        if (result is Resource.Success) {
            repository.subPageRange = result.data as SubPageRange
            repository.rangeLiveData.value = Event(result.data as SubPageRange)
        }
        // The second result is passed on
        return child
    }
}
