/*
 * Hosts the onboarding flow. It opens on the kickoff screen, laid out under a transparent status
 * bar. When the kickoff button reports a click, it stacks the paged introduction on top and gives
 * the status bar a white color. A static flag records whether an instance is alive between
 * onCreate and onDestroy.
 */
package nl.vi.feature.intro

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import nl.vi.R
import nl.vi.databinding.ActivityIntroBinding
import nl.vi.feature.intro.kickoff.KickoffFragment
import nl.vi.feature.intro.page.WhatsNewPagerFragment
import nl.vi.shared.base.BaseActivity

class OnboardingActivity : BaseActivity<ActivityIntroBinding>(R.layout.activity_intro) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isLaunch = true
        val contentContainer = view.contentContainer
        window.apply {
            decorView.run {
                systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
            statusBarColor = Color.TRANSPARENT
        }
        // Only a fresh start adds the kickoff fragment, because after recreation the fragment
        // manager restores it and adding it again would stack a duplicate.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
            add(contentContainer.id, KickoffFragment(), "KickoffFragment")
        }.commit()
    }

    fun onKickOffClicked() {
        // The status bar color is only drawn with this flag set and the translucent flag cleared.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = getCustomColor(R.color.white)
        val contentContainer = view.contentContainer
        supportFragmentManager.beginTransaction().run {
            add(contentContainer.id, WhatsNewPagerFragment(), "WhatsNewPagerFragment")
        }.commit()
    }

    override fun onDestroy() {
        super.onDestroy()
        isLaunch = false
    }

    companion object {
        var isLaunch = false
            private set
    }
}
