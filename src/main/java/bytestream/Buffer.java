package bytestream;

/**
 * Bytes held in memory.
 */
public class Buffer {
}
