// Stand-in for the unserved AWS Android SDK: an error answered by the service.
package com.amazonaws;

public class AmazonServiceException extends AmazonClientException {
    private final String errorMessage;

    public AmazonServiceException(String errorMessage) {
        super(errorMessage);
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
