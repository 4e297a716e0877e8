package bytestream;

/**
 * A fixed run of bytes.
 */
public class ByteString {
}
