/*
 * Dagger subcomponent scoped per view that yields the bookmarks presenter. The fragment sets a
 * BaseViewModule, made from its activity and arguments, on the builder before calling create().
 */
package nl.vi.feature.my.bookmarks;

import dagger.Subcomponent;

import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.scope.PerView;

@PerView
@Subcomponent(modules = {
        BaseViewModule.class
})
public interface BookmarksComponent {

    BookmarksPresenter providePresenter();

    @Subcomponent.Builder
    interface Builder {

        BookmarksComponent create();

        Builder setBaseViewModule(BaseViewModule module);
    }
}
