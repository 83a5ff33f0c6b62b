package nl.vi.model

/**
 * An interface for listeners that receive notifications of changes in the view pager.
 */
interface ViewPagerOnPageListener {

    /**
     * Called when the scroll state of the view pager changes.
     *
     * @param state The new scroll state.
     */
    fun onPageScrollStateChanged(state: Int) {
        // No operation by default
    }

    /**
     * Called when the view pager is scrolled.
     *
     * @param position             The current page being scrolled.
     * @param positionOffset       The fraction of the current page's width that is being shown to
     *                             reveal the next or previous page.
     * @param positionOffsetPixels The value, in pixels, of the horizontal scroll.
     */
    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // No operation by default
    }

    /**
     * Called when a new page becomes selected in the view pager.
     *
     * @param position The position of the newly selected page.
     */
    fun onPageSelected(position: Int) {
        // No operation by default
    }

}
