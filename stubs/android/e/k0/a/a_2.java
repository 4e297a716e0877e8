// Stand-in for Retrofit's Gson converter factory, under the name the app's code uses; hands on to
// retrofit2.converter.gson.GsonConverterFactory over the Gson inside b.d.d.j.
package e.k0.a;

import b.d.d.j;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class a_2 extends Converter.Factory {
    private final GsonConverterFactory factory;

    public a_2(j gson) {
        factory = GsonConverterFactory.create(gson.gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return factory.responseBodyConverter(type, annotations, retrofit);
    }
}
