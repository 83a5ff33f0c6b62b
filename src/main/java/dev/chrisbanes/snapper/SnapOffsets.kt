package dev.chrisbanes.snapper

/**
 * A collection of pre-defined snap offset functions which supports various alignment
 * options.
 */
public object SnapOffsets {
    /**
     * Calculates the [item] offset from the start.
     */
    public val start: (layoutInfo: SnapperLayoutInfo, item: SnapperLayoutItemInfo) -> Int =
        { layoutInfo, _ -> layoutInfo.startScrollOffset }

    /**
     * Calculates the [item] offset from the center.
     */
    public val center: (layoutInfo: SnapperLayoutInfo, item: SnapperLayoutItemInfo) -> Int =
        { layoutInfo, item ->
            layoutInfo.startScrollOffset +
                (layoutInfo.endScrollOffset - layoutInfo.startScrollOffset - item.size) / 2
        }

    /**
     * Calculates the [item] offset from the end.
     */
    public val end: (layoutInfo: SnapperLayoutInfo, item: SnapperLayoutItemInfo) -> Int =
        { layoutInfo, item -> layoutInfo.endScrollOffset - item.size }
}
