/*
 * Converts ints and longs to big-endian byte arrays, most significant byte first, and reads four
 * such bytes back into an int; bytesToInt reverses intToBytes.
 */
package com.cydarix.pocketdoc.connection;

public class ByteUtils
{
  /**
   * Reads b[0..3] as unsigned bytes and folds them in as value*256 + byte, so {0,0,1,2} gives 258.
   * b needs at least four bytes, and int wraparound makes a leading byte of 0x80 or more come out
   * negative, matching intToBytes.
   */
  public static int bytesToInt(byte[] b)
  {
    int i = 0;

    for (int j = 0; j < 3; j++)
    {
      if (b[j] >= 0)
        i += b[j];
      else {
        i += (b[j] + 256);
      }
      
      i *= 256;
    }
    if (b[3] >= 0)
      i += b[3];
    else {
      i += (b[3] + 256);
    }
    return i;
  }

  public static byte[] intToBytes(int i)
  {
    byte[] b = new byte[4];

    b[3] = ((byte)(i & 0xFF));
    b[2] = ((byte)(i >> 8 & 0xFF));
    b[1] = ((byte)(i >> 16 & 0xFF));
    b[0] = ((byte)(i >> 24 & 0xFF));

    return b;
  }

  public static byte[] longToBytes(long i)
  {
    byte[] b = new byte[8];

    b[7] = ((byte)(int)(i & 0xFF));
    b[6] = ((byte)(int)(i >> 8 & 0xFF));
    b[5] = ((byte)(int)(i >> 16 & 0xFF));
    b[4] = ((byte)(int)(i >> 24 & 0xFF));
    b[3] = ((byte)(int)(i >> 32 & 0xFF));
    b[2] = ((byte)(int)(i >> 40 & 0xFF));
    b[1] = ((byte)(int)(i >> 48 & 0xFF));
    b[0] = ((byte)(int)(i >> 56 & 0xFF));

    return b;
  }
}
