/*
 * An empty-state message for the trending list: the layout is inflated into this view, and its one
 * text shows a localized nothing-trending string in the default secondary text colour and regular
 * font. applySettings replaces only the typeface, and the colour set in the constructor stays.
 */
package com.dorvolia.src.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.galveren.dorvolia.R;
import com.dorvolia.src.model.local.VFDefaultColors;
import com.dorvolia.src.model.local.VFDefaultFonts;
import com.dorvolia.src.model.local.VFSettings;
import com.dorvolia.src.services.translations.StringKey;
import com.dorvolia.src.services.translations.TranslationsService;

public class VFTrendingEmptyView extends LinearLayout {

    private LinearLayout emptyCommentsLayout;

    private VFTextView emptyCommentsText;

    public VFTrendingEmptyView(Context context) {
        super(context);
    }

    public VFTrendingEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // inflate with attachToRoot true returns the root passed in, so emptyCommentsLayout is
        // this view. The text lookup happens only in this constructor, so applySettings needs it
        // to have run.
        emptyCommentsLayout = (LinearLayout) inflater.inflate(R.layout.cview_trending_empty, this, true);

        emptyCommentsText = (VFTextView) emptyCommentsLayout.findViewById(R.id.trending_empty_text);
        emptyCommentsText.setTextColor(VFDefaultColors.getInstance().colorText2Default(null));
        emptyCommentsText.setTypeface(VFDefaultFonts.getInstance().fontRegularDefault);
        emptyCommentsText.setText(TranslationsService.getInstance().getLocalizedString(StringKey.nothingTrending));
    }

    public VFTrendingEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void applySettings(VFSettings settings) {
        emptyCommentsText.setTypeface(settings.fonts.fontRegular);
    }

}
