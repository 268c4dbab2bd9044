/*
 * Checks AmapCipher and Utileria against a NaCl secretbox recomputed with Bouncy Castle, so the
 * encrypted format itself is tested, not only round trips. encrypt gives Base64 of a 24-byte nonce
 * followed by the 16-byte Poly1305 tag and the ciphertext. The other tests expect null for a
 * changed byte or another key, and expect a PDF sealed to Base64 to come back byte for byte.
 */
package mx.evrirel.util.secure

import org.bouncycastle.crypto.engines.XSalsa20Engine
import org.bouncycastle.crypto.macs.Poly1305
import org.bouncycastle.crypto.params.KeyParameter
import org.bouncycastle.crypto.params.ParametersWithIV
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AmapCipherTest {

    private val key = ByteArray(32) { (it * 7 + 1).toByte() }
    private val keyB64 = Base64.getEncoder().encodeToString(key)

    /** The box NaCl's crypto_secretbox makes (without its zero padding), computed with Bouncy Castle. */
    private fun naclBox(msg: ByteArray, nonce: ByteArray): ByteArray {
        val engine = XSalsa20Engine()
        engine.init(true, ParametersWithIV(KeyParameter(key), nonce))
        val polyKey = ByteArray(32)
        // Encrypting 32 zero bytes takes the first 32 keystream bytes as the one-time Poly1305
        // key; the message then uses the keystream after them, as crypto_secretbox does.
        engine.processBytes(ByteArray(32), 0, 32, polyKey, 0)
        val cipher = ByteArray(msg.size)
        engine.processBytes(msg, 0, msg.size, cipher, 0)
        val mac = Poly1305()
        mac.init(KeyParameter(polyKey))
        mac.update(cipher, 0, cipher.size)
        val tag = ByteArray(16)
        mac.doFinal(tag, 0)
        return tag + cipher
    }

    @Test
    fun encryptedQrTextIsANaClSecretboxThatDecryptsBack() {
        // Twenty-seven characters four times gives 108 bytes, more than one 64-byte keystream
        // block.
        val text = "12345;2026-12-17T10:00:00Z ".repeat(4)
        val sealed = Base64.getDecoder().decode(AmapCipher.encrypt(text, keyB64))
        val nonce = sealed.copyOfRange(0, 24)
        assertArrayEquals(naclBox(text.toByteArray(), nonce), sealed.copyOfRange(24, sealed.size))

        // decryptBytes gives back the plain bytes that were boxed.
        val b64 = Base64.getEncoder().encodeToString(sealed)
        assertEquals(text, String(AmapCipher.decryptBytes(b64, keyB64)))
    }

    @Test
    fun aTamperedOrForeignBoxDoesNotOpen() {
        val sealed = Base64.getDecoder().decode(AmapCipher.encrypt("12345;2026-12-17", keyB64))
        // A changed last byte no longer matches the tag, and decryptBytes gives null rather than
        // throwing.
        sealed[sealed.size - 1] = (sealed[sealed.size - 1] + 1).toByte()
        assertNull(AmapCipher.decryptBytes(Base64.getEncoder().encodeToString(sealed), keyB64))

        val otherKey = Base64.getEncoder().encodeToString(ByteArray(32) { 9 })
        val genuine = AmapCipher.encrypt("12345;2026-12-17", keyB64)
        assertNull(AmapCipher.decryptBytes(genuine, otherKey))
    }

    @Test
    fun aPdfSealedToBase64DecryptsBackToItsOwnBytes() {
        val app = RuntimeEnvironment.getApplication()
        // Bytes 0x80 to 0xFF follow the header; none is valid UTF-8 on its own, so only a
        // byte-exact round trip passes.
        val pdf = "%PDF-1.4\n".toByteArray() + ByteArray(128) { (0x80 + it).toByte() }
        val original = File(app.filesDir, "receipt.pdf").apply { writeBytes(pdf) }
        val sealed = File(Utileria.encryptPDFToBase64(original.path, keyB64))
        // decryptFile reads its secret as the Base64 of the key it is given
        Utileria.decryptFile(app, "", Base64.getEncoder().encodeToString(keyB64.toByteArray()), sealed)
        // decryptFile writes the plain bytes back over the sealed file itself.
        assertArrayEquals(pdf, sealed.readBytes())
    }
}
