/*
 * Runs show and hide animations on views: rotating, sliding vertically, fading and scaling. Each
 * show or hide method first makes the view VISIBLE so it can be laid out and measured, and sets a
 * starting value if the view was hidden. It then starts an ObjectAnimator 20 ms later on the
 * view's message queue. A listener applies the requested final visibility when the animation ends
 * and forwards each callback to an optional caller listener. The toggle methods choose the
 * direction from the current visibility, and zoom also runs a fade alongside the scaling.
 */
package nl.vi.shared.util;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public class AnimUtil {
    /**
     * Created on first use by slide, fade or zoom and reused by every later animation; the rotate
     * methods do not use it.
     */
    private static TimeInterpolator sInterpolator;

    /**
     * A rotation of exactly 180 goes back to 0 and any other value goes to 180; a view resting at
     * 90 degrees turns to 180, and one at 180 turns to 0.
     */
    public static void toggleRotate(View view, int duration) {
        int angle = view.getRotation() == 180F ? 0 : 180;
        view.animate()
                .rotation(angle)
                .setDuration(duration)
                .start();
    }

    public static void rotateTo(View view, int angle, int duration) {
        view.animate()
                .rotation(angle)
                .setDuration(duration)
                .start();
    }

    /**
     * GONE and INVISIBLE both count as hidden and fade in; a visible view fades out and ends GONE,
     * not INVISIBLE.
     */
    public static void toggleFade(View view, int duration) {
        if (view.getVisibility() == View.GONE || view.getVisibility() == View.INVISIBLE) {
            fade(view, View.VISIBLE, duration);
        } else {
            fade(view, View.GONE, duration);
        }
    }

    /**
     * Same direction rule as toggleFade, but sliding; hiding ends GONE.
     */
    public static void toggleSlide(View view, int duration) {
        boolean hidden = view.getVisibility() != View.VISIBLE;
        if (hidden) {
            slide(view, View.VISIBLE, duration);
        } else {
            slide(view, View.GONE, duration);
        }
    }

    public static void slide(final View view, final int visibility, final int duration) {
        slide(view, visibility, duration, null);
    }

    /**
     * Slides the view vertically by its own height: showing moves translationY from minus the
     * height to 0, and hiding moves it from its current offset to minus the height. A 120 px tall
     * view being shown starts at -120 and ends at 0.
     */
    public static void slide(final View view, final int visibility, final int duration, final Animator.AnimatorListener listener) {

        if (sInterpolator == null)
            sInterpolator = new DecelerateInterpolator();

        boolean hidden = view.getVisibility() != View.VISIBLE;
        // Made VISIBLE at once so it gets laid out and getHeight returns a real size in the posted
        // runnables.
        view.setVisibility(View.VISIBLE);
        final boolean slideIn = hidden;
        // A hidden view is made transparent so it does not flash at its resting position before it
        // is moved up.
        if (hidden) {
            view.setAlpha(0);
        }

        // Runs after the pending layout pass, so the height is known when the view is pushed up by
        // it; the view becomes opaque only once it is already offset.
        view.post(new Runnable() {
            public void run() {
                if (slideIn) {
                    view.setTranslationY(view.getHeight() * -1);
                }

                view.setAlpha(1);
            }
        });

        // The 20 ms delay lets the posted positioning above run first, so the animation starts
        // from the offset position.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                // For a show the target is 0; for a hide it is minus the height, read when the
                // animation starts.
                float translateY = visibility == View.VISIBLE ? 0 : view.getHeight() * -1;
                ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", translateY);
                animator.setInterpolator(sInterpolator);
                animator.setDuration(duration);
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                        if (view.getVisibility() != View.VISIBLE) {
                            view.setTranslationY(view.getHeight() * -1);
                        }
                        view.setVisibility(View.VISIBLE);
                        if (listener != null)
                            listener.onAnimationStart(animation);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The requested visibility is applied only at the end, so a hide leaves
                        // the view visible while it slides out.
                        view.setVisibility(visibility);
                        if (listener != null)
                            listener.onAnimationEnd(animation);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        if (listener != null)
                            listener.onAnimationCancel(animation);
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                        if (listener != null)
                            listener.onAnimationRepeat(animation);
                    }
                });

                animator.start();
            }
        }, 20);
    }

    public static void fade(final View view, final int visibility, final int duration) {
        fade(view, visibility, duration, null);
    }

    /**
     * Animates alpha to 1 when showing and to 0 when hiding, starting from 0 if the view was
     * hidden and from its current alpha otherwise.
     */
    public static void fade(final View view, final int visibility, final int duration, final Animator.AnimatorListener listener) {

        if (sInterpolator == null)
            sInterpolator = new DecelerateInterpolator();

        boolean hidden = view.getVisibility() != View.VISIBLE;
        // Shown at once so the fade can be seen; the transparency set next keeps the view from
        // appearing before the animation.
        view.setVisibility(View.VISIBLE);
        if (hidden) {
            view.setAlpha(0);
        }

        view.post(new Runnable() {
            public void run() {
            }
        });

        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                float fadeTo = visibility == View.VISIBLE ? 1 : 0;
                ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", fadeTo);
                animator.setInterpolator(sInterpolator);
                animator.setDuration(duration);
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        if (view.getVisibility() != View.VISIBLE) {
                            view.setTranslationY(view.getHeight() * -1);
                        }
                        view.setVisibility(View.VISIBLE);
                        if (listener != null)
                            listener.onAnimationStart(animation);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Alpha stays at 0 after a hide, which is also where the next show starts.
                        view.setVisibility(visibility);
                        if (listener != null)
                            listener.onAnimationEnd(animation);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        if (listener != null)
                            listener.onAnimationCancel(animation);
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                        if (listener != null)
                            listener.onAnimationRepeat(animation);
                    }
                });

                animator.start();
            }
        }, 20);
    }

    public static void toggleZoom(View view, int duration) {
        if (view.getVisibility() == View.GONE || view.getVisibility() == View.INVISIBLE) {
            zoom(view, View.VISIBLE, duration);
        } else {
            zoom(view, View.GONE, duration);
        }
    }

    public static void zoom(final View view, final int visibility, final int duration) {
        zoom(view, visibility, duration, null);
    }

    /**
     * Scales X and Y to 1 when showing and to 0 when hiding, starting from 0 if the view was
     * hidden, while fade runs the matching alpha change at the same time.
     */
    public static void zoom(final View view, final int visibility, final int duration, final Animator.AnimatorListener listener) {

        if (sInterpolator == null)
            sInterpolator = new DecelerateInterpolator();

        boolean hidden = view.getVisibility() != View.VISIBLE;
        view.setVisibility(View.VISIBLE);
        if (hidden) {
            view.setScaleX(0);
            view.setScaleY(0);
        }

        view.post(new Runnable() {
            public void run() {
            }
        });

        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                float scaleTo = visibility == View.VISIBLE ? 1 : 0;
                ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, "scaleX", scaleTo);
                ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, "scaleY", scaleTo);
                animator1.setInterpolator(sInterpolator);
                animator2.setInterpolator(sInterpolator);
                animator1.setDuration(duration);
                animator2.setDuration(duration);
                // Only the scaleX animator carries the visibility listener and the caller
                // listener, so callbacks fire once, not twice.
                animator1.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        if (view.getVisibility() != View.VISIBLE) {
                            view.setTranslationY(view.getHeight() * -1);
                        }
                        view.setVisibility(View.VISIBLE);
                        if (listener != null)
                            listener.onAnimationStart(animation);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.setVisibility(visibility);
                        if (listener != null)
                            listener.onAnimationEnd(animation);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        if (listener != null)
                            listener.onAnimationCancel(animation);
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                        if (listener != null)
                            listener.onAnimationRepeat(animation);
                    }
                });

                animator1.start();
                animator2.start();
            }
        }, 20);
        // Called without the caller listener, and fade also applies the final visibility when it
        // ends; since the view is already VISIBLE here, fade does not reset alpha to 0 first.
        fade(view, visibility, duration);
    }
}
