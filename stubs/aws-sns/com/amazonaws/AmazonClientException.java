// Stand-in for the unserved AWS Android SDK: a client-side failure.
package com.amazonaws;

public class AmazonClientException extends RuntimeException {
    public AmazonClientException(String message) {
        super(message);
    }
}
