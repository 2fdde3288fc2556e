/*
 * Uploads files to the object store. Each instance builds its own OSS client from the application
 * context and the fixed endpoint, bucket and keys. Both put methods make a request under a key
 * from objectKey and forward progress straight to the caller. On success they build the object's
 * public URL from the bucket and key, then call back under CALLBACK_LOCK. The indexed variant
 * differs only in echoing the two indices it was given.
 */
package com.dorromex.arglobeshop.utils.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.util.UUID;

/**
 * Uploads a local file to the object store under dir/ with a fresh name, asynchronously. The
 * callbacks run on the upload's worker thread (callers move UI work to the UI thread) and are
 * delivered one at a time, so a caller counting finished uploads across several needs no locking.
 */
public class OSSUtils {
    // No storage account is configured in this code: plain placeholders.
    private static final String ENDPOINT = "https://oss-endpoint.example.com";
    private static final String BUCKET = "bucket-name";
    private static final String ACCESS_KEY_ID = "access-key-id";
    private static final String ACCESS_KEY_SECRET = "access-key-secret";

    /**
     * Static, so success and failure callbacks are serialized across all OSSUtils instances, not
     * just within one.
     */
    private static final Object CALLBACK_LOCK = new Object();

    private final OSS oss;

    private OSSUtils(Context context) {
        // The application context is used so the client does not hold on to an activity.
        oss = new OSSClient(context.getApplicationContext(), ENDPOINT,
                new OSSPlainTextAKSKCredentialProvider(ACCESS_KEY_ID, ACCESS_KEY_SECRET));
    }

    public static OSSUtils newInstance(Context context) {
        return new OSSUtils(context);
    }

    public void putObjectMethod(String dir, String localPath,
                                final ProgressCallback<PutObjectRequest, PutObjectResult> callback) {
        final PutObjectRequest request = new PutObjectRequest(BUCKET, objectKey(dir, localPath), localPath);
        // Progress calls are forwarded directly and are not taken under CALLBACK_LOCK.
        request.setProgressCallback(callback::onProgress);
        oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest req, PutObjectResult result) {
                // The URL is built from the request's own key, the one objectKey produced for this
                // upload, and is computed before taking the lock.
                String url = oss.presignPublicObjectURL(BUCKET, req.getObjectKey());
                synchronized (CALLBACK_LOCK) {
                    callback.onSuccess(req, result, url);
                }
            }

            @Override
            public void onFailure(PutObjectRequest req, ClientException ce, ServiceException se) {
                synchronized (CALLBACK_LOCK) {
                    callback.onFailure(req, ce, se);
                }
            }
        });
    }

    /** As putObjectMethod; listIndex and itemIndex come back with the success. */
    public void putObjectMethodIndexed(String dir, String localPath, final int listIndex, final int itemIndex,
                                       final IndexedProgressCallback<PutObjectRequest, PutObjectResult> callback) {
        final PutObjectRequest request = new PutObjectRequest(BUCKET, objectKey(dir, localPath), localPath);
        request.setProgressCallback(callback::onProgress);
        oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest req, PutObjectResult result) {
                String url = oss.presignPublicObjectURL(BUCKET, req.getObjectKey());
                synchronized (CALLBACK_LOCK) {
                    // listIndex and itemIndex are captured when the upload starts and come back
                    // unchanged, whatever order uploads finish in.
                    callback.onSuccess(req, result, url, listIndex, itemIndex);
                }
            }

            @Override
            public void onFailure(PutObjectRequest req, ClientException ce, ServiceException se) {
                synchronized (CALLBACK_LOCK) {
                    callback.onFailure(req, ce, se);
                }
            }
        });
    }

    /** dir/&lt;time&gt;_&lt;random&gt;&lt;the file's extension&gt;, e.g. feedback/img/1700000000000_1a2b3c4d.jpg */
    private static String objectKey(String dir, String localPath) {
        // Takes the name after the last slash, so "/sdcard/a/b.photo.jpg" gives "b.photo.jpg". A
        // null path gives an empty name and therefore no extension.
        String name = localPath == null ? "" : localPath.substring(localPath.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        // Only the last dot counts, and only when dot > 0: "b.photo.jpg" keeps ".jpg", while
        // ".nomedia" and "README" get no extension.
        String ext = dot > 0 ? name.substring(dot) : "";
        // A null or empty dir gives no folder, "img" becomes "img/", and "img/" is kept as it is.
        String prefix = dir == null || dir.isEmpty() ? "" : (dir.endsWith("/") ? dir : dir + "/");
        // Millisecond time plus eight hex characters of a random UUID make two uploads in the same
        // directory very unlikely to share a key.
        return prefix + System.currentTimeMillis() + "_" + UUID.randomUUID().toString().substring(0, 8) + ext;
    }
}
