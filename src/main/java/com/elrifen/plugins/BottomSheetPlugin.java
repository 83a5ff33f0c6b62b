/*
 * Turns a client interaction's parameters into a bottom sheet. init stores the client and context,
 * then onLoad reads six parameters and shows a BCBottomSheet on the UI thread. init must run
 * before onLoad, because onLoad uses both fields that init sets.
 */
package com.elrifen.plugins;

import com.elrifen.ElriFenClient;

import java.util.List;

import nl.vi.shared.base.mvp.BaseActivity;

public class BottomSheetPlugin implements ElriFenClient.Plugin {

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

        // Nothing is shown unless the activity is a BaseActivity. The sheet is built inside
        // runOnUiThread because it creates views, and the activity is fetched again there.
        if (mElriFenClient.getActivity() instanceof BaseActivity) {
            mElriFenClient.getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    new BCBottomSheet(((BaseActivity) mElriFenClient.getActivity()), image, title, content, okButtonText, okButtonUrl, cancelButtonText).show();
                }
            });
        }
    }

    private String getParameterValue(String key) {
        List<String> parameterValues = mContext.getParameters().get(key);
        // Only the first value of a parameter is used; a missing key or empty list gives "", which
        // hides the matching view.
        return parameterValues != null && !parameterValues.isEmpty() ? parameterValues.get(0) : "";
    }

    @Override
    public void onDestroy() {
    }

}
