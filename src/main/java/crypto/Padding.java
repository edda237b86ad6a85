/*
 * Block padding contract: how much to add, writing it, and locating where it starts.
 */
package crypto;

import javax.crypto.ShortBufferException;

public interface Padding {

  int getPaddingSize(int inputSize);
  void addPadding(byte[] data, int off, int addSize) throws ShortBufferException;
  int removePadding(byte[] data, int off, int len);
}
