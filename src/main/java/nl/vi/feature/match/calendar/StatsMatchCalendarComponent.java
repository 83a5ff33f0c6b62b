/*
 * Dagger subcomponent that builds the calendar dialog's presenter from a BaseViewModule. Unlike
 * the month component, it carries no view scope.
 */
package nl.vi.feature.match.calendar;

import dagger.Subcomponent;

import nl.vi.shared.base.BaseViewModule;

@Subcomponent(modules = {BaseViewModule.class})
public interface StatsMatchCalendarComponent {


    @Subcomponent.Builder
    interface Builder {

        StatsMatchCalendarComponent create();

        Builder setBaseViewModule(BaseViewModule view);
    }

    StatsMatchCalendarPresenter providePresenter();

}
