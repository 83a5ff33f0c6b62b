package nl.vi.shared.wrapper;

import android.graphics.drawable.Drawable;

import nl.vi.App;
import nl.vi.R;
import nl.vi.model.IRanking;
import nl.vi.model.db.Ranking;

/**
 * Wraps one ranking entry for its list row, exposing it through its interface type together with
 * an alternating background.
 */
public class RankingListItemW extends BaseItemWrapper {

    private Ranking item;
    private boolean alternativeBackground;

    public RankingListItemW(Ranking item, boolean alternativeBackground, int span) {
        super(R.layout.holder_ranking_list_item, span);
        this.item = item;
        this.alternativeBackground = alternativeBackground;
    }

    public IRanking getItem() {
        return item;
    }

    /**
     * alternativeBackground picks the alternative selector so neighbouring rows can differ.
     */
    public Drawable getBackground() {
        return App.getDrawableCompat(alternativeBackground ? R.drawable.selector_list_item_alt : R.drawable.selector_list_item);
    }
}
