/*
 * Lists a closed set of grid block kinds as singleton objects, so each kind is compared by
 * identity and an exhaustive when over this type needs no else branch; None stands for the case
 * where no other kind applies.
 */
package nl.vi.model.gridblock

sealed class GridBlockItemType {

    object None : GridBlockItemType()

    object NewsSingleTopicList : GridBlockItemType()

    object NewsGridTopicList : GridBlockItemType()

    object NewsGridBettingTopic : GridBlockItemType()

    object NewsGridHighlightTextOnly : GridBlockItemType()

    object NewsGridHighlightStyledItem : GridBlockItemType()

    object NewsGridMarketingHighlight : GridBlockItemType()

    object NewsGridHighlightDefault : GridBlockItemType()

    object NewsGridLiveStream : GridBlockItemType()

    object NewsGridMatchList : GridBlockItemType()

    object NewsGridWidgetNewsList : GridBlockItemType()

    object NewsAds : GridBlockItemType()
}
