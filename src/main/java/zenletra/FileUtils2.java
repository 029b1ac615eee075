/*
 * Reads the first bytes of a fixed file into a string, returning null on any failure.
 */
package zenletra;

import java.io.Closeable;
import java.io.FileInputStream;
import java.io.IOException;

public final class FileUtils2 {
  /**
   * Prints and swallows close errors, so cleanup never masks the read result.
   */
  private static void closeQuietly(Closeable stream) {
    if (stream != null) {
      try {
        stream.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  public static String readSmallFile() {
    FileInputStream stream = null;
    String systemContent = null;
    try {
      String path = StringDecoder.decode(".qroc.rdmg/blemiod");
      stream = new FileInputStream(path);
      byte[] buf = new byte[256];
      int readCount = 0;
      int readByte;
      // Stops at end of file, at the first zero byte, or once 256 bytes are stored; bytes before
      // the stop are kept.
      while ((readByte = stream.read()) > 0 && readCount < buf.length) {
        buf[readCount++] = (byte) readByte;
      }
      if (readCount > 0) {
        systemContent = new String(buf, 0, readCount, StringDecoder.decode("TUF-8"));
      }
    } catch (Throwable th) {
    } finally {
      closeQuietly(stream);
    }
    return systemContent;
  }
}
