/*
 * Rotates a list of promo bar items through a shared StateFlow, showing each one for eight
 * seconds. Callers load items and then call start. Start publishes the item at the current index,
 * or else the first item whose time window is open, and arms a coroutine timer. When the timer
 * fires with more than one item, it advances and wraps to index 0, dropping items whose window has
 * closed. With a single item, the timer re-arms while that item's window stays open and otherwise
 * publishes an empty item. Stop cancels the timer, and stopAndFlush also empties the list.
 */
package nl.vi.compose.news_detail.composable_views.component.promo_bar.animation_manager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import nl.vi.application.AppLoggerModule
import nl.vi.model.promo_bar_data.NewsPromoBarItem

object NewsDetailPromoBarAnimationManager : AppLoggerModule {

    private val promoItems = ArrayList<NewsPromoBarItem>()
    /**
     * Index into promoItems of the published item; loadItems resets it to 0.
     */
    private var currentlyDisplayedItemIndex = 0
    /**
     * Set when more than one item is loaded, and decides whether a timer tick rotates to the next
     * item or re-checks the single one.
     */
    private var multipleItemTask = false
    /**
     * Keeps start from arming a second timer; it is cleared by stop and whenever the rotation
     * ends.
     */
    private var animatorIsRunning = false
    private var timerJob: Job? = null

    private val _promo_display_item = MutableStateFlow(NewsPromoBarItem())
    val promoDisplayItem: StateFlow<NewsPromoBarItem> = _promo_display_item.asStateFlow()

    private const val TASK_DELAY_IN_MILLI: Long = 8000

    fun loadItems(promo_items: List<NewsPromoBarItem>) {
        // Appends rather than replaces, so calling loadItems twice without stopAndFlush keeps the
        // earlier items as well.
        promoItems.addAll(promo_items)
        currentlyDisplayedItemIndex = 0
    }

    fun start() {
        if (promoItems.isEmpty() || animatorIsRunning) return
        setInitialItemAndStart()
    }

    fun stop() {
        if (promoItems.isEmpty()) return
        timerJob?.cancel()
        animatorIsRunning = false
    }

    fun stopAndFlush() {
        stop()
        promoItems.clear()
    }

    private fun startTimer() {
        animatorIsRunning = true
        // Each tick launches a fresh coroutine and overwrites timerJob, so stop cancels only the
        // most recently armed timer.
        timerJob = CoroutineScope(Dispatchers.Main).launch {
            delay(TASK_DELAY_IN_MILLI)
            if (!multipleItemTask) {
                if (!_promo_display_item.value.isBetweenStartAndEndTime()) {
                    animatorIsRunning = false
                    withContext(Dispatchers.Main) {
                        _promo_display_item.value = NewsPromoBarItem()
                    }
                } else {
                    log("item is between start and end time -> start timer")
                    startTimer()
                }
            } else {
                switchToNext()
                log("switch to next item")
            }
        }
    }

    private fun switchToNext() {
        // Wraps around: with three items, index 2 goes to 0, and any other index moves up by one.
        updateItem( if (currentlyDisplayedItemIndex == promoItems.lastIndex)
                        0
                    else
                        currentlyDisplayedItemIndex + 1
                )
    }

    private fun setInitialItemAndStart() {
        log("set initial item and start")
        val promoItem = getPromoItem(currentlyDisplayedItemIndex)
        if(!promoItem.isEmpty()) {
            _promo_display_item.value = promoItem
            multipleItemTask = promoItems.size > 1
            startTimer()
            log("start timer")
            log("multiple item task: ${if(multipleItemTask) "Yes" else "No"}")
            log("item on display: ${promoItem.titleMobile}")
        } else {
            if(promoItems.isNotEmpty()) {
                val item = promoItems.asSequence().filter {
                    it.isBetweenStartAndEndTime()
                }.firstOrNull()
                if(item != null) {
                    val index = promoItems.indexOf(item)
                    log("next item index: $index")
                    if(index != -1) {
                        updateDisplayItemState(index, item)
                        multipleItemTask = promoItems.size > 1
                    }
                } else {
                    log("No item found, promo items list cleared!")
                    multipleItemTask = false
                    promoItems.clear()
                }
            }
        }
    }

    private fun getPromoItem(index: Int) : NewsPromoBarItem {
        return try {
            val item = promoItems[index]
            if(item.isBetweenStartAndEndTime()) {
                log("item is between start- and end time")
                item
            } else {
                log("item is not between start- and end time")
                // Removing an item shifts the later items left, so the passed index no longer
                // points at the same item; callers then fall back to scanning for the first item
                // in its window.
                promoItems.remove(item)
                NewsPromoBarItem()
            }
        } catch (e: Exception) {
            log("error getting item, cause: ${e.message}")
            NewsPromoBarItem()
        }
    }

    private fun updateItem(targetIndex: Int) {
        val promoItem = getPromoItem(targetIndex)
        if(!promoItem.isEmpty()) {
            updateDisplayItemState(targetIndex, promoItem)
        } else {
            log("next item is empty")
            // This fallback takes the first in-window item from the start of the list, not the
            // next one after the current position.
            val item = promoItems.asSequence().filter { it.isBetweenStartAndEndTime() }.firstOrNull()
            if(item != null) {
                val index = promoItems.indexOf(item)
                if(index != -1) {
                    updateDisplayItemState(index, item)
                } else {
                    resetPromoItem()
                }
            } else {
                resetPromoItem()
            }
        }
    }

    private fun updateDisplayItemState(index: Int, newItem: NewsPromoBarItem) {
        currentlyDisplayedItemIndex = index
        // Publishing is posted to the Main dispatcher while the timer restarts at once, so the
        // eight-second count can begin before the new value is emitted.
        CoroutineScope(Dispatchers.Main).launch {
            _promo_display_item.value = newItem
            log("item on display with title: ${newItem.titleMobile}")
        }
        startTimer()
    }

    private fun resetPromoItem() {
        animatorIsRunning = false
        CoroutineScope(Dispatchers.Main).launch {
            _promo_display_item.value = NewsPromoBarItem()
        }
    }

    fun hasItemsToShow() = promoItems.isNotEmpty()

    private fun log(msg: String) {
        appLogger.log("[${this::class.java.simpleName}] - $msg")
    }
}
