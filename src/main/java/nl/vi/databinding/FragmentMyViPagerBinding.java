/*
 * Abstract binding for the my-vi pager layout. It exposes the account, label, toolbar, pager,
 * settings, status bar and tab views. It also holds four bindable inputs (view, presenter, user,
 * pro), which the subclass turns into text, visibility and click handling. The getters read the
 * protected fields directly. The setters are abstract so that the subclass can raise its dirty
 * bits and request a rebind. The static inflate and bind overloads fill in DataBindingUtil's
 * default component and resolve R.layout.fragment_my_vi_pager through ViewDataBinding.
 */
package nl.vi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import nl.vi.R;
import nl.vi.feature.my.pager.MyViPagerContract;
import nl.vi.model.IUser;

public abstract class FragmentMyViPagerBinding extends ViewDataBinding {
  @NonNull
  public final TextView account;

  @NonNull
  public final ImageView accountLabel;

  @NonNull
  public final Toolbar customToolbar;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ImageView settings;

  @NonNull
  public final View statusbar;

  @NonNull
  public final TabLayout tabs;

  /**
   * Click target: the subclass forwards taps on account, login text and settings to it, and only
   * when it is not null.
   */
  @Bindable
  protected MyViPagerContract.View mView;

  /**
   * Only stored; the subclass's binding pass never reads it.
   */
  @Bindable
  protected MyViPagerContract.Presenter mPresenter;

  /**
   * A null user shows the login text and hides account. A non-null user shows account with its
   * given name and hides the login text.
   */
  @Bindable
  protected IUser mUser;

  /**
   * true makes accountLabel VISIBLE, false makes it GONE.
   */
  @Bindable
  protected boolean mPro;

  /**
   * The subclass passes 0 local fields, because this layout observes nothing.
   */
  protected FragmentMyViPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView account, ImageView accountLabel, Toolbar customToolbar, ViewPager pager,
      ImageView settings, View statusbar, TabLayout tabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.account = account;
    this.accountLabel = accountLabel;
    this.customToolbar = customToolbar;
    this.pager = pager;
    this.settings = settings;
    this.statusbar = statusbar;
    this.tabs = tabs;
  }

  /**
   * Abstract so the subclass can mark the matching dirty bit and schedule a rebind. The getter
   * below only returns mView.
   */
  public abstract void setView(@Nullable MyViPagerContract.View view);

  @Nullable
  public MyViPagerContract.View getView() {
    return mView;
  }

  public abstract void setPresenter(@Nullable MyViPagerContract.Presenter presenter);

  @Nullable
  public MyViPagerContract.Presenter getPresenter() {
    return mPresenter;
  }

  public abstract void setUser(@Nullable IUser user);

  @Nullable
  public IUser getUser() {
    return mUser;
  }

  public abstract void setPro(boolean pro);

  public boolean getPro() {
    return mPro;
  }

  @NonNull
  public static FragmentMyViPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyViPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding created for its root view.
    return ViewDataBinding.<FragmentMyViPagerBinding>inflateInternal(inflater, R.layout.fragment_my_vi_pager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyViPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyViPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent layout params.
    return ViewDataBinding.<FragmentMyViPagerBinding>inflateInternal(inflater, R.layout.fragment_my_vi_pager, null, false, component);
  }

  public static FragmentMyViPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyViPagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, so the view must come from fragment_my_vi_pager for
    // this cast to hold.
    return (FragmentMyViPagerBinding)bind(component, view, R.layout.fragment_my_vi_pager);
  }
}
