/*
 * Registers this device's push token with Amazon SNS as a platform endpoint and saves the endpoint
 * ARN under "sns_endpoint_arn_v2". createEndpoint stores the token, builds one shared SNS client
 * on the first call, then sends the request on a background coroutine and reports the outcome
 * through the callback. If SNS rejects the request because an endpoint already exists for the
 * token, the ARN named in the error text is reused. Other handled failures clear the stored ARN
 * and report false.
 */
package nl.vi.core.notification.domain

import com.amazonaws.AmazonClientException
import com.amazonaws.auth.CognitoCredentialsProvider
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.sns.AmazonSNSClient
import com.amazonaws.services.sns.model.CreatePlatformEndpointRequest
import com.amazonaws.services.sns.model.InvalidParameterException

import java.util.regex.Pattern

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import nl.vi.shared.base.ObjectLogger
import nl.vi.shared.module.preference.AppPrefDataStore
import nl.vi.shared.util.PrefUtils

object SnsClientHandler : ObjectLogger() {
    var amazonSnsClient: AmazonSNSClient? = null

    /**
     * The created callback runs on a Dispatchers.Default thread, not on the caller's thread.
     */
    fun createEndpoint(token: String, created: (result: Boolean) -> Unit) {
        // The token is saved before any network work, so it is kept even when registration fails.
        PrefUtils.setStringPref("token-v2", token)
        // The client is built only once; later calls reuse it with the same credentials and
        // region.
        if (amazonSnsClient == null) {
            amazonSnsClient = AmazonSNSClient(
                CognitoCredentialsProvider(
                    "YOUR_COGNITO_IDENTITY_POOL_ID",
                    getRegions()
                )
            )

            amazonSnsClient?.setRegion(Region.getRegion("us-east-1"))
        }

        amazonSnsClient?.let {
            CoroutineScope(Dispatchers.Default).launch {
                try {
                    val r = CreatePlatformEndpointRequest().withPlatformApplicationArn(
                        "YOUR_PLATFORM_APPLICATION_ARN"
                    ).withToken(token)
                    val response = it.createPlatformEndpoint(r)

                    val endpointArn = response.endpointArn
                    // A blank ARN counts as failure, and nothing is stored in that case.
                    if (endpointArn.isBlank()) {
                        log("empty endpointArn from response")
                        created(false)
                    } else {
                        AppPrefDataStore.storeString(
                            "sns_endpoint_arn_v2",
                            endpointArn
                        )

                        created(true)
                    }
                } catch (e: InvalidParameterException) {
                    log("New Arn amazon InvalidParameterException: ${e.message}")
                    // An endpoint for this token may already exist; reuse the ARN named in the error
                    val pattern = ".*Endpoint (arn:aws:sns[^ ]+) already exists with the same token.*"
                    // The pattern must match the whole error message; group 1 captures the ARN up
                    // to the first space.
                    val p = Pattern.compile(pattern)
                    val m = p.matcher(e.errorMessage)

                    if (m.matches()) {
                        log("New Arn endpoint: ${m.group(1)}")
                        val endpointArn = m.group(1)
                        AppPrefDataStore.storeString(
                            "sns_endpoint_arn_v2",
                            endpointArn ?: ""
                        )

                        created(true)
                    } else {
                        log("New Arn endpoint input is actually bad")
                        // The stored ARN is cleared so that no earlier endpoint stays recorded
                        // after a rejected token.
                        AppPrefDataStore.storeString(
                            "sns_endpoint_arn_v2",
                            ""
                        )

                        created(false)
                    }
                } catch (e: AmazonClientException) {
                    log("New Arn amazon client exception: ${e.message}")
                    AppPrefDataStore.storeString(
                        "sns_endpoint_arn_v2",
                        ""
                    )

                    created(false)
                }
            }
        }


    }

    /**
     * This region is used only for the Cognito credentials; the client's own region is set by name
     * when the client is built.
     */
    private fun getRegions(): Regions {
        return Regions.US_EAST_1
    }
}
