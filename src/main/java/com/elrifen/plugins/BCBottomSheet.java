/*
 * Shows a bottom sheet with an optional image, title, body and two buttons, built from six strings
 * held for the life of the sheet. Once the base class has shown the sheet, this instance is passed
 * to B, and the getters and visibility helpers supply the values. Each visibility helper hides its
 * view when its string is null or empty, and openUrl closes the sheet before opening the OK URL in
 * a full-screen web page.
 */
package com.elrifen.plugins;

import android.view.View;

import nl.vi.R;
import nl.vi.databinding.SheetElrifenBinding;
import nl.vi.feature.web.WebFragment;
import nl.vi.shared.base.mvp.BaseActivity;
import nl.vi.shared.base.BaseBottomSheet;
import nl.vi.shared.detail.DetailFullscreenActivity;

public class BCBottomSheet extends BaseBottomSheet<SheetElrifenBinding> {

    private String image, title, body, okButtonText, okButtonUrl, cancelButtonText;

    public BCBottomSheet(BaseActivity activity, String image, String title, String body, String okButtonText, String okButtonUrl, String cancelButtonText) {
        super(activity, R.layout.sheet_elrifen, false);
        this.image = image;
        this.title = title;
        this.body = body;
        this.okButtonText = okButtonText;
        this.okButtonUrl = okButtonUrl;
        this.cancelButtonText = cancelButtonText;
    }

    @Override
    public void show() {
        super.show();

        // Runs after super.show(), so this instance is set on B only once the sheet is displayed.
        B.setSheet(this);
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getOkButtonText() {
        return okButtonText;
    }

    public String getOkButtonUrl() {
        return okButtonUrl;
    }

    public String getCancelButtonText() {
        return cancelButtonText;
    }

    public void openUrl() {
        // Closes the sheet before the full-screen web screen starts, using the same URL that
        // decides whether the OK button is shown.
        dismiss();

        DetailFullscreenActivity.start(getBaseActivity(), WebFragment.class, WebFragment.createArgs(getOkButtonUrl()));
    }

    @Override
    public void dismiss()
    {
        super.dismiss();
    }

    public int getOkButtonVisibility() {
        // The OK button is shown only for a non-empty URL; the plugins' "" default for a missing
        // parameter gives View.GONE.
        return okButtonUrl != null && okButtonUrl.length() > 0 ? View.VISIBLE : View.GONE;
    }

    public int getBodyVisibility() {
        return body != null && body.length() > 0 ? View.VISIBLE : View.GONE;
    }

    public int getTitleVisibility() {
        return title != null && title.length() > 0 ? View.VISIBLE : View.GONE;
    }

    public int getImageVisibility() {
        return image != null && image.length() > 0 ? View.VISIBLE : View.GONE;
    }

}
