/*
 * Body of GetAnimes.php: Gson fills animes from the JSON "animes" array.
 */
package app.network.response;

import app.model.AnimeItem;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AnimeListResponse {
    @SerializedName("animes")
    public ArrayList<AnimeItem> animes;
}
