/*
 * Forwards startAll and startMySelection to the attached view and does nothing while no view is
 * attached. On every resume it adds the pro interest value to the tracker and sends the tracker's
 * data.
 */
package nl.vi.feature.proselection.pager;

import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Named;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.shared.scope.PerView;
import nl.vi.shared.util.LotameTracker;

@PerView
public class ProSelectionPagerPresenter extends ProSelectionPagerContract.Presenter {
    private Bundle mArgs;
    private LotameTracker mLotameTracker;

    @Inject
    public ProSelectionPagerPresenter(LotameTracker lotameTracker,
                                      @Named("VIEW_ARGS") Bundle args) {
        super(new TiConfiguration.Builder().build());
        mLotameTracker = lotameTracker;
        mArgs = args;
    }

    @Override
    public void startAll() {
        if (getView() != null)
            getView().startAll();
    }

    @Override
    public void startMySelection() {
        if (getView() != null)
            getView().startMySelection();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on each resume, so the value is recorded again every time the pager resumes.
        mLotameTracker.add(LotameTracker.Type.Interest, LotameTracker.VALUE_PRO);
        mLotameTracker.sendData();
    }
}
