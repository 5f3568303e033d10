/*
 * Applies the result of an alert-message load to the fragment's adapter. A result with data
 * installs the empty-message layout as the empty view, if the adapter is attached to a
 * RecyclerView, and then replaces the list with the new items. Any other result installs a
 * no-network layout instead.
 */
package app.message.callbacks

import android.view.LayoutInflater
import android.widget.Button
import app.message.AlertMessageItem
import com.client.message.R
import com.client.message.ui.AlertMessageFragment
import com.client.message.viewmodel.LoadState
import com.client.message.viewmodel.hasData

class AlertMessageLoadStateHandler(
    val fragment: AlertMessageFragment,
) : (LoadState<*>) -> Unit {
    override fun invoke(result: LoadState<*>) {
        if (result.hasData()) {
            // A result with data must be a LoadState.Success or this cast throws
            // ClassCastException; the element type is not checked at runtime.
            val newData = (result as LoadState.Success<List<AlertMessageItem>>).data
            val adapter = fragment.mAlertMessageAdapter
            val recyclerView = adapter.recyclerViewOrNull
            if (recyclerView != null) {
                // Inflating with the RecyclerView as parent and attachToRoot false takes layout
                // params from it without adding the view. With no RecyclerView attached, the
                // earlier empty view stays, which may be the no-network layout.
                val emptyView = LayoutInflater.from(recyclerView.context)
                    .inflate(R.layout.message_empty_view, recyclerView, false)
                adapter.setEmptyView(emptyView)
            }
            fragment.mAlertMessageAdapter.setList(newData)
        } else {
            // On failure the no-network layout becomes the empty view, and its retry button calls
            // refreshData.
            val view =
                fragment.layoutInflater.inflate(
                    R.layout.message_no_network_view,
                    fragment.binding.messageRecycle,
                    false
                )
            view.findViewById<Button>(R.id.btn_message_retry)
                .setOnClickListener {
                    fragment.refreshData()
                }
            fragment.mAlertMessageAdapter.setEmptyView(view)
        }
    }
}
