/*
 * Wraps an article for the archive read-more holder layout and carries read-more text from the
 * caller, stored once and returned as is.
 */
package nl.vi.shared.wrapper;

import nl.vi.R;
import nl.vi.model.db.Article;

public class ArchiveReadmoreW extends BaseArticleW {

    private String mReadMoreText;

    public ArchiveReadmoreW(Article item, String readMoreText, int spanSize) {
        super(item, R.layout.holder_archive_read_more, spanSize);
        mReadMoreText = readMoreText;
    }

    public String getReadMoreText() {
        return mReadMoreText;
    }
}
