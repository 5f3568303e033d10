/*
 * Singleton that shows the short unstable Wi-Fi toast each time it is invoked.
 */
package core.rx

import com.blankj.utilcode.util.ToastUtils
import com.client.doorbell.R

/**
 * 提示 Wi-Fi 信号不稳定。
 */
object WifiUnstableToast : () -> Unit {
	override fun invoke() {
		ToastUtils.showShort(R.string.live_talk_toast_wifi_unstable)

	}
}
