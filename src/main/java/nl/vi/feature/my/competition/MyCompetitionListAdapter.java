/*
 * Flattens competition sections into the rows of a single-column list, adding optional country
 * subheaders, one ad row at a configured position and favourite markers, and supplies sticky
 * section headers for the same rows. Each of the three setters replaces one input and rebuilds
 * every row through updateItems, so the inputs can arrive in any order. Rows are built only once
 * sections are present. mSectionHeaders is filled in step with the rows, giving each row the title
 * of its section, and the sticky header methods read it by adapter position.
 */
package nl.vi.feature.my.competition;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import nl.vi.App;
import nl.vi.R;
import nl.vi.databinding.HolderTitleHeaderBinding;
import nl.vi.model.db.Competition;
import nl.vi.model.db.CompetitionSection;
import nl.vi.model.db.Team;
import nl.vi.model.db.Tournament;
import nl.vi.shared.adapter.BaseFavouritesAdapter;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.widget.sticky.StickyHeaderAdapter;
import nl.vi.shared.wrapper.AdW;
import nl.vi.shared.wrapper.BaseItemWrapper;
import nl.vi.shared.wrapper.CompetitionSubheaderW;
import nl.vi.shared.wrapper.MyCompetitionListItemW;
import nl.vi.shared.wrapper.TitleHeaderW;

public class MyCompetitionListAdapter extends BaseFavouritesAdapter implements StickyHeaderAdapter<BaseViewHolder>
{
    public static final int SPAN = 1;

    /**
     * Section title for each row, index for index with the built list. Every row added in
     * updateItems adds exactly one entry here.
     */
    private ArrayList<String> mSectionHeaders = new ArrayList<>();
    private List<CompetitionSection> mSections;
    private List<String> mFavoriteCompetitions = new ArrayList<>();
    /**
     * Number of favourite teams per tournament id.
     */
    private HashMap<String, Integer> mFavoriteTeams = new HashMap<>();
    private boolean mShowTeams = false;
    /**
     * Value of the row counter, which counts competitions and the ad but not subheaders, at which
     * the ad is inserted. It is read once from app config.
     */
    private int mAdpositionCompetitionFirstAndroid = 0;

    public MyCompetitionListAdapter(Context context, RecyclerView recyclerView, boolean showTeams)
    {
        super(context, recyclerView, SPAN);
        mShowTeams = showTeams;
        mAdpositionCompetitionFirstAndroid = App.getConfigInt(R.string.adposition_competition_first_android);
    }

    public void setCompetitionSections(List<CompetitionSection> sections)
    {
        mSections = sections;
        updateItems();
    }

    /**
     * Keeps only the ids of non-null competitions flagged as favourite, replacing the previous
     * set.
     */
    public void setFavoriteCompetitions(List<Competition> favorites)
    {
        // Favorites.
        mFavoriteCompetitions = new ArrayList<>();
        for(Competition competition : favorites) {
            if(competition != null && competition.isFavorite) {
                mFavoriteCompetitions.add(competition.id);
            }
        }
        updateItems();
    }

    public void setFavoriteTeams(List<Team> favorites)
    {
        // Favorites.
        mFavoriteTeams = new HashMap<>();
        // Counts teams per tournament id and skips null entries. Teams in tournaments a, a and b
        // give {a=2, b=1}.
        for(Team team : favorites) {
            if (team != null) {
                if(mFavoriteTeams.containsKey(team.tournamentId)) {
                    int current = mFavoriteTeams.get(team.tournamentId);
                    mFavoriteTeams.put(team.tournamentId, current + 1);
                } else {
                    mFavoriteTeams.put(team.tournamentId, 1);
                }
            }
        }
        updateItems();
    }

    @Override
    public long getHeaderId(int position)
    {
        // Rows with the same section title get the same id from its hash, so the decoration draws
        // one header per run of rows. Positions past the header list get -1.
        if(mSectionHeaders.size() > position) {
            return mSectionHeaders.get(position).hashCode();
        }
        return -1;
    }

    @Override
    public BaseViewHolder onCreateHeaderViewHolder(ViewGroup parent)
    {
        return onCreateViewHolder(parent, R.layout.holder_title_header);
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int position)
    {
        String title = mSectionHeaders.get(position);
        TitleHeaderW w = new TitleHeaderW(title, Gravity.LEFT, SPAN);
        w.populate((HolderTitleHeaderBinding) holder.getBinding());
    }

    private void updateItems()
    {
        ArrayList<BaseItemWrapper> list = new ArrayList<>();
        String section = "";
        String country = "";
        boolean showSubheader = false;
        int pos = 0;
        // With null or empty sections nothing is rebuilt and the adapter keeps its previous rows.
        // Favourite changes made before the first sections arrive are only stored.
        if(mSections != null && mSections.size() > 0) {
            // Headers are kept per list position, so rebuild them along with the list.
            mSectionHeaders.clear();
            for(CompetitionSection competitionSection : mSections) {
                for(Competition competition : competitionSection.competitions) {
                    // The ad goes in just before the competition that would bring the counter to
                    // this value. With a configured value of 3, three competitions come first and
                    // the ad becomes the fourth counted row. Incrementing pos straight away makes
                    // this check false for every later row, so at most one ad is added, and none
                    // if the counter never reaches the value.
                    if(pos == mAdpositionCompetitionFirstAndroid) {
                        list.add(new AdW("/000000000/example_ad_unit", SPAN));
                        mSectionHeaders.add(competitionSection.title);
                        pos++;
                    }
                    if(competition != null) {
                        // Within a run of competitions from the same section this flag alternates
                        // true, false, true and so on. The first competition of a new section
                        // always gets true.
                        if (section.equals(competitionSection.title) && showSubheader) {
                            showSubheader = false;
                        } else {
                            showSubheader = true;
                        }
                        // A country subheader is added when the section allows subheaders and the
                        // country differs from the last one. The last country carries over between
                        // sections, so a section that starts with the previous section's country
                        // gets no subheader. Adding a subheader also forces the flag on for the
                        // competition that follows.
                        if (!country.equals(competition.country) && competitionSection.showSubheader) {
                            list.add(new CompetitionSubheaderW(competition.country, SPAN));
                            mSectionHeaders.add(competitionSection.title);
                            country = competition.country;
                            showSubheader = true;
                        }
                        // Writes the favourite state onto the competition object itself, not onto
                        // a copy.
                        competition.isFavorite = mFavoriteCompetitions.contains(competition.getId());
                        int favoriteTeamsAmount;
                        Tournament tournament = competition.getActiveTournament();
                        // The favourite team count comes from the active tournament. No
                        // tournament, or no entry for it, gives 0.
                        if (tournament != null && mFavoriteTeams.containsKey(tournament.id)) {
                            favoriteTeamsAmount = mFavoriteTeams.get(tournament.id);
                        } else {
                            favoriteTeamsAmount = 0;
                        }
                        list.add(new MyCompetitionListItemW(competition, SPAN, showSubheader, mShowTeams, competitionSection.showSubtitle, favoriteTeamsAmount, getFavoriteCallback()));
                        mSectionHeaders.add(competitionSection.title);
                        pos++;
                        section = competitionSection.title;
                    }
                }
            }
            // The data is replaced after mSectionHeaders has been rebuilt, so header lookups match
            // the new rows.
            setData(list);
        }
    }
}
