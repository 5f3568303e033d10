/*
 * Combines two results: the first supplies range data and its weekday list for the repository, and
 * the second is always returned unchanged.
 */
package app.fenvatec.listeners2

import androidx.lifecycle.MutableLiveData
import app.bean.Event
import com.module.fenvatec.bean.MobileNotificationRangeData
import app.result2.Resource

class RangeDataSaver(val repository: MobileNotificationRepository, val data: MutableLiveData<Event<Resource<String>>>) :
    Function2<Resource<*>, Resource<*>, Resource<*>> {

    override fun invoke(t1: Resource<*>, t2: Resource<*>): Resource<*> {
        if (t1 is Resource.Success<*>) {
            val rangeData = t1.data as MobileNotificationRangeData
            repository.rangeData = rangeData
            // Weekdays come from the first schedule item; a null list leaves any earlier
            // repository.weekdays in place.
            val weekdays = (rangeData.notificationSchedule.items[0] as MobileNotificationRangeData.MobileNotificationScheduleItemData)
                .weekday.items
            if (weekdays != null) {
                repository.weekdays = weekdays
            }
        } else {
            // A failed range result only posts an error here; the second result is still returned.
            data.value =
                Event(Resource.Error(IllegalStateException("get Mobile Notification range data error")))
        }
        return t2
    }
}
