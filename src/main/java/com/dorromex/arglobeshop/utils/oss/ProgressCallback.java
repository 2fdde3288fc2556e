package com.dorromex.arglobeshop.utils.oss;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

/**
 * Result of one upload through {@link OSSUtils#putObjectMethod}. Called on the upload's worker
 * thread, not the UI thread. Java, so callers may override with nullable or non-null parameters.
 */
public interface ProgressCallback<Request, Result> {

    /** The object is stored; url is its address. */
    void onSuccess(Request request, Result result, String url);

    /** One of the two exceptions is set: a client-side failure or the storage service's error. */
    void onFailure(Request request, ClientException clientException, ServiceException serviceException);

    void onProgress(Request request, long currentSize, long totalSize);
}
