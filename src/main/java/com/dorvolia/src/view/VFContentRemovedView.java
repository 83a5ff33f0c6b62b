/*
 * Shows a localized "content removed" notice in white text with the regular font. applySettings
 * only swaps in the settings' regular font, and the white colour set in the constructor stays for
 * every theme.
 */
package com.dorvolia.src.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.galveren.dorvolia.R;
import com.dorvolia.src.model.local.VFDefaultFonts;
import com.dorvolia.src.model.local.VFSettings;
import com.dorvolia.src.services.translations.StringKey;
import com.dorvolia.src.services.translations.TranslationsService;

public class VFContentRemovedView extends RelativeLayout {

    private VFTextView contentRemovedText;

    public VFContentRemovedView(Context context) {
        super(context);
    }

    public VFContentRemovedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Only this constructor inflates the layout and binds contentRemovedText, which
        // applySettings relies on.
        RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.cview_content_removed, this, true);
        contentRemovedText = (VFTextView) layout.findViewById(R.id.content_removed_text);
        contentRemovedText.setText(TranslationsService.getInstance().getLocalizedString(StringKey.contentRemoved));
        contentRemovedText.setTextColor(Color.WHITE);
        contentRemovedText.setTypeface(VFDefaultFonts.getInstance().fontRegularDefault);
    }

    public VFContentRemovedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void applySettings(VFSettings settings) {
        contentRemovedText.setTypeface(settings.fonts.fontRegular);

    }
}
