/*
 * Concrete binding for the competition list row that copies fields of the wrapper and its item
 * into the views and routes clicks back to the holder or the wrapper. Setters record which
 * variable changed in a bit mask and request a rebind. executeBindings later takes and clears that
 * mask under the object lock and rewrites only the views whose inputs changed. Bit 0x1 marks the
 * wrapper, 0x2 the holder and 0x4 a full refresh.
 */
package nl.vi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.vi.generated.callback.OnClickListener;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.wrapper.CompetitionListItemW;

/**
 * Implements the click callback interface so the two listener objects built in the constructor
 * call back into _internalCallbackOnClick with their source id.
 */
public class HolderCompetitionListItemBindingImpl extends HolderCompetitionListItemBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x4 before any
   * binding pass runs.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final ImageView mboundView1;

  @NonNull
  private final View.OnClickListener mCallback168;

  @NonNull
  private final FrameLayout mboundView4;

  @NonNull
  private final View.OnClickListener mCallback169;

  public HolderCompetitionListItemBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots are mapped because the layout's bound views fill indices 0 to 5, which the private
    // constructor casts one by one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private HolderCompetitionListItemBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Object[] bindings) {
    super(bindingComponent, root, 0
      , (TextView) bindings[3]
      , (CheckBox) bindings[5]
      , (TextView) bindings[2]
      );
    // Clears the tags that mapBindings used to locate these views.
    this.country.setTag(null);
    this.favorite.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView4 = (FrameLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.title.setTag(null);
    // Links the root view to this binding so a later bind on the same view can find it.
    setRootTag(root);
    // listeners
    mCallback168 = new OnClickListener(this, 1);
    // Source id 1 belongs to the row listener and 2 to the frame listener; the switch in
    // _internalCallbackOnClick dispatches on these ids.
    mCallback169 = new OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, leaving only the full-refresh bit, so the next pass rewrites
      // every view and also attaches the listeners.
      mDirtyFlags = 0x4L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 22 selects the wrapper and 6 the holder; any other id returns false so the caller learns
    // this layout has no such variable.
    if (22 == variableId) {
      setWrapper((CompetitionListItemW) variable);
    }
    else if (6 == variableId) {
      setHolder((BaseViewHolder) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setWrapper(@Nullable CompetitionListItemW Wrapper) {
    this.mWrapper = Wrapper;
    synchronized(this) {
      // Bit 0x1 makes the next pass re-read the wrapper and its item.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  public void setHolder(@Nullable BaseViewHolder Holder) {
    this.mHolder = Holder;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes the pending mask and resets it in one locked step, so a setter running meanwhile
    // leaves its bit for the following pass instead of losing it.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String androidXDatabindingViewDataBindingSafeUnboxCompetitionItemGetCountryWrapperItem = null;
    boolean isCheckedCompetitionItemIsFavoriteJavaLangBooleanFalse = false;
    android.graphics.drawable.Drawable wrapperBackgroundColor = null;
    int showSubtitleVisibility = 0;
    java.lang.String androidXDatabindingViewDataBindingSafeUnboxWrapperItemGetId = null;
    java.lang.String androidXDatabindingViewDataBindingSafeUnboxWrapperItemGetName = null;
    nl.vi.shared.wrapper.CompetitionListItemW wrapper = mWrapper;
    nl.vi.model.ICompetition wrapperItem = null;
    nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;

    // 0x5 combines the wrapper bit and the full-refresh bit. For example, a mask of 0x2 from
    // setHolder alone gives 0x2 & 0x5 = 0, so every view update is skipped.
    if ((dirtyFlags & 0x5L) != 0) {



      // With a null wrapper, or a null item, the locals keep their defaults: null texts, an
      // unchecked box, a null background and a country visibility of 0.
      if (wrapper != null) {
        // read wrapper.backgroundColor
        wrapperBackgroundColor = wrapper.getBackgroundColor();
        // read wrapper.item
        wrapperItem = wrapper.getItem();
        // read wrapper.showSubtitleVisibility
        showSubtitleVisibility = wrapper.getShowSubtitleVisibility();
      }


      if (wrapperItem != null) {
        // read wrapper.item.country
        androidXDatabindingViewDataBindingSafeUnboxCompetitionItemGetCountryWrapperItem = wrapperItem.getCountry();
        // read wrapper.item.favorite
        isCheckedCompetitionItemIsFavoriteJavaLangBooleanFalse = wrapperItem.isFavorite();
        // read wrapper.item.id
        androidXDatabindingViewDataBindingSafeUnboxWrapperItemGetId = wrapperItem.getId();
        // read wrapper.item.name
        androidXDatabindingViewDataBindingSafeUnboxWrapperItemGetName = wrapperItem.getName();
      }
    }
    if ((dirtyFlags & 0x5L) != 0) {

      this.country.setVisibility(showSubtitleVisibility);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.country, androidXDatabindingViewDataBindingSafeUnboxCompetitionItemGetCountryWrapperItem);
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.favorite, isCheckedCompetitionItemIsFavoriteJavaLangBooleanFalse);
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, wrapperBackgroundColor);
      nl.vi.shared.base.binding.ImageBindingAdapters.loadCompetitionIcon(this.mboundView1, androidXDatabindingViewDataBindingSafeUnboxWrapperItemGetId, 36);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, androidXDatabindingViewDataBindingSafeUnboxWrapperItemGetName);
    }
    // The listeners never change, so they are attached only on a full refresh, such as the first
    // pass after construction.
    if ((dirtyFlags & 0x4L) != 0) {

      this.mboundView0.setOnClickListener(mCallback168);
      this.mboundView4.setOnClickListener(mCallback169);
    }
  }

  /**
   * Fields are copied to locals once, so the null checks and the calls see the same references
   * even if a setter runs during the click.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // wrapper
    nl.vi.shared.wrapper.CompetitionListItemW wrapper = mWrapper;
    // wrapper != null
    boolean wrapperJavaLangObjectNull = false;
    // holder
    nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;
    // holder != null
    boolean holderJavaLangObjectNull = false;



    switch(sourceId) {
      // A row click forwards the clicked view and the current wrapper to the holder; with no
      // holder set, the click is ignored.
      case 1: {
        // holder != null
        holderJavaLangObjectNull = (holder) != (null);
        if (holderJavaLangObjectNull) {



          holder.onClick(callbackArg_0, wrapper);
        }
        break;
      }
      // A frame click hands the favorite check box to the wrapper, which can read its checked
      // state; it is ignored when no wrapper is set.
      case 2: {
        // wrapper != null
        wrapperJavaLangObjectNull = (wrapper) != (null);
        if (wrapperJavaLangObjectNull) {
          wrapper.onCheckboxSelected(favorite);
        }
        break;
      }
    }
  }
}
