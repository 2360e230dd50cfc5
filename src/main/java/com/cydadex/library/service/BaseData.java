/*
 * Keeps the base code list in memory and delivers it to an optional callback. If a cached value
 * exists it is emitted directly. Otherwise the stream falls over to an HTTP GET, and the
 * subscriber caches the result and passes it on. init warms the cache with no callback.
 */
package com.cydadex.library.service;

import com.cydadex.library.entity.BaseDataInfo;
import com.cydadex.library.interfaces.AppResultCallback;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.RequestCallBack;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import okhttp3.Request;

class BaseData {

    /**
     * Filled only by the subscriber in getAllBaseCodes; stays null until the first non-null
     * response.
     */
    private BaseDataInfo mPoliticalsBaseDataList = null;

    void init() {
        getAllBaseCodes(null);
    }

    /**
     * requestAllBaseCodes() builds a new Observable on each call, but its GET runs only when the
     * cache is null and onErrorResumeNext subscribes to it; no subscribeOn is set, so subscription
     * happens on the calling thread.
     */
    void getAllBaseCodes(final AppResultCallback<BaseDataInfo> mAppResultCallback) {

        // Serve the cached codes if present, otherwise fall back to a network request
        Observable.create(new ObservableOnSubscribe<BaseDataInfo>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<BaseDataInfo> emitter) throws Exception {
                if (mPoliticalsBaseDataList != null) {
                    emitter.onNext(mPoliticalsBaseDataList);
                    emitter.onComplete();
                } else {
                    // This error only signals onErrorResumeNext to switch to the network source;
                    // its message is never shown.
                    emitter.onError(new Throwable(""));
                }
                emitter.onComplete();
            }
        }).onErrorResumeNext(requestAllBaseCodes())
                .subscribe(new Consumer<BaseDataInfo>() {
                    @Override
                    public void accept(@NonNull BaseDataInfo baseDataInfo) throws Exception {
                        if (baseDataInfo != null) {
                            mPoliticalsBaseDataList = baseDataInfo;
                            if (mAppResultCallback != null) {
                                mAppResultCallback.onSuccess(mPoliticalsBaseDataList);
                            }
                        }
                    }
                });
    }

    private Observable<BaseDataInfo> requestAllBaseCodes() {

        return Observable.create(new ObservableOnSubscribe<BaseDataInfo>() {
            @Override
            public void subscribe(@NonNull final ObservableEmitter<BaseDataInfo> e) throws Exception {
                HttpRequest.getInstance().getRequest(
                        "http://www.portal-host.example/api/services/app/BaseCode/GetAllBaseCodes",
                        null,
                        new RequestCallBack<BaseDataInfo>(true) {
                            @Override
                            public void onResponse(BaseDataInfo baseDataInfo) {
                                // RxJava 2 rejects null items, so an empty Data just completes.
                                if (baseDataInfo != null) e.onNext(baseDataInfo);
                                e.onComplete();
                            }

                            @Override
                            public void onError(Request request, HttpException error) {
                                super.onError(request, error);
                                // A failed request completes without emitting, so the consumer
                                // never runs: the cache stays null and the callback is not called.
                                e.onComplete();
                            }
                        });
            }
        });

    }


}
