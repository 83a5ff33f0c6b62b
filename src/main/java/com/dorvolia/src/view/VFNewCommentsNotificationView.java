/*
 * A rounded notification badge that inflates its layout into itself, shows one line of white text
 * and passes clicks to an inner view of that layout. The two-argument constructor, which XML
 * inflation uses, builds the children. applySettings then switches to the configured medium font
 * and repaints the badge in the primary colour through setBackground.
 */
package com.dorvolia.src.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.galveren.dorvolia.R;
import com.dorvolia.src.model.local.VFDefaultFonts;
import com.dorvolia.src.model.local.VFSettings;
import com.dorvolia.src.utils.AndroidUtils;

public class VFNewCommentsNotificationView extends RelativeLayout {

    /**
     * Holds the value returned by inflate with attachToRoot true, which is the root passed in, so
     * it refers to this view itself and setBackground paints the whole badge.
     */
    private RelativeLayout newCommentsHolder;

    private VFTextView newCommentsText;

    public VFNewCommentsNotificationView(Context context) {
        super(context);
    }

    public VFNewCommentsNotificationView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        newCommentsHolder = (RelativeLayout) inflater.inflate(R.layout.cview_new_comments, this, true);

        newCommentsText = (VFTextView) newCommentsHolder.findViewById(R.id.new_comments_text);
        newCommentsText.setTypeface(VFDefaultFonts.getInstance().fontMediumDefault);
        newCommentsText.setTextColor(Color.WHITE);
    }

    public VFNewCommentsNotificationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Clicks are attached to the inner view with id new_comments_holder rather than to this view,
     * so only taps on that child reach the listener.
     */
    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        newCommentsHolder.findViewById(R.id.new_comments_holder).setOnClickListener(onClickListener);
    }

    public void applySettings(VFSettings settings) {
        newCommentsText.setTypeface(settings.fonts.fontMedium);
        setBackground(settings.colors.colorPrimary);
    }

    public void setBackground(int color) {
        GradientDrawable shape =  new GradientDrawable();
        shape.setColor(color);
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadius(AndroidUtils.convertDpToPixel(4.0f, getContext()));
        newCommentsHolder.setBackground(shape);
    }

    public void setText(String text) {
        newCommentsText.setText(text);
    }
}
