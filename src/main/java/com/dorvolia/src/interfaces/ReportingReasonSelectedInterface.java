/*
 * Callback that passes the selected reporting reason on to the listener.
 */
package com.dorvolia.src.interfaces;

import com.dorvolia.src.model.local.ReportingReason;

public interface ReportingReasonSelectedInterface {
    void reasonSelected(ReportingReason reason);
}
