package bytestream;

/**
 * Where bytes come from.
 */
public interface Source {
}
