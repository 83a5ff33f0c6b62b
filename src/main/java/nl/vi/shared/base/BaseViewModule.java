package nl.vi.shared.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.loader.app.LoaderManager;

import javax.inject.Named;

import dagger.Module;
import dagger.Provides;

/**
 * What a screen's component gets from the screen: the LoaderManager of its owner (the fragment or
 * activity) and its arguments.
 */
@Module
public class BaseViewModule {

    private final LoaderManager mLoaderManager;
    private final Bundle mArgs;

    public <T extends LifecycleOwner & ViewModelStoreOwner> BaseViewModule(T owner, Bundle args) {
        mLoaderManager = LoaderManager.getInstance(owner);
        mArgs = args;
    }

    @Provides
    public LoaderManager providesLoaderManager() {
        return mLoaderManager;
    }

    @Provides
    @Nullable
    @Named("VIEW_ARGS")
    public Bundle providesArgs() {
        return mArgs;
    }
}
