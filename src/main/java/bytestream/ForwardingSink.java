/*
 * Wraps another Sink and passes timeout, flush and close straight through to it. The class is
 * abstract, so subclasses supply any other Sink behaviour.
 */
package bytestream;

public abstract class ForwardingSink implements Sink {
    public final Sink delegate;

    public ForwardingSink(Sink delegate) {
        // A null delegate fails here rather than on the first forwarded call.
        if (delegate == null) throw new IllegalArgumentException("delegate == null");
        this.delegate = delegate;
    }

    @Override
    public Timeout timeout() {
        return delegate.timeout();
    }

    @Override
    public void close() {
        delegate.close();
    }

    @Override
    public void flush() {
        delegate.flush();
    }

    @Override public String toString() {
        // For example, a subclass named Logging wrapping d prints as "Logging(" followed by d's
        // own toString and ")".
        return getClass().getSimpleName() + "(" + delegate.toString() + ")";
    }
}
