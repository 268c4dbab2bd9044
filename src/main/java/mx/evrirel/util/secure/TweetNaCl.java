/*
 * Seals and opens byte arrays with a 32-byte key and a 24-byte nonce so that any change to the
 * sealed bytes is detected. secretbox and secretbox_open both run check first, then derive one
 * XSalsa20 key stream: its first 32 bytes become the Poly1305 one-time key and the rest is XORed
 * with the message. The tag covers the ciphertext, so opening verifies before it decrypts.
 * xsalsa20 calls core once in HSalsa20 mode to derive a subkey from the first 16 nonce bytes, then
 * once per 64-byte block. Poly1305 arithmetic runs on BigInteger modulo 2^130 − 5, with
 * littleEndian, load and store converting between bytes and numbers.
 */
package mx.evrirel.util.secure;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.SecureRandom;

/**
 * NaCl secret-key authenticated encryption (crypto_secretbox: XSalsa20 stream cipher with a
 * Poly1305 authenticator), in the byte layout of NaCl without the zero padding: a box is the
 * 16-byte authenticator followed by the ciphertext, as long as the message plus 16. Keys are 32
 * bytes, nonces 24.
 */
public final class TweetNaCl {

    public static final int SECRETBOX_KEYBYTES = 32;
    public static final int SECRETBOX_NONCEBYTES = 24;
    public static final int SECRETBOX_MACBYTES = 16;

    private static final SecureRandom RANDOM = new SecureRandom();
    /**
     * The four constant words of the Salsa20 state, which core reads with load into the diagonal
     * positions 0, 5, 10 and 15.
     */
    private static final byte[] SIGMA = {'e', 'x', 'p', 'a', 'n', 'd', ' ', '3', '2', '-', 'b', 'y', 't', 'e', ' ', 'k'};
    /**
     * The Poly1305 prime 2^130 − 5; every accumulator step in poly1305 is reduced modulo it.
     */
    private static final BigInteger P1305 = BigInteger.ONE.shiftLeft(130).subtract(BigInteger.valueOf(5));

    private TweetNaCl() {
    }

    /** Fills the first len bytes of b with secure random bytes. */
    public static void randombytes(byte[] b, int len) {
        // Filled in a temporary array of exactly len bytes so that bytes of b past len are left
        // untouched; a len larger than b makes arraycopy throw.
        byte[] r = new byte[len];
        RANDOM.nextBytes(r);
        System.arraycopy(r, 0, b, 0, len);
    }

    /** Encrypts and authenticates msg; returns authenticator + ciphertext. */
    public static byte[] secretbox(byte[] msg, byte[] nonce, byte[] key) {
        check(nonce, key);
        // The stream has 32 extra bytes because its first 32 are the Poly1305 key and are never
        // XORed with the message. For a 5-byte message the stream is 37 bytes, message byte i is
        // XORed with stream[32 + i], and the box is 21 bytes.
        byte[] stream = xsalsa20(key, nonce, 32 + msg.length);
        byte[] box = new byte[SECRETBOX_MACBYTES + msg.length];
        for (int i = 0; i < msg.length; i++) {
            box[SECRETBOX_MACBYTES + i] = (byte) (msg[i] ^ stream[32 + i]);
        }
        // Authenticates the ciphertext at box[16, 16 + msg.length), not the plaintext, so
        // secretbox_open can check the tag before decrypting anything.
        byte[] mac = poly1305(box, SECRETBOX_MACBYTES, msg.length, stream);
        System.arraycopy(mac, 0, box, 0, SECRETBOX_MACBYTES);
        return box;
    }

    /**
     * Checks and decrypts a box made by {@link #secretbox}; returns the message, or null when the box
     * is too short or was not made with this key and nonce.
     */
    public static byte[] secretbox_open(byte[] box, byte[] nonce, byte[] key) {
        check(nonce, key);
        // A box shorter than the tag cannot have come from secretbox; a box of exactly 16 bytes
        // opens to an empty message when its tag matches.
        if (box.length < SECRETBOX_MACBYTES) {
            return null;
        }
        int length = box.length - SECRETBOX_MACBYTES;
        byte[] stream = xsalsa20(key, nonce, 32 + length);
        // Recomputes the tag over the ciphertext as received, with the same one-time key secretbox
        // used; a changed byte, key or nonce gives a different tag.
        byte[] mac = poly1305(box, SECRETBOX_MACBYTES, length, stream);
        byte[] given = new byte[SECRETBOX_MACBYTES];
        System.arraycopy(box, 0, given, 0, SECRETBOX_MACBYTES);
        // No byte is decrypted unless the whole tag matches; a mismatch returns null rather than
        // throwing, so callers must test for null.
        if (!MessageDigest.isEqual(mac, given)) {
            return null;
        }
        byte[] msg = new byte[length];
        for (int i = 0; i < length; i++) {
            msg[i] = (byte) (box[SECRETBOX_MACBYTES + i] ^ stream[32 + i]);
        }
        return msg;
    }

    /**
     * Both entry points call this first, so a null or wrong-length key or nonce throws
     * IllegalArgumentException instead of failing inside xsalsa20 or core.
     */
    private static void check(byte[] nonce, byte[] key) {
        if (key == null || key.length != SECRETBOX_KEYBYTES) {
            throw new IllegalArgumentException("key must be " + SECRETBOX_KEYBYTES + " bytes");
        }
        if (nonce == null || nonce.length != SECRETBOX_NONCEBYTES) {
            throw new IllegalArgumentException("nonce must be " + SECRETBOX_NONCEBYTES + " bytes");
        }
    }

    /** length bytes of the XSalsa20 key stream for key and the 24-byte nonce. */
    private static byte[] xsalsa20(byte[] key, byte[] nonce, int length) {
        // HSalsa20 step: the first 16 nonce bytes and the key give a 32-byte subkey, which keys
        // every Salsa20 block below.
        byte[] n16 = new byte[16];
        System.arraycopy(nonce, 0, n16, 0, 16);
        byte[] subKey = core(n16, key, true);
        // Salsa20 input: bytes 0–7 are nonce bytes 16–23, and bytes 8–15 hold a little-endian
        // block counter starting at 0.
        byte[] in = new byte[16];
        System.arraycopy(nonce, 16, in, 0, 8);
        byte[] out = new byte[length];
        for (int offset = 0; offset < length; offset += 64) {
            byte[] block = core(in, subKey, false);
            // The last block is cut short: for length 100, blocks start at offsets 0 and 64, and
            // the second copies only 36 of its 64 bytes.
            System.arraycopy(block, 0, out, offset, Math.min(64, length - offset));
            // Adds one to the 64-bit counter with carry: a byte that wraps to 0 carries into the
            // next, so in[8] = 0xff becomes 0 and in[9] goes up by one.
            for (int i = 8; i < 16; i++) {
                in[i]++;
                if (in[i] != 0) {
                    break;
                }
            }
        }
        return out;
    }

    /** The Salsa20 core on a 16-byte input and a 32-byte key: a 64-byte block, or the 32-byte HSalsa20 output. */
    private static byte[] core(byte[] in, byte[] k, boolean hsalsa) {
        // State layout: constants on the diagonal (0, 5, 10, 15), key words at 1–4 and 11–14,
        // input words at 6–9.
        int[] x = new int[16];
        x[0] = load(SIGMA, 0);
        x[5] = load(SIGMA, 4);
        x[10] = load(SIGMA, 8);
        x[15] = load(SIGMA, 12);
        for (int i = 0; i < 4; i++) {
            x[1 + i] = load(k, 4 * i);
            x[11 + i] = load(k, 16 + 4 * i);
            x[6 + i] = load(in, 4 * i);
        }
        // y is mixed while x keeps the starting state for the Salsa20 feed-forward at the end.
        int[] y = x.clone();
        // Ten passes of a column round followed by a row round make the 20 rounds; within each
        // group of four the order matters, because each update uses the word just changed.
        for (int i = 0; i < 20; i += 2) {
            // columns
            y[4] ^= Integer.rotateLeft(y[0] + y[12], 7);
            y[8] ^= Integer.rotateLeft(y[4] + y[0], 9);
            y[12] ^= Integer.rotateLeft(y[8] + y[4], 13);
            y[0] ^= Integer.rotateLeft(y[12] + y[8], 18);
            y[9] ^= Integer.rotateLeft(y[5] + y[1], 7);
            y[13] ^= Integer.rotateLeft(y[9] + y[5], 9);
            y[1] ^= Integer.rotateLeft(y[13] + y[9], 13);
            y[5] ^= Integer.rotateLeft(y[1] + y[13], 18);
            y[14] ^= Integer.rotateLeft(y[10] + y[6], 7);
            y[2] ^= Integer.rotateLeft(y[14] + y[10], 9);
            y[6] ^= Integer.rotateLeft(y[2] + y[14], 13);
            y[10] ^= Integer.rotateLeft(y[6] + y[2], 18);
            y[3] ^= Integer.rotateLeft(y[15] + y[11], 7);
            y[7] ^= Integer.rotateLeft(y[3] + y[15], 9);
            y[11] ^= Integer.rotateLeft(y[7] + y[3], 13);
            y[15] ^= Integer.rotateLeft(y[11] + y[7], 18);
            // rows
            y[1] ^= Integer.rotateLeft(y[0] + y[3], 7);
            y[2] ^= Integer.rotateLeft(y[1] + y[0], 9);
            y[3] ^= Integer.rotateLeft(y[2] + y[1], 13);
            y[0] ^= Integer.rotateLeft(y[3] + y[2], 18);
            y[6] ^= Integer.rotateLeft(y[5] + y[4], 7);
            y[7] ^= Integer.rotateLeft(y[6] + y[5], 9);
            y[4] ^= Integer.rotateLeft(y[7] + y[6], 13);
            y[5] ^= Integer.rotateLeft(y[4] + y[7], 18);
            y[11] ^= Integer.rotateLeft(y[10] + y[9], 7);
            y[8] ^= Integer.rotateLeft(y[11] + y[10], 9);
            y[9] ^= Integer.rotateLeft(y[8] + y[11], 13);
            y[10] ^= Integer.rotateLeft(y[9] + y[8], 18);
            y[12] ^= Integer.rotateLeft(y[15] + y[14], 7);
            y[13] ^= Integer.rotateLeft(y[12] + y[15], 9);
            y[14] ^= Integer.rotateLeft(y[13] + y[12], 13);
            y[15] ^= Integer.rotateLeft(y[14] + y[13], 18);
        }
        // HSalsa20 output is the mixed words at the constant and input positions, without adding x
        // back, giving the subkey.
        if (hsalsa) {
            byte[] out = new byte[32];
            int[] words = {0, 5, 10, 15, 6, 7, 8, 9};
            for (int i = 0; i < 8; i++) {
                store(out, 4 * i, y[words[i]]);
            }
            return out;
        }
        byte[] out = new byte[64];
        for (int i = 0; i < 16; i++) {
            // Salsa20 adds the starting state back word by word, wrapping modulo 2^32, before
            // writing each word little-endian.
            store(out, 4 * i, y[i] + x[i]);
        }
        return out;
    }

    /** Poly1305 of m[off, off+len) with the one-time key in the first 32 bytes of key. */
    private static byte[] poly1305(byte[] m, int off, int len, byte[] key) {
        byte[] rBytes = new byte[16];
        System.arraycopy(key, 0, rBytes, 0, 16);
        // Clamps r as Poly1305 requires: the top four bits of bytes 3, 7, 11 and 15 and the low
        // two bits of bytes 4, 8 and 12 are cleared.
        rBytes[3] &= 15;
        rBytes[7] &= 15;
        rBytes[11] &= 15;
        rBytes[15] &= 15;
        rBytes[4] &= (byte) 252;
        rBytes[8] &= (byte) 252;
        rBytes[12] &= (byte) 252;
        BigInteger r = littleEndian(rBytes, 0, 16);
        // s is the second 16 bytes of the one-time key and is added once, after all blocks.
        BigInteger s = littleEndian(key, 16, 16);
        BigInteger h = BigInteger.ZERO;
        for (int i = 0; i < len; i += 16) {
            int n = Math.min(16, len - i);
            // Each chunk of up to 16 bytes gets a 1 bit just above its top byte: a full chunk adds
            // 2^128 and a final 5-byte chunk adds 2^40, so trailing zero bytes still change the
            // tag.
            BigInteger block = littleEndian(m, off + i, n).setBit(8 * n);
            // h = (h + block) · r mod p; an empty message skips the loop and the tag is just s.
            h = h.add(block).multiply(r).mod(P1305);
        }
        byte[] tag = new byte[16];
        // toByteArray is big-endian and may carry a leading sign byte; reading its last 16 bytes
        // backwards gives the low 128 bits of h + s in little-endian order, that is (h + s) mod
        // 2^128. A shorter result leaves the remaining tag bytes zero.
        byte[] big = h.add(s).toByteArray();
        for (int i = 0; i < 16 && i < big.length; i++) {
            tag[i] = big[big.length - 1 - i];
        }
        return tag;
    }

    private static BigInteger littleEndian(byte[] b, int off, int len) {
        // One extra leading zero byte keeps BigInteger from reading a set top bit as negative; the
        // bytes are reversed into big-endian order.
        byte[] be = new byte[len + 1];
        for (int i = 0; i < len; i++) {
            be[len - i] = b[off + i];
        }
        return new BigInteger(be);
    }

    private static int load(byte[] b, int off) {
        // Little-endian: b[off] is the lowest byte, and masking with 0xff stops sign extension.
        return (b[off] & 0xff) | (b[off + 1] & 0xff) << 8 | (b[off + 2] & 0xff) << 16 | (b[off + 3] & 0xff) << 24;
    }

    private static void store(byte[] b, int off, int v) {
        b[off] = (byte) v;
        b[off + 1] = (byte) (v >>> 8);
        b[off + 2] = (byte) (v >>> 16);
        b[off + 3] = (byte) (v >>> 24);
    }
}
