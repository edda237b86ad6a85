/*
 * Wraps two JDK AES ciphers in ECB mode without padding, one for each direction, and uses them to
 * transform exactly one 16-byte block per call at the given offsets. init checks the key length
 * and builds both ciphers. The block methods need init to have run first, since only it sets those
 * fields.
 */
package crypto;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * One AES block at a time. The block operation itself is handed on to the JDK's AES; the
 * chaining and padding around it are {@link CtrMode} and {@link PkcsPadding}.
 */
public final class BlockCipher {
    private static final int BLOCK_SIZE = 16;
    private Cipher encryptor;
    private Cipher decryptor;

    public int getBlockSize() {
        return BLOCK_SIZE;
    }

    public void init(boolean decrypting, String algorithm, byte[] key) throws InvalidKeyException {
        // AES accepts only 16, 24 or 32 byte keys; any other length, or null, is refused before
        // the JDK is asked.
        if (key == null || (key.length != 16 && key.length != 24 && key.length != 32)) {
            throw new InvalidKeyException("Invalid AES key length");
        }
        try {
            SecretKeySpec spec = new SecretKeySpec(key, "AES");
            encryptor = Cipher.getInstance("AES/ECB/NoPadding");
            encryptor.init(Cipher.ENCRYPT_MODE, spec);
            decryptor = Cipher.getInstance("AES/ECB/NoPadding");
            decryptor.init(Cipher.DECRYPT_MODE, spec);
        } catch (GeneralSecurityException e) {
            // Provider failures surface as InvalidKeyException, the one checked exception init
            // declares.
            throw new InvalidKeyException(e);
        }
    }

    public void encryptBlock(byte[] in, int inOff, byte[] out, int outOff) {
        run(encryptor, in, inOff, out, outOff);
    }

    public void decryptBlock(byte[] in, int inOff, byte[] out, int outOff) {
        run(decryptor, in, inOff, out, outOff);
    }

    private static void run(Cipher cipher, byte[] in, int inOff, byte[] out, int outOff) {
        try {
            // Always reads BLOCK_SIZE bytes from inOff, so the caller must leave 16 readable bytes
            // in in and 16 writable bytes in out.
            cipher.update(in, inOff, BLOCK_SIZE, out, outOff);
        } catch (GeneralSecurityException e) {
            // Turns the JDK's checked exceptions, such as a too-short output buffer, into an
            // unchecked one, so the block methods declare none.
            throw new IllegalStateException(e);
        }
    }
}
