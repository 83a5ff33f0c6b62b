// Stand-in for the unserved spotlight (coach mark) library: a plain overlay over the activity's
// content with the mask colour, the text and an OK button; animations and the reveal line are not
// drawn (their settings are accepted and ignored).
package nl.fenralix.spotlight;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import nl.fenralix.spotlight.utils.SpotlightListener;

public class SpotlightView extends FrameLayout {

    private final Activity mActivity;
    private SpotlightListener mListener;
    private String mUsageId;
    private boolean mDismissOnTouch;

    private SpotlightView(Activity activity) {
        super(activity);
        mActivity = activity;
    }

    public void dismiss() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    public boolean isShown() {
        return getParent() != null && super.isShown();
    }

    public static class Builder {
        private final SpotlightView mView;
        private final TextView mHeading;
        private final TextView mSubHeading;
        private final Button mOk;

        public Builder(Activity activity) {
            mView = new SpotlightView(activity);
            LinearLayout column = new LinearLayout(activity);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setGravity(Gravity.CENTER);
            mHeading = new TextView(activity);
            mSubHeading = new TextView(activity);
            mOk = new Button(activity);
            column.addView(mHeading);
            column.addView(mSubHeading);
            column.addView(mOk);
            mView.addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            mOk.setOnClickListener(v -> {
                if (mView.mListener != null) {
                    mView.mListener.onOkClicked(mView);
                }
            });
            mView.setOnClickListener(v -> {
                if (mView.mListener != null) {
                    mView.mListener.onUserClicked(mView.mUsageId);
                }
                if (mView.mDismissOnTouch) {
                    mView.dismiss();
                }
            });
        }

        public Builder introAnimationDuration(long duration) {
            return this;
        }

        public Builder enableRevealAnimation(boolean enable) {
            return this;
        }

        public Builder performClick(boolean performClick) {
            return this;
        }

        public Builder fadeinTextDuration(long duration) {
            return this;
        }

        public Builder headingTvColor(int color) {
            mHeading.setTextColor(color);
            return this;
        }

        public Builder headingTvSize(int sizeSp) {
            mHeading.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
            return this;
        }

        public Builder subHeadingTvColor(int color) {
            mSubHeading.setTextColor(color);
            return this;
        }

        public Builder subHeadingTvSize(int sizeSp) {
            mSubHeading.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
            return this;
        }

        public Builder subHeadingTvText(CharSequence text) {
            mSubHeading.setText(text);
            return this;
        }

        public Builder setOkText(CharSequence text) {
            mOk.setText(text);
            return this;
        }

        public Builder maskColor(int color) {
            mView.setBackgroundColor(color);
            return this;
        }

        /**
         * The target is ignored here: no area around it is cut out of the mask, so the whole
         * content stays covered, unlike the library, which highlights the target view.
         */
        public Builder target(View target) {
            return this;
        }

        public Builder targetPadding(int padding) {
            return this;
        }

        public Builder lineAnimDuration(long duration) {
            return this;
        }

        public Builder lineAndArcColor(int color) {
            return this;
        }

        public Builder lineStroke(int stroke) {
            return this;
        }

        public Builder dismissOnTouch(boolean dismissOnTouch) {
            mView.mDismissOnTouch = dismissOnTouch;
            return this;
        }

        /**
         * Back press is not handled in this stub, so the overlay stays until a touch with
         * dismissOnTouch or a call to dismiss() removes it.
         */
        public Builder dismissOnBackPress(boolean dismissOnBackPress) {
            return this;
        }

        public Builder enableDismissAfterShown(boolean enable) {
            return this;
        }

        public Builder setListener(SpotlightListener listener) {
            mView.mListener = listener;
            return this;
        }

        public Builder usageId(String usageId) {
            mView.mUsageId = usageId;
            return this;
        }

        public SpotlightView show() {
            ViewGroup content = mView.mActivity.findViewById(android.R.id.content);
            content.addView(mView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            return mView;
        }
    }
}
