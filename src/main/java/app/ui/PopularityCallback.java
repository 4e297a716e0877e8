package app.ui;

import android.util.Log;

import c.g0;

import e.b_2;
import e.d0;
import e.d_2;

import java.io.IOException;
import java.nio.charset.Charset;

/**
 * Logs the text of a popularity response body, or logs the failure message. An error status
 * leaves no body, and nothing is logged.
 */
public final class PopularityCallback implements d_2<g0> {
    @Override
    public void a (b_2<g0> call, d0<g0> response) {
        try {
            g0 body = response.b;
            if (body == null) {
                return;
            }
            d.h source = body.l();
            String bodyText;
            // Reads the whole body as text, using the charset of its content type when it names a valid one
            try {
                c.v contentType = body.k();
                // This default charset is used when there is no content type, when it names no
                // charset, or when the name is invalid.
                Charset charset = c.j0.c_2.i_2;
                if (contentType != null) {
                    try {
                        if (contentType.c != null) {
                            charset = Charset.forName(contentType.c);
                        }
                    } catch (IllegalArgumentException ignored) {
                    }
                }
                bodyText = source.a(c.j0.c_2.a(source, charset));
            } finally {
                // Runs whether or not reading throws.
                c.j0.c_2.a(source);
            }
            Log.d("TAG", "popularity onResponse: " + bodyText);
        } catch (IOException e) {
            Log.d("TAG", "popularity onResponse IOException: " + e.getMessage());
        }
    }

    @Override
    public void a (b_2<g0> call, Throwable t) {
        Log.d("TAG", "popularity onResponse Failure: " + t.getMessage());
    }
}
