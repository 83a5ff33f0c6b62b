package com.bellemex.internal.browser;

/**
 * Browser error carrying an ErrorCode and an optional detail message, which is appended to the
 * composed text.
 */
public class WSInternalBrowserException extends Exception{


    public enum ErrorCode{
        OK,INITIALIZATION_ERROR
    }

    /**
     * Defaults keep getters and getErrorMessage free of null unless a setter passes null.
     */
    private ErrorCode errorCode=ErrorCode.OK;
    private String errorArgumentId="";
    private String detailMessage = "";



    /**
     * WSInternalBrowserException  with information about this particular error.
     *
     * @param errorCode
     *            type of error that occurred
     */
    public WSInternalBrowserException(ErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * WSInternalBrowserException with information about this particular error.
     *
     * @param errorCode
     *            type of error that occurred
     * @param errorArgumentId
     *            value used as an argument in the composed error message
     */
    public WSInternalBrowserException(ErrorCode errorCode,String errorArgumentId){
        this.errorCode=errorCode;
        this.errorArgumentId=errorArgumentId;
    }

    /**
     * Empty constructor for sub classing.
     * */
    public WSInternalBrowserException(){

    }

    /**
     * Create an formatted error message string, based on the errorCode
     *
     * @return String with the composed error message.
     */
    public String getErrorMessage() {

        // Only INITIALIZATION_ERROR has text, for example "WSInternal browser Initialization
        // failed. Unable to connect to Chrome Custom Tab service". OK and any future codes give
        // "".
        switch(errorCode) {

            case INITIALIZATION_ERROR:

                return "WSInternal browser Initialization failed. " + detailMessage;

            default:
                return "";
        }
    }

    /**
     * get the errorArgumentId.
     *
     * @return errorArgumentId the String that is the value used as an argument
     *         in the error message
     */
    public String getErrorArgumentId() {
        return errorArgumentId;
    }

    /**
     * get the errorCode.
     *
     * @return the type of this error
     */
    public ErrorCode getErrorCode() {
        return errorCode;
    }


    /**
     * Set error detail message call.
     *
     * @param message argument to specify more details
     */
    public void setDetailMessage(String message){
        this.detailMessage = message;
    }

    /**
     * set the errorArgumentId.
     *
     * @param errorArgumentId the value used as an argument in the error message
     */
    public void setErrorArgumentId(String errorArgumentId) {
        this.errorArgumentId = errorArgumentId;
    }

    /**
     * set the errorCode.
     *
     * @param errorCode
     *            the type of this error
     */
    public void setErrorCode(ErrorCode errorCode) {
        this.errorCode = errorCode;
    }


}
