/*
 * One wallpaper record from the GetImages_new.php list, filled by Gson from the JSON key named in
 * each annotation. DialogHelper turns its link into a thumbnail URL.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class WallpaperInfo {

    @SerializedName("id")
    public int id;

    @SerializedName("date")
    public int date;

    @SerializedName("link")
    public String link;

    @SerializedName("category")
    public String category;

    @SerializedName("sub_category")
    public String subCategory;

    @SerializedName("collections")
    public String collections;

    @SerializedName("views")
    public int views;

    @SerializedName("table")
    public String table;
}
