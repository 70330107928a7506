/*
 * Process-wide runner for UseCase objects. execute stores the request on the use case and wraps
 * the caller's callback so that each success or error is re-posted to the main looper. It then
 * runs the use case on a cached thread pool, so work happens off the calling thread and results
 * arrive on the UI thread.
 */
package lib.amoeba.bootstrap.library.app.ui.proc.usecase;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs use cases off the main thread and delivers their callbacks on the main thread.
 */
public class UseCaseHandler {
    private static UseCaseHandler INSTANCE;

    /**
     * A cached pool creates threads as needed and reuses idle ones, so use cases started together
     * don't queue behind each other.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Bound to the main looper, so callbacks land on the UI thread whichever pool thread the use
     * case reports from.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Synchronized so that two threads calling this at the same time can't create two instances.
     */
    public static synchronized UseCaseHandler getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new UseCaseHandler();
        }
        return INSTANCE;
    }

    public <T extends UseCase.RequestValues, R extends UseCase.ResponseValue> void execute(
            final UseCase<T, R> useCase, T values, final UseCase.UseCaseCallback<R> callback) {
        // The request and the wrapped callback must be set before the executor starts the run,
        // because run() and the subclass read them from the use case.
        useCase.setRequestValues(values);
        useCase.setUseCaseCallback(new UseCase.UseCaseCallback<R>() {
            @Override
            public void onSuccess(final R response) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(response);
                    }
                });
            }

            @Override
            public void onError() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError();
                    }
                });
            }
        });
        // The use case starts only after both setters have run.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                useCase.run();
            }
        });
    }
}
