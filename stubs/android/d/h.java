// Stand-in for Okio's BufferedSource, under the name the app's code uses; hands on to okio.BufferedSource.
package d;

import java.io.Closeable;
import java.io.IOException;
import java.nio.charset.Charset;

import okio.BufferedSource;

public final class h implements Closeable {
    public final BufferedSource source;

    public h(BufferedSource source) {
        this.source = source;
    }

    // Reads all that is left as text.
    public String a(Charset charset) throws IOException {
        return source.readString(charset);
    }

    @Override
    public void close() throws IOException {
        source.close();
    }
}
