/*
 * Has the handler shape that RxJava's retryWhen expects: each upstream error becomes a delayed
 * signal to resubscribe until the retry budget is spent, after which the error itself passes on
 * and ends the sequence.
 */
package com.xj.tool.trans.network.tool;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class DelayedRetry implements Function<Observable<? extends Throwable>, Observable<?>> {

    private final int maxRetries;
    private final int retryDelayMillis;
    private String tag = "RetryWithDelay";
    /**
     * Counts every error this instance has seen and is never reset, so one instance reused for
     * several sequences shares a single budget.
     */
    private int retryCount = 0;
    private String reqName = "";

    public DelayedRetry(int maxRetries, int retryDelayMillis) {
        this.maxRetries = maxRetries;
        this.retryDelayMillis = retryDelayMillis;
    }

    public DelayedRetry(int maxRetries, int retryDelayMillis, String reqName) {
        this.maxRetries = maxRetries;
        this.retryDelayMillis = retryDelayMillis;
        this.reqName = reqName;
    }

    @Override
    public Observable<?> apply(Observable<? extends Throwable> observable) throws Exception {
        return observable.flatMap(new Function<Throwable, Observable<?>>() {
            @Override
            public Observable<?> apply(Throwable throwable) {
                // The pre-increment means that with maxRetries 3, errors 1, 2 and 3 each wait
                // retryDelayMillis and then retry, and the fourth error fails; with maxRetries 0
                // the first error fails.
                if (++retryCount <= maxRetries) {
                    return Observable.timer(retryDelayMillis, TimeUnit.MILLISECONDS);
                }
                // Max retries hit. Just pass the error along.
                return Observable.error(throwable);
            }
        });
    }
}
