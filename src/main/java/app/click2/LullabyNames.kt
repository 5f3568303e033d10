package app.click2

import androidx.camera.camera2.interop.MultiCallbackAdapter
import app.lullaby2.LullabyRepository
import com.module.basicfunction.lullaby.LullabiesViewModel
import com.obrora.uikit.databinding.EditDialogBinding
import menu.MenuItemState

// The lullaby screen's handlers and members under the names its R8-split callbacks use.
typealias RenameResponseHandler = LullabyResultHandler
typealias RenameErrorHandler = LullabyErrorHandler

val EditDialogBinding.editText get() = editContent

/** The lullaby row the user picked. */
val LullabiesViewModel.selectedLullaby: MenuItemState get() = selectedItem

/** A lullaby's index on the device. */
val MenuItemState.index get() = menuId

val LullabyRepository.channelInfo get() = channel

fun MultiCallbackAdapter.onPermissionResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) =
    onResult(allGranted, grantedList, deniedList)
