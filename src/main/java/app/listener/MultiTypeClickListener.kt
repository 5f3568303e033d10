/*
 * Handles clicks by kind with untyped arguments. Kind 0 toggles an album's selection and notifies
 * the adapter. Kind 1 toggles a date button and colours its text white when selected, or the
 * theme's colorOnSurface when not. Any other kind builds a code-login request from the activity's
 * inputs and the stored latest user id. It then ensures a connection, sends the request through
 * the user service and delivers the result to VerificationCodeLoginObserver on the main thread.
 */
package app.listener

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import app.album.AlbumInfo
import app.config.ConfigStore
import app.connection.CoreManager
import app.connection.DataApiManager
import app.json.JsonUtils
import app.request.AppUtils
import app.ui.items.DateButtonItem
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.albums.adapter.AlbumsAdapter
import com.module.core.bean.AuthByCodeRequestBody
import com.module.personcenter.R
import com.module.usermanager.register.activity.VerificationCodeLoginActivity
import com.module.usermanager.register.activity.VerificationCodeLoginObserver
import com.tencent.mars.xlog.Log
import com.blankj.utilcode.util.ColorUtils
import util.ThemeResources
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class MultiTypeClickListener(
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val kind: Int,
    private val thirdArg: Any?
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val albumInfo = (secondArg as AlbumInfo)
                (firstArg as ImageView).isSelected = !albumInfo.selected
                albumInfo.selected = !albumInfo.selected
                (thirdArg as AlbumsAdapter).apply {
                    notifyDataSetChanged()
                    listener.onComplete()
                }
            }
            1 -> {
                (firstArg as DateButtonItem).apply {
                    // The view and the item flip independently and stay in step only if they
                    // started equal.
                    v.isSelected = !v.isSelected
                    isSelected = !isSelected
                    if (isSelected) {
                        (secondArg as AppCompatButton).setTextColor(ColorUtils.getColor(R.color.white))
                    } else {
                        (secondArg as AppCompatButton).setTextColor(ThemeResources.resolveColor((thirdArg as BaseViewHolder).itemView.context, R.attr.colorOnSurface))
                    }
                }
            }
            else -> {
                // str is the email and str2 the connection target; both feed getAccountUuid, and
                // str!! throws while the body is built if str is null.
                val str = (firstArg as String?)
                val verificationCodeLoginActivity = (secondArg as VerificationCodeLoginActivity)
                val str2 = (thirdArg as String?)
                verificationCodeLoginActivity.apply {
                    // terminal_info is always sent empty.
                    val authByCodeRequestBody = AuthByCodeRequestBody(
                        uid = ConfigStore.ConfigHolder.getAccountConfig().getLatestUserId(),
                        terminalUuid = AppUtils.getAccountUuid(str, str2),
                        email = str!!,
                        code = binding.loginVerificationCodeInput.inputText,
                        trust = binding.trustCheckbox.isChecked,
                        terminalName = AppUtils.getDeviceName(),
                        terminalInfo = ""
                    )
                    val param = JsonUtils.toJson(authByCodeRequestBody)
                    Log.d(logTag, "verificationCodeLogin")
                    // str2!! throws here if the second string is null, after the body has already
                    // been serialized.
                    CoreManager.instance!!.client.ensureConnection(str2!!)
                    // observeOn moves only result delivery to the main thread; where the call runs
                    // is left to authByCode.
                    DataApiManager.apiManager.userService.authByCode(param).observeOn(
                        AndroidSchedulers.mainThread()
                    ).subscribe(VerificationCodeLoginObserver(this, str2, str))
                }
            }
        }
    }
}
