/*
 * Forwards the View animation start and end callbacks to an optional Animation.AnimationListener,
 * passing the animation currently set on the layout; repeats are not forwarded.
 */
package nl.vi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.widget.LinearLayout;

/**
 * A LinearLayout that tells a listener when an animation on it starts and ends.
 */
public class AnimatedLinearLayout extends LinearLayout
{
	private Animation.AnimationListener animationListener;

	public AnimatedLinearLayout(Context context)
	{
		super(context);
	}

	public AnimatedLinearLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void setAnimationListener(Animation.AnimationListener listener)
	{
		this.animationListener = listener;
	}

	@Override
	protected void onAnimationStart()
	{
		super.onAnimationStart();
		// Runs after the base start handling; nothing is sent when no listener is set.
		if (animationListener != null) animationListener.onAnimationStart(getAnimation());
	}

	@Override
	protected void onAnimationEnd()
	{
		super.onAnimationEnd();
		if (animationListener != null) animationListener.onAnimationEnd(getAnimation());
	}
}
