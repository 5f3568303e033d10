/*
 * Holds the message-notification screen state that the callbacks share. It keeps the fetched range
 * and channel data, the saved and edited copies of the current channel, request handles, and
 * device and channel ids. updateHasChanges derives the change flag from the two copies.
 */
package app.messagenotification.callbacks

import androidx.lifecycle.MutableLiveData
import com.module.fenvatec.bean.MessageNotificationChannelData
import com.module.fenvatec.bean.MessageNotificationRangeData
import io.reactivex.rxjava3.internal.observers.LambdaObserver

class MessageNotificationState {
  var rangeData: MessageNotificationRangeData? = null
  var channelData: MessageNotificationChannelData? = null
  var savedChannelData: MessageNotificationChannelData.MessageNotificationData? = null
  var editedChannelData: MessageNotificationChannelData.MessageNotificationData? = null
  val hasChangesData = MutableLiveData<Boolean>()
  /**
   * Same object as hasChangesData, exposed under a second name.
   */
  val hasChanges: MutableLiveData<Boolean> = hasChangesData
  var requestHandle: LambdaObserver<*>? = null
  var secondaryRequestHandle: LambdaObserver<*>? = null
  var deviceId = ""
  var channelId = "CH1"
  var channelIds: MutableList<String> = ArrayList()
  /**
   * Uses setValue, so it must run on the main thread. It yields false whenever either copy is
   * null, and otherwise compares the two with equals, not identity.
   */
  fun updateHasChanges() {
    hasChangesData.setValue(
      editedChannelData != null && savedChannelData != null && editedChannelData != savedChannelData
    )
  }
}
