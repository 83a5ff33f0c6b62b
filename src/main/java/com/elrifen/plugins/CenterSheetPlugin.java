/*
 * Turns a client interaction's parameters into a centred dialog. init stores the client and
 * context, then onLoad reads six parameters and calls BCCenterSheet.show on the UI thread. init
 * must come first, because onLoad uses both fields that init sets.
 */
package com.elrifen.plugins;

import com.elrifen.ElriFenClient;

import java.util.List;

import nl.vi.shared.base.mvp.BaseActivity;

public class CenterSheetPlugin implements ElriFenClient.Plugin {

    private ElriFenClient mElriFenClient;
    private ElriFenClient.InteractionContext mContext;

    @Override
    public void init(ElriFenClient elriFenClient, ElriFenClient.InteractionContext context) {
        mElriFenClient = elriFenClient;
        mContext = context;
    }

    @Override
    public void onLoad() {
        final String image = getParameterValue("image");
        final String title = getParameterValue("title");
        final String content = getParameterValue("body");
        final String okButtonText = getParameterValue("ok_button_text");
        final String okButtonUrl = getParameterValue("ok_button_url");
        final String cancelButtonText = getParameterValue("cancel_button_text");

        // Without a BaseActivity there is no support fragment manager to use, so nothing is shown.
        // The dialog is posted to the UI thread because fragment transactions and views belong
        // there.
        if (mElriFenClient.getActivity() instanceof BaseActivity) {
            mElriFenClient.getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    BCCenterSheet.show(((BaseActivity) mElriFenClient.getActivity()).getSupportFragmentManager(), image, title, content, okButtonText, okButtonUrl, cancelButtonText);
                }
            });
        }
    }

    private String getParameterValue(String key) {
        List<String> parameterValues = mContext.getParameters().get(key);
        // Takes the first value of a key, or "" when the key is absent or its list is empty.
        return parameterValues != null && !parameterValues.isEmpty() ? parameterValues.get(0) : "";
    }

    @Override
    public void onDestroy() {
    }

}
