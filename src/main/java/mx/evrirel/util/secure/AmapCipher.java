/*
 * Wraps TweetNaCl secretbox for Base64 strings. encrypt draws a 24-byte random nonce, seals the
 * message with a Base64 key and returns Base64 of the nonce followed by the sealed bytes. The
 * three decrypt variants split that layout at byte 24 before opening it. decrypt and decryptCustom
 * treat the opened plaintext as Base64 and remove one or two more layers, while decryptBytes
 * returns the opened bytes as they are.
 */
package mx.evrirel.util.secure;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Base64;

import kotlin.text.Charsets;

public class AmapCipher {

    public static String encrypt(String msg, String key){
        byte[] decodedKey = Base64.getDecoder().decode(key);
        byte[] nonce = newNonce();
        byte[] concat = concatBytes(nonce, TweetNaCl.secretbox(msg.getBytes(), nonce, decodedKey));
        return new String(Base64.getEncoder().encode(concat));
    }

    public static String decrypt(String msg, String key){
        byte[] decodeKey = android.util.Base64.decode(key, android.util.Base64.DEFAULT);

        byte[] code = android.util.Base64.decode(msg, android.util.Base64.DEFAULT);

        // los primeros 24 bytes son el nonce, el resto es el texto cifrado
        byte[] decrypt = TweetNaCl.secretbox_open(Arrays.copyOfRange(code, 24, code.length), Arrays.copyOfRange(code, 0, 24), decodeKey);

        // The opened plaintext is taken as Base64 text, decoded once more and read as UTF-8 to
        // give the message.
        return new String(android.util.Base64.decode(decrypt, android.util.Base64.DEFAULT), Charsets.UTF_8);
    }

    public static byte[] decryptBytes(String msg, String key){
        byte[] decodeKey = android.util.Base64.decode(key, android.util.Base64.DEFAULT);

        byte[] code = android.util.Base64.decode(msg, android.util.Base64.DEFAULT);

        byte[] decrypt = TweetNaCl.secretbox_open(Arrays.copyOfRange(code, 24, code.length), Arrays.copyOfRange(code, 0, 24), decodeKey);

        return decrypt;
    }

    public static File decryptCustom(File file, String msg, String key){
        byte[] decodeKey = android.util.Base64.decode(key, android.util.Base64.DEFAULT);

        byte[] code = android.util.Base64.decode(msg, android.util.Base64.DEFAULT);

        byte[] decrypt = TweetNaCl.secretbox_open(Arrays.copyOfRange(code, 24, code.length), Arrays.copyOfRange(code, 0, 24), decodeKey);

        // Two Base64 layers are removed here: the opened bytes decode to UTF-8 text, and that text
        // decodes again to the raw file bytes that get written out.
        byte[] decoded = android.util.Base64.decode(new String(android.util.Base64.decode(decrypt, android.util.Base64.DEFAULT), Charsets.UTF_8), android.util.Base64.DEFAULT);

        OutputStream out = null;
        // Every ".txt" occurrence is removed from the name, so "report.pdf.txt" yields
        // "report.pdf" in the same folder.
        String fileName = file.getName().replace(".txt", "");
        File newFile = new File(file.getParent() + "/" + fileName);
        try {

            out = new FileOutputStream(newFile);
            out.write(decoded);
            out.close();

            return newFile;
        } catch (Exception e) {
            System.out.println("Exception: " + e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
        }
        // Reached only when creating or writing the file fails; by then the finally block has
        // closed the stream.
        return null;
    }

    /**
     * Copies the nonce first, then the cipher: with a 24-byte nonce and a 40-byte cipher the
     * result is 64 bytes, and index 30 takes cipher[6].
     */
    public static byte[] concatBytes(byte[] nonce, byte[] cipher) {
        byte[] concat = new byte[nonce.length + cipher.length];
        for (int i = 0; i < concat.length; i++) {
            if (i < nonce.length) {
                concat[i] = nonce[i];
            } else {
                concat[i] = cipher[i - nonce.length];
            }
        }
        return concat;
    }

    public static byte[] newNonce(){
        byte[] nonce = new byte[24];
        // Fills the nonce from TweetNaCl's random source, so each encrypt call seals with a fresh
        // nonce.
        TweetNaCl.randombytes(nonce, nonce.length);
        return nonce;
    }

}
