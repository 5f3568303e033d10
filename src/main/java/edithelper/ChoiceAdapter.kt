package edithelper

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.obrora.uikit.R

/**
 * Rows of a CustomEditLayout's dropdown: each row shows one entry and a delete icon that removes
 * it from the list.
 */
class ChoiceAdapter(private val context: Context) : BaseAdapter() {
    var dataList: List<String>? = null
    var dataChangedListener: ((List<String>) -> Unit)? = null
    var removeListener: ((position: Int) -> Unit)? = null

    override fun getCount(): Int = dataList?.size ?: 0

    override fun getItem(position: Int): String = dataList!![position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.edit_choice_item, parent, false)
        view.findViewById<TextView>(R.id.tv_choice).text = getItem(position)
        view.findViewById<ImageView>(R.id.iv_choice_delete).setOnClickListener {
            // The list is replaced, not changed in place, since the caller may still hold it.
            val list = dataList!!.filterIndexed { index, _ -> index != position }
            dataList = list
            notifyDataSetChanged()
            removeListener?.invoke(position)
            dataChangedListener?.invoke(list)
        }
        return view
    }
}
