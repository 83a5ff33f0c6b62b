/*
 * Bundle of screen appearance settings: toolbar, status bar, navigation bar and background
 * colours, visibility flags and a title. create() fills every field with a default, and the fluent
 * setters return this, so callers such as BaseFragment.provideActivityProperties chain overrides
 * onto the defaults. BaseBottomSheet keeps an instance and reads its navigation-bar and status-bar
 * values back when a sheet is dismissed, so the screen returns to these colours after the sheet's
 * black bars.
 */
package nl.vi.shared.base;

import androidx.core.content.ContextCompat;

import nl.vi.App;
import nl.vi.R;

public class BaseActivityProperties {

    /**
     * Reads colour resources through App.getAppContext(), so it can only run once the application
     * context exists. Defaults are: not fullscreen, toolbar and its shadow visible, navigation
     * button hidden, white toolbar, title and background, black navigation bar, dark status bar
     * icons and an empty title.
     */
    public static BaseActivityProperties create() {
        return (new BaseActivityProperties())
                .setFullscreen(false)
                .setToolbarColor(ContextCompat.getColor(App.getAppContext(), R.color.white))
                .setStatusbarColorL(ContextCompat.getColor(App.getAppContext(), R.color.statusbar_l))
                .setStatusbarColorM(ContextCompat.getColor(App.getAppContext(), R.color.white))
                .setNavigationBarColor(ContextCompat.getColor(App.getAppContext(), R.color.black))
                .setStatusbarDarkIcons(true)
                .setToolbarTitle("")
                .setToolbarTitleColor(ContextCompat.getColor(App.getAppContext(), R.color.white))
                .setBackgroundColor(ContextCompat.getColor(App.getAppContext(), R.color.white))
                .setToolbarVisible(true)
                .setNavigationButtonColor(ContextCompat.getColor(App.getAppContext(), R.color.light_blue))
                .setNavigationButtonVisible(false)
                .setToolbarShadowVisible(true);
    }

    /**
     * Fields are public and also exposed through getters, and both reach the same value.
     */
    public boolean fullscreen;

    public boolean toolbarVisible;

    public boolean toolbarShadowVisible;

    public int toolbarColor;

    public int toolbarTitleColor;

    /**
     * Status bar colour that BaseActivityUtils.setStatusBarColor applies only on API 21 and 22,
     * where dark icons are not applied.
     */
    public int statusbarColorL;

    /**
     * Status bar colour applied on API 23 and up, together with statusbarDarkIcons.
     */
    public int statusbarColorM;

    public int navigationBarColor;

    public int backgroundColor;

    /**
     * When true, the light-status-bar flag is set so icons draw dark; this has an effect only on
     * API 23 and up.
     */
    public boolean statusbarDarkIcons;

    /**
     * Defaults to an empty string rather than null.
     */
    public String toolbarTitle;

    public boolean navigationButtonVisible;

    public int navigationButtonColor;

    /**
     * Each setter assigns one field and returns this for chaining.
     */
    public BaseActivityProperties setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
        return this;
    }

    public BaseActivityProperties setToolbarVisible(boolean toolbarVisible) {
        this.toolbarVisible = toolbarVisible;
        return this;
    }

    public BaseActivityProperties setToolbarShadowVisible(boolean toolbarShadowVisible) {
        this.toolbarShadowVisible = toolbarShadowVisible;
        return this;
    }

    public BaseActivityProperties setToolbarColor(int toolbarColor) {
        this.toolbarColor = toolbarColor;
        return this;
    }

    public BaseActivityProperties setToolbarTitleColor(int toolbarTitleColor) {
        this.toolbarTitleColor = toolbarTitleColor;
        return this;
    }

    public BaseActivityProperties setStatusbarColorL(int statusbarColorL) {
        this.statusbarColorL = statusbarColorL;
        return this;
    }

    public BaseActivityProperties setStatusbarColorM(int statusbarColorM) {
        this.statusbarColorM = statusbarColorM;
        return this;
    }

    public BaseActivityProperties setNavigationBarColor(int navigationBarColor) {
        this.navigationBarColor = navigationBarColor;
        return this;
    }

    public BaseActivityProperties setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public BaseActivityProperties setStatusbarDarkIcons(boolean statusbarDarkIcons) {
        this.statusbarDarkIcons = statusbarDarkIcons;
        return this;
    }

    public BaseActivityProperties setToolbarTitle(String toolbarTitle) {
        this.toolbarTitle = toolbarTitle;
        return this;
    }

    public BaseActivityProperties setNavigationButtonVisible(boolean navigationButtonVisible) {
        this.navigationButtonVisible = navigationButtonVisible;
        return this;
    }

    public BaseActivityProperties setNavigationButtonColor(int navigationButtonColor) {
        this.navigationButtonColor = navigationButtonColor;
        return this;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    public boolean isToolbarVisible() {
        return toolbarVisible;
    }

    public boolean isToolbarShadowVisible() {
        return toolbarShadowVisible;
    }

    public int getToolbarColor() {
        return toolbarColor;
    }

    public int getToolbarTitleColor() {
        return toolbarTitleColor;
    }

    public int getStatusbarColorL() {
        return statusbarColorL;
    }

    public int getStatusbarColorM() {
        return statusbarColorM;
    }

    public int getNavigationBarColor() {
        return navigationBarColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public boolean isStatusbarDarkIcons() {
        return statusbarDarkIcons;
    }

    public String getToolbarTitle() {
        return toolbarTitle;
    }

    public boolean isNavigationButtonVisible() {
        return navigationButtonVisible;
    }

    public int getNavigationButtonColor() {
        return navigationButtonColor;
    }
}
