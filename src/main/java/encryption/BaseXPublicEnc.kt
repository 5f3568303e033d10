/*
 * Holds a cipher, a sequence number and a peer key; the public constructor starts cipherList
 * empty.
 */
package encryption

data class BaseXPublicEnc private constructor(
    val cipher: String,
    val cipherList: MutableList<String?>,
    val seq: Int,
    val peerKey: String
) {
    constructor(cipher: String, seq: Int, peerKey: String) : this(cipher, ArrayList(), seq, peerKey)
}
