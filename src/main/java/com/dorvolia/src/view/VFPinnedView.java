/*
 * A small pinned badge: a localized label and an icon drawn over a rounded rectangle filled with
 * the default pinned-badge colour. The two-argument constructor inflates the layout, looks up the
 * holder, text and icon, colours the label and icon with the default primary colour and builds the
 * background. applySettings then switches to the configured medium font and the default text
 * colour, stores the primary colours from the settings and rebuilds the background. The background
 * colour comes only from the default pinned-badge colour.
 */
package com.dorvolia.src.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.galveren.dorvolia.R;
import com.dorvolia.src.model.local.VFDefaultColors;
import com.dorvolia.src.model.local.VFDefaultFonts;
import com.dorvolia.src.model.local.VFSettings;
import com.dorvolia.src.services.translations.StringKey;
import com.dorvolia.src.services.translations.TranslationsService;
import com.dorvolia.src.utils.AndroidUtils;

public class VFPinnedView extends RelativeLayout {

    private RelativeLayout pinnedHolder;

    private VFTextView pinnedText;
    private VFImageView pinnedIcon;

    private int colorPrimary;
    private int colorPrimaryLight;

    public VFPinnedView(Context context) {
        super(context);
    }

    public VFPinnedView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout topLayout = (RelativeLayout) inflater.inflate(R.layout.cview_pinned, this, true);

        colorPrimary = VFDefaultColors.getInstance().colorPrimaryDefault(null);
        colorPrimaryLight = VFDefaultColors.getInstance().colorPrimaryLightDefault(null);

        pinnedHolder = (RelativeLayout) topLayout.findViewById(R.id.pinned_holder);

        pinnedText = (VFTextView) topLayout.findViewById(R.id.pinned_text);
        pinnedText.setTypeface(VFDefaultFonts.getInstance().fontMediumDefault);
        pinnedText.setText(TranslationsService.getInstance().getLocalizedString(StringKey.pinned));
        pinnedText.setTextColor(VFDefaultColors.getInstance().colorPrimaryDefault(null));

        pinnedIcon = (VFImageView) topLayout.findViewById(R.id.pinned_icon);
        // SRC_IN keeps only the icon's alpha shape and fills it with the given colour, so the icon
        // takes exactly this tint whatever its own colours are.
        pinnedIcon.setColorFilter(VFDefaultColors.getInstance().colorPrimaryDefault(null), PorterDuff.Mode.SRC_IN);

        setBackground();
    }

    public VFPinnedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Takes no colour argument: each call builds a new drawable from the default pinned-badge
     * colour with a 5dp corner radius converted to pixels, so calling it again from applySettings
     * gives the same fill.
     */
    public void setBackground() {
        GradientDrawable shape =  new GradientDrawable();
        shape.setColor(VFDefaultColors.getInstance().colorPinnedBadgeDefault(null));
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadius(AndroidUtils.convertDpToPixel(5.0f, getContext().getApplicationContext()));
        pinnedHolder.setBackground(shape);
    }

    public void applySettings(VFSettings settings) {
        pinnedText.setTypeface(settings.fonts.fontMedium);
        pinnedText.setTextColor(VFDefaultColors.getInstance().colorText1Default(null));
        pinnedIcon.setColorFilter(VFDefaultColors.getInstance().colorText1Default(null), PorterDuff.Mode.SRC_IN);
        colorPrimary = settings.colors.colorPrimary;
        colorPrimaryLight = settings.colors.colorPrimaryLight;
        setBackground();
    }

}
