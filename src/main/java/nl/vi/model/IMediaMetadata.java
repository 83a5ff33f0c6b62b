/*
 * Media details for an article: a duration string and a numeric length.
 */
package nl.vi.model;

import java.io.Serializable;

public interface IMediaMetadata extends Serializable {

    String getDuration();

    long getLength();
}
