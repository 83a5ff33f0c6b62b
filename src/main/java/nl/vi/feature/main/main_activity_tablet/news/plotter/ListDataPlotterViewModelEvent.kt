/*
 * Wraps one event, defaulting to None when none is supplied.
 */
package nl.vi.feature.main.main_activity_tablet.news.plotter

data class ListDataPlotterViewModelEvent(
    val event: ListDataPlotterEvent = ListDataPlotterEvent.None
)
