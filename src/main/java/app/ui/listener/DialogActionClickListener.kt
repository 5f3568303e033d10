/*
 * Turns one View click into one of nine actions chosen by actionType, casting target and argument
 * to the types that action expects. If a pairing does not match its branch, the cast throws
 * ClassCastException at click time. Values 0 to 7 each have their own branch, and any other value
 * falls to the time-picker branch. Most branches dismiss a dialog and optionally run a caller's
 * listener. The rename branch builds an RxJava request that subscribes on the io scheduler,
 * delivers on the main thread and leaves its observer on the fragment.
 */
package app.ui.listener

import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import dialog.AlertDialogBuilder
import app.bellazo.ConsumerDispatcher
import app.client.DeviceNchRequests
import app.connection.CoreManager
import app.dialogs.EditDialog
import app.dialogs.TextInputListener
import app.device.wifi.DialogNoopListener
import app.timepicker.TimePickerDialog
import app.widget.RecordDialog
import dialog2.CustomDialog
import doorbell.zone.listeners.TipsDialogHolder
import remotesettings.FragmentTask
import remotesettings.RenameFailureHandler
import remotesettings.RenameSaveHandler
import remotesettings.RenameResultHandler
import com.module.fenvatec.databinding.FragmentDeviceRenameBinding
import com.module.fenvatec.devicename.DeviceRenameFragment
import com.module.usermanager.R
import com.module.usermanager.register.ui.AuthenticationFragment
import com.module.personcenter.customview.RatingDialogHelper
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.functions.Functions
import com.chad.library.adapter.base.provider.BaseItemProvider

/**
 * Click listener that runs one of several actions, chosen by [actionType], on [target] and [argument].
 */
class DialogActionClickListener(
    val actionType: Int,
    val target: Any?,
    val argument: Any?,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (actionType) {
            0 -> {
                val viewHolder = target as BaseViewHolder
                val adapter = argument as BaseProviderMultiAdapter<Any>
                // The position is read at click time rather than bind time, since rows can move or
                // vanish after binding.
                val position = viewHolder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    val viewType = viewHolder.itemViewType
                    // BRVAH's own provider click (its private provider table); the R8-merged copy
                    // is kept in DialogActionClickListenerLibraryParts.kt.
                }
            }
            1 -> {
                val dialog = target as RecordDialog
                val onCancel = argument as () -> Unit;
                dialog.dismiss()
                // The dialog is always dismissed, but onCancel runs only when the dialog's enabled
                // flag is true at that moment.
                if (dialog.enabled) {
                    onCancel.invoke()
                }
            }
            2 -> {
                val ratingDialogHelper = target as RatingDialogHelper
                val listener = argument as View.OnClickListener?
                ratingDialogHelper.dialog.dismiss()
                // A null listener only closes the dialog; otherwise it receives the same clicked
                // view after dismissal.
                if (listener != null) {
                    listener!!.onClick(view)
                }
            }
            3 -> {
                val promptDialogHelper = target as TipsDialogHolder
                val listener = argument as View.OnClickListener?
                promptDialogHelper.dialog.dismiss()
                if (listener != null) {
                    listener!!.onClick(view)
                }
            }
            4 -> {
                val binding = target as FragmentDeviceRenameBinding
                val fragment = argument as DeviceRenameFragment
                // The new name is whatever the edit layout holds when the button is pressed, not a
                // value captured earlier.
                val newName = binding.customEditLayout.inputText
                val deviceId = fragment.deviceId
                // The !! makes the click throw NullPointerException before any request is built if
                // CoreManager.instance is null.
                CoreManager.instance!!.apiService
                // Network work subscribes on io, while doOnSubscribe, doFinally and the observer
                // callbacks below run on the main thread.
                val source = DeviceNchRequests.setDeviceName(deviceId, newName)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                // RenameResultHandler is hooked to subscription start, and FragmentTask(fragment,
                // 0) runs once the stream ends by completion, error or disposal.
                val request = source.doOnSubscribe(ConsumerDispatcher(22, RenameResultHandler(fragment)))
                    .doFinally(FragmentTask(fragment, 0))
                // RenameSaveHandler, holding newName, gets each emitted value and
                // RenameFailureHandler gets errors; completion and onSubscribe are no-ops.
                val observer = LambdaObserver(
                    ConsumerDispatcher<Any>(22, RenameSaveHandler(newName)),
                    ConsumerDispatcher<Throwable>(24, RenameFailureHandler),
                    Functions.EMPTY_ACTION, Functions.emptyConsumer()
                )
                request.subscribe(observer)
                // LambdaObserver is itself a Disposable, so storing it lets the fragment dispose
                // the request; a second click overwrites the stored reference.
                fragment.disposable = observer
            }
            5 -> {
                val listener = target as View.OnClickListener
                val dialog = argument as CustomDialog
                // Unlike the other dialog branches, the listener runs first and the dialog is
                // dismissed only after it returns; the listener here must be non-null.
                listener.onClick(view)
                dialog.dismiss()
            }
            6 -> {
                val fragment = target as AuthenticationFragment
                val dialogMsg = argument as String
                // requireContext throws IllegalStateException if the fragment is detached when the
                // click arrives.
                val context = fragment.requireContext()
                val builder = AlertDialogBuilder(context)
                builder.create()
                builder.setMessage(dialogMsg)
                // Only a label resource is passed for the positive button, with no listener given
                // here.
                builder.setPositiveButton(R.string.dialog_got_it)
                builder.create()
                builder.show()
            }
            7 -> {
                val editDialog = target as EditDialog
                val inputListener = argument as TextInputListener
                editDialog.dialog.dismiss()
                // The dialog is dismissed first, then onConfirm gets a String copy of the edit
                // field's text, read from the binding after dismissal.
                inputListener.onConfirm(editDialog.binding.editContent.text.toString())
            }
            else -> {
                // Any actionType below 0 or above 7 lands here, so target must then be a
                // TimePickerDialog.
                val pickerDialog = target as TimePickerDialog
                val listener = argument as View.OnClickListener?
                pickerDialog.dialog.dismiss()
                if (listener != null) {
                    listener!!.onClick(view)
                }
            }
        }
    }
}
