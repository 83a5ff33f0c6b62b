/*
 * Date header row whose text is built once in the constructor from the given millisecond time
 * through DateUtil, so later reads never format again.
 */
package nl.vi.shared.wrapper;

import android.content.Context;
import android.view.View;

import nl.vi.R;
import nl.vi.shared.util.DateUtil;

public class ArticleDateHeaderW extends BaseItemWrapper {

    private boolean mVisible;
    private String mFormattedDate;

    public ArticleDateHeaderW(Context context, long timeInMillis, boolean headerVisible, int spanSize) {
        super(R.layout.holder_article_date_header, spanSize);
        mVisible = headerVisible;

        mFormattedDate = DateUtil.getNewsDateHeader(timeInMillis);
    }

    public String getFormattedDate() {
        return mFormattedDate;
    }

    /**
     * GONE rather than INVISIBLE, so a hidden header takes no space in the list.
     */
    public int getVisibility() {
        return mVisible ? View.VISIBLE : View.GONE;
    }

}
