// Stand-in for the image loader's request manager source
// (com.bumptech.glide.manager.RequestManagerRetriever): hands out request managers (the real one
// ties them to the activity's lifecycle).
package com.bumptech.glide.manager;

import android.content.Context;

import com.bumptech.glide.RequestManager;

public class RequestManagerRetriever {
    public RequestManager get(Context context) {
        // Each call gives a new manager, where Glide reuses one per activity.
        return new RequestManager(context);
    }
}
