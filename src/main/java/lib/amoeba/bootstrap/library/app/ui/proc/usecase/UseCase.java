/*
 * Base for one unit of work that is configured before it runs. The request values and a callback
 * are stored first. Then the package-private run() passes the stored request to executeUseCase,
 * and subclasses report back through getUseCaseCallback.
 */
package lib.amoeba.bootstrap.library.app.ui.proc.usecase;

/**
 * One unit of work: run() hands the request values to executeUseCase, which reports through the
 * callback.
 */
public abstract class UseCase<Q extends UseCase.RequestValues, P extends UseCase.ResponseValue> {
    private Q requestValues;
    private UseCaseCallback<P> useCaseCallback;

    public void setRequestValues(Q requestValues) {
        this.requestValues = requestValues;
    }

    public void setUseCaseCallback(UseCaseCallback<P> useCaseCallback) {
        this.useCaseCallback = useCaseCallback;
    }

    public UseCaseCallback<P> getUseCaseCallback() {
        return useCaseCallback;
    }

    /**
     * Package-private, so only code in this package, such as UseCaseHandler, starts a use case. It
     * runs on whatever thread calls it.
     */
    void run() {
        executeUseCase(requestValues);
    }

    protected abstract void executeUseCase(Q requestValues);

    public interface RequestValues {
    }

    public interface ResponseValue {
    }

    public interface UseCaseCallback<R> {
        void onSuccess(R response);

        void onError();
    }
}
