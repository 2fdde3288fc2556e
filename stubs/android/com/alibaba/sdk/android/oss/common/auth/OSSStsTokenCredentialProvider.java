// Stand-in for Aliyun OSS's STS-token credentials (com.alibaba.sdk.android.oss.common.auth).
package com.alibaba.sdk.android.oss.common.auth;

public class OSSStsTokenCredentialProvider implements OSSCredentialProvider {
    private final String accessKeyId;
    private final String secretKeyId;
    private final String securityToken;

    public OSSStsTokenCredentialProvider(String accessKeyId, String secretKeyId, String securityToken) {
        this.accessKeyId = accessKeyId;
        this.secretKeyId = secretKeyId;
        this.securityToken = securityToken;
    }

    public String getAccessKeyId() { return accessKeyId; }
    public String getSecretKeyId() { return secretKeyId; }
    public String getSecurityToken() { return securityToken; }
}
