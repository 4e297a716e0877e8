/*
 * Declares a byte-oriented Sink that is also an NIO WritableByteChannel, exposes its Buffer, and
 * returns itself from every write so calls can chain.
 */
package bytestream;

import java.nio.channels.WritableByteChannel;

public interface ByteSink extends Sink, WritableByteChannel {

    ByteSink write(ByteString data);
    ByteSink write(byte[] source);
    ByteSink write(byte[] data, int offset, int byteCount);
    ByteSink writeByte(int b);

    ByteSink writeShort(int s);
    ByteSink writeInt(int i);

    ByteSink writeUtf8(String string);

    Buffer buffer();

    @Override
    void flush();

    ByteSink writeDecimalLong(long v);
    ByteSink writeHexLong(long v);

    ByteSink emitCompleteSegments();
}
