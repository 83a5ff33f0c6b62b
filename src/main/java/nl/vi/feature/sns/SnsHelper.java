/*
 * Wraps an AWS SNS client authorised through a Cognito credentials provider, with both pinned to
 * us-east-1. createEndpoint registers a device token as a platform endpoint and returns its ARN,
 * and it recovers the existing ARN when SNS reports a duplicate token. The deprecated methods
 * create topics, subscribe and unsubscribe endpoints, and set filter policies directly on SNS. SDK
 * exceptions are rethrown as plain Exceptions carrying the SDK message, and empty ARNs from
 * responses are rejected. Each call uses the SDK's synchronous client, so it blocks the calling
 * thread.
 */
package nl.vi.feature.sns;

import android.text.TextUtils;
import android.util.Log;

import com.amazonaws.AmazonClientException;
import com.amazonaws.AmazonServiceException;
import com.amazonaws.auth.CognitoCredentialsProvider;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.sns.AmazonSNSClient;
import com.amazonaws.services.sns.model.CreatePlatformEndpointRequest;
import com.amazonaws.services.sns.model.CreatePlatformEndpointResult;
import com.amazonaws.services.sns.model.CreateTopicRequest;
import com.amazonaws.services.sns.model.InvalidParameterException;
import com.amazonaws.services.sns.model.SetSubscriptionAttributesRequest;
import com.amazonaws.services.sns.model.SubscribeRequest;
import com.amazonaws.services.sns.model.UnsubscribeRequest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SnsHelper {

    private static final String TAG = "SnsHelper";
    private AmazonSNSClient mAmazonSNSClient;

    /**
     * The client is built eagerly, so each SnsHelper holds its own credentials provider and
     * client.
     */
    SnsHelper() {
        initAmazonClient();
    }

    /**
     * Initialize AmazonClient for SNS.
     */
    private void initAmazonClient() {
        CognitoCredentialsProvider credentialsProvider =
                new CognitoCredentialsProvider(
                        "us-east-1:YOUR_IDENTITY_POOL_ID",
                        Regions.fromName("us-east-1")
                );

        // The region is set after construction so that every request goes to the us-east-1
        // endpoint and not to the SDK default.
        mAmazonSNSClient = new AmazonSNSClient(credentialsProvider);
        Region usEast1 = Region.getRegion("us-east-1");
        mAmazonSNSClient.setRegion(usEast1);
    }

    /**
     * Creates an SNS endpoint in the base platform (GCM) with the device token.
     *
     * @param tokenStr device registration token
     * @return endpointArn
     */
    String createEndpoint(String tokenStr) throws Exception {
        // It starts empty so that if no branch assigns an ARN, the check at the end throws.
        String endPointArn = "";

        try {
            CreatePlatformEndpointRequest request =
                    new CreatePlatformEndpointRequest()
                            .withPlatformApplicationArn("YOUR_SNS_PLATFORM_APPLICATION_ARN")
                            .withToken(tokenStr);

            CreatePlatformEndpointResult result =
                    mAmazonSNSClient.createPlatformEndpoint(request);

            endPointArn = result.getEndpointArn();
        } catch (InvalidParameterException e) {
            String errorText = e.getErrorMessage();

            // The leading and trailing .* let m.matches() accept the whole message around the ARN,
            // and [^ ]+ captures up to the first space. For a message like "Invalid parameter:
            // Token Reason: Endpoint arn:aws:sns:...:endpoint/GCM/app/x already exists with the
            // same token, but different attributes.", group 1 is the ARN. Because . does not match
            // line breaks, a multi-line message would not match.
            Pattern p =
                    Pattern.compile(".*Endpoint (arn:aws:sns[^ ]+) already exists " +
                            "with the same token.*");
            Matcher m = p.matcher(errorText);

            if (m.matches()) { // already exist, fetch and return the endpointArn
                endPointArn = m.group(1);
            } else { // unknown error, throw an exception
                throw new Exception(errorText);
            }
        } catch (AmazonClientException e) {
            throw new Exception(e.getMessage());
        }

        // TextUtils.isEmpty treats both null and "" as empty.
        if (TextUtils.isEmpty(endPointArn))
            throw new Exception("empty endpointArn from response");

        return endPointArn;
    }

    /**
     * Creates a topic or retrieve it if topic created.
     *
     * @return topicArn
     */
    @Deprecated
    String upsertTopic(String topicName) throws Exception {
        CreateTopicRequest createRequest = new CreateTopicRequest(topicName);
        String topicArn = "";

        try {
            // SNS CreateTopic returns the existing ARN when a topic with that name already exists,
            // which makes this an upsert.
            topicArn = mAmazonSNSClient.createTopic(createRequest).getTopicArn();
        } catch (AmazonServiceException e) {
            Log.e("SNSHelper", e.toString());
            throw new Exception(e.getMessage());
        }

        if (TextUtils.isEmpty(topicArn))
            throw new Exception("empty topicArn from response");

        return topicArn;
    }

    /**
     * Subscribe the endpoint to a topic.
     *
     * @return subscriptionArn
     */
    @Deprecated
    String subscribeToTopic(String topicArn, String endPointArn) throws Exception {

        // The endpoint ARN is checked before any request is made.
        if (TextUtils.isEmpty(endPointArn))
            throw new Exception("no SNS endpoint on the device");

        // The "application" protocol delivers to mobile platform endpoints such as the one
        // createEndpoint returns.
        SubscribeRequest request =
                new SubscribeRequest(topicArn, "application", endPointArn);
        String subscriptionArn = "";

        try {
            subscriptionArn = mAmazonSNSClient.subscribe(request).getSubscriptionArn();
        } catch (AmazonServiceException e) {
            throw new Exception(e.getErrorMessage());
        }

        if (TextUtils.isEmpty(subscriptionArn))
            throw new Exception("empty subscriptionArn from response");

        return subscriptionArn;
    }

    @Deprecated
    void unsubscribeFromTopic(String subscriptionArn) throws Exception {

        UnsubscribeRequest unsubscribeRequest =
                new UnsubscribeRequest(subscriptionArn);
        try {
            mAmazonSNSClient.unsubscribe(unsubscribeRequest);
        } catch (AmazonServiceException e) {
            throw new Exception(e.getErrorMessage());
        }
    }

    @Deprecated
    void updateTopicSubscription(String subscriptionArn,
                                        String attribute,
                                        List<String> params) throws Exception {
        // For attribute "team" and params ["1","2"], the policy becomes {"team":["1","2"]}; an
        // empty list gives {"team":[]}.
        JsonObject filterPolicy = new JsonObject();
        JsonArray values = new JsonArray();
        for (String param : params) {
            values.add(param);
        }
        filterPolicy.add(attribute, values);

        SetSubscriptionAttributesRequest setSubscriptionAttributesRequest =
                new SetSubscriptionAttributesRequest(subscriptionArn,
                        "FilterPolicy",
                        filterPolicy.toString()
                );

        try {
            mAmazonSNSClient.setSubscriptionAttributes(setSubscriptionAttributesRequest);
        } catch (AmazonClientException e) {
            throw new Exception(e.getMessage());
        }
    }
}
