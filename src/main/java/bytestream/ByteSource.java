/*
 * Declares the read-side counterpart: a Source that is also an NIO ReadableByteChannel and exposes
 * its Buffer. It reads bytes, numbers, strings and byte strings, offers lookups through indexOf
 * and rangeEquals, and provides an InputStream view; only require declares a checked EOFException.
 */
package bytestream;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface ByteSource extends Source, ReadableByteChannel {

    Buffer buffer();

    boolean exhausted();

    void require(long byteCount) throws EOFException;

    byte readByte();

    ByteString readByteString(long byteCount);

    short readShort();

    int readInt();

    short readShortLe();

    int readIntLe();

    long readLongLe();

    byte[] readByteArray(long byteCount);

    void skip(long byteCount);

    String readString(Charset charset);

    String readUtf8();

    String readUtf8Bytes(long byteCount);

    long indexOf(byte b);

    boolean rangeEquals(long offset, ByteString bytes);

    InputStream inputStream();

    long readAll(Sink sink);
}
