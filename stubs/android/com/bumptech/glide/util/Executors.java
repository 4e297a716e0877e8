// Stand-in for the image loader's executors (Glide's Executors), under the name the app's code uses:
// b runs each task at once on the calling thread.
package b.b.a.t;

import java.util.concurrent.Executor;

public final class e_2 {
    public static final Executor b = new Executor() {
        @Override
        public void execute(Runnable task) {
            task.run();
        }
    };
}
