package com.dorromex.arglobeshop.utils.oss;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

/**
 * Like {@link ProgressCallback}, for {@link OSSUtils#putObjectMethod3}: success hands back the two
 * indices given with the upload, so each address lands in its own slot whatever order uploads end in.
 */
public interface ProgressCallback3<Request, Result> {

    void onSuccess2(Request request, Result result, String url, int i, int j);

    void onFailure(Request request, ClientException clientException, ServiceException serviceException);

    void onProgress(Request request, long currentSize, long totalSize);
}
