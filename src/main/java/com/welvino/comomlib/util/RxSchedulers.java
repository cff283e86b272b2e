package com.welvino.comomlib.util;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Thread switching for service calls: the work runs on the io pool and the results arrive on
 * the main thread. The transformer names are synonyms. The transformers are raw, so a call's
 * observer may name its payload type independently of the service method's declared type.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class RxSchedulers {

    public static ObservableTransformer applySchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static ObservableTransformer ioMain() {
        return applySchedulers();
    }

    public static ObservableTransformer ioToMain() {
        return applySchedulers();
    }

    public static ObservableTransformer ioThread() {
        return applySchedulers();
    }

    /**
     * The io scheduler itself, for callers that switch threads with observeOn.
     */
    public static Scheduler ioScheduler() {
        return Schedulers.io();
    }
}
