/*
 * Shows a centred dialog with the same image, title, body and button strings as the bottom sheet,
 * but as a DialogFragment whose values travel in its arguments Bundle. The static show method
 * packs the six strings under the ARG_ keys and displays the dialog. onCreate reads them back into
 * fields, and onCreateView inflates the layout and passes this instance to the binding. The
 * getters and visibility helpers then supply the binding, and openUrl dismisses the dialog and
 * opens the OK URL in a full-screen web page.
 */
package com.elrifen.plugins;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import nl.vi.R;
import nl.vi.databinding.FragmentDialogCenterSheetBinding;
import nl.vi.feature.web.WebFragment;
import nl.vi.shared.base.mvp.BaseActivity;
import nl.vi.shared.detail.DetailFullscreenActivity;

public class BCCenterSheet extends DialogFragment
{
    /**
     * Holds the inflated binding; it is null until onCreateView runs.
     */
    private FragmentDialogCenterSheetBinding binding;
    private String mImage, mTitle, mBody, mOkButtonText, mOkButtonUrl, mCancelButtonText;

    /**
     * Keys shared by show and onCreate; each value must be read back under the key it was written
     * with.
     */
    public static final String ARG_IMAGE = "image";
    public static final String ARG_TITLE = "title";
    public static final String ARG_BODY = "body";
    public static final String ARG_OK_BUTTON_TEXT = "ok_button_text";
    public static final String ARG_OK_BUTTON_URL = "ok_button_url";
    public static final String ARG_CANCEL_BUTTON_TEXT = "cancel_button_text";

    public static void show(FragmentManager fm, String image, String title, String body, String ok_button_text, String ok_button_url, String cancel_button_text) {
        // The values go into arguments rather than a constructor, so the framework can restore
        // them when it re-creates the fragment with its no-argument constructor.
        BCCenterSheet dialog = new BCCenterSheet();

        Bundle arguments = new Bundle();
        arguments.putString(ARG_IMAGE, image);
        arguments.putString(ARG_TITLE, title);
        arguments.putString(ARG_BODY, body);
        arguments.putString(ARG_OK_BUTTON_TEXT, ok_button_text);
        arguments.putString(ARG_OK_BUTTON_URL, ok_button_url);
        arguments.putString(ARG_CANCEL_BUTTON_TEXT, cancel_button_text);
        dialog.setArguments(arguments);

        dialog.show(fm, "");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set in onCreate, before the framework builds the dialog, so that the style applies to
        // it.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.LightDialog);

        // Assumes arguments exist, which holds when the dialog was created through show. A missing
        // key yields null, which the visibility helpers treat like an empty string.
        mImage = getArguments().getString(ARG_IMAGE);
        mTitle = getArguments().getString(ARG_TITLE);
        mBody = getArguments().getString(ARG_BODY);
        mOkButtonText = getArguments().getString(ARG_OK_BUTTON_TEXT);
        mOkButtonUrl = getArguments().getString(ARG_OK_BUTTON_URL);
        mCancelButtonText = getArguments().getString(ARG_CANCEL_BUTTON_TEXT);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_center_sheet, container, false);

        binding.setSheet(this);

        return binding.getRoot();
    }

    public void openUrl()
    {
        dismiss();

        // Casts the host to BaseActivity; CenterSheetPlugin only shows this dialog when the
        // activity is one.
        DetailFullscreenActivity.start((BaseActivity) getActivity(), WebFragment.class, WebFragment.createArgs(getOkButtonUrl()));
    }

    public void click() {}

    public String getImage() {
        return mImage;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getBody() {
        return mBody;
    }

    public String getOkButtonText() {
        return mOkButtonText;
    }

    public String getOkButtonUrl() {
        return mOkButtonUrl;
    }

    public String getCancelButtonText() {
        return mCancelButtonText;
    }

    public int getOkButtonVisibility() {
        // Null and empty both give View.GONE, so a dialog shown with an empty URL has no OK
        // button.
        return mOkButtonUrl != null && mOkButtonUrl.length() > 0 ? View.VISIBLE : View.GONE;
    }

    public int getBodyVisibility() {
        return mBody != null && mBody.length() > 0 ? View.VISIBLE : View.GONE;
    }

    public int getTitleVisibility() {
        return mTitle != null && mTitle.length() > 0 ? View.VISIBLE : View.GONE;
    }

    public int getImageVisibility() {
        return mImage != null && mImage.length() > 0 ? View.VISIBLE : View.GONE;
    }

}
