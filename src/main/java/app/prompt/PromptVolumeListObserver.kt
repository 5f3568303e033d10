package app.prompt

import app.fenvatec.callbacks.ChildItemObserver
import app.list.items.ItemBase
import com.module.fenvatec.functionsettings.promptvolume.PromptVolumeFragment
import com.chad.library.adapter.base.entity.MultiItemEntity

class PromptVolumeListObserver(
    private val fragment: PromptVolumeFragment
) : (List<MultiItemEntity>) -> Unit {
    override fun invoke(designList: List<MultiItemEntity>) {
        fragment.mAdapter.setList(designList)
        // Every item must be an ItemBase or the cast throws; observers follow the view lifecycle.
        designList.forEach { entity ->
            (entity as ItemBase<*>).liveData.observe(
                fragment.viewLifecycleOwner,
                ChildItemObserver(fragment, entity, 2)
            )
        }
    }
}
