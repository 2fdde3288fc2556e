// Stand-in for Aliyun OSS's OSSAsyncTask (com.alibaba.sdk.android.oss.internal): a running request.
package com.alibaba.sdk.android.oss.internal;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class OSSAsyncTask<T> {
    private final Future<T> future;

    public OSSAsyncTask(Future<T> future) {
        this.future = future;
    }

    public void cancel() {
        future.cancel(true);
    }

    public boolean isCanceled() {
        return future.isCancelled();
    }

    public boolean isCompleted() {
        return future.isDone();
    }

    public void waitUntilFinished() {
        try {
            future.get();
        } catch (Exception ignored) {
            // the callback has had the failure
        }
    }

    public T getResult() throws ClientException, ServiceException {
        try {
            return future.get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new ClientException(e);
        } catch (ExecutionException e) {
            Throwable c = e.getCause();
            if (c instanceof ClientException) throw (ClientException) c;
            if (c instanceof ServiceException) throw (ServiceException) c;
            throw new ClientException(c);
        } catch (java.util.concurrent.CancellationException e) {
            throw new ClientException("The request was cancelled.", e);
        }
    }
}
