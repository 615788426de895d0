package com.quamelia.coreapp.usecasehandler;

/**
 * Runs use cases through a {@link UseCaseScheduler}: the work runs where the scheduler puts it
 * (a thread pool) and every result or error is handed back through the scheduler (the main
 * thread). One instance is shared by the application.
 */
public class UseCaseHandler {

    private final UseCaseScheduler mUseCaseScheduler;

    public UseCaseHandler(UseCaseScheduler useCaseScheduler) {
        mUseCaseScheduler = useCaseScheduler;
    }

    public <T extends UseCase.RequestValues, R extends UseCase.ResponseValue> void execute(
            final UseCase<T, R> useCase, final T values, UseCase.UseCaseCallback<R> callback) {
        useCase.setRequestValues(values);
        final UiCallbackWrapper<R> wrapper = new UiCallbackWrapper<>(callback, this);

        mUseCaseScheduler.execute(new Runnable() {
            @Override
            public void run() {
                // The values of this call are used even if another execute on the same use case
                // replaced the stored ones meanwhile. Runs of one use case take turns, each with
                // its own callback, so each caller hears its own results.
                synchronized (useCase) {
                    useCase.setUseCaseCallback(wrapper);
                    useCase.executeUseCase(values);
                }
            }
        });
    }

    public <V extends UseCase.ResponseValue> void notifyResponse(final V response,
                                                                 final UseCase.UseCaseCallback<V> useCaseCallback) {
        mUseCaseScheduler.notifyResponse(response, useCaseCallback);
    }

    private <V extends UseCase.ResponseValue> void notifyError(
            final UseCase.UseCaseCallback<V> useCaseCallback) {
        mUseCaseScheduler.onError(useCaseCallback);
    }

    /**
     * Given to the use case in place of the caller's callback, so that whatever thread the use case
     * reports from, the caller hears about it through the scheduler.
     */
    private static final class UiCallbackWrapper<V extends UseCase.ResponseValue> implements
            UseCase.UseCaseCallback<V> {
        private final UseCase.UseCaseCallback<V> mCallback;
        private final UseCaseHandler mUseCaseHandler;

        public UiCallbackWrapper(UseCase.UseCaseCallback<V> callback,
                                 UseCaseHandler useCaseHandler) {
            mCallback = callback;
            mUseCaseHandler = useCaseHandler;
        }

        @Override
        public void onSuccess(V response) {
            mUseCaseHandler.notifyResponse(response, mCallback);
        }

        @Override
        public void onError() {
            mUseCaseHandler.notifyError(mCallback);
        }
    }
}
