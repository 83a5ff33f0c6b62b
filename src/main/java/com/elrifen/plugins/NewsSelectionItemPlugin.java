/*
 * Builds a news selection model from four interaction parameters and hands it to the main
 * activity. init must run before onLoad, which reads the context that init stores. If the current
 * activity is not a MainActivity, the model is discarded.
 */
package com.elrifen.plugins;

import android.app.Activity;

import com.elrifen.ElriFenClient;

import java.util.List;

import nl.vi.feature.main.MainActivity;
import nl.vi.model.ElriFenNewsSelectionModel;

public class NewsSelectionItemPlugin implements ElriFenClient.Plugin {

    private static final String TAG = "NewsSelectionItemPlugin";

    private ElriFenClient mElriFenClient;
    private ElriFenClient.InteractionContext mContext;

    @Override
    public void init(ElriFenClient elriFenClient, ElriFenClient.InteractionContext context) {
        mElriFenClient = elriFenClient;
        mContext = context;
    }

    @Override
    public void onLoad() {
        // Each field is the parameter's first value, or "" when it is missing, so the model never
        // receives null from this call.
        ElriFenNewsSelectionModel model = new ElriFenNewsSelectionModel(getParameterValue("image"), getParameterValue("title"), getParameterValue("body"), getParameterValue("url"));

        Activity activity = mElriFenClient.getActivity();

        if (activity instanceof MainActivity)
            ((MainActivity) activity).setElriFenNewsSelection(model);
    }

    private String getParameterValue(String key) {
        List<String> parameterValues = mContext.getParameters().get(key);
        // Returns the first value, or "" for an absent key or an empty list.
        return parameterValues != null && !parameterValues.isEmpty() ? parameterValues.get(0) : "";
    }

    @Override
    public void onDestroy() {
    }

}
