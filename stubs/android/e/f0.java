// Stand-in for Retrofit, under the name the app's code uses; builds and hands on to a served retrofit2.Retrofit.
package e;

import c.t;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Executor;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class f0 {
    public final Retrofit retrofit;
    public final boolean f;

    public f0(OkHttpClient client, t baseUrl, List<Converter.Factory> converterFactories, List<CallAdapter.Factory> callAdapterFactories, Executor executor, boolean validateEagerly) {
        // Unlike Retrofit's constructor, which keeps these lists as given, build() adds built-in
        // converters before them and platform defaults after each list.
        Retrofit.Builder builder = new Retrofit.Builder().client(client).baseUrl(baseUrl.url)
                .callbackExecutor(executor).validateEagerly(validateEagerly);
        for (Converter.Factory factory : converterFactories) {
            builder.addConverterFactory(factory);
        }
        for (CallAdapter.Factory factory : callAdapterFactories) {
            builder.addCallAdapterFactory(factory);
        }
        retrofit = builder.build();
        f = validateEagerly;
    }

    // Loads (and so validates) one service method; Retrofit keeps this step package-private.
    public void a(Method method) {
        try {
            Method load = Retrofit.class.getDeclaredMethod("loadServiceMethod", Method.class);
            load.setAccessible(true);
            load.invoke(retrofit, method);
        } catch (InvocationTargetException e) {
            throw (RuntimeException) e.getCause();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
