/*
 * A default topic cell for one news item that can also show a label given by its parent, kept
 * apart from the item's own label. It has no bookmark listener.
 */
package nl.vi.shared.wrapper.grid;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import nl.vi.R;
import nl.vi.model.db.NewsGridItem;

public class HighlightTopicDefault extends BaseNewsGridItemWrapper {

    private String mParentLabelType = "";
    private String mParentLabel = "";

    HighlightTopicDefault(NewsGridItem item, int span, String parentLabelType, String parentLabel, boolean isFirstGridItem) {
        super(R.layout.holder_grid_highlight_topic_default, item, span, isFirstGridItem);
        this.mParentLabelType = parentLabelType;
        this.mParentLabel = parentLabel;
    }

    /**
     * A null or empty parent label hides it.
     */
    public int getParentLabelVisibility() {
        return TextUtils.isEmpty(mParentLabel) ? View.GONE : View.VISIBLE;
    }

    public String getParentLabel() {
        return mParentLabel;
    }

    /**
     * A null or empty parent label type falls back to red, so a parent label without a type still
     * gets a red background of the requested size.
     */
    public Drawable getParentLabelBackgroundDrawable(int type) {
        return super.getLabelBackgroundDrawable(TextUtils.isEmpty(mParentLabelType) ? "red" : mParentLabelType, type);
    }

}
