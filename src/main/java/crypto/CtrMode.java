/*
 * Chains blocks through the engine. Encryption XORs each plaintext block with the chaining block
 * before encrypting it, and the ciphertext becomes the next chaining block. Decryption decrypts a
 * block, XORs it with the chaining block, then takes that ciphertext block as the next one. The
 * chaining block lives in counter, starts as a copy of the IV, and can be snapshotted and
 * restored.
 */
package crypto;

import java.security.InvalidKeyException;

public class CtrMode extends BlockMode {
    public byte[] keystreamBlock;
    public byte[] counter;
    public byte[] savedCounter = null;

    public CtrMode(BlockCipher iCipher) {
        super(iCipher);
        this.keystreamBlock = new byte[this.blockSize];
        this.counter = new byte[this.blockSize];
    }

    @Override
    public void init(boolean forEncryption, String encryptionAlgorithm, byte[] key, byte[] iv) throws InvalidKeyException {
        // A null key or IV, or an IV that is not exactly one block long, is rejected before any
        // state changes.
        if (key == null || iv == null || iv.length != this.blockSize) {
            throw new InvalidKeyException("Internal error");
        }

        // The caller's IV array is kept as is; resetCounter copies it, so chaining never writes
        // into it.
        this.iv = iv;
        resetCounter();
        this.engine.init(forEncryption, encryptionAlgorithm, key);
    }

    @Override
    public void encryptBlocks(byte[] input_buffer, int input_offset, int input_length, byte[] output_buffer, int output_offset) {
        // Whole blocks only: input_length is expected to be a multiple of blockSize, since each
        // pass reads and writes a full block.
        int end = input_offset + input_length;
        while (input_offset < end) {
            int n = 0;
            while (n < this.blockSize) {
                this.keystreamBlock[n] = (byte) (input_buffer[input_offset + n] ^ this.counter[n]);
                n++;
            }
            this.engine.encryptBlock(this.keystreamBlock, 0, output_buffer, output_offset);
            // The ciphertext just written becomes the chaining value for the next block.
            System.arraycopy(output_buffer, output_offset, this.counter, 0, this.blockSize);
            input_offset += this.blockSize;
            output_offset += this.blockSize;
        }
    }

    @Override
    public void resetCounter() {
        System.arraycopy(this.iv, 0, this.counter, 0, this.blockSize);
    }

    @Override
    public void decryptBlocks(byte[] input_buffer, int input_offset, int input_length, byte[] output_buffer, int output_offset) {
        int end = input_offset + input_length;
        int n;
        byte[] copyOfBuf = null;
        // Overlapping in-place input is read from a copy
        if (input_buffer == output_buffer && input_offset >= output_offset && input_offset - output_offset < this.blockSize) {
            // Without this copy, an in-place call with equal offsets would overwrite each
            // ciphertext block with plaintext before it is saved as the next chaining value.
            copyOfBuf = (byte[]) input_buffer.clone();
        }

        while (input_offset < end) {
            this.engine.decryptBlock(input_buffer, input_offset, this.keystreamBlock, 0);

            for (n = 0; n < this.blockSize; n++) {
                output_buffer[n + output_offset] = (byte) (this.keystreamBlock[n] ^ this.counter[n]);
            }
            if (copyOfBuf == null) {
                System.arraycopy(input_buffer, input_offset, this.counter, 0, this.blockSize);
            } else {
                System.arraycopy(copyOfBuf, input_offset, this.counter, 0, this.blockSize);
            }
            input_offset += this.blockSize;
            output_offset += this.blockSize;
        }
    }

    @Override
    public void saveState() {
        if (this.savedCounter == null) {
            this.savedCounter = new byte[this.blockSize];
        }
        System.arraycopy(this.counter, 0, this.savedCounter, 0, this.blockSize);
    }

    @Override
    public void restoreState() {
        // Requires an earlier saveState; until then savedCounter is null and arraycopy throws
        // NullPointerException.
        System.arraycopy(this.savedCounter, 0, this.counter, 0, this.blockSize);
    }
}
