/*
 * Gzip helpers that compress strings to byte arrays, decompress byte arrays back to bytes or text,
 * and test HTTP header maps for gzip. Compression and decompression run entirely in memory through
 * byte array streams. Each converting method returns null for null or empty input. IOExceptions
 * are caught inside each method rather than thrown to the caller.
 */
package com.taltarex.lib.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GzipUtils {
  public static final String UTF8 = "UTF-8";
  public static final String ISO_8859_1 = "ISO-8859-1";

  public GzipUtils() {
  }

  public static byte[] compress(String str) {
    return compressWithCharset(str, UTF8);
  }

  public static byte[] compressWithCharset(String str, String charsetName) {
    // Null and zero-length strings both yield null, not an empty gzip stream.
    if (str != null && str.length() != 0) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();

      try {
        GZIPOutputStream gzipOut = new GZIPOutputStream(out);
        gzipOut.write(str.getBytes(charsetName));
        // Closing finishes the gzip stream and writes its trailer, so toByteArray below sees a
        // complete archive only after this call.
        gzipOut.close();
      } catch (IOException ignored) {
        ;
      }

      return out.toByteArray();
    } else {
      return null;
    }
  }

  // True if either the Accept-Encoding or the Content-Encoding header lists gzip.
  public static boolean isGzipEncoded(Map<String, List<String>> headers) {
    Iterator iterator = headers.keySet().iterator();

    String key;
    // Walks the header names until one matches case-insensitively and its value list holds an
    // entry equal to "gzip"; a single entry such as "gzip, deflate" does not match, and an empty
    // map returns false at once.
    do {
      if(!iterator.hasNext()) {
        return false;
      }

      key = (String)iterator.next();
    } while(!("Accept-Encoding".equalsIgnoreCase(key) && headers.get(key).contains("gzip"))
        && !("Content-Encoding".equalsIgnoreCase(key) && headers.get(key).contains("gzip")));

    return true;
  }

  public static byte[] decompress(byte[] bytes) {
    if (bytes != null && bytes.length != 0) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      ByteArrayInputStream in = new ByteArrayInputStream(bytes);

      try {
        GZIPInputStream gzipIn = new GZIPInputStream(in);
        byte[] buffer = new byte[256];

        // Reads in 256-byte chunks until read returns -1; a 600-byte payload is copied as 256, 256
        // and 88 bytes.
        while(true) {
          int bytesRead = gzipIn.read(buffer);
          if (bytesRead < 0) {
            break;
          }

          out.write(buffer, 0, bytesRead);
        }
      } catch (IOException ignored) {
        ;
      }

      // If an IOException stops decoding midway, the bytes copied so far are returned.
      return out.toByteArray();
    } else {
      return null;
    }
  }

  public static String decompressToString(byte[] bytes) {
    return decompressToStringWithCharset(bytes, UTF8);
  }

  public static String decompressToStringWithCharset(byte[] bytes, String charsetName) {
    if (bytes != null && bytes.length != 0) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      ByteArrayInputStream in = new ByteArrayInputStream(bytes);

      try {
        GZIPInputStream gzipIn = new GZIPInputStream(in);
        byte[] buffer = new byte[256];

        while(true) {
          int bytesRead = gzipIn.read(buffer);
          if (bytesRead < 0) {
            // Text is built only once the stream ends; a decoding failure returns null instead of
            // partial text.
            return out.toString(charsetName);
          }

          out.write(buffer, 0, bytesRead);
        }
      } catch (IOException ignored) {
        return null;
      }
    } else {
      return null;
    }
  }
}
