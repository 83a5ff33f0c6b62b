package nl.vi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_token_retrieval. The layout has no variables and no views exposed as fields, so
 * only inflate and bind entry points exist.
 */
public abstract class ActivityTokenRetrievalBinding extends ViewDataBinding {

    protected ActivityTokenRetrievalBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static ActivityTokenRetrievalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Without a component argument, the default component from DataBindingUtil is used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTokenRetrievalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only as long as activity_token_retrieval inflates to this binding type.
        return (ActivityTokenRetrievalBinding)inflateInternal(inflater, nl.vi.R.layout.activity_token_retrieval, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityTokenRetrievalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTokenRetrievalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and does not attach. The caller adds the root view itself.
        return (ActivityTokenRetrievalBinding)inflateInternal(inflater, nl.vi.R.layout.activity_token_retrieval, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityTokenRetrievalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTokenRetrievalBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must already be the root of an inflated activity_token_retrieval layout.
        return (ActivityTokenRetrievalBinding)bind(bindingComponent, view, nl.vi.R.layout.activity_token_retrieval);
    }
}
