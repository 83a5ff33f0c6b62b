/*
 * Declares a view-scoped dependency graph whose builder takes a BaseViewModule before create() and
 * then supplies the pager presenter.
 */
package nl.vi.feature.my.pager;

import dagger.Subcomponent;

import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.scope.PerView;

@Subcomponent(modules = {BaseViewModule.class })
@PerView
public interface MyViPagerComponent
{
    MyViPagerPresenter providePresenter();

    @Subcomponent.Builder
    interface Builder
    {
        Builder setBaseViewModule (BaseViewModule module);

        MyViPagerComponent create ();
    }
}
