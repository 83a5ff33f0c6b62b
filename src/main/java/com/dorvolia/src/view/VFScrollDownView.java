/*
 * A rounded newest button: a localized label and an icon inside a background view painted with the
 * primary colour. The two-argument constructor inflates the layout and finds the background view,
 * then the icon and label inside it. It then applies the default text colour and the default
 * primary background. applySettings repaints the background with the configured primary colour,
 * recolours the icon and label with the text colour for the settings' theme and sets the medium
 * font.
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
import com.dorvolia.src.model.local.VFSettings;
import com.dorvolia.src.services.translations.StringKey;
import com.dorvolia.src.services.translations.TranslationsService;
import com.dorvolia.src.utils.AndroidUtils;

public class VFScrollDownView extends RelativeLayout {

    private RelativeLayout backgroundView;

    private VFImageView imageView;
    private VFTextView textView;

    public VFScrollDownView(Context context) {
        super(context);
    }

    public VFScrollDownView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout view = (RelativeLayout) inflater.inflate(R.layout.cview_scrolldown, this, true);
        backgroundView = view.findViewById(R.id.scroll_down_background);

        // The icon and label are searched for under backgroundView, not the whole inflated tree,
        // so the layout must nest them inside scroll_down_background.
        imageView = backgroundView.findViewById(R.id.scroll_down_image);
        textView = backgroundView.findViewById(R.id.scroll_down_text);

        textView.setText(TranslationsService.getInstance().getLocalizedString(StringKey.newest));
        textView.setTextColor(VFDefaultColors.getInstance().colorText1Default(null));
        imageView.setColorFilter(VFDefaultColors.getInstance().colorText1Default(null), PorterDuff.Mode.SRC_IN);
        setBackground(VFDefaultColors.getInstance().colorPrimaryDefault(null));
    }

    public VFScrollDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Private and int-typed, so it overloads View.setBackground(Drawable) rather than replacing
     * it; each call builds a new 4dp-radius rectangle and replaces the previous drawable.
     */
    private void setBackground(int color) {
        GradientDrawable shape =  new GradientDrawable();
        shape.setColor(color);
        shape.setCornerRadius(AndroidUtils.convertDpToPixel(4.0f, getContext()));
        shape.setShape(GradientDrawable.RECTANGLE);
        backgroundView.setBackground(shape);
    }

    public void applySettings(VFSettings settings) {
        setBackground(settings.colors.colorPrimary);
        imageView.setColorFilter(VFDefaultColors.getInstance().colorText1Default(settings.colors.theme), PorterDuff.Mode.SRC_IN);
        textView.setTypeface(settings.fonts.fontMedium);
        textView.setTextColor(VFDefaultColors.getInstance().colorText1Default(settings.colors.theme));
    }

}
