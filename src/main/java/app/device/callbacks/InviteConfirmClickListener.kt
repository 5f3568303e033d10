package app.device.callbacks

import android.view.View
import com.module.device.shared.ui.InviteAccountFragment

/**
 * Sends the share invitation after the user confirms the email.
 */
class InviteConfirmClickListener : View.OnClickListener {
    val fragment: InviteAccountFragment

    val email: String
    val list: MutableList<String>?

    constructor(fragment: InviteAccountFragment, email: String, list: MutableList<String>?) {
        this.fragment = fragment
        this.email = email
        this.list = list
    }

    override fun onClick(v: View?) {
        // The chosen devices go out with the rights in the view model's pageIndex; the answer is
        // handled on the main thread.
        fragment.viewModel.invite(email)
            .subscribe(InviteAccountFragment.SendInviteCallback(fragment, email, list))
    }
}
