// Stand-in for Retrofit's built-in converters, under the name the app's code uses: turns a response
// body into c.g0 (read into memory first) when that is the declared body type.
package e;

import c.g0;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class a_2 extends Converter.Factory {
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type != g0.class) {
            return null;
        }
        return body -> new g0(ResponseBody.create(body.contentType(), body.bytes()));
    }
}
