package com.dorromex.arglobeshop.utils.oss;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

/**
 * Like {@link ProgressCallback}, for {@link OSSUtils#putObjectMethodIndexed}: success hands back the two
 * indices given with the upload, so each address lands in its own slot whatever order uploads end in.
 */
public interface IndexedProgressCallback<Request, Result> {

    void onSuccess(Request request, Result result, String url, int listIndex, int itemIndex);

    void onFailure(Request request, ClientException clientException, ServiceException serviceException);

    void onProgress(Request request, long currentSize, long totalSize);
}
