/*
 * Runs the paged introduction and ends onboarding. The next button advances one page, and on the
 * last page it records onboarding as done and finishes the host activity. Before the third page it
 * may reveal a switch that asks for notification permission on Android 13 and newer. Back steps
 * one page back and leaves the first page to the default handling. Selecting a page only makes the
 * next button visible.
 */
package nl.vi.feature.intro.page

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import nl.vi.R
import nl.vi.application.App
import nl.vi.databinding.FragmentWhatsNewPagerBinding
import nl.vi.extensions.visible
import nl.vi.shared.base.BaseActivity
import nl.vi.shared.base.BaseFragment2
import nl.vi.shared.util.PrefUtils

class WhatsNewPagerFragment :
    BaseFragment2<FragmentWhatsNewPagerBinding>(R.layout.fragment_whats_new_pager),
    ViewPager.OnPageChangeListener {

    private var whatsNewPagerAdapter: WhatsNewPagerAdapter? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pages are added through the child fragment manager, so they belong to this fragment.
        whatsNewPagerAdapter = WhatsNewPagerAdapter(childFragmentManager)

        binding?.run {
            fragment = this@WhatsNewPagerFragment
            pager.apply {
                // Keeps one page on each side alive.
                offscreenPageLimit = 1
                adapter = whatsNewPagerAdapter
                addOnPageChangeListener(this@WhatsNewPagerFragment)
            }
        }
    }

    fun onNextClicked() {
        binding?.apply {
            pager?.also { viewPager: ViewPager ->
                val adapter = whatsNewPagerAdapter
                // Without an adapter there is no page count, so it advances with no last-page
                // check.
                if (adapter == null) {
                    val nextItem = viewPager.currentItem + 1
                    showNotificationView(nextItem)
                    viewPager.setCurrentItem(nextItem, true)
                } else {
                    // For example, with three pages, current item 2 equals count - 1 and ends
                    // onboarding, while item 1 moves to item 2.
                    if (viewPager.currentItem == adapter.count - 1) {
                        finishOnBoarding()
                    } else {
                        val nextItem = viewPager.currentItem + 1
                        showNotificationView(nextItem)
                        viewPager.setCurrentItem(nextItem, true)
                    }
                }
            }
        }
    }

    private fun showNotificationView(position: Int) {
        // Index 2 is the third and last page.
        if (position == 2) {
            if (App.isAndroidTiramisuOrNewer()) {
                activity?.run {
                    if (this is BaseActivity<*>) {
                        // The switch is offered only while the permission is not yet granted.
                        if (ContextCompat.checkSelfPermission(
                                this,
                                Manifest.permission.POST_NOTIFICATIONS
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            binding?.apply {
                                notificationView.visible()
                                // Turning the switch on while the permission is still missing
                                // requests it; turning it off does nothing.
                                notificationSwitch.setOnCheckedChangeListener { _, isChecked ->
                                    if (isChecked && ContextCompat.checkSelfPermission(
                                            this@run,
                                            Manifest.permission.POST_NOTIFICATIONS
                                        ) != PackageManager.PERMISSION_GRANTED
                                    ) {
                                        requestPermission(Manifest.permission.POST_NOTIFICATIONS) {
                                            // Granted ends onboarding at once; denied, with the
                                            // switch still on, turns it back off and then ends
                                            // onboarding too.
                                            if (it) {
                                                finishOnBoarding()
                                            } else if (!it) {
                                                if (notificationSwitch.isChecked) {
                                                    notificationSwitch.toggle()
                                                    finishOnBoarding()
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    fun finishOnBoarding() {
        activity?.run {
            // The flag is written before finishing, and nothing happens when the fragment is
            // detached.
            PrefUtils.setBooleanPref("pro_onboarding_entered", true)
            finish()
        }
    }

    override fun onPageSelected(position: Int) {
        binding?.apply {
            nextButton?.also {
                it.visible()
            }
        }
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageScrollStateChanged(state: Int) {}
    override fun onBackPressed() {
        // Without a binding or pager, nothing happens.
        binding?.pager?.also { viewPager: ViewPager ->
            if (viewPager.currentItem == 0) {
                super.onBackPressed()
            } else {
                // Goes back one page, for example from item 2 to item 1.
                viewPager.setCurrentItem(viewPager.currentItem - 1)
            }
        }
    }

    override fun getAnalyticsView(): String = "onboarding"
}
