package mx.evrirel.util.secure;

/**
 * Thrown by CryptoUtils when a file cannot be encrypted or decrypted.
 */
public class CryptoException extends Exception {

    public CryptoException() {
    }

    public CryptoException(String message, Throwable throwable) {
        super(message, throwable);
    }
}
