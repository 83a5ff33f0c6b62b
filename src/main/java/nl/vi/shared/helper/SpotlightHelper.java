/*
 * Shows a coach mark over a view once per id, keeping its state in preferences. show counts calls
 * per id and displays only once the count reaches requiredCount. It also skips an id already shown
 * and any call within 2 seconds of another spotlight. When a call passes, it marks the id as shown
 * and builds the view after a 100 ms delay. The last view built is held in a static field so
 * onPause can dismiss it.
 */
package nl.vi.shared.helper;

import android.view.View;

import nl.fenralix.spotlight.SpotlightView;
import nl.fenralix.spotlight.utils.SpotlightListener;
import nl.vi.R;
import nl.vi.remoteconfig.helper.ConfigHelper;
import nl.vi.shared.base.mvp.BaseActivity;
import nl.vi.shared.util.MeasurementUtil;
import nl.vi.shared.util.PrefUtils;

public class SpotlightHelper {
    /**
     * {id} is replaced by the caller's id. For example, id intro gives the keys spotlight_intro
     * and spotlight_intro_count.
     */
    private static final String PREF_SPOTLIGHT = "spotlight_{id}";
    private static final String PREF_SPOTLIGHT_COUNT = "spotlight_{id}_count";
    /**
     * One timestamp shared by all ids, so spotlights for different ids cannot start within 2
     * seconds of each other.
     */
    private static final String PREF_SPOTLIGHT_TIMESTAMP = "spotlight_timestamp";

    /**
     * Last spotlight built by show; onPause dismisses it or drops the reference.
     */
    private static SpotlightView sSpotlightView;
    private static boolean sIsShowing;

    public static boolean isShown(String id) {
        return PrefUtils.getBooleanPref(PREF_SPOTLIGHT.replace("{id}", id), false);
    }

    public static void setShown(String id) {
        PrefUtils.setBooleanPref(PREF_SPOTLIGHT.replace("{id}", id), true);
    }

    public static void show(BaseActivity activity, View view, String text) {
    }

    public static void show(final BaseActivity activity, final View view, final String text, final String id, final int requiredCount) {
        // Once an id is marked shown, it is never counted or displayed again.
        if (isShown(id)) {
            return;
        }
        int count = PrefUtils.getIntPref(PREF_SPOTLIGHT_COUNT.replace("{id}", id), 0);
        // The count rises on every call, even when the time check below then blocks the call. With
        // requiredCount 3, the first two calls return here and the third passes.
        PrefUtils.setIntPref(PREF_SPOTLIGHT_COUNT.replace("{id}", id), count + 1);
        if (PrefUtils.getIntPref(PREF_SPOTLIGHT_COUNT.replace("{id}", id), 0) < requiredCount) {
            return;
        }
        // Returns when the last stamp is at most 2000 ms old. The count has already been raised by
        // then.
        if (System.currentTimeMillis() - PrefUtils.getLongPref(PREF_SPOTLIGHT_TIMESTAMP, 0) <= 2000) {
            return;
        }

        // Stamped before the delay, so another call in the next 100 ms is already blocked. The
        // runnable stamps again when the view actually shows.
        PrefUtils.setLongPref(PREF_SPOTLIGHT_TIMESTAMP, System.currentTimeMillis());
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                PrefUtils.setLongPref(PREF_SPOTLIGHT_TIMESTAMP, System.currentTimeMillis());
                // The id is marked shown when the view is displayed, not when it is dismissed.
                setShown(id);
                sSpotlightView = new SpotlightView.Builder(activity)
                    .introAnimationDuration(400)
                    .enableRevealAnimation(true)
                    .performClick(true)
                    .fadeinTextDuration(400)
                    .headingTvColor(activity.getResources().getColor(R.color.light_blue))
                    .headingTvSize(32)
                    .subHeadingTvColor(activity.getResources().getColor(R.color.white))
                    .subHeadingTvSize(16)
                    .subHeadingTvText(text)
                    .setOkText(ConfigHelper.getString(R.string.text_coachmark_btn))
                    .maskColor(activity.getResources().getColor(R.color.black_alt_90))
                    .target(view)
                    .targetPadding(MeasurementUtil.dpToPx(36))
                    .lineAnimDuration(300)
                    .lineAndArcColor(activity.getResources().getColor(R.color.light_blue))
                    .lineStroke(MeasurementUtil.dpToPx(1))
                    .dismissOnTouch(true)
                    .dismissOnBackPress(true)
                    .enableDismissAfterShown(true)
                    .dismissOnBackPress(true)
                    .dismissOnTouch(false)
                    .setListener(new SpotlightListener() {
                        @Override
                        public void onUserClicked(String s) {
                        }

                        @Override
                        public void onOkClicked(SpotlightView spotlightView) {
                            spotlightView.dismiss();
                        }
                    })
                    .usageId(PREF_SPOTLIGHT.replace("{id}", id))
                    .show();
            }
        }, 100);
    }

    /**
     * A visible spotlight is dismissed but its reference is kept. Otherwise the reference is
     * dropped.
     */
    public static void onPause() {
        if (sSpotlightView != null && sSpotlightView.isShown()) {
            sSpotlightView.dismiss();
        } else {
            sSpotlightView = null;
        }
    }
}
