// Stand-in for Retrofit's Platform, under the name the app's code uses: the main-thread callback
// executor and the default factories (the served Retrofit adds its own built-in and default ones
// itself, the default call adapter running callbacks through the callback executor).
package e;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import retrofit2.CallAdapter;
import retrofit2.Converter;

public final class a0 {
    public static final a0 a = new a0();

    public Executor a() {
        return command -> new Handler(Looper.getMainLooper()).post(command);
    }

    public List<CallAdapter.Factory> a(Executor executor) {
        // Ignores executor, unlike Retrofit's Platform, whose default list holds a call adapter
        // factory using it.
        return Collections.emptyList();
    }

    public List<Converter.Factory> b() {
        return Collections.emptyList();
    }

    public int c() {
        return b().size();
    }

    public boolean a(Method method) {
        return method.isDefault();
    }
}
