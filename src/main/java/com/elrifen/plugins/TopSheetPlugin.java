/*
 * Shows a message strip whose colours follow a type parameter. init stores the client and context,
 * and onLoad reads the content and type and displays a BCTopSheet on the UI thread. init must run
 * before onLoad.
 */
package com.elrifen.plugins;

import com.elrifen.ElriFenClient;

import java.util.List;

import nl.vi.shared.base.mvp.BaseActivity;

public class TopSheetPlugin implements ElriFenClient.Plugin {

    /**
     * Parameter keys read in onLoad; BCTopSheet compares the type value against its WHITE and BLUE
     * constants.
     */
    public static final String CONTENT = "content";
    public static final String TYPE = "type";

    private ElriFenClient mElriFenClient;
    private ElriFenClient.InteractionContext mContext;

    @Override
    public void init(ElriFenClient elriFenClient, ElriFenClient.InteractionContext context) {
        mElriFenClient = elriFenClient;
        mContext = context;
    }

    @Override
    public void onLoad() {
        final String content = getParameterValue(CONTENT);
        final String type = getParameterValue(TYPE);

        // Nothing is shown unless the activity is a BaseActivity; the message is shown on the UI
        // thread.
        if (mElriFenClient.getActivity() instanceof BaseActivity) {
            mElriFenClient.getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    new BCTopSheet(((BaseActivity) mElriFenClient.getActivity()), content, type).show();
                }
            });
        }
    }

    private String getParameterValue(String key) {
        List<String> parameterValues = mContext.getParameters().get(key);
        // A missing type gives "", which BCTopSheet treats as the blue colour pair.
        return parameterValues != null && !parameterValues.isEmpty() ? parameterValues.get(0) : "";
    }

    @Override
    public void onDestroy() {
    }

}
