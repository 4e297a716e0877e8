package app.ui;

import e.b_2;
import e.d0;
import e.d_2;

/**
 * Callback for string responses that ignores both failure and success.
 */
public final class StringCallback implements d_2<String> {
    @Override
    public void a(b_2<String> call, Throwable t) {

    }

    @Override
    public void a(b_2<String> call, d0<String> response) {

    }
}
