/*
 * Turns competition sections into a flat list of row wrappers (country subheaders, competition
 * rows and one ad) and keeps a parallel list of section titles that the sticky header decoration
 * reads by position. setCompetitionSections and setFavoriteCompetitions each store their input and
 * rebuild everything through updateItems, which passes the new list to setData. Favourites are
 * kept as competition ids and copied onto each Competition's isFavorite flag during the rebuild,
 * so the two setters can arrive in either order.
 */
package nl.vi.feature.stats.competition.list;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import nl.vi.App;
import nl.vi.R;
import nl.vi.databinding.HolderTitleHeaderBinding;
import nl.vi.model.db.Competition;
import nl.vi.model.db.CompetitionSection;
import nl.vi.shared.adapter.BaseFavouritesAdapter;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.widget.sticky.StickyHeaderAdapter;
import nl.vi.shared.wrapper.AdW;
import nl.vi.shared.wrapper.BaseItemWrapper;
import nl.vi.shared.wrapper.CompetitionListItemW;
import nl.vi.shared.wrapper.CompetitionSubheaderW;
import nl.vi.shared.wrapper.TitleHeaderW;

public class StatsCompetitionListAdapter extends BaseFavouritesAdapter implements StickyHeaderAdapter<BaseViewHolder> {

    /**
     * Single column: the same span goes to the base adapter and to every wrapper built here.
     */
    public static final int SPAN = 1;
    /**
     * Indexed by adapter position in getHeaderId and onBindHeaderViewHolder; cleared and refilled
     * on each rebuild.
     */
    private ArrayList<String> mSectionHeaders = new ArrayList<>();

    private List<CompetitionSection> mSections;
    private List<String> mFavoriteCompetitions = new ArrayList<>();
    /**
     * Zero-based section index after which the ad row is inserted, read once from app config at
     * construction.
     */
    private int mAdpositionCompetitionFirstAndroid = 0;

    public StatsCompetitionListAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView, SPAN);
        mAdpositionCompetitionFirstAndroid = App.getConfigInt(R.string.adposition_competition_first_android);
    }

    public void setCompetitionSections(List<CompetitionSection> competitionSections) {
        mSections = competitionSections;
        updateItems();
    }

    public void setFavoriteCompetitions(List<Competition> competitions) {
        // Replaces the id list rather than adding to it. Null entries and competitions whose
        // isFavorite is false are dropped, and a null list would throw in the loop.
        mFavoriteCompetitions = new ArrayList<>();
        for (Competition competition : competitions) {
            if (competition != null && competition.isFavorite) {
                mFavoriteCompetitions.add(competition.id);
            }
        }
        updateItems();
    }

    @Override
    public long getHeaderId(int position) {
        // Positions past the title list get -1. Any two positions with the same section title
        // share an id, so the decoration groups them under one header.
        if (mSectionHeaders.size() > position) {
            return mSectionHeaders.get(position).hashCode();
        }
        return -1L;
    }

    @Override
    public BaseViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return onCreateViewHolder(parent, R.layout.holder_title_header);
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int position) {
        TitleHeaderW title = new TitleHeaderW(mSectionHeaders.get(position), Gravity.LEFT, SPAN);
        title.populate(((HolderTitleHeaderBinding) holder.getBinding()));
    }

    //-----------------------------------------------------------------------------------------
    // DATA
    //-----------------------------------------------------------------------------------------

    private void updateItems() {
        ArrayList<BaseItemWrapper> mItems = new ArrayList<>();
        mSectionHeaders.clear();

        if (mSections != null && mSections.size() > 0) {
            String previousTitle = "";
            String previousCountry = "";
            boolean lastHeaderShown = false;
            int adPosition = 0;
            for (CompetitionSection section : mSections) {
                for (Competition c : section.competitions) {
                    if (c != null) {
                        // A new country subheader always forces the header to be shown
                        boolean headerShown = true;

                        if (!previousCountry.equals(c.country) && section.showSubheader) {
                            mItems.add(new CompetitionSubheaderW(c.country, SPAN));
                            mSectionHeaders.add(section.title);
                            previousCountry = c.country;
                        } else {
                            // Without a new subheader, the row shows its header when the section
                            // title changed or the previous row hid its header, so within one
                            // section the flag runs true, false, true, false.
                            headerShown = !previousTitle.equals(section.title) || !lastHeaderShown;
                        }

                        c.isFavorite = mFavoriteCompetitions.contains(c.getId());

                        mItems.add(new CompetitionListItemW(c, SPAN, headerShown, section.showSubtitle, getFavoriteCallback()));

                        // One title per item, appended in item order.
                        mSectionHeaders.add(section.title);
                        previousTitle = section.title;
                        lastHeaderShown = headerShown;
                    }
                }
                // adPosition counts sections, including empty ones. With a config value of 0 the
                // ad follows the first section, and a value at or past the section count adds no
                // ad.
                if (adPosition == mAdpositionCompetitionFirstAndroid) {
                    mItems.add(new AdW("/00000000/YOUR_AD_UNIT_ID", SPAN));
                    mSectionHeaders.add(section.title);
                }
                adPosition++;
            }
        }

        setData(mItems);
    }

}
