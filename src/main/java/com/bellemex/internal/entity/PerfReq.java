/*
 * Times one request and records how it ended: start() and stop() stamp wall-clock milliseconds,
 * getRTT() returns their difference, and the status is UNKNOWN until set.
 */
package com.bellemex.internal.entity;

import java.util.Date;

public class PerfReq {

    private long startTime = 0;
    private long stopTime = 0;

    private String requestId;

    private PerformanceStatus Status = PerformanceStatus.UNKNOWN;

    public enum PerformanceStatus {
        OK("OK"),
        OFFLINE("OFFLINE"),
        TIMEOUT("TIMEOUT"),
        JSON_PARSE_ERROR("JSON_PARSE_ERROR"),
        HTTP_BAD_GATEWAY("HTTP_502"),
        HTTP_NOT_IMPLEMENTED("HTTP_501"),
        HTTP_FORBIDDEN("HTTP_403"),
        ERROR("ERROR"),
        UNKNOWN("UNKNOWN");

        /**
         * Each constant carries the text that toString() returns, so HTTP_BAD_GATEWAY prints as
         * "HTTP_502" and not as its name.
         */
        PerformanceStatus(String value) {
            status = value;
        }

        private String status;

        @Override
        public String toString() {
            return status;
        }
    }

    public void start() {
        startTime = new Date().getTime();
    }

    public void stop() {
        stopTime = new Date().getTime();
    }

    /**
     * Example: start at 1000 and stop at 1250 gives 250. If stop() is never called, the result is
     * the negative of the start time.
     */
    public long getRTT() {
        return stopTime - startTime;
    }

    public String getRequestId() {
        return requestId;
    }

    public PerformanceStatus getStatus() {
        return Status;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setStatus(PerformanceStatus status) {
        Status = status;
    }
}
