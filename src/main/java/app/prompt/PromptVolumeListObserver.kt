package app.prompt

import app.fenvatec.callbacks.ChildItemObserver
import com.module.remotesetting.base.model.BaseEntity
import com.module.remotesetting.functionsettings.promptvolume.PromptVolumeFragment

class PromptVolumeListObserver(
    private val fragment: PromptVolumeFragment
) : (List<v0.a_2>) -> Unit {
    override fun invoke(designList: List<v0.a_2>) {
        fragment.mAdapter.F(designList)
        // Every item must be a BaseEntity or the cast throws; observers follow the view lifecycle.
        designList.forEach { entity ->
            (entity as BaseEntity<*>).liveData.observe(
                fragment.viewLifecycleOwner,
                ChildItemObserver(fragment, entity, 2)
            )
        }
    }
}
