package watermark.lambdas

import com.module.fenvatec.general.watermark.WaterMarkFragment
import entity.ListItem
import app.list.items.ItemBase

class WaterMarkListHandler(
    private val fragment: WaterMarkFragment
) : (MutableList<ListItem>) -> Unit {
    override fun invoke(list: MutableList<ListItem>) {
        fragment.mAdapter.setList(list)
        // Observing with the view lifecycle owner drops these observers when the fragment's view
        // is destroyed.
        list.forEach { item ->
            (item as ItemBase<*>).liveData.observe(fragment.viewLifecycleOwner, ChronometerTickListener())
        }
    }
}
