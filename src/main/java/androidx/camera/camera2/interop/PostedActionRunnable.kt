/*
 * Runs one of several deferred actions chosen by an integer code, casting the stored target and
 * argument to the types that code needs. Code 4 decides whether a linear list enables further
 * loading, and code 6 passes a chosen preview mode to an IPC preview fragment. Code 5 applies a
 * doorbell's online state to its live view model and session. When the doorbell goes offline with
 * its base unlinked and no dialog is up, code 5 also builds and shows a one-button dialog. Any
 * other code fades out a snapshot overlay image.
 */
package androidx.camera.camera2.interop

import android.animation.ObjectAnimator
import android.app.Dialog
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.client.doorbell.R
import com.client.doorbell.databinding.DisconnectBasestationDialogBinding
import com.client.doorbell.live.DoorbellLiveFragment
import com.client.doorbell.live.DoorbellLiveViewModel
import com.client.ipc.fragment.IpcPreviewFragment
import com.module.basicfunction.BasePreviewViewModel
import uiactions.DialogActionListener
import dialogs.DialogHolder
import core.rx.DoorbellLiveClickListener
import core.rx.FeedbackClickSpan
import app.ui.clicks.LoadMoreHelper
import app.playback2.PreviewMode
import app.snapshot.ui.OverlayRemoveListener
import app.snapshot.ui.SnapshotOverlayManager
import util.ThemeResources
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.DeviceUtils
import util.ResourceUtils
import com.blankj.utilcode.util.ScreenUtils

/**
 * Any action other than 4, 5 or 6 is handled as an overlay fade, so target and argument must match
 * the branch for their code, or a ClassCastException is thrown when run.
 */
class PostedActionRunnable(@JvmField val action: Int, @JvmField val target: Any?, @JvmField val argument: Any?) : Runnable {
    override fun run() {
        when (this.action) {
            4 -> {
                val loadMoreHelper = this.target as LoadMoreHelper
                val layoutManager = this.argument as RecyclerView.LayoutManager
                // The cast throws if the list uses any layout manager that is not a
                // LinearLayoutManager.
                val linearLayoutManager = layoutManager as LinearLayoutManager
                val itemCount = loadMoreHelper.adapter.getItemCount()
                // Flags the helper when the list does not fit completely on screen
                if (linearLayoutManager.findLastCompletelyVisibleItemPosition() + 1 != itemCount || linearLayoutManager.findFirstCompletelyVisibleItemPosition() != 0) {
                    // Example: 20 items with 0 to 9 fully visible gives 10, not 20, so loading is
                    // enabled. With all 5 of 5 items visible from position 0, both tests fail and
                    // the flag keeps its value.
                    loadMoreHelper.nextLoadEnabled = true
                }
            }
            5 -> {
                val fragment = this.target as DoorbellLiveFragment
                val online = this.argument as Boolean

                // online is set through the base type, and the doorbell-only fields below are
                // reached by casting viewModel to DoorbellLiveViewModel again each time.
                val model: BasePreviewViewModel = fragment.viewModel as DoorbellLiveViewModel
                model.online = online
                val liveSession = fragment.liveSession
                // Without a live session, only the online flag changes.
                if (liveSession != null) {
                    if (online) {
                        // Playback resumes only when the session is not playing, privacy mode is
                        // off and no stop was requested, so coming back online does not override a
                        // user's stop or privacy mode.
                        if (!liveSession.playing && !(fragment.viewModel as DoorbellLiveViewModel).privacyMode && !(fragment.viewModel as DoorbellLiveViewModel).stopRequested) {
                            (fragment.viewModel as DoorbellLiveViewModel).enabled.value = false
                            liveSession.stopOrStart()
                        }
                    } else {
                        // Going offline stops the session, shows the offline title, resets the
                        // preview mode to NONE and redraws every icon before any dialog is
                        // considered.
                        liveSession.stop()
                        val message = ResourceUtils.getString(R.string.device_offline, null)
                        (fragment.viewModel as DoorbellLiveViewModel).titleLive.value = message
                        (fragment.viewModel as DoorbellLiveViewModel).enabled.value = true
                        fragment.doorbellViewModel.previewMode.value = PreviewMode.NONE
                        (fragment.viewModel as DoorbellLiveViewModel).refreshAllIcons(true)
                        (fragment.viewModel as DoorbellLiveViewModel).refreshPlayIcon()
                        // dialogShowing and dialogHolder are both set further down, so a repeated
                        // offline report does not stack a second dialog on the first.
                        if (fragment.doorbellViewModel.baseUnlinked.value == true && !fragment.dialogShowing && fragment.dialogHolder == null) {
                            val mContext = fragment.requireContext()
                            val messageDialog = DialogHolder(mContext)
                            val view = View.inflate(mContext, R.layout.disconnect_basestation_dialog, null)
                            // Binds the dialog layout; stops at the first view that is missing
                            var missingId = R.id.btn_cancel
                            run bind@{
                                // missingId is updated before each lookup, so the exception after
                                // this block names the view that was absent. Views found only to
                                // check their presence are not kept.
                                val btnCancel = ViewBindings.findChildViewById<Button>(view, missingId) ?: return@bind
                                missingId = R.id.btn_confirm
                                val btnConfirm = ViewBindings.findChildViewById<Button>(view, missingId) ?: return@bind
                                missingId = R.id.btn_divider
                                val btnDivider = ViewBindings.findChildViewById<View>(view, missingId) ?: return@bind
                                missingId = R.id.cl_image
                                ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@bind
                                missingId = R.id.iv_base_station
                                ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind
                                missingId = R.id.iv_disconnect
                                ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind
                                missingId = R.id.iv_doorbell
                                ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind
                                missingId = R.id.ll_dialog
                                ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind
                                missingId = R.id.tv_message
                                val tvMessage = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
                                missingId = R.id.tv_title
                                val tvTitle = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind

                                // From here on, the dialog reads and writes its views only through
                                // this binding.
                                messageDialog.binding = DisconnectBasestationDialogBinding(
                                    view as LinearLayout,
                                    btnCancel,
                                    btnConfirm,
                                    btnDivider,
                                    tvTitle,
                                    tvMessage
                                )
                                // The dialog is created with the custom style and given the
                                // inflated root as its content before its width is set.
                                val dialog = Dialog(mContext, R.style.CustomDialogStyle)
                                messageDialog.dialog = dialog
                                dialog.setContentView(messageDialog.binding.root)
                                val window = messageDialog.dialog.window
                                if (window != null) {
                                    window.setGravity(Gravity.CENTER)
                                    window.setWindowAnimations(R.style.CustomDialogAnimStyle)
                                }
                                // LinkMovementMethod lets clickable spans in the appended message
                                // text react to taps.
                                messageDialog.binding.messageText.setMovementMethod(LinkMovementMethod.getInstance())
                                // Width is half the screen on tablets and in landscape, and the
                                // full width less 32 dp on a phone in portrait. Example: a 1080 px
                                // portrait phone at 3x density gets 1080 - 96 = 984 px.
                                if (DeviceUtils.isTablet()) {
                                    messageDialog.binding.root.layoutParams.width = ScreenUtils.getScreenWidth() / 2
                                } else if (ScreenUtils.isPortrait()) {
                                    messageDialog.binding.root.layoutParams.width =
                                        ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32.0f)
                                } else {
                                    messageDialog.binding.root.layoutParams.width = ScreenUtils.getScreenWidth() / 2
                                }
                                val layoutParams: ViewGroup.LayoutParams = messageDialog.binding.root.layoutParams
                                val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
                                val subPrompt = mContext.resources.getString(R.string.live_doorbell_unlink_base_detail)
                                // The title is shown only when the detail string is non-empty,
                                // because hasTitle drives the title's visibility further down.
                                if (!TextUtils.isEmpty(subPrompt)) {
                                    messageDialog.hasTitle = true
                                    messageDialog.binding.titleText.text = subPrompt
                                }
                                messageDialog.dialog.setCanceledOnTouchOutside(false)
                                // The first two tips each end with a blank line, so the third tip
                                // starts on its own paragraph.
                                val stringBuilder = StringBuilder()
                                    .append(fragment.getString(R.string.live_doorbell_unlink_base_tips_1))
                                    .append("\r\n\r\n")
                                    .append(fragment.getString(R.string.live_doorbell_unlink_base_tips_2))
                                    .append("\r\n\r\n")
                                val feedback = fragment.getString(R.string.person_center_feedback)
                                // The feedback label comes last, followed only by a period, which
                                // is what lets the span range below cover just the label.
                                val tipsText = fragment.getString(R.string.live_doorbell_unlink_base_tips_3) + " " + feedback + "."
                                val spannableString = SpannableString(tipsText)
                                val feedbackClickSpan = FeedbackClickSpan(fragment)
                                val start =
                                    spannableString.indexOf(feedback, 0, true)
                                // end leaves out the final period. Example: in "Tips X Feedback."
                                // the length is 16, start is 7 and end is 15, so the span covers
                                // exactly "Feedback".
                                val end = spannableString.length - 1
                                if (start >= 0) {
                                    // The click span and the theme colour span share the same
                                    // range. When there is no match, neither is applied and the
                                    // text stays plain.
                                    spannableString.setSpan(feedbackClickSpan, start, end, 33)
                                    val colorSpan = ForegroundColorSpan(
                                        ThemeResources.resolveColor(
                                            fragment.requireContext(),
                                            R.attr.app_skin_theme_color
                                        )
                                    )
                                    spannableString.setSpan(colorSpan, start, end, 33)
                                }
                                val messageStr = stringBuilder.toString()
                                // The plain tips text is set first and the spannable part is
                                // appended after it, so its spans are kept on the TextView.
                                if (!TextUtils.isEmpty(messageStr)) {
                                    messageDialog.hasMessage = true
                                    messageDialog.binding.messageText.text = messageStr
                                }
                                if (!TextUtils.isEmpty(spannableString)) {
                                    messageDialog.hasMessage = true
                                    // A highlight colour of 0 is transparent, so tapping the
                                    // feedback link leaves no highlight behind.
                                    messageDialog.binding.messageText.highlightColor = 0
                                    messageDialog.binding.messageText.append(spannableString)
                                }
                                val text = R.string.dialog_ok_text
                                // Only the second button is used. Its click goes through
                                // DialogActionListener with this holder and the fragment's
                                // listener.
                                val dialogListener = DoorbellLiveClickListener(fragment, 2)
                                val color = R.color.dialog_btn_color
                                messageDialog.hasButton = true
                                messageDialog.binding.secondButton.text =
                                    mContext.resources.getString(text)
                                messageDialog.binding.secondButton.setTextColor(
                                    ContextCompat.getColor(
                                        mContext,
                                        color
                                    )
                                )
                                messageDialog.binding.secondButton.setOnClickListener(
                                    DialogActionListener(
                                        0,
                                        messageDialog,
                                        dialogListener
                                    )
                                )
                                // The holder is stored on the fragment before the dialog is shown.
                                // Together with dialogShowing, it keeps the guard above from
                                // building another dialog.
                                fragment.dialogHolder = messageDialog
                                if (messageDialog.hasTitle) {
                                    messageDialog.binding.titleText.visibility = View.VISIBLE
                                } else {
                                    messageDialog.binding.titleText.visibility = View.GONE
                                }
                                if (messageDialog.hasMessage) {
                                    messageDialog.binding.messageText.visibility = View.VISIBLE
                                } else {
                                    messageDialog.binding.messageText.visibility = View.GONE
                                }
                                // The first button and the divider are hidden, so the dialog shows
                                // a single centred action.
                                messageDialog.binding.firstButton.visibility = View.GONE
                                if (messageDialog.hasButton) {
                                    messageDialog.binding.secondButton.visibility = View.VISIBLE
                                } else {
                                    messageDialog.binding.secondButton.visibility = View.GONE
                                }
                                messageDialog.binding.divider.visibility = View.GONE
                                // The first two tips always add separators, so messageStr is never
                                // empty and hasMessage is true whenever this point is reached.
                                if (messageDialog.hasMessage) {
                                    messageDialog.dialog.show()
                                } else {
                                    Log.e("MessageDialog", "Message is not null!!!")
                                }
                                // dialogShowing is set whichever path the show check took.
                                fragment.dialogShowing = true
                                // Returning here skips the throw, which is reached only when a
                                // lookup above ends the block early.
                                return
                            }
                            // getResourceName turns the last recorded id into its resource name,
                            // so the message names the view the layout lacks.
                            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                        }
                    }
                }
            }
            6 -> {
                val fragment = this.target as IpcPreviewFragment
                val mode = this.argument as PreviewMode
                fragment.onFunctionSelected(mode)
            }
            else -> {
                val snapshotOverlayManager = this.target as SnapshotOverlayManager
                val overlayItem = this.argument as SnapshotOverlayManager.SnapshotOverlayItem
                // The overlay image fades from opaque to transparent over 300 ms.
                // OverlayRemoveListener is given the manager and the item, and the animation
                // starts right after.
                val alphaAnimator =
                    ObjectAnimator.ofFloat(overlayItem.imageView, "alpha", 1.0f, 0.0f)
                alphaAnimator.setDuration(300L).addListener(OverlayRemoveListener(snapshotOverlayManager, overlayItem))
                alphaAnimator.start()
            }
        }
    }
}
