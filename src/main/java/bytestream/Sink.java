/*
 * Declares flushing, closing and a timeout for a byte destination.
 */
package bytestream;

/**
 * Where bytes go. None of its methods declares a checked exception.
 */
public interface Sink {

    Timeout timeout();

    void flush();

    void close();
}
