package nl.vi.feature.intro;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Fades and shrinks a page that enters from the right. The page leaving to the left keeps the
 * normal slide.
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {

	private static final float MIN_SCALE = 0.75f;

	@Override
	public void transformPage(View view, float position) {
		int pageWidth = view.getWidth();
		if (position < -1) { // [-Infinity,-1)
			// This page is way off-screen to the left.
			view.setAlpha(0);
		} else if (position <= 0) { // [-1,0]
			// Use the default slide transition when moving to the left page
			view.setAlpha(1);
			view.setTranslationX(0);
			view.setScaleX(1);
			view.setScaleY(1);
		} else if (position <= 1) { // (0,1]
			view.setAlpha(1 - position);

			// Cancels the pager's own slide, so this page stays in place behind the current one
			// while it fades.
			view.setTranslationX(pageWidth * -position);

			// Scale goes from 1 at position 0 down to MIN_SCALE at 1. For example, position 0.5
			// gives 0.875.
			float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
			view.setScaleX(scaleFactor);
			view.setScaleY(scaleFactor);

		} else { // (1,+Infinity]
			view.setAlpha(0);
		}

	}
}
