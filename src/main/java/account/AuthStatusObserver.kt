/*
 * Applies each ViewState of the authentication screen to the fragment's loading indicator, toasts
 * and adapter list. Success and Error carry a toastRes, which is shown only when it is greater
 * than zero. They also carry an optional TerminalAction that decides how the list changes or
 * whether a progress dialog opens.
 */
package account

import app.viewstate.TerminalAction
import app.viewstate.ViewState
import com.blankj.utilcode.util.ToastUtils
import com.module.usermanager.register.ui.AuthenticationFragment
import com.tencent.mars.xlog.Log

class AuthStatusObserver(private val fragment: AuthenticationFragment) : (ViewState) -> Unit {

    override fun invoke(state: ViewState) {
        Log.d(
            fragment.logTag,
            "authentication status is : $state"
        )
        // Idle is posted before an MFA request is sent (see AuthenticationDialogListener), and
        // here it is the state that shows the loading view.
        when (state) {
            is ViewState.Loading -> {
                fragment.dismissLoading()
            }

            is ViewState.Idle -> {
                fragment.showLoading(false)
            }

            is ViewState.Success -> {
                state.toastRes.takeIf { it > 0 }?.let { ToastUtils.showShort(it) }
                val adapter = fragment.adapter
                when (val action = state.action) {
                    is TerminalAction.TerminalUpdateAction -> {
                        adapter.data.remove(action.item)
                    }

                    is TerminalAction.TerminalTrustAction -> {
                        // Removing the item and adding it again, with checked cleared, moves it to
                        // the end of the list.
                        action.item.checked = false
                        adapter.data.remove(action.item)
                        adapter.data.add(action.item)
                    }

                    is TerminalAction.TerminalProgressAction -> {
                        AuthenticationFragment.showProgressDialog(
                            fragment,
                            action.data
                        )
                    }
                    is TerminalAction.TerminalListAction -> {
                        adapter.setList(action.list)
                    }
                    null -> {}
                }
                // One full refresh covers every action branch, including null and the progress
                // case, where the list is left untouched.
                adapter.notifyDataSetChanged()
            }

            is ViewState.Error -> {
                state.toastRes.takeIf { it > 0 }?.let { ToastUtils.showShort(it) }
                when (val action = state.action) {
                     is TerminalAction.TerminalProgressAction ->{
                         AuthenticationFragment.showProgressDialog(fragment, action.data)
                     }
                     else -> {}
                }
            }
        }
    }
}
