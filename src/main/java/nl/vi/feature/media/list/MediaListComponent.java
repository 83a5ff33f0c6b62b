/*
 * Per-view Dagger subcomponent that yields the media list presenter; its builder takes a
 * BaseViewModule before create() is called.
 */
package nl.vi.feature.media.list;

import dagger.Subcomponent;

import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.scope.PerView;

@Subcomponent(modules = {BaseViewModule.class})
@PerView
public interface MediaListComponent {
    MediaListPresenter providePresenter();

    @Subcomponent.Builder
    interface Builder {
        MediaListComponent create();

        Builder setBaseViewModule(BaseViewModule baseViewModule);
    }
}
