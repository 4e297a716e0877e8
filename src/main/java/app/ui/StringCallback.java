/*
 * Accepts a Retrofit string call's result and does nothing with either success or failure.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class StringCallback implements Callback<String> {
    @Override
    public void onFailure(Call<String> call, Throwable t) {

    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {

    }
}
