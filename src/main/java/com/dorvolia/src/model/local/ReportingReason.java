/*
 * One reason for a report: an id, plus a title and a description.
 */
package com.dorvolia.src.model.local;

public class ReportingReason {

    public String id;
    public String title;
    public String description;

    public ReportingReason(String id, String title, String description) {
        this.id = id;
        this.title = title;
        this.description = description;
    }
}
