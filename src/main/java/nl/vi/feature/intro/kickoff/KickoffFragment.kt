/*
 * Shows the first onboarding screen: a slowly panning image and a button that hands control to the
 * host activity to open the paged introduction.
 */
package nl.vi.feature.intro.kickoff

import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import com.flaviofaria.kenburnsview.RandomTransitionGenerator
import nl.vi.R
import nl.vi.databinding.FragmentKickoffBinding
import nl.vi.feature.intro.OnboardingActivity
import nl.vi.shared.base.BaseFragment2

class KickoffFragment : BaseFragment2<FragmentKickoffBinding>(R.layout.fragment_kickoff) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            // Each image pan takes 30,000 ms, run at constant speed by the linear interpolator.
            val time: Long = 60000 / 2
            val transGen = RandomTransitionGenerator(time, LinearInterpolator())
            image.setTransitionGenerator(transGen)

            kickOffButton.setOnClickListener {
                // Does nothing when the host is another activity or the fragment is detached.
                activity?.also { if (it is OnboardingActivity) it.onKickOffClicked() }
            }
        }
    }
}
