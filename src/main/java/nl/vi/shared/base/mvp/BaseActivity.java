/*
 * Builds each screen's window in code: a CoordinatorLayout holds a vertical column with an
 * optional toolbar and the bound layout, plus a dimming overlay and a hideable bottom sheet above
 * it. Subclasses call onCreateWithLayout and supply a BaseActivityProperties through
 * provideActivityProperties. Those properties colour the system bars, the window and the toolbar,
 * and they are applied again to a toolbar the screen sets later. The class also hands out the
 * sheet parts, a main-thread handler and a helper on demand, and it shows snackbars and toasts for
 * its presenter.
 */
package nl.vi.shared.base.mvp;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.Snackbar;

import net.grandcentrix.thirtyinch.TiActivity;

import nl.vi.App;
import nl.vi.shared.base.BaseActivityProperties;
import nl.vi.shared.base.BaseActivityUtils;
import nl.vi.shared.base.BaseBottomSheet;
import nl.vi.shared.base.BasePresenter;
import nl.vi.shared.base.BaseView;
import nl.vi.shared.helper.ElriFenHelper;

/**
 * The activity base of the MVP generation: the layout is bound into a content frame, with the
 * activity's own toolbar above it (left out when the screen brings its own) and a shared bottom
 * sheet with its overlay on top.
 */
public abstract class BaseActivity<B extends ViewDataBinding, P extends BasePresenter<V>, V extends BaseView> extends TiActivity<P, V> implements BaseView {

    /**
     * Binding of the layout passed to onCreateWithLayout, null before that call.
     */
    protected B B;

    /**
     * The toolbar that is currently the action bar: either the activity's own or one set through
     * setCustomToolbar.
     */
    private Toolbar mToolbar;
    /**
     * Stays null when the screen was created with noToolbar.
     */
    private Toolbar mOwnToolbar;
    private View mSheetOverlay;
    private FrameLayout mBottomSheetContent;
    private BottomSheetBehavior<FrameLayout> mBottomSheetBehaviour;
    private BaseBottomSheet mBottomSheet;
    /**
     * The last properties applied or set. While it is null, setCustomToolbar falls back to
     * provideActivityProperties.
     */
    private BaseActivityProperties mProperties;
    private boolean mFullscreen;
    private Handler mMainHandler;
    private ElriFenHelper mElriFenHelper;

    /**
     * Subclasses call this instead of super.onCreate. With noToolbar the screen sets its own
     * toolbar through setCustomToolbar.
     */
    protected void onCreateWithLayout(Bundle savedInstanceState, int layout, boolean noToolbar) {
        // Subclasses skip super.onCreate and call this method instead, so the activity's onCreate
        // runs here, before any view is built.
        super.onCreate(savedInstanceState);

        CoordinatorLayout root = new CoordinatorLayout(this);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        // Children of the root draw in the order they are added, so the overlay lies over the
        // column and the sheet lies over both.
        root.addView(column, new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        if (!noToolbar) {
            mToolbar = mOwnToolbar = new Toolbar(this);
            column.addView(mToolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            setSupportActionBar(mToolbar);
        }

        FrameLayout content = new FrameLayout(this);
        // Height 0 with weight 1 gives the content all the height the toolbar leaves.
        column.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        // Inflated straight into the content frame, and B is the binding subclasses use.
        B = DataBindingUtil.inflate(getLayoutInflater(), layout, content, true);

        mSheetOverlay = new View(this);
        // Alpha 153 of 255 dims the screen with 60% black once the overlay is shown. It starts
        // transparent and gone.
        mSheetOverlay.setBackgroundColor(Color.argb(153, 0, 0, 0));
        mSheetOverlay.setAlpha(0f);
        mSheetOverlay.setVisibility(View.GONE);
        // A tap on the overlay hides the sheet. The behaviour is read at tap time, and it is
        // assigned further down before any tap can happen.
        mSheetOverlay.setOnClickListener(v -> mBottomSheetBehaviour.setState(BottomSheetBehavior.STATE_HIDDEN));
        root.addView(mSheetOverlay, new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mBottomSheetContent = new FrameLayout(this);
        CoordinatorLayout.LayoutParams sheetParams = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sheetParams.gravity = Gravity.BOTTOM;
        mBottomSheetBehaviour = new BottomSheetBehavior<>();
        mBottomSheetBehaviour.setHideable(true);
        // Hideable is set first because the behaviour accepts the hidden state only when hideable,
        // so the sheet starts hidden.
        mBottomSheetBehaviour.setState(BottomSheetBehavior.STATE_HIDDEN);
        sheetParams.setBehavior(mBottomSheetBehaviour);
        root.addView(mBottomSheetContent, sheetParams);

        setContentView(root);
        // Runs last, after setContentView, so the window and toolbar it styles already exist.
        applyProperties(provideActivityProperties());
    }

    public BaseActivityProperties provideActivityProperties() {
        return BaseActivityProperties.create();
    }

    public void setBaseProperties(BaseActivityProperties properties) {
        // Only stores the properties; nothing is styled until applyProperties or setCustomToolbar
        // runs.
        mProperties = properties;
    }

    public void applyProperties(BaseActivityProperties properties) {
        mProperties = properties;
        mFullscreen = properties.isFullscreen();

        // In fullscreen the status bar is hidden, so its colour is skipped. The navigation bar
        // colour and the background are set either way.
        if (mFullscreen) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else {
            BaseActivityUtils.setStatusBarColor(this, properties.getStatusbarColorL(), properties.getStatusbarColorM(), properties.isStatusbarDarkIcons());
        }
        BaseActivityUtils.setNavigationBarColor(this, properties.getNavigationBarColor());
        getWindow().getDecorView().setBackgroundColor(properties.getBackgroundColor());

        // Null only when the screen was created with noToolbar and no custom toolbar has been set
        // yet. Visibility and elevation are set only here, not in setCustomToolbar.
        if (mToolbar != null) {
            mToolbar.setVisibility(properties.isToolbarVisible() ? View.VISIBLE : View.GONE);
            mToolbar.setElevation(properties.isToolbarShadowVisible() ? App.getDimen(androidx.appcompat.R.dimen.abc_action_bar_elevation_material) : 0f);
            applyToolbar(mToolbar, properties);
        }
    }

    /**
     * Makes the screen's own toolbar the action bar, in place of the activity's own, and styles it
     * with the current properties.
     */
    public void setCustomToolbar(Toolbar toolbar) {
        if (mOwnToolbar != null) {
            // The own toolbar is hidden rather than removed, and as GONE it takes no space in the
            // column.
            mOwnToolbar.setVisibility(View.GONE);
        }
        mToolbar = toolbar;
        setSupportActionBar(toolbar);
        if (mProperties == null) {
            mProperties = provideActivityProperties();
        }
        applyToolbar(toolbar, mProperties);
    }

    private void applyToolbar(Toolbar toolbar, BaseActivityProperties properties) {
        toolbar.setBackgroundColor(properties.getToolbarColor());
        // through the action bar, so the window title set after onCreate does not replace it
        getSupportActionBar().setTitle(properties.getToolbarTitle());
        toolbar.setTitleTextColor(properties.getToolbarTitleColor());
        if (properties.isNavigationButtonVisible()) {
            toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
            if (toolbar.getNavigationIcon() != null) {
                toolbar.getNavigationIcon().setTint(properties.getNavigationButtonColor());
            }
            // Navigation goes to the plain onBackPressed, not to the sheet-aware overload below.
            toolbar.setNavigationOnClickListener(v -> onBackPressed());
        } else {
            toolbar.setNavigationIcon(null);
        }
        BaseActivityUtils.applyToolbarFont(toolbar, properties.getToolbarTitleColor());
    }

    public boolean isFullscreen() {
        return mFullscreen;
    }

    public BottomSheetBehavior<FrameLayout> getBottomSheetBehaviour() {
        return mBottomSheetBehaviour;
    }

    public View getSheetOverlay() {
        return mSheetOverlay;
    }

    public FrameLayout getBottomSheetContent() {
        return mBottomSheetContent;
    }

    public void setBottomSheet(BaseBottomSheet bottomSheet) {
        mBottomSheet = bottomSheet;
    }

    /**
     * Back closes an open sheet first; otherwise the activity goes back as usual.
     */
    public void onBackPressed(boolean closeSheetFirst) {
        // With closeSheetFirst false, or no sheet ever set, this is the normal back.
        if (closeSheetFirst && mBottomSheet != null) {
            mBottomSheet.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    public Handler getMainHandler() {
        // Created on first use and reused after that, bound to the main looper.
        if (mMainHandler == null) {
            mMainHandler = new Handler(Looper.getMainLooper());
        }
        return mMainHandler;
    }

    public ElriFenHelper getElriFenHelper() {
        // One helper per activity, created on first use.
        if (mElriFenHelper == null) {
            mElriFenHelper = new ElriFenHelper(this);
        }
        return mElriFenHelper;
    }

    public int getResourceColor(int colorResource) {
        return ContextCompat.getColor(this, colorResource);
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    /**
     * Does nothing unless a subclass overrides it.
     */
    @Override
    public void showProgress(boolean show, boolean withStyledEntries, boolean blockWhileShowing) {
    }

    /**
     * Does nothing unless a subclass overrides it.
     */
    @Override
    public void showTodo(String message) {
    }

    /**
     * A message over the screen in the given colours.
     */
    public void showMessage(String message, int backgroundColor, int textColor) {
        // Anchored from the android.R.id.content view and shown for the long duration.
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG)
                .setBackgroundTint(backgroundColor)
                .setTextColor(textColor)
                .show();
    }

    @Override
    public void showToast(String message) {
        android.widget.Toast.makeText(this, message, android.widget.Toast.LENGTH_SHORT).show();
    }
}
