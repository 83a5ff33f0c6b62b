// Stand-in for the unserved AWS Android SDK: an SNS client kept in this process. Endpoints,
// topics and subscriptions live in memory, shared by every client; ARNs are made up locally.
package com.amazonaws.services.sns;

import com.amazonaws.auth.CognitoCredentialsProvider;
import com.amazonaws.regions.Region;
import com.amazonaws.services.sns.model.CreatePlatformEndpointRequest;
import com.amazonaws.services.sns.model.CreatePlatformEndpointResult;
import com.amazonaws.services.sns.model.CreateTopicRequest;
import com.amazonaws.services.sns.model.CreateTopicResult;
import com.amazonaws.services.sns.model.InvalidParameterException;
import com.amazonaws.services.sns.model.SetSubscriptionAttributesRequest;
import com.amazonaws.services.sns.model.SubscribeRequest;
import com.amazonaws.services.sns.model.SubscribeResult;
import com.amazonaws.services.sns.model.UnsubscribeRequest;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AmazonSNSClient {
    private static final String ACCOUNT = "000000000000";
    private static final Map<String, String> ENDPOINTS = new HashMap<>();
    private static final Map<String, String> TOPICS = new HashMap<>();
    private static final Map<String, Map<String, String>> SUBSCRIPTIONS = new HashMap<>();

    private final CognitoCredentialsProvider credentialsProvider;
    private String region;

    public AmazonSNSClient(CognitoCredentialsProvider credentialsProvider) {
        this.credentialsProvider = credentialsProvider;
        // The region starts as the credentials provider's region. The SDK's client ignores that
        // region and uses us-east-1 until setRegion is called.
        this.region = credentialsProvider.getRegion().getName();
    }

    public void setRegion(Region region) {
        this.region = region.getName();
    }

    public CreatePlatformEndpointResult createPlatformEndpoint(CreatePlatformEndpointRequest request) {
        String token = request.getToken();
        if (token == null || token.isEmpty()) {
            throw new InvalidParameterException("Invalid parameter: Token Reason: empty token");
        }
        synchronized (ENDPOINTS) {
            String arn = ENDPOINTS.get(token);
            if (arn == null) {
                // The platform application ARN in the request is ignored, and the ARN names a
                // fixed application. SNS builds the ARN from the given application.
                arn = "arn:aws:sns:" + region + ":" + ACCOUNT + ":endpoint/GCM/app/" + UUID.randomUUID();
                ENDPOINTS.put(token, arn);
            }
            return new CreatePlatformEndpointResult(arn);
        }
    }

    public CreateTopicResult createTopic(CreateTopicRequest request) {
        synchronized (TOPICS) {
            String arn = TOPICS.get(request.getName());
            if (arn == null) {
                arn = "arn:aws:sns:" + region + ":" + ACCOUNT + ":" + request.getName();
                TOPICS.put(request.getName(), arn);
            }
            return new CreateTopicResult(arn);
        }
    }

    public SubscribeResult subscribe(SubscribeRequest request) {
        // The topic ARN is not checked against the created topics. SNS rejects a topic it does not
        // know.
        String arn = request.getTopicArn() + ":" + UUID.randomUUID();
        synchronized (SUBSCRIPTIONS) {
            Map<String, String> attributes = new HashMap<>();
            attributes.put("Endpoint", request.getEndpoint());
            attributes.put("Protocol", request.getProtocol());
            SUBSCRIPTIONS.put(arn, attributes);
        }
        return new SubscribeResult(arn);
    }

    public void unsubscribe(UnsubscribeRequest request) {
        synchronized (SUBSCRIPTIONS) {
            if (SUBSCRIPTIONS.remove(request.getSubscriptionArn()) == null) {
                throw new InvalidParameterException("Invalid parameter: SubscriptionArn");
            }
        }
    }

    public void setSubscriptionAttributes(SetSubscriptionAttributesRequest request) {
        synchronized (SUBSCRIPTIONS) {
            Map<String, String> attributes = SUBSCRIPTIONS.get(request.getSubscriptionArn());
            if (attributes == null) {
                throw new InvalidParameterException("Invalid parameter: SubscriptionArn");
            }
            attributes.put(request.getAttributeName(), request.getAttributeValue());
        }
    }
}
