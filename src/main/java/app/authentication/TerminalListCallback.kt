/*
 * Turns a JSON list of terminals into two sorted groups, trusted and untrusted, and publishes them
 * through the view model's state. onNext parses each emission and appends a checked group and an
 * unchecked group to viewModel.requests. onComplete later reads that shared list to decide what to
 * publish. Nothing here clears the list, so each emission adds two more groups.
 */
package app.authentication

import com.google.gson.reflect.TypeToken
import com.module.core.bean.TerminalsResponseBody
import com.module.usermanager.R
import com.module.usermanager.register.model.AuthenticationViewModel
import com.tencent.mars.xlog.Log
import app.json.JsonUtils
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import util.ResourceUtils
import app.viewstate.TerminalAction
import app.viewstate.ViewState
import terminal.model.TerminalEntry
import terminal.model.TerminalGroup

class TerminalListCallback(
    private val viewModel: AuthenticationViewModel
) : Observer<String> {

    override fun onComplete() {
        viewModel.stateLiveData.value = ViewState.Loading

        val requests = viewModel.requests
        // An empty request list, as when onNext never ran, publishes Success with null data
        // instead of a list action.
        if (requests.isNotEmpty()) {
            viewModel.stateLiveData.value = ViewState.Success(
                -1,
                TerminalAction.TerminalListAction(requests)
            )
        } else {
            viewModel.stateLiveData.value = ViewState.Success(
                -1,
                null
            )
        }
    }

    override fun onNext(ret: String) {
        val fromJson =
            JsonUtils.fromJson<List<TerminalsResponseBody>>(
                ret,
                object : TypeToken<List<TerminalsResponseBody?>?>() {}.type
            )
        val terminals = fromJson
        Log.i(viewModel.tag, "terminals = $terminals")

        // Entries with an empty terminal name are dropped; the remaining fields pass straight into
        // TerminalEntry.
        val mapTerminals = terminals
            .filter { it.terminalName.isNotEmpty() }
            .map { TerminalEntry(it.terminalName, it.localDevice, it.trusted, it.terminalNo) }

        // classify
        val checked = ArrayList<TerminalEntry>()
        val unchecked = ArrayList<TerminalEntry>()
        // Entries are split on their checked flag, so two checked and three unchecked entries give
        // groups of two and three, each sorted by its own comparator.
        for (bean in mapTerminals) {
            if (bean.checked) checked.add(bean)
            else unchecked.add(bean)
        }

        val comparatorChecked = checked.sortedWith(TerminalComparatorFirst())
        val comparatorUnchecked = unchecked.sortedWith(TerminalComparatorSecond())
        val nameChecked = ArrayList(comparatorChecked).toMutableList()
        val nameUnChecked = ArrayList(comparatorUnchecked).toMutableList()

        val listChecked = TerminalGroup(
            nameChecked,
            ResourceUtils.getString(R.string.authentication_trusted_devices, null)
        )
        val listUnchecked = TerminalGroup(
            nameUnChecked,
            ResourceUtils.getString(R.string.authentication_untrusted_devices, null)
        )
        val requests = viewModel.requests

        // The checked group is added first and the unchecked one second, and both are added even
        // when empty.
        requests.add(listChecked)
        requests.add(listUnchecked)
    }

    /**
     * A failure publishes a generic request-failed error and leaves requests as it is.
     */
    override fun onError(e: Throwable) {
        Log.e("_tag", "onError: $e")
        viewModel.stateLiveData.value = ViewState.Loading
        viewModel.stateLiveData.value = ViewState.Error(R.string.toast_request_failed, null)
    }

    override fun onSubscribe(d: Disposable) {
    }
}
