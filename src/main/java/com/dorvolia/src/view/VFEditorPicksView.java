/*
 * Builds a fixed editor-picks badge: the attribute constructor inflates the layout, gives the
 * label the localized string in white, tints the icon white and paints a rounded background on the
 * inner holder. applySettings then swaps the font and repaints the background with the editor-pick
 * color for the chosen theme, while the white text and icon stay as they are. Only the attribute
 * constructor binds the child views, so the other methods rely on the view having been built
 * through it.
 */
package com.dorvolia.src.view;

import android.content.Context;
import android.graphics.Color;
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

/**
 * Editor pick cview
 */

public class VFEditorPicksView extends RelativeLayout {

    private VFTextView editorPickText;
    private VFImageView editorPickImage;
    private RelativeLayout editorPickHolder;

    /**
     * Constructor
     * @param context
     */
    public VFEditorPicksView(Context context) {
        super(context);
    }

    /**
     * Constructor with attribute
     * @param context
     * @param attrs
     */
    public VFEditorPicksView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attach set to true the inflater returns this view itself, so the lookups below
        // search the newly inflated children.
        RelativeLayout holderRelative = (RelativeLayout) layoutInflater.inflate(R.layout.cview_editor_pick, this, true);

        editorPickHolder = holderRelative.findViewById(R.id.editor_pick_holder);

        editorPickText = holderRelative.findViewById(R.id.editor_pick_text);
        editorPickText.setText(TranslationsService.getInstance().getLocalizedString(StringKey.editorPicks));
        editorPickText.setTypeface(VFDefaultFonts.getInstance().fontMediumDefault);
        editorPickText.setTextColor(Color.WHITE);

        editorPickImage = holderRelative.findViewById(R.id.editor_pick_icon);
        editorPickImage.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

        // This has to run after editorPickHolder is bound, because setBackground(int) paints that
        // child. It passes null as the theme, the same way the other views style themselves before
        // settings arrive.
        setBackground(VFDefaultColors.getInstance().colorEditorPickDefault(null));
    }

    /**
     * Constructor with defaut style
     * @param context
     * @param attrs
     * @param defStyle
     */
    public VFEditorPicksView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Set the background color
     * @param color
     */
    public void setBackground(int color) {
        // This overloads View.setBackground rather than overriding it. It builds a fresh rectangle
        // with a 5 dp radius in the given color and sets it on the inner holder, so this view's
        // own background is left alone.
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadius(AndroidUtils.convertDpToPixel(5.0f, getContext().getApplicationContext()));
        editorPickHolder.setBackground(shape);
    }

    /**
     * Apply the SDK settings
     * @param settings
     */
    public void applySettings(VFSettings settings) {
        editorPickText.setTypeface(settings.fonts.fontMedium);

        setBackground(VFDefaultColors.getInstance().colorEditorPickDefault(settings.colors.theme));
    }
}
