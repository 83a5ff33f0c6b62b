/*
 * Supplies the three onboarding pages to a ViewPager from a fixed list of fragments built when the
 * adapter is created. Their titles and bodies are read from string resources at that moment. Only
 * the current page is resumed, and the others are held at most at started.
 */
package nl.vi.feature.intro.page

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import nl.vi.R
import nl.vi.application.AppUtilities

class WhatsNewPagerAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT),
    AppUtilities {

    private val entities: List<WhatsNewFragment> = listOf(
        WhatsNewFragment().setItem(
            WhatsNewItem(
                R.raw.intro_1,
                R.drawable.intro_1_placeholder,
                getAppString(R.string.onboarding_page_1_title),
                getAppString(R.string.onboarding_page_1_body), 0
            )
        ),
        WhatsNewFragment().setItem(
            WhatsNewItem(
                R.raw.intro_2,
                R.drawable.intro_2_placeholder,
                getAppString(R.string.onboarding_page_2_title),
                getAppString(R.string.onboarding_page_2_body), 1
            )
        ),
        WhatsNewFragment().setItem(
            WhatsNewItem(
                R.raw.intro_3,
                R.drawable.intro_3_placeholder,
                getAppString(R.string.onboarding_page_3_title),
                getAppString(R.string.onboarding_page_3_body), 2
            )
        )
    )

    override fun getCount(): Int = entities.count()
    /**
     * The pager asks for a page only when no fragment for that position is already in the fragment
     * manager; positions outside 0..2 throw.
     */
    override fun getItem(position: Int) = entities[position]
}
