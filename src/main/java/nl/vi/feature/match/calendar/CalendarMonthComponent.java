/*
 * Dagger subcomponent, built per calendar page from a BaseViewModule, that supplies that page's
 * CalendarMonthPresenter. Bindings marked @PerView live as long as one instance of this component.
 */
package nl.vi.feature.match.calendar;

import dagger.Subcomponent;

import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.scope.PerView;

@Subcomponent(modules = {BaseViewModule.class})
@PerView
public interface CalendarMonthComponent {


    @Subcomponent.Builder
    interface Builder {

        CalendarMonthComponent create();

        Builder setBaseViewModule(BaseViewModule view);
    }

    CalendarMonthPresenter providePresenter();

}
