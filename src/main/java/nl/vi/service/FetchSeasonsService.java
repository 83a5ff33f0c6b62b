package nl.vi.service;

import java.util.ArrayList;

import nl.vi.model.SeasonMatches;
import nl.vi.model.Table;

public class FetchSeasonsService {

    private SeasonDownloadCompletedListener listener;

    public FetchSeasonsService(SeasonDownloadCompletedListener mListener) {
        listener = mListener;
    }

    /**
     * With this constructor the listener stays null.
     */
    public FetchSeasonsService() {
    }

    /**
     * Results arrive through these callbacks. Only the match callback reports whether it
     * succeeded.
     */
    public interface SeasonDownloadCompletedListener {
        public void onMatchesDownloadFinished(ArrayList<SeasonMatches> matches, boolean succeeded);
        public void onTablesDowsnloadFinished(ArrayList<Table> tables);
    }

}
