/*
 * File helpers built on AES and on the secretbox wrapper. encrypt and decrypt both go through
 * doCrypto, which reads a whole file into memory, runs a single Cipher.doFinal and writes the
 * result, turning each checked failure into an IllegalStateException for callers. The text helpers
 * read files line by line. decryptFilePath replaces a file in place with its per-line decrypted
 * content, and only does real work on Android O or later because of the check in the line helpers.
 */
package mx.evrirel.util.secure;

import android.media.MediaCodec;
import android.os.Build;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {

    private static final String ALGORITHM = "AES";
    private static final String TRANSFORMATION = "AES";

    static void encrypt(String key, File inputFile, File outputFile)
            throws MediaCodec.CryptoException {
        try {
            doCrypto(Cipher.ENCRYPT_MODE, key, inputFile, outputFile);
        } catch (CryptoException e) {
            throw new IllegalStateException("Error encrypting file", e);
        }
    }

    static void decrypt(String key, File inputFile, File outputFile) {
        try {
            doCrypto(Cipher.DECRYPT_MODE, key, inputFile, outputFile);
        } catch (CryptoException e) {
            throw new IllegalStateException("Error decrypting file", e);
        }
    }

    /**
     * The key string's default-charset bytes become the AES key, so it must be 16, 24 or 32 bytes
     * long or init throws InvalidKeyException, which ends up wrapped. The input is fully read and
     * its stream closed before the output stream opens, which is what lets decryptPDF pass the
     * same file as both.
     */
    private static void doCrypto(int cipherMode, String key, File inputFile,
                                 File outputFile) throws CryptoException {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(key.getBytes(), ALGORITHM);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(cipherMode, secretKey);

            byte[] inputBytes = new byte[(int) inputFile.length()];
            try (FileInputStream inputStream = new FileInputStream(inputFile)) {
                inputStream.read(inputBytes);
            }

            byte[] outputBytes = cipher.doFinal(inputBytes);

            try (FileOutputStream outputStream = new FileOutputStream(outputFile)) {
                outputStream.write(outputBytes);
            }

        } catch (NoSuchPaddingException | NoSuchAlgorithmException
                | InvalidKeyException | BadPaddingException
                | IllegalBlockSizeException | IOException ex) {
            throw new CryptoException("Error encrypting/decrypting file", ex);
        }
    }

    /**
     * Returns "" when the file does not exist; otherwise every line comes back followed by "\n",
     * so content "a\nb" becomes "a\nb\n".
     */
    public static String getStringFromFile(String path)
            throws Exception {
        String ret = "";
        File file = new File(path);

        try {
            if (file.exists()) {
                FileInputStream fin = new FileInputStream(file);
                ret = convertStreamToString(fin);
                fin.close();
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        return ret;
    }

    public static String convertStreamToString(InputStream is)
            throws Exception {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line = null;
        while ((line = reader.readLine()) != null) {
            sb.append(line).append("\n");
        }
        reader.close();
        return sb.toString();
    }

    private static String getEncryptedLine(String msg, String key){
        // AmapCipher.encrypt uses java.util.Base64, which Android provides only from API 26 (O);
        // below that no encryption happens and "" is returned.
        if(Build.VERSION.SDK_INT  >= Build.VERSION_CODES.O){
            return AmapCipher.encrypt(msg, key);
        }

        return "";
    }

    private static String getDecryptedLine(String msg, String key){
        // Gated the same way, so on older devices every decrypted line is "" and decryptFilePath
        // writes only newlines.
        if(Build.VERSION.SDK_INT  >= Build.VERSION_CODES.O){
            return AmapCipher.decrypt(msg, key);
        }

        return "";
    }

    /**
     * An empty path or a missing file returns "" without touching the disk; otherwise each line is
     * decrypted and joined with "\n", and the file is overwritten with that text, which is also
     * returned.
     */
    public static String decryptFilePath(String pathFile, String secret) throws FileNotFoundException, IOException{
        String decriptedFile = "";
        if(pathFile.isEmpty())
            return decriptedFile;

        if(new File(pathFile).exists()) {
            try (BufferedReader bufferedReader = new BufferedReader(new FileReader(pathFile))) {
                String line;

                while ((line = bufferedReader.readLine()) != null) {
                    decriptedFile += getDecryptedLine(line, secret).concat("\n");
                }
            }

            // Writing starts only after the reader is closed, because FileWriter truncates the
            // same path when it opens.
            try (BufferedWriter writerDec = new BufferedWriter(new FileWriter(pathFile))) {
                writerDec.write(decriptedFile);
            }
        }

        return decriptedFile;
    }

    public static void decryptPDF(String pathPdf, String key){
        File filePdf = new File(pathPdf);
        // Uses the same file as input and output, so the AES-decrypted bytes overwrite the file in
        // place.
        decrypt(key, filePdf, filePdf);
    }

    public static File changeExtension(File fileTxt, String extension){
        // The extension argument should include its dot: "scan.txt" with ".pdf" gives "scan.pdf".
        // A name with no dot makes substring throw StringIndexOutOfBoundsException.
        int posicionPunto = fileTxt.getName().lastIndexOf('.');
        String nombreLimpio = fileTxt.getName().substring(0,posicionPunto);
        return new File(fileTxt.getParent() + "/" + nombreLimpio + extension);
    }

}
