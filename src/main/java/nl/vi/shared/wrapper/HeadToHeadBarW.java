/*
 * Describes one head-to-head comparison bar: a title plus home and away values. The getters turn
 * these into fractional shares of the total and into whole-number labels.
 */
package nl.vi.shared.wrapper;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import nl.vi.R;

public class HeadToHeadBarW extends BaseItemWrapper {

    public String title;

    public float valueHome;
    public float valueAway;

    /**
     * "##" has no fraction digits, so values are rounded with DecimalFormat's default half-even
     * mode: 2.5 gives "2" and 3.5 gives "4".
     */
    private NumberFormat mNumberFormat = new DecimalFormat("##");

    public HeadToHeadBarW(String title, float valueHome, float valueAway, int headerType) {
        super(R.layout.holder_head_to_head_bar, headerType);

        this.title = title;
        this.valueHome = valueHome;
        this.valueAway = valueAway;
    }

    public String getTitle() {
        return title;
    }

    public float getHomePercentage() {
        // Home share of the total, from 0 to 1: home 3 and away 1 give 0.75. With both values 0,
        // float division gives NaN.
        return valueHome / ((valueAway + valueHome) * 1.0f);
    }

    public float getAwayPercentage() {
        // Away share, the complement of the home share for a nonzero total: home 3 and away 1 give
        // 0.25.
        return valueAway / ((valueHome + valueAway) * 1.0f);
    }

    public String getValueHome() {
        return mNumberFormat.format(valueHome);
    }

    public String getValueAway() {
        return mNumberFormat.format(valueAway);
    }

}
