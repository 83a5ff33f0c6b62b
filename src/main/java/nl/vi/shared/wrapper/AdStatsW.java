/*
 * Ad wrapper that passes its ad unit id and span to AdW unchanged.
 */
package nl.vi.shared.wrapper;

public class AdStatsW extends AdW {

    public AdStatsW(String adUnitId, int spanSize) {
        super(adUnitId, spanSize);
    }
}
