/*
 * Holds the length field and gives it back both as a raw number and as an MM:SS duration string
 * formatted by DateUtil.
 */
package nl.vi.model.db;

import nl.fenralix.datalayerlib.base.AbstractSkeleton;
import nl.vi.model.IMediaMetadata;
import nl.vi.shared.util.DateUtil;

public class MediaMetadataSkeleton  extends AbstractSkeleton implements IMediaMetadata {
    public long length;

    @Override
    public long getLength(){
        return length;
    }

    @Override
    public String getDuration(){
        return ""+ DateUtil.getMMSS(length);
    }
}
