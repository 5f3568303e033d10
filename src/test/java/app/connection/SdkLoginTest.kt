/*
 * Tests the SDK path below the UI, with no screens involved. The client is initialised first, then
 * an RsConnection opens, and its status is awaited on the event bus. Password logins then go
 * through JniCallUtil.operateCall as JSON requests that carry a path and a nested body. Replies
 * and errors arrive on callbacks, so the callbacks put them on blocking queues that the test polls
 * with a timeout. A wrong password yields an error with a try count; the right one yields the auth
 * reply and then the user info with devices.
 */
package app.connection

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.json.JsonUtils
import com.module.core.bean.AuthByPwdRequestBody
import com.module.core.bean.AuthByPwdResponseBody
import com.module.core.bean.BaseRequest
import com.module.core.bean.InitSdkParam
import com.module.core.bean.UserInfoResponseBody
import com.module.core.utils.JniCallUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sellevia.EventBus
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The SDK glue against the native stand-in (stubs/): SdkManager loads CloudSdkBridge, the SDK is
 * initialised as CoreManager does, RsConnection opens the cloud queue and its status reaches the
 * bus, and a password login through JniCallUtil is refused for a wrong password and answered,
 * then followed by the device list push, for the right one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SdkLoginTest {

    @Test
    fun passwordLoginGetsTheDeviceList() {
        val files = ApplicationProvider.getApplicationContext<Application>().filesDir.path
        val init = InitSdkParam("$files/SDKCache", "$files/log", "info", 10, 2, "", "", "key", 341)
        // A return of 0 means the client started; RsConnection needs this done first.
        assertEquals(0, SdkManager.sdk.clientInit(JsonUtils.toJson(init)))

        val connection = RsConnection("us.cloud.example", 443, "app").apply { connect() }
        // A positive session id shows a session exists; every later operateCall is sent on it.
        assertTrue(connection.connSessionId > 0)
        val status = EventBus.get(RsConnection.ConnectionState::class.java, "connection status")
        // The status is posted through the main looper, so it is idled on each pass. This gives up
        // to 50 passes with 100 ms sleeps, about five seconds in all.
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (status.value == RsConnection.ConnectionState.success) break
            Thread.sleep(100)
        }
        assertEquals(RsConnection.ConnectionState.success, status.value)

        val replies = LinkedBlockingQueue<String>()
        val errors = LinkedBlockingQueue<List<String?>>()
        fun login(pwd: String): Int {
            val body = AuthByPwdRequestBody(null, null, "alice@example.com", pwd, "test", null)
            // The body is serialised first and then placed as a string inside BaseRequest next to
            // the route.
            val request = JsonUtils.toJson(BaseRequest("/usr/auth_pwd", JsonUtils.toJson(body)))
            return JniCallUtil.operateCall(connection.connSessionId, request) {
                onSuccess = { replies.put(it) }
                onError = { code, msg, data -> errors.put(listOf(code, msg, data)) }
            }
        }

        // A non-negative return only means the call was sent; the outcome comes through onError.
        assertTrue(login("wrong") >= 0)
        val error = errors.poll(5, TimeUnit.SECONDS)!!
        // The error list holds code, message and data in that order; here the message is the
        // route.
        assertEquals(listOf("e_pwd", "/usr/auth_pwd"), error.take(2))
        assertTrue(error[2]!!.contains("\"try_pwd_count\":4"))

        connection.mode = login("Passw0rd!")
        val auth: AuthByPwdResponseBody =
            JsonUtils.fromJson(replies.poll(5, TimeUnit.SECONDS)!!, AuthByPwdResponseBody::class.java)
        assertEquals("10001", auth.uid)
        val userInfo: UserInfoResponseBody =
            JsonUtils.fromJson(replies.poll(5, TimeUnit.SECONDS)!!, UserInfoResponseBody::class.java)
        assertEquals("alice@example.com", userInfo.email)
        assertTrue(userInfo.devs.isNotEmpty())
        connection.disconnect()
    }
}
