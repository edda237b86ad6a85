/*
 * Pads with N bytes, each holding the value N, and strips such padding after checking it.
 */
package crypto;

import javax.crypto.ShortBufferException;

public final class PkcsPadding implements Padding {

    public int blockSize;

    public PkcsPadding(int blockSize) {
        this.blockSize = blockSize;
    }

    @Override
    public int getPaddingSize(int inputSize) {
        // Always 1 to blockSize bytes: with blockSize 16, 20 input bytes get 12 and 32 get a full
        // 16.
        return blockSize - inputSize % blockSize;
    }

    @Override
    public void addPadding(byte[] data, int padStartOffset, int padAmount) throws ShortBufferException {
        // A null buffer is silently skipped.
        if (data != null) {
            if (((padStartOffset + padAmount) > data.length)) {
                throw new javax.crypto.ShortBufferException("Buffer too small to hold padding");
            }

            for (int i = 0; i < padAmount; i++) {
                data[i + padStartOffset] = (byte) (padAmount & 0x0FF);
            }
        }
    }

    /**
     * Returns the index in data where padding begins, or 0 for null or empty input. Returns -1 if
     * the last byte is 0 or above blockSize, if the padding would start before off, or if an
     * earlier pad byte differs.
     */
    @Override
    public int removePadding(byte[] data, int off, int len) {
        if (data == null) {
            return 0;
        } else if (len == 0) {
            return 0;
        }
        int limit = len + off;
        byte lastByte = data[limit - 1];
        int computedPadLength = ((int) lastByte) & 0x0FF;
        int statedPadLength = computedPadLength;
        if ((computedPadLength < 1) || (computedPadLength > blockSize)) {
            return -1;
        }

        int startOfPad = limit - computedPadLength;
        if (startOfPad < off) {
            return -1;
        }
        // The predecrement skips the last byte itself: with off 0, len 16 and last byte 4, bytes
        // 12 to 14 are compared and 12 is returned.
        while (--computedPadLength > 0) {
            if (data[startOfPad++] != lastByte) {
                return -1;
            }
        }
        return limit - statedPadLength;
    }
}
