/*
 * What a presenter may ask of its screen besides TiView: progress, toasts, placeholder messages,
 * closing, and its hosting activity.
 */
package nl.vi.shared.base;

import net.grandcentrix.thirtyinch.TiView;

import nl.vi.shared.base.mvp.BaseActivity;

public interface BaseView extends TiView {

    void showProgress(boolean show, boolean withStyledEntries, boolean blockWhileShowing);

    void showTodo(String message);

    void showToast(String message);

    void finish();

    BaseActivity getBaseActivity();
}
