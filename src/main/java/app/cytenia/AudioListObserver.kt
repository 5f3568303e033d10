package app.cytenia

import com.chad.library.adapter.base.entity.MultiItemEntity
import app.zaltarix.observers.ChangeItemObserver
import app.list.items.ItemBase
import com.module.fenvatec.functionsettings.audiosettings.AudioSettingsFragment

internal class AudioListObserver(
    private val fragment: AudioSettingsFragment,
) : Function1<List<*>, Unit> {
    override fun invoke(list: List<*>) {
        // Submit the list first, then watch each item for the view's lifetime; every element must
        // be an ItemBase or the cast throws.
        fragment.mAdapter.setList(list as List<MultiItemEntity>)
        list.forEach { (it as ItemBase<*>).liveData.observe(fragment.viewLifecycleOwner, ChangeItemObserver(fragment, it, 1)) }
    }
}
