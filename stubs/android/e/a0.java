// Stand-in for Retrofit's Platform, under the name the app's code uses: the main-thread callback
// executor and the default factories (the served Retrofit adds its own built-in ones itself).
package e;

import android.os.Handler;
import android.os.Looper;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

public final class a0 {
    public static final a0 a = new a0();

    public Executor a() {
        return command -> new Handler(Looper.getMainLooper()).post(command);
    }

    // Adapts retrofit2.Call<T> to b_2<T> for methods that return b_2; callbacks go through the executor.
    public List<CallAdapter.Factory> a(Executor executor) {
        return Collections.singletonList(new CallAdapter.Factory() {
            @Override
            public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
                if (getRawType(returnType) != b_2.class) {
                    return null;
                }
                Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
                return new CallAdapter<Object, b_2<Object>>() {
                    @Override
                    public Type responseType() {
                        return responseType;
                    }

                    @Override
                    public b_2<Object> adapt(Call<Object> call) {
                        return new b_2<Object>() {
                            @Override
                            public void a(d_2<Object> callback) {
                                b_2<Object> self = this;
                                call.enqueue(new Callback<Object>() {
                                    @Override
                                    public void onResponse(Call<Object> c, Response<Object> response) {
                                        executor.execute(() -> callback.a(self, new d0<>(response.body())));
                                    }

                                    @Override
                                    public void onFailure(Call<Object> c, Throwable t) {
                                        executor.execute(() -> callback.a(self, t));
                                    }
                                });
                            }
                        };
                    }
                };
            }
        });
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
