// Stand-in for the unserved AWS Android SDK: SNS rejected a request parameter.
package com.amazonaws.services.sns.model;

import com.amazonaws.AmazonServiceException;

public class InvalidParameterException extends AmazonServiceException {
    public InvalidParameterException(String errorMessage) {
        super(errorMessage);
    }
}
