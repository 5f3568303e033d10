/*
 * Turns the lullaby list response into menu rows for the screen. On success it reads the entry for
 * the repository's channel. Only when both that list and the repository's rangeItem are present
 * does it map each lullaby to a MenuItemState and publish the rows. The range limits also set
 * repository.maxSize, which decides whether the add-record row is appended. An error result
 * publishes its message instead.
 */
package app.lullaby2

import androidx.lifecycle.MutableLiveData
import com.module.basicfunction.R
import com.module.core.bean.param.LullabyBean
import com.module.core.bean.param.LullabyListData
import com.module.core.bean.param.LullabyRangeLullabyListItem
import app.event.ValueHolder
import menu.MenuItemState
import app.request.AppUtils
import app.result2.Resource
import util.ThemeResources

class LullabyListHandler(
    val loadingLiveData: MutableLiveData<Boolean>,
    val repository: LullabyRepository,
    val errorLiveData: MutableLiveData<ValueHolder<String>>,
    val listLiveData: MutableLiveData<List<MenuItemState>>
) : (Any) -> Unit {

    override fun invoke(p1: Any) {
        val resource = p1 as Resource<LullabyListData>
        // The flag is cleared before the result is inspected, so it turns off on success and error
        // alike.
        loadingLiveData.value = (false)
        if (AppUtils.hasValue(resource)) {
            val data = (resource as Resource.Success).data!!.channelInfo
            val lullabyList: List<LullabyBean>? = data[repository.channelKey]?.lullabyList
            val supportCustom = data[repository.channelKey]?.supportCustom
            // If there is no list for the channel, or no range item has been loaded yet, nothing
            // is published and the screen keeps its previous list.
            if (lullabyList != null) {
                repository.rangeItem?.let {
                    val maxSize = it.items.lullaby_list.max_size
                    // Stored on the repository so the add-row check below reads the same cap.
                    repository.maxSize = maxSize
                    val maxLength = (it.items.lullaby_list.items[0] as LullabyRangeLullabyListItem)
                        .name.max_len
                    val minLength = (it.items.lullaby_list.items[0] as LullabyRangeLullabyListItem)
                        .name.min_len
                    val showAddItem = !repository.hideAddItem
                    val context = repository.context
                    val result = lullabyList.map {
                        val title = it.name
                        // Type 1 marks an entry the user may delete, and it sets the row's
                        // collapsible flag.
                        val canDelete = it.type == 1
                        val index = it.index
                        val iconColor =
                            ThemeResources.resolveColor(context, R.attr.app_skin_item_text_color)
                        val titleColor = ThemeResources.resolveColor(
                            context,
                            R.attr.app_skin_text_color_primary
                        )
                        MenuItemState(
                            menuId = index, label = title, expanded = false, collapsible = canDelete,
                            collapsedVisibility = iconColor, expandedVisibility = titleColor, labelVisible = showAddItem
                        ).apply {
                            updateVisibility()
                        }
                    }.toMutableList()
                    // Example: with maxSize 5, four lullabies get the add row and five do not. The
                    // row also needs custom support and hideAddItem false.
                    if (supportCustom == true && result.size < repository.maxSize && !repository.hideAddItem) {
                        result.add(repository.addRecordItem)
                    }
                    listLiveData.value = result
                }
            }
        } else {
            val error = (resource as Resource.Error).exception
            val message = error.message ?: ""
            errorLiveData.value = (ValueHolder(message))
        }
    }
}
