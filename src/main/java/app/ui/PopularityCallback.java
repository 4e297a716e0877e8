package app.ui;

import android.util.Log;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import okio.BufferedSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Logs the text of a popularity response body, or logs the failure message. An error status
 * leaves no body, and nothing is logged.
 */
public final class PopularityCallback implements Callback<ResponseBody> {
    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            ResponseBody body = response.body();
            if (body == null) {
                return;
            }
            BufferedSource source = body.source();
            String bodyText;
            // Reads the whole body as text, using the charset of its content type when it names a valid one
            try {
                MediaType contentType = body.contentType();
                // This default charset is used when there is no content type, when it names no
                // charset, or when the name is invalid.
                Charset charset = StandardCharsets.UTF_8;
                if (contentType != null) {
                    charset = contentType.charset(charset);
                }
                bodyText = source.readString(Util.bomAwareCharset(source, charset));
            } finally {
                // Runs whether or not reading throws.
                Util.closeQuietly(source);
            }
            Log.d("TAG", "popularity onResponse: " + bodyText);
        } catch (IOException e) {
            Log.d("TAG", "popularity onResponse IOException: " + e.getMessage());
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Log.d("TAG", "popularity onResponse Failure: " + t.getMessage());
    }
}
