package bytestream;

/**
 * What a sink hands out from timeout().
 */
public class Timeout {
}
