/*
 * Extension functions on ArrayList that build a bracketed request string, reassign match periods
 * to events, detect half-specific events, map grid items to bookmark entities and check content
 * types for native support.
 */
package nl.vi.extensions

import nl.vi.feature.articleDetail._native.data.ContentItem
import nl.vi.model.bookmark.GridBlockItem
import nl.vi.model.match_v2.event.Event
import nl.vi.model.match_v2.event.EventType
import nl.vi.shared.db.bookmark.data.BookmarkDataEntity

/**
 * For example ["a","b"] becomes "[a,b]"; an empty list gives "[]".
 */
fun ArrayList<String>.asRequestStringArray() = joinToString(separator = ",", prefix = "[", postfix = "]" )

fun ArrayList<Event>.asRefinedEventList(): List<Event> {
  var eventMatchPeriod = 2
  // Walks the reversed list starting in period 2: an end-of-first-half event switches later items
  // to period 1, and a period-end event switches back to 2. Both marker events stay unchanged, and
  // the result keeps the reversed order.
  return this.reversed().map { eventFound ->
    return@map if (eventFound.isEndOfFirstHalf) {
      eventMatchPeriod = 1
      eventFound
    } else {
      if (eventFound.isPeriodEndEvent) {
        eventMatchPeriod = 2
        eventFound
      } else {
        eventFound.updateMatchPeriod(eventMatchPeriod)
      }
    }
  }
}

fun ArrayList<Event>.containsFirstHalfEvent(): Boolean {
  return this.firstOrNull { it.matchPeriod == 1 && it.eventType != EventType.STAGE } != null
}

fun ArrayList<Event>.containsSecondHalfEvent(): Boolean {
  return this.firstOrNull { it.matchPeriod == 2 && it.eventType != EventType.STAGE } != null
}

fun ArrayList<GridBlockItem>.asBookmarkEntityList() = flatMap { it.items }.filter { it.id != null }.map { BookmarkDataEntity(uuid = it.id ?: "") }

/**
 * Returns false as soon as any entry is not a natively supported type; an empty list gives true.
 */
fun ArrayList<String>.isNativelySupported() = map { contentItem -> ContentItem.nativelySupportedTypes.contains(contentItem) }.firstOrNull { !it } ?: true

fun ArrayList<ContentItem>.isArticleNativelySupported() = map { contentItem -> ContentItem.nativelySupportedTypes.contains(contentItem.type) }.firstOrNull { !it } ?: true
