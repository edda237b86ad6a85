/*
 * Runs a whole buffer in one call through a BufferedCipher built around a fresh BlockCipher. The
 * static encrypt and decrypt each create a new helper, initialise it with mode 1 or 2 respectively
 * plus the given key and IV, and finish with doFinal. No cipher state carries over between calls;
 * only the SecureRandom is shared.
 */
package crypto;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

public class CipherHelper {

    public BufferedCipher cipher = null;
    /**
     * One SecureRandom for every helper, passed to each BufferedCipher init.
     */
    public static final SecureRandom secureRandom = new SecureRandom();

    public CipherHelper() {
        cipher = new BufferedCipher(
            new BlockCipher(),
            16
        );
    }

    public static byte[] encrypt(byte[] key, byte[] iv, byte[] plainText) throws 
            InvalidAlgorithmParameterException,
            InvalidKeyException,
            BadPaddingException,
            IllegalBlockSizeException {

        CipherHelper ch = new CipherHelper();
        ch.init(1, key, iv);
        return ch.doFinal(plainText);
    }

    public static byte[] decrypt(byte[] key, byte[] iv, byte[] cipherText) throws 
            InvalidAlgorithmParameterException,
            InvalidKeyException,
            BadPaddingException,
            IllegalBlockSizeException {
        CipherHelper ch = new CipherHelper();
        ch.init(2, key, iv);
        return ch.doFinal(cipherText);
    }

    public void init(int mode, byte[] key, byte[] iv) throws InvalidAlgorithmParameterException, InvalidKeyException {
        cipher.init(mode, key, iv, secureRandom);
    }

    /**
     * Rejects null itself, then hands the entire buffer, from offset 0, to the buffered cipher's
     * doFinal.
     */
    public final byte[] doFinal(byte[] buffer) throws BadPaddingException, IllegalBlockSizeException {
        if (buffer == null)
            throw new IllegalArgumentException("Null input buffer");

        return cipher.doFinal(buffer, 0, buffer.length);
    }
}
