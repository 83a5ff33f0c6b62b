/*
 * Declares the view handles and bindable variables for the pro-selection screen: two hint panels,
 * each a Group with a title, body and button, plus a RecyclerView inside a RecyclerRefreshLayout.
 * The static inflate and bind methods create an instance for R.layout.fragment_pro_selection or
 * attach one to an existing view. Overloads without a component argument pass DataBindingUtil's
 * default component. setPresenter and setView are left to the concrete binding, which stores them
 * in the protected fields.
 */
package nl.vi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dinuscxj.refresh.RecyclerRefreshLayout;

import nl.vi.R;
import nl.vi.feature.proselection.proselection.ProSelectionContract;

public abstract class FragmentProSelectionBinding extends ViewDataBinding {
    /**
     * The no-interest and no-pro widgets each come as a title, body and button, with a Group that
     * shows or hides the set as one.
     */
    @NonNull
    public final TextView noInterestBody;
    @NonNull
    public final Button noInterestButton;
    @NonNull
    public final Group noInterestGroup;
    @NonNull
    public final TextView noInterestTitle;
    @NonNull
    public final TextView noProBody;
    @NonNull
    public final Button noProButton;
    @NonNull
    public final Group noProGroup;
    @NonNull
    public final TextView noProTitle;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final RecyclerRefreshLayout refreshLayout;
    @Bindable
    protected ProSelectionContract.Presenter mPresenter;
    @Bindable
    protected ProSelectionContract.View mView;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the view arguments
     * arrive already cast from the subclass's binding array.
     */
    protected FragmentProSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          TextView noInterestBody, Button noInterestButton,
                                          Group noInterestGroup, TextView noInterestTitle, TextView noProBody,
                                          Button noProButton, Group noProGroup, TextView noProTitle,
                                          RecyclerView recycler, RecyclerRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noInterestBody = noInterestBody;
        this.noInterestButton = noInterestButton;
        this.noInterestGroup = noInterestGroup;
        this.noInterestTitle = noInterestTitle;
        this.noProBody = noProBody;
        this.noProButton = noProButton;
        this.noProGroup = noProGroup;
        this.noProTitle = noProTitle;
        this.recycler = recycler;
        this.refreshLayout = refreshLayout;
    }

    @Nullable
    public ProSelectionContract.Presenter getPresenter() {
        return mPresenter;
    }

    @Nullable
    public ProSelectionContract.View getView() {
        return mView;
    }

    @NonNull
    public static FragmentProSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentProSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentProSelectionBinding) ViewDataBinding.<FragmentProSelectionBinding>inflateInternal(inflater, R.layout.fragment_pro_selection, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentProSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentProSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentProSelectionBinding) ViewDataBinding.<FragmentProSelectionBinding>inflateInternal(inflater, R.layout.fragment_pro_selection, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentProSelectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentProSelectionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentProSelectionBinding) bind(bindingComponent, view, R.layout.fragment_pro_selection);
    }

    /**
     * The implementation stores the presenter, marks it dirty and schedules a rebind that
     * recomputes panel visibility.
     */
    public abstract void setPresenter(@Nullable ProSelectionContract.Presenter Presenter);

    public abstract void setView(@Nullable ProSelectionContract.View View);
}
