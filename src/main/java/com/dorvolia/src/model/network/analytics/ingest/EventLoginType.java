/*
 * Five login kinds; each constant's name() is its exact lowercase spelling.
 */
package com.dorvolia.src.model.network.analytics.ingest;

public enum EventLoginType {
    galveren,
    cookie,
    oauth,
    loginradius,
    loginradius_social
}
