/*
 * Concrete binding for the my-vi pager layout: it maps nine view slots, stores four variables, and
 * turns them into account text, visibilities and click listeners. setUser, setPro and setView each
 * OR a bit into mDirtyFlags (user 0x2, pro 0x4, view 0x8), notify the property and request a
 * rebind, while invalidateAll sets 0x10. executeBindings takes a snapshot of the flags, clears
 * them, and updates only the views selected by the bits it found. The three click listeners call
 * _internalCallbackOnClick with a source id, and that method reads mView at the moment of the
 * click.
 */
package nl.vi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.vi.R;

public class FragmentMyViPagerBindingImpl extends FragmentMyViPagerBinding implements nl.vi.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No included layouts here; every slot is a plain view.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These views have ids but no expressions and fill slots 5 to 8. Slots 0 to 4 hold the root,
    // account, accountLabel, the login text and settings.
    sViewsWithIds.put(R.id.statusbar, 5);
    sViewsWithIds.put(R.id.custom_toolbar, 6);
    sViewsWithIds.put(R.id.tabs, 7);
    sViewsWithIds.put(R.id.pager, 8);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView3;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback11;
  @Nullable
  private final android.view.View.OnClickListener mCallback12;
  @Nullable
  private final android.view.View.OnClickListener mCallback10;

  public FragmentMyViPagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills nine slots, which the private constructor casts by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentMyViPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[1]
      , (android.widget.ImageView) bindings[2]
      , (androidx.appcompat.widget.Toolbar) bindings[6]
      , (androidx.viewpager.widget.ViewPager) bindings[8]
      , (android.widget.ImageView) bindings[4]
      , (android.view.View) bindings[5]
      , (com.google.android.material.tabs.TabLayout) bindings[7]
      );
    this.account.setTag(null);
    this.accountLabel.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.settings.setTag(null);
    setRootTag(root);
    // listeners
    mCallback11 = new nl.vi.generated.callback.OnClickListener(this, 2);
    mCallback12 = new nl.vi.generated.callback.OnClickListener(this, 3);
    mCallback10 = new nl.vi.generated.callback.OnClickListener(this, 1);
    // Sets 0x10, so the first pass attaches listeners and static texts as well as user and pro
    // state.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 on its own is enough for a full pass, because each branch mask in executeBindings
        // includes it: 0x12 & 0x10 and 0x14 & 0x10 are both non-zero.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 12, 20, 13 and 21 go to presenter, user, pro and view. Any other id returns false. Id 13
    // needs a non-null Boolean, since the cast unboxes it.
    if (12 == variableId) {
      setPresenter((nl.vi.feature.my.pager.MyViPagerContract.Presenter) variable);
    }
    else if (20 == variableId) {
      setUser((nl.vi.model.IUser) variable);
    }
    else if (13 == variableId) {
      setPro((boolean) variable);
    }
    else if (21 == variableId) {
      setView((nl.vi.feature.my.pager.MyViPagerContract.View) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setPresenter(@Nullable nl.vi.feature.my.pager.MyViPagerContract.Presenter Presenter) {
    // Only stored: no dirty bit, notification or rebind follows, because the binding pass never
    // reads mPresenter.
    this.mPresenter = Presenter;
  }
  public void setUser(@Nullable nl.vi.model.IUser User) {
    this.mUser = User;
    synchronized(this) {
        // Bit 0x2 selects the user branch of executeBindings.
        mDirtyFlags |= 0x2L;
    }
    // 20 is the same id under which setVariable routes to setUser.
    notifyPropertyChanged(20);
    super.requestRebind();
  }
  public void setPro(boolean Pro) {
    this.mPro = Pro;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }
  public void setView(@Nullable nl.vi.feature.my.pager.MyViPagerContract.View View) {
    this.mView = View;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // A snapshot under the lock means that setters running during the pass set bits again for
        // the next pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    nl.vi.model.IUser user = mUser;
    int userViewVisibleViewGone = 0;
    java.lang.String userGivenName = null;
    boolean pro = mPro;
    int proViewVisibleViewGone = 0;
    nl.vi.feature.my.pager.MyViPagerContract.View view = mView;
    int userViewGoneViewVisible = 0;

    // Mask 0x12 is the user bit or the full bit. Example: with a null user, userGivenName stays
    // null, account becomes GONE and mboundView3 VISIBLE. With a user, account shows
    // getGivenName() and mboundView3 becomes GONE.
    if ((dirtyFlags & 0x12L) != 0) {
            // read user != null
            boolean userJavaLangObjectNull = (user) != (null);
            // read user == null
            boolean userJavaLangObjectNull1 = (user) == (null);
            if((dirtyFlags & 0x12L) != 0) {
                if(userJavaLangObjectNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(userJavaLangObjectNull1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            if (userJavaLangObjectNull) {
                // read user.getGivenName()
                userGivenName = user.getGivenName();
            }
            // read user != null ? View.VISIBLE : View.GONE
            userViewVisibleViewGone = ((userJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read user == null ? View.VISIBLE : View.GONE
            userViewGoneViewVisible = ((userJavaLangObjectNull1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Mask 0x14 is the pro bit or the full bit. pro true gives VISIBLE, false gives GONE.
    if ((dirtyFlags & 0x14L) != 0) {
            if((dirtyFlags & 0x14L) != 0) {
                if(pro) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // read pro ? View.VISIBLE : View.GONE
            proViewVisibleViewGone = ((pro) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Listeners and fixed string resources are applied only on a full invalidation (0x10), not
    // when a variable changes.
    if ((dirtyFlags & 0x10L) != 0) {
        this.account.setOnClickListener(mCallback10);
        nl.vi.shared.base.binding.TextAdapters.setText(this.account, R.string.text_settings_login_btn_small);
        this.mboundView3.setOnClickListener(mCallback11);
        nl.vi.shared.base.binding.TextAdapters.setText(this.mboundView3, R.string.text_settings_login_btn);
        this.settings.setOnClickListener(mCallback12);
    }
    if ((dirtyFlags & 0x12L) != 0) {
        // This runs after the static text above in the same pass, so on a full pass the given
        // name, or null, replaces the resource string on account.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.account, userGivenName);
        this.account.setVisibility(userViewVisibleViewGone);
        this.mboundView3.setVisibility(userViewGoneViewVisible);
    }
    if ((dirtyFlags & 0x14L) != 0) {
        this.accountLabel.setVisibility(proViewVisibleViewGone);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // mView is read at click time, so a view set after binding still gets the click, and a null
    // view makes the click do nothing.
    nl.vi.feature.my.pager.MyViPagerContract.View view = mView;
    // view != null
    boolean viewJavaLangObjectNull = false;
    // The source ids match those given to the listeners in the constructor: 1 calls
    // onAccountClicked, 2 calls onLoginClicked, 3 calls showSettings.
    switch(sourceId) {
      case 1: {
        // view != null
        viewJavaLangObjectNull = (view) != (null);
        if (viewJavaLangObjectNull) {
            view.onAccountClicked();
        }
        break;
      }
      case 2: {
        // view != null
        viewJavaLangObjectNull = (view) != (null);
        if (viewJavaLangObjectNull) {
            view.onLoginClicked();
        }
        break;
      }
      case 3: {
        // view != null
        viewJavaLangObjectNull = (view) != (null);
        if (viewJavaLangObjectNull) {
            view.showSettings();
        }
        break;
      }
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so field changes never mark anything dirty.
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 1 (0x2L): user
      flag 2 (0x4L): pro
      flag 3 (0x8L): view
      flag 4 (0x10L): null
      flag 5 (0x20L): pro ? View.VISIBLE : View.GONE
      flag 6 (0x40L): pro ? View.VISIBLE : View.GONE
      flag 7 (0x80L): user == null ? View.VISIBLE : View.GONE
      flag 8 (0x100L): user == null ? View.VISIBLE : View.GONE
      flag 9 (0x200L): user != null ? View.VISIBLE : View.GONE
      flag 10 (0x400L): user != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
