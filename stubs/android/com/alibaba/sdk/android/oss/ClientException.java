// Stand-in for Aliyun OSS's ClientException (com.alibaba.sdk.android.oss): a failure on the client side,
// e.g. a local file that does not exist.
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {
    public ClientException(String message) {
        super(message);
    }

    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }

    public ClientException(Throwable cause) {
        super(cause);
    }
}
