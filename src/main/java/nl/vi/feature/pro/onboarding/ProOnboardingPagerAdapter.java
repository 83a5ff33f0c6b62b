/*
 * Supplies the onboarding pager with a practically endless run of pages that cycle through five
 * configured titles and images. Each raw position is reduced modulo 5 before lookup, so positions
 * 0, 5, 10 and so on all show the first title and image.
 */
package nl.vi.feature.pro.onboarding;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import nl.vi.R;
import nl.vi.feature.pro.onboarding.page.ProOnboardingPageFragment;
import nl.vi.remoteconfig.helper.ConfigHelper;

public class ProOnboardingPagerAdapter extends FragmentPagerAdapter {

    public ProOnboardingPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Creates a new page fragment holding the title and image for the position's slot.
        return ProOnboardingPageFragment.newInstance(ProOnboardingPageFragment.createArgs(
                getImage(getTranslatedPosition(position)),
                getTitle(getTranslatedPosition(position))
        ));
    }

    public String getTitle(int translatedPosition) {
        // Applying modulo 5 again leaves an already translated value unchanged, so callers may
        // pass either raw or translated positions.
        translatedPosition = getTranslatedPosition(translatedPosition);

        switch (translatedPosition) {
            case 0:
                return ConfigHelper.getString(R.string.text_pro_onboarding_page_1);
            case 1:
                return ConfigHelper.getString(R.string.text_pro_onboarding_page_2);
            case 2:
                return ConfigHelper.getString(R.string.text_pro_onboarding_page_3);
            case 3:
                return ConfigHelper.getString(R.string.text_pro_onboarding_page_4);
            case 4:
                return ConfigHelper.getString(R.string.text_pro_onboarding_page_5);
        }

        // Any value outside 0..4 after translation yields an empty string; for example, -1 stays
        // -1 because Java's % keeps the sign.
        return "";
    }

    public String getImage(int translatedPosition) {
        translatedPosition = getTranslatedPosition(translatedPosition);

        switch (translatedPosition) {
            case 0:
                return ConfigHelper.getString(R.string.endpoint_pro_onboarding_image_1);
            case 1:
                return ConfigHelper.getString(R.string.endpoint_pro_onboarding_image_2);
            case 2:
                return ConfigHelper.getString(R.string.endpoint_pro_onboarding_image_3);
            case 3:
                return ConfigHelper.getString(R.string.endpoint_pro_onboarding_image_4);
            case 4:
                return ConfigHelper.getString(R.string.endpoint_pro_onboarding_image_5);
        }

        return "";

    }

    @Override
    public int getCount() {
        // Integer.MAX_VALUE pages let the pager run effectively without end in both directions
        // from INIT_POSITION.
        return Integer.MAX_VALUE;
    }

    public int getTranslatedPosition(int position) {
        // Maps a nonnegative pager position to 0..4; for example, 99999 becomes 4 and 100000
        // becomes 0.
        return position % 5;
    }
}
