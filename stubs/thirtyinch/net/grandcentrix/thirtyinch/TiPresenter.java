// Stand-in for the unserved ThirtyInch library: a presenter that lives from create() to destroy()
// and has a view between attachView() and detachView(). The view it hands out runs the methods
// marked @CallOnMainThread on the main thread.
package net.grandcentrix.thirtyinch;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.LinkedHashSet;
import java.util.Set;

import net.grandcentrix.thirtyinch.callonmainthread.CallOnMainThread;

public abstract class TiPresenter<V extends TiView> {

    public enum State { INITIALIZED, VIEW_DETACHED, VIEW_ATTACHED, DESTROYED }

    private final TiConfiguration mConfig;
    private State mState = State.INITIALIZED;
    private V mView;
    private V mViewProxy;

    public TiPresenter() {
        this(new TiConfiguration.Builder().build());
    }

    public TiPresenter(TiConfiguration config) {
        mConfig = config;
    }

    public TiConfiguration getConfig() {
        return mConfig;
    }

    public State getState() {
        return mState;
    }

    public boolean isDestroyed() {
        return mState == State.DESTROYED;
    }

    public final void create() {
        if (mState != State.INITIALIZED) return;
        mState = State.VIEW_DETACHED;
        onCreate();
    }

    public void attachView(V view) {
        if (mState == State.INITIALIZED) create();
        if (mState == State.DESTROYED) throw new IllegalStateException("presenter is destroyed");
        if (mView == view) return;
        if (mView != null) detachView();
        mView = view;
        mViewProxy = wrap(view);
        mState = State.VIEW_ATTACHED;
        onAttachView(view);
        onWakeUp();
    }

    public final void detachView() {
        if (mState != State.VIEW_ATTACHED) return;
        onSleep();
        onDetachView();
        mView = null;
        mViewProxy = null;
        mState = State.VIEW_DETACHED;
    }

    public final void destroy() {
        if (mState == State.DESTROYED) return;
        detachView();
        mState = State.DESTROYED;
        onDestroy();
    }

    /**
     * The attached view, or null when none is attached.
     */
    public V getView() {
        return mViewProxy;
    }

    protected void onCreate() {
    }

    protected void onAttachView(V view) {
    }

    protected void onWakeUp() {
    }

    protected void onSleep() {
    }

    protected void onDetachView() {
    }

    protected void onDestroy() {
    }

    @SuppressWarnings("unchecked")
    private V wrap(final V view) {
        Set<Class<?>> interfaces = new LinkedHashSet<>();
        for (Class<?> c = view.getClass(); c != null; c = c.getSuperclass()) {
            collect(c, interfaces);
        }
        final Handler main = new Handler(Looper.getMainLooper());
        InvocationHandler handler = (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class && method.getName().equals("equals")) {
                return args[0] == proxy || view.equals(args[0]);
            }
            // This stub routes @CallOnMainThread calls through the main looper whenever a view is
            // attached, and never reads mConfig for this; in ThirtyInch, the TiConfiguration
            // decides whether that interceptor is used at all.
            if (method.isAnnotationPresent(CallOnMainThread.class)
                    && Looper.myLooper() != Looper.getMainLooper()) {
                main.post(() -> invoke(view, method, args));
                return null;
            }
            return invoke(view, method, args);
        };
        try {
            return (V) Proxy.newProxyInstance(view.getClass().getClassLoader(),
                    interfaces.toArray(new Class<?>[0]), handler);
        } catch (IllegalArgumentException e) {
            return view;
        }
    }

    private static void collect(Class<?> c, Set<Class<?>> into) {
        for (Class<?> i : c.getInterfaces()) {
            if (java.lang.reflect.Modifier.isPublic(i.getModifiers()) && into.add(i)) collect(i, into);
        }
    }

    private static Object invoke(Object target, Method method, Object[] args) {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
