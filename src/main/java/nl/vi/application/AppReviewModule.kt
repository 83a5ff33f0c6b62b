/*
 * Gives implementors the shared app review object through a default getter.
 */
package nl.vi.application

import nl.vi.shared.module.review.AppReview

interface AppReviewModule {
    val appReview get() = AppReview
}
