/*
 * Holds the shared animation duration, in milliseconds, for native article components.
 */
package nl.vi.feature.articleDetail._native.data

const val nativeArticleComponentAnimationDurationInMs = 500
