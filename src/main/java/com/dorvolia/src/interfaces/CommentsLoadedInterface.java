/*
 * Callbacks reporting the loaded comment rows, whether more are loading, the comment count, and a
 * failed load.
 */
package com.dorvolia.src.interfaces;

import com.dorvolia.src.model.local.CommentNode;

import java.util.List;

public interface CommentsLoadedInterface {
    void commentsLoaded(List<CommentNode> commentContents);

    void commentsLoadingMore(boolean loadingMore);

    void commentCountLoaded(int count, boolean reset);

    void commentsFailedToLoad();
}
