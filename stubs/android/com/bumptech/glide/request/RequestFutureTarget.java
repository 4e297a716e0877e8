// Stand-in for the image loader's future target (com.bumptech.glide.request.RequestFutureTarget).
// Used as a request's target and listener; get() waits on the calling thread.
// The size is not applied: the image comes as it was decoded.
package com.bumptech.glide.request;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;

import java.util.concurrent.ExecutionException;

public class RequestFutureTarget<R> implements Target<R>, RequestListener<R> {
    public R resource;
    public GlideException failure;
    public boolean done;

    public RequestFutureTarget(int width, int height) {
    }

    /**
     * This waits on any thread, while Glide's get() throws when called on the main thread.
     */
    public synchronized R get() throws InterruptedException, ExecutionException {
        while (!done) {
            wait();
        }
        if (failure != null) {
            throw new ExecutionException(failure);
        }
        return resource;
    }

    @Override
    public synchronized boolean onLoadFailed(GlideException e, Object model, Target<R> target, boolean isFirstResource) {
        failure = e;
        done = true;
        notifyAll();
        return false;
    }

    @Override
    public synchronized boolean onResourceReady(R resource, Object model, Target<R> target, DataSource dataSource, boolean isFirstResource) {
        this.resource = resource;
        done = true;
        notifyAll();
        return true;
    }
}
