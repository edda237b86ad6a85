/*
 * Abstract base for block-chaining modes. It holds the block cipher engine, the block size read
 * from it and the IV, and leaves setup, block processing and saving or restoring chaining state to
 * subclasses. The public encrypt and decrypt only forward to encryptBlocks and decryptBlocks, so a
 * subclass changes behaviour by overriding those.
 */
package crypto;

import java.security.InvalidKeyException;

public abstract class BlockMode {
    public final int blockSize;
    public byte[] iv;
    public final BlockCipher engine;


    public BlockMode(BlockCipher engine) {
        this.engine = engine;
        // Read once here, so every subclass sizes its buffers from the engine's block size.
        this.blockSize = engine.getBlockSize();
    }

    public abstract void init(boolean forEncryption, String encryptionAlgorithm, byte[] key, byte[] iv) throws InvalidKeyException;
    public abstract void encryptBlocks(byte[] input_buffer, int input_offset, int input_length, byte[] output_buffer, int output_offset);
    public abstract void resetCounter();
    public abstract void decryptBlocks(byte[] input_buffer, int input_offset, int input_length, byte[] output_buffer, int output_offset);
    public abstract void saveState();
    public void encrypt(byte[] input_buffer, int input_offset, int input_length, byte[] output_buffer, int output_offset) {
        encryptBlocks(input_buffer, input_offset, input_length, output_buffer, output_offset);
    }
    public abstract void restoreState();
    public void decrypt(byte[] input_buffer, int input_offset, int input_length, byte[] output_buffer, int output_offset) {
        decryptBlocks(input_buffer, input_offset, input_length, output_buffer, output_offset);
    }
}
