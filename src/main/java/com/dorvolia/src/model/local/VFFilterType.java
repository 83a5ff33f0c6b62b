/*
 * Comment filter: all comments, or only featured ones.
 */
package com.dorvolia.src.model.local;

public enum VFFilterType {
    allComments,
    featured
}
