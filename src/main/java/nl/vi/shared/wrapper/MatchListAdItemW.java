/*
 * Match list row built on MatchListItemW, passing the match, the header type, the favourite toggle
 * flag and its listener.
 */
package nl.vi.shared.wrapper;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import nl.vi.model.IMatch;
import nl.vi.model.db.Match;
import nl.vi.shared.adapter.OnFavoriteToggledListener;

public class MatchListAdItemW extends MatchListItemW {

    public MatchListAdItemW(Context mContext, Match item, int headerType, boolean showFavoriteToggle, OnFavoriteToggledListener<IMatch> onFavoriteToggledListener) {
        // The fourth argument to the parent constructor is always 3 here.
        super(item, headerType, showFavoriteToggle, 3, onFavoriteToggledListener);
    }

    @Override
    public void populate(ViewDataBinding untypedBinding) {
        super.populate(untypedBinding);
    }

}
