/*
 * Forwards a Resource<EmptyData> to resultData only when LoadResults.postThenIsSuccess returns
 * true; when it returns false, nothing is posted to resultData.
 */
package app.zaltarix.observers

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LoadResults
import app.bean.Event
import app.result2.Resource
import com.module.core.bean.param.EmptyData

class EmptyResultHandler(
    private val loadingData: MutableLiveData<Event<Boolean>>,
    private val resultData: MutableLiveData<Event<Resource<EmptyData>>>
) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        // This cast only checks that the value is a Resource; the EmptyData type argument is
        // erased and never verified.
        it as Resource<EmptyData>
        if (LoadResults.postThenIsSuccess(loadingData, Event(false), it, "it", it)) {
            resultData.value = Event(it)
        }
    }
}
