// Stand-in for the image loader's data source (com.bumptech.glide.load.DataSource).
package com.bumptech.glide.load;

public enum DataSource {
    REMOTE, LOCAL
}
