package app.model;

import b.d.b.a.a.n.j;

import com.google.gson.annotations.SerializedName;

public class AnimeItem {

    @SerializedName("name")
    public String name;

    @SerializedName("count")
    public int count;

    @SerializedName("thumbnail")
    public String thumbnail;

    @SerializedName("nativeAd")
    public j nativeAd;

    /**
     * Wraps a native ad as a list row; name is set to null, while count and thumbnail keep their
     * defaults.
     */
    public AnimeItem(j nativeAd) {
        this.nativeAd = nativeAd;
        this.name = null;
    }
}
