/*
 * Encrypts or decrypts a whole message in one doFinal call by padding it to whole blocks and
 * handing it to a BlockMode built around the given BlockCipher. init picks the direction and
 * passes key and IV to the mode. doFinal then either pads and encrypts, or decrypts and then
 * checks and strips the padding. init has to run before doFinal, since it sets the direction
 * doFinal branches on.
 */
package crypto;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.ShortBufferException;

/** A whole message through a block cipher: CBC chaining ({@link CtrMode}) with PKCS#5 padding. */
public final class BufferedCipher {
    public static final int ENCRYPT_MODE = 1;
    public static final int DECRYPT_MODE = 2;

    private final int blockSize;
    private final BlockMode mode;
    private final Padding padding;
    private boolean decrypting;

    /**
     * The given blockSize, not the engine's, drives the IV check, the padding and the decrypt
     * length check.
     */
    public BufferedCipher(BlockCipher engine, int blockSize) {
        this.blockSize = blockSize;
        this.mode = new CtrMode(engine);
        this.padding = new PkcsPadding(blockSize);
    }

    public void init(int opmode, byte[] key, byte[] iv, SecureRandom random)
            throws InvalidKeyException, InvalidAlgorithmParameterException {
        if (opmode != ENCRYPT_MODE && opmode != DECRYPT_MODE) {
            throw new InvalidAlgorithmParameterException("Unknown mode " + opmode);
        }
        // The IV must be exactly one block: 16 bytes when blockSize is 16.
        if (iv == null || iv.length != blockSize) {
            throw new InvalidAlgorithmParameterException("IV must be " + blockSize + " bytes");
        }
        // Fixes which branch doFinal takes until init is called again.
        decrypting = opmode == DECRYPT_MODE;
        mode.init(decrypting, "AES", key, iv);
    }

    public byte[] doFinal(byte[] input, int offset, int length) throws IllegalBlockSizeException, BadPaddingException {
        mode.resetCounter();
        if (!decrypting) {
            // The encrypted length is the input plus the pad: if the padding asks for 12 bytes
            // after 20 bytes of input, 32 bytes are encrypted and returned.
            int pad = padding.getPaddingSize(length);
            byte[] buf = new byte[length + pad];
            System.arraycopy(input, offset, buf, 0, length);
            try {
                padding.addPadding(buf, length, pad);
            } catch (ShortBufferException e) {
                // Reported as IllegalBlockSizeException so callers handle only the two exceptions
                // doFinal declares.
                throw new IllegalBlockSizeException(e.getMessage());
            }
            byte[] out = new byte[buf.length];
            mode.encrypt(buf, 0, buf.length, out, 0);
            return out;
        }
        // Ciphertext must be a non-empty whole number of blocks: with blockSize 16, 32 bytes pass,
        // while 0 or 20 are refused before decrypting.
        if (length == 0 || length % blockSize != 0) {
            throw new IllegalBlockSizeException("Input length not multiple of " + blockSize + " bytes");
        }
        byte[] out = new byte[length];
        mode.decrypt(input, offset, length, out, 0);
        int end = padding.removePadding(out, 0, length);
        // A negative end from removePadding means the padding did not check out.
        if (end < 0) {
            throw new BadPaddingException("Given final block not properly padded");
        }
        // Copies only the bytes before the padding into an array of exactly that length.
        byte[] result = new byte[end];
        System.arraycopy(out, 0, result, 0, end);
        return result;
    }
}
