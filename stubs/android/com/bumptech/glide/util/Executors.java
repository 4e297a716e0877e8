// Stand-in for the image loader's executors (com.bumptech.glide.util.Executors):
// DIRECT_EXECUTOR runs each task at once on the calling thread.
package com.bumptech.glide.util;

import java.util.concurrent.Executor;

public final class Executors {
    public static final Executor DIRECT_EXECUTOR = new Executor() {
        @Override
        public void execute(Runnable task) {
            task.run();
        }
    };
}
