/*
 * Shows a localized "powered by" label with an image and opens a fixed web address in the browser
 * when tapped. The layout and the click listener are set up only in the (Context, AttributeSet)
 * constructor, as used when the view is inflated from XML, and applySettings relies on the label
 * bound there. applySettings recolours the label with the theme's secondary text colour.
 */
package com.dorvolia.src.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.galveren.dorvolia.R;
import com.dorvolia.src.model.local.VFDefaultColors;
import com.dorvolia.src.model.local.VFSettings;
import com.dorvolia.src.services.translations.StringKey;
import com.dorvolia.src.services.translations.TranslationsService;

public class PoweredByGalverenView extends LinearLayout {

    private VFTextView poweredByTextView;
    private VFImageView poweredByImage;
    private LinearLayout poweredByLayout;

    public PoweredByGalverenView(Context context) {
        super(context);
    }

    public PoweredByGalverenView(Context context, AttributeSet attrs) {
        super(context, attrs);

        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, inflate returns this view itself, so poweredByLayout is this
        // view and the click listener below covers the whole view.
        poweredByLayout = (LinearLayout) inflater.inflate(R.layout.cview_powered_by_galveren, this, true);

        poweredByTextView = (VFTextView) poweredByLayout.findViewById(R.id.powered_by_text);
        poweredByImage = (VFImageView) poweredByLayout.findViewById(R.id.powered_by_image);

        poweredByTextView.setText(TranslationsService.getInstance().getLocalizedString(StringKey.poweredBy));

        poweredByLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures the constructor's context parameter and uses it to start
                // this ACTION_VIEW intent.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://vendor.example"));
                context.startActivity(browserIntent);
            }
        });
    }

    public void applySettings(VFSettings settings){
        poweredByTextView.setTextColor(VFDefaultColors.getInstance().colorText2Default(settings.colors.theme));
    }

    public PoweredByGalverenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
