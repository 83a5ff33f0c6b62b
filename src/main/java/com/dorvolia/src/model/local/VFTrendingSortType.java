/*
 * Trending sort orders; comments is the only value.
 */
package com.dorvolia.src.model.local;

public enum VFTrendingSortType {
    comments
}
