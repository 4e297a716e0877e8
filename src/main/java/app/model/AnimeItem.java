/*
 * Gson-mapped anime entry with a name, an image count and a thumbnail. The constructor instead
 * builds an entry that holds only a native ad, with name left null.
 */
package app.model;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.gson.annotations.SerializedName;

public class AnimeItem {

    @SerializedName("name")
    public String name;

    @SerializedName("count")
    public int count;

    @SerializedName("thumbnail")
    public String thumbnail;

    @SerializedName("nativeAd")
    public UnifiedNativeAd nativeAd;

    public AnimeItem(UnifiedNativeAd nativeAd) {
        this.nativeAd = nativeAd;
        this.name = null;
    }
}
