/*
 * Body of GetImages_new.php: Gson fills images from the JSON "images" array.
 */
package app.network.response;

import app.model.WallpaperInfo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ImageListResponse {
    @SerializedName("images")
    public ArrayList<WallpaperInfo> images;
}
