// Stand-in for the unserved AWS Android SDK: SNS CreatePlatformEndpoint request.
package com.amazonaws.services.sns.model;

/**
 * Only the token and the application ARN are kept. The SDK's request also carries custom user data
 * and attributes.
 */
public class CreatePlatformEndpointRequest {
    private String platformApplicationArn;
    private String token;

    public CreatePlatformEndpointRequest withPlatformApplicationArn(String arn) {
        platformApplicationArn = arn;
        return this;
    }

    public CreatePlatformEndpointRequest withToken(String token) {
        this.token = token;
        return this;
    }

    public String getPlatformApplicationArn() {
        return platformApplicationArn;
    }

    public String getToken() {
        return token;
    }
}
