/*
 * Body of GetInfos.php as Gson reads it: error and show flags, a message, and a nested result
 * object whose wallpaper, views and downloads counts land in ResultStats.
 */
package app.network.response;

import com.google.gson.annotations.SerializedName;

public class StatusResponse {

    @SerializedName("error")
    public boolean error;

    @SerializedName("show")
    public boolean show;

    @SerializedName("message")
    public String message;

    @SerializedName("result")
    public ResultStats result;

    public class ResultStats {

        @SerializedName("wallpaper")
        public int wallpaper;

        @SerializedName("views")
        public int views;

        @SerializedName("downloads")
        public int downloads;

        public ResultStats() {
        }
    }
}
