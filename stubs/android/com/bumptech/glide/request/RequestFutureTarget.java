// Stand-in for the image loader's future target (Glide's RequestFutureTarget), under the name the
// app's code uses. Used as a request's target and listener; get() waits on the calling thread.
// The size is not applied: the image comes as it was decoded.
package b.b.a.r;

import b.b.a.n.a_2;
import b.b.a.n.n.r;
import b.b.a.r.l.h;

import java.util.concurrent.ExecutionException;

public class f<R> implements h<R>, g<R> {
    public R resource;
    public r failure;
    public boolean done;

    public f(int width, int height) {
    }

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
    public synchronized boolean a(r e, Object model, h<R> target, boolean isFirstResource) {
        failure = e;
        done = true;
        notifyAll();
        return false;
    }

    @Override
    public synchronized boolean a(R resource, Object model, h<R> target, a_2 dataSource, boolean isFirstResource) {
        this.resource = resource;
        done = true;
        notifyAll();
        return true;
    }
}
