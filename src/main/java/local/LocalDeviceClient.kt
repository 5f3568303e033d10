package local

import android.util.Base64
import app.config.ConfigStore
import app.netapi.NetworkCfgApi
import app.util.AppUtils
import com.dallatia.network.business.entity.BaseRequest
import com.dallatia.network.business.entity.BaseResponse
import com.google.gson.Gson
import com.module.device.add.http.entity.KeyListData
import com.module.device.add.http.entity.KeyType
import com.module.device.add.http.entity.NetParam
import com.module.device.add.http.entity.PasswordEncryption
import net.zalvadex.RegionPortDelegate
import device.DeviceRepository
import secure.TransKey
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.SecureRandom
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import javax.crypto.KeyAgreement
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/**
 * The HTTP API of a wired device on the LAN while it is being added: "http://" + the address
 * the user entered or the LAN search reported (ip:port). Every call is a POST of
 * BaseRequest("1.0", data).
 */
class LocalDeviceClient {

    /** The device login password that [encrypt] protects; set before [encrypt] is called. */
    var password: String = ""

    private fun api(address: String): NetworkCfgApi = DeviceRepository.api(address)

    /** Asks the device for its "base_x_public" transfer key. */
    suspend fun getTransKey(address: String): TransKey {
        val response = api(address).getLoginTransKey(BaseRequest("1.0", KeyType(listOf(KEY_TYPE))))
        return TransKey(response.data.keyLists.first { it.type == KEY_TYPE })
    }

    /**
     * Encrypts [password] for the device whose key is [key] and returns the
     * PasswordEncryption {cipher, peer_key, seq} as JSON, or null when the key is not of type
     * [keyName]. The key is the device's X25519 public key (Base64 of the raw 32 bytes). An
     * ephemeral X25519 pair is agreed with it; the AES-256 key is PBKDF2-HMAC-SHA256 over the
     * Base64 of the shared secret, salted with the decimal seq, for key.iter rounds. cipher is
     * Base64(12-byte IV + AES-GCM ciphertext), peer_key the Base64 of the raw ephemeral public key.
     */
    fun encrypt(key: KeyListData, keyName: String): String? {
        if (key.type != keyName) return null
        // Keys and agreement from one provider: one provider's agreement may refuse another's keys.
        val generator = KeyPairGenerator.getInstance("X25519")
        val pair = generator.generateKeyPair()
        val agreement = KeyAgreement.getInstance("X25519", generator.provider)
        val devicePublic = KeyFactory.getInstance("X25519", generator.provider).generatePublic(
            X509EncodedKeySpec(X25519_PREFIX + Base64.decode(key.key, Base64.NO_WRAP))
        )
        agreement.init(pair.private)
        agreement.doPhase(devicePublic, true)
        val secret = Base64.encodeToString(agreement.generateSecret(), Base64.NO_WRAP)
        val spec = PBEKeySpec(secret.toCharArray(), key.seq.toString().toByteArray(), maxOf(key.iter, 1), 256)
        val aesKey = SecretKeySpec(
            SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).encoded, "AES"
        )
        val iv = ByteArray(12).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, aesKey, GCMParameterSpec(128, iv))
        val sealed = iv + cipher.doFinal(password.toByteArray())
        val encoded = pair.public.encoded
        val peerKey = encoded.copyOfRange(encoded.size - 32, encoded.size)
        return Gson().toJson(
            PasswordEncryption(
                Base64.encodeToString(sealed, Base64.NO_WRAP),
                Base64.encodeToString(peerKey, Base64.NO_WRAP),
                key.seq
            )
        )
    }

    /**
     * Tells the device which cloud server to join: [host] of the account's region, with the
     * encrypted password [keyData]. A 16-character cloud id is a cloud-storage device and uses the
     * Cloud path, any other the Login path.
     */
    suspend fun sendServerInfo(address: String, cloudId: String, host: String, keyData: String?): BaseResponse<Unit> {
        val account = ConfigStore.getAccountConfig()
        val netParam = NetParam(
            Gson().fromJson(keyData, PasswordEncryption::class.java),
            host,
            RegionPortDelegate.getPort(account.getLastRegionCode()).toString(),
            AppUtils.userId,
            account.getToken(),
            RegionPortDelegate.getSecret()
        )
        val request = BaseRequest("1.0", netParam)
        return if (cloudId.length == 16) api(address).setCloudNetParam(request) else api(address).setLoginNetParam(request)
    }

    companion object {
        const val KEY_TYPE = "base_x_public"

        /** The X.509 header of an X25519 public key; the raw 32 key bytes follow it. */
        private val X25519_PREFIX = byteArrayOf(
            0x30, 0x2a, 0x30, 0x05, 0x06, 0x03, 0x2b, 0x65, 0x6e, 0x03, 0x21, 0x00
        )
    }
}
