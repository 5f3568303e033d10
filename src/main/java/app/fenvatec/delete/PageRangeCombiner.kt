/*
 * Combines a page-range result with a page-data result. When both are usable, it stores them in
 * the repository and builds the settings items into the LiveData. The LiveData is returned in
 * every case, so callers get the same object whether or not items were built.
 */
package app.fenvatec.delete

import androidx.core.app.ResultPairs
import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.entity.MultiItemEntity
import app.fenvatec.RemoteSettingHelper
import app.request.AppUtils
import app.result2.Resource
import com.module.fenvatec.bean.SettingsPageData
import com.module.fenvatec.bean.SettingsPageRangeData

class PageRangeCombiner(
    private val repository: RemoteSettingRepository,
    private val liveData: MutableLiveData<List<MultiItemEntity>>,
    private val flag: Boolean
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
    override fun invoke(r1: Any?, r2: Any?): Any? {
        // These casts check only the Resource type, not its generic argument. A null or
        // non-Resource argument throws here.
        val r1 = r1 as Resource<SettingsPageRangeData>
        val r2 = r2 as Resource<SettingsPageData>
        if (ResultPairs.checkedIsSuccess(r1, "t1", r2, "t2", r1) && AppUtils.hasValue(r2)) {
            val pageRange = (r1 as Resource.Success<SettingsPageRangeData>).data
            // Both values are stored before buildSettingItems runs, which reads pageData back from
            // the repository along with its key, name and enabled state.
            repository.pageRange = pageRange
            repository.pageData = (r2 as Resource.Success<SettingsPageData>).data
            RemoteSettingHelper.buildSettingItems(pageRange, repository.pageData, liveData, repository.key, repository.name, flag, repository.enabled, false)
        }
        return liveData
    }
}
