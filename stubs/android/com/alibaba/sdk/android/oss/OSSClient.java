// Stand-in for Aliyun OSS's OSSClient (com.alibaba.sdk.android.oss). No storage service is reachable here, so the
// bucket lives under the app's own files (files/oss/<bucket>/<objectKey>): a put copies the local file there,
// reporting progress, and an object's address is a file: URL of the stored copy. Async calls run on a worker
// thread and call back there, as the real client does.
package com.alibaba.sdk.android.oss;

import android.content.Context;
import android.net.Uri;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OSSClient implements OSS {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "oss-worker");
        t.setDaemon(true);
        return t;
    });

    private final File root;
    private final String endpoint;
    private final OSSCredentialProvider credentialProvider;

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider) {
        this.root = new File(context.getApplicationContext().getFilesDir(), "oss");
        this.endpoint = endpoint;
        this.credentialProvider = credentialProvider;
    }

    @Override
    public PutObjectResult putObject(PutObjectRequest request) throws ClientException, ServiceException {
        String bucket = request.getBucketName();
        String key = request.getObjectKey();
        if (bucket == null || bucket.isEmpty()) throw new ClientException("The bucket name is invalid.");
        if (key == null || key.isEmpty() || key.startsWith("/") || key.contains("..")) {
            throw new ClientException("The object key is invalid.");
        }
        String path = request.getUploadFilePath();
        File source = path == null ? null : new File(path);
        if (source == null || !source.isFile()) throw new ClientException("File doesn't exist: " + path);
        File target = objectFile(bucket, key);
        File dir = target.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) throw new ClientException("Cannot create " + dir);
        long total = source.length();
        long done = 0;
        OSSProgressCallback<PutObjectRequest> progress = request.getProgressCallback();
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[64 * 1024];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                md5.update(buf, 0, n);
                done += n;
                if (progress != null) progress.onProgress(request, done, total);
            }
            StringBuilder etag = new StringBuilder();
            for (byte b : md5.digest()) etag.append(String.format("%02X", b));
            return new PutObjectResult(200, etag.toString(), UUID.randomUUID().toString());
        } catch (IOException e) {
            throw new ClientException(e.getMessage(), e);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new ClientException(e);
        }
    }

    @Override
    public OSSAsyncTask<PutObjectResult> asyncPutObject(final PutObjectRequest request,
            final OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        return new OSSAsyncTask<>(EXECUTOR.submit(new Callable<PutObjectResult>() {
            @Override
            public PutObjectResult call() throws Exception {
                PutObjectResult result;
                try {
                    result = putObject(request);
                } catch (ClientException e) {
                    if (callback != null) callback.onFailure(request, e, null);
                    throw e;
                } catch (ServiceException e) {
                    if (callback != null) callback.onFailure(request, null, e);
                    throw e;
                }
                if (callback != null) callback.onSuccess(request, result);
                return result;
            }
        }));
    }

    /** The object's address: a file: URL of the stored copy. */
    @Override
    public String presignPublicObjectURL(String bucketName, String objectKey) {
        return Uri.fromFile(objectFile(bucketName, objectKey)).toString();
    }

    public boolean doesObjectExist(String bucketName, String objectKey) {
        return objectFile(bucketName, objectKey).isFile();
    }

    private File objectFile(String bucket, String key) {
        return new File(new File(root, bucket), key);
    }
}
