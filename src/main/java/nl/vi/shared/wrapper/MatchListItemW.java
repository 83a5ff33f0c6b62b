/*
 * Wraps one match for a list row and exposes the values its data-binding layout reads: which team
 * labels are plain or bold, checkbox and star visibility, favourite and notification icons, a
 * status-dependent time text and an alternating background. The constructor picks one of three
 * layouts from the type constant and passes the span and favourite listener to
 * BaseFavouriteWrapper. Every getter reads the current match field on each call, so replacing it
 * with setMatch changes what the next binding shows.
 */
package nl.vi.shared.wrapper;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import nl.vi.App;
import nl.vi.R;
import nl.vi.model.IMatch;
import nl.vi.model.db.Match;
import nl.vi.model.db.MatchStatus;
import nl.vi.remoteconfig.helper.ConfigHelper;
import nl.vi.shared.adapter.OnFavoriteToggledListener;
import nl.vi.shared.util.DateUtil;
import nl.vi.shared.wrapper.interfaces.IMatchW;

public class MatchListItemW extends BaseFavouriteWrapper<ViewDataBinding, IMatch> implements IMatchW {

    /**
     * Layout selectors for the constructor's type argument; any other value falls back to the
     * regular layout.
     */
    public static final int TYPE_REGULAR = 1;
    public static final int TYPE_MY_MATCHES = 2;
    public static final int TYPE_STATS = 3;

    private int mType;
    private int mSpan;

    public boolean alternativeBackground;
    /**
     * Public and replaceable through setMatch; the getters dereference it directly, so it must be
     * non-null before binding.
     */
    public Match item;

    /**
     * Example: type 2 selects holder_my_match_list_item, type 3 the stats layout, and type 5 the
     * regular layout.
     */
    public MatchListItemW(Match item, int span, boolean alternativeBg, int type, OnFavoriteToggledListener<IMatch> listener) {
        super(
                type == TYPE_REGULAR ? R.layout.holder_match_list_item_cl :
                        type == TYPE_MY_MATCHES ? R.layout.holder_my_match_list_item:
                                type == TYPE_STATS ? R.layout.holder_stats_match_list_item_cl : R.layout.holder_match_list_item_cl,
                span, listener);
        mType = type;
        mSpan = span;
        alternativeBackground = alternativeBg;
        this.item = item;
    }

    @Override
    public IMatch getItem() {
        return item;
    }

    public void setMatch(Match item) {
        this.item = item;
    }

    /**
     * Returns GONE when the home team won, so the bold label from getTeamHomeBoldVisibility shows
     * instead; the two methods return opposite values in every branch.
     */
    public int getTeamHomeRegularVisibility(){
        if ((item.getAggregateWinnerId() != null && item.getAggregateWinnerId().length() > 0) ||
                (item.getWinnerId() != null && item.getWinnerId().length() > 0)) {
            // The aggregate winner takes precedence over the match winner: with aggregate winner
            // A, winner B and home id B, the home label stays regular.
            if(item.getAggregateWinnerId() != null && item.getAggregateWinnerId().length() > 0) {
                if (item.home != null && item.home.id.equals(item.getAggregateWinnerId()))
                    return View.GONE;
                else
                    return View.VISIBLE;
            } else {
                // Reached only when the aggregate winner is null or empty; with no winner id at
                // all, control falls through to VISIBLE.
                if(item.getWinnerId() != null && item.getWinnerId().length() > 0 && item.home != null && item.home.id.equals(item.getWinnerId()))
                    return View.GONE;
            }
        }
        return View.VISIBLE;
    }

    /**
     * Mirror of getTeamHomeRegularVisibility with VISIBLE and GONE swapped, using the same
     * aggregate-first precedence.
     */
    public int getTeamHomeBoldVisibility(){
        if ((item.getAggregateWinnerId() != null && item.getAggregateWinnerId().length() > 0) ||
                (item.getWinnerId() != null && item.getWinnerId().length() > 0)) {
            if(item.getAggregateWinnerId() != null && item.getAggregateWinnerId().length() > 0) {
                if (item.home != null && item.home.id.equals(item.getAggregateWinnerId()))
                    return View.VISIBLE;
                else
                    return View.GONE;
            } else {
                if(item.getWinnerId() != null && item.getWinnerId().length() > 0 && item.home != null && item.home.id.equals(item.getWinnerId()))
                    return View.VISIBLE;
            }
        }
        return View.GONE;
    }

    /**
     * Same rules as the home getters but compared against the away id; with neither winner id set,
     * the regular label is VISIBLE and the bold one GONE for both teams.
     */
    public int getTeamAwayRegularVisibility(){
        if ((item.getAggregateWinnerId() != null && item.getAggregateWinnerId().length() > 0) ||
                (item.getWinnerId() != null && item.getWinnerId().length() > 0)) {
            if(item.getAggregateWinnerId() != null && item.getAggregateWinnerId().length() > 0) {
                if (item.away != null && item.away.id.equals(item.getAggregateWinnerId()))
                    return View.GONE;
                else
                    return View.VISIBLE;
            } else {
                if(item.getWinnerId() != null && item.getWinnerId().length() > 0 && item.away != null && item.away.id.equals(item.getWinnerId()))
                    return View.GONE;
            }
        }
        return View.VISIBLE;
    }

    public int getTeamAwayBoldVisibility(){
        if ((item.getAggregateWinnerId() != null && item.getAggregateWinnerId().length() > 0) ||
                (item.getWinnerId() != null && item.getWinnerId().length() > 0)) {
            if(item.getAggregateWinnerId() != null && item.getAggregateWinnerId().length() > 0) {
                if (item.away != null && item.away.id.equals(item.getAggregateWinnerId()))
                    return View.VISIBLE;
                else
                    return View.GONE;
            } else {
                if(item.getWinnerId() != null && item.getWinnerId().length() > 0 && item.away != null && item.away.id.equals(item.getWinnerId()))
                    return View.VISIBLE;
            }
        }
        return View.GONE;
    }

    /**
     * INVISIBLE rather than GONE keeps the checkbox's space in the row once the match is finished
     * or cancelled.
     */
    public int getCheckboxVisibility() {
        return !MatchStatus.isFinished(item.status) &&
                !MatchStatus.isCancelled(item.status) ? View.VISIBLE : View.INVISIBLE;
    }

    /**
     * Shows the star only for favourite matches in the finished or cancelled states, where
     * getCheckboxVisibility hides the checkbox.
     */
    public int getStarVisibility() {
        return item.isFavorite && (MatchStatus.isFinished(item.status) ||
                MatchStatus.isCancelled(item.status)) ? View.VISIBLE : View.GONE;
    }

    /**
     * True for live or fixture statuses and for any status isCancelled rejects, so it is false
     * only for a cancelled status that is neither live nor fixture.
     */
    public boolean isCheckboxEnabled() {
        String status = item.getStatus();
        return MatchStatus.isLive(status) ||
                MatchStatus.isFixture(status) ||
                !MatchStatus.isCancelled(status);
    }

    /**
     * When enabled, the selector drawable is used; otherwise a fixed disabled icon reflects the
     * current favourite flag.
     */
    public int getCheckboxDrawable() {
        return isCheckboxEnabled() ? R.drawable.selector_ic_favorite :
                item.isFavorite() ? R.drawable.icn_favorite_on_disabled : R.drawable.icn_favorite_off_disabled;
    }

    /**
     * Uses the same enabled rule as getCheckboxDrawable but reflects the notifications flag.
     */
    public int getNotificationDrawable() {
        return isCheckboxEnabled() ? R.drawable.selector_ic_notifications :
                item.isNotificationsEnabled() ? R.drawable.icn_alerts_on_disabled : R.drawable.icn_alerts_off_disabled;
    }

    /**
     * Checks run in order and the first matching status wins; a status matching none of the four
     * yields an empty string.
     */
    public String getDisplayTime() {
        String status = item.getStatus();
        if (MatchStatus.isLive(status)) {
            // A live match without a minute value shows the configured live abbreviation instead.
            return item.getMinute() != null ? item.getMinute() : ConfigHelper.getString(R.string.text_match_states_live_abbreviation_label);
        } else if (MatchStatus.isFixture(status)) {
            return DateUtil.getTimeString(item.getDate());
        } else if (MatchStatus.isCancelled(status)) {
            return ConfigHelper.getString(R.string.text_match_states_cancelled_abbreviation_label);
        } else if (MatchStatus.isSuspended(status)) {
            return ConfigHelper.getString(R.string.text_match_states_discontinued_abbreviation_label);
        }
        return "";
    }

    public Drawable getBackgroundColor()
    {
        return ContextCompat.getDrawable(App.getAppContext(), alternativeBackground ? R.drawable.selector_list_item_alt : R.drawable.selector_list_item);
    }
}
