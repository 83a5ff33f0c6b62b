/*
 * Shared article row model whose getters turn an Article's pro flag, label type, label text,
 * advertorial fields and media duration into View visibility constants and label backgrounds for
 * data-bound layouts. The pro flag wins: when set, the video, audio and duration markers are
 * hidden, and so is the label unless the caller asks to ignore it. Most getters accept a null item
 * and then return GONE.
 */
package nl.vi.shared.wrapper;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import nl.vi.App;
import nl.vi.R;
import nl.vi.model.IArticle;
import nl.vi.model.db.Article;

public class BaseArticleW<Binding extends ViewDataBinding> extends BaseItemWrapper<Binding>{

    public Article item;

    /**
     * Size variants for getLabelBackgroundDrawable; any other value keeps the transparent fallback
     * shape.
     */
    public static final int TYPE_SMALL = 1;

    public static final int TYPE_MEDIUM = 2;

    public static final int TYPE_LARGE = 3;

    public BaseArticleW(Article item, @LayoutRes int holderLayout, int spanSize) {
        super(holderLayout, spanSize);
        this.item = item;
    }

    public IArticle getItem() {
        return item;
    }

    public Drawable getLabelBackgroundDrawable(int type) {
        // Fallback kept when the item or its label type is missing, the label type is neither red
        // nor transparent (compared case-sensitively), or type is not 1 to 3; e.g. label type red
        // with type 2 gives the red medium shape.
        int drawable = R.drawable.shape_transparant;

        if(item != null && item.labelType != null) {
            if(item.labelType.equals("red")) {
                if(type == TYPE_SMALL) {
                    drawable = R.drawable.shape_label_background_red_small;
                }
                else if(type == TYPE_MEDIUM) {
                    drawable = R.drawable.shape_label_background_red_medium;
                }
                else if(type == TYPE_LARGE) {
                    drawable = R.drawable.shape_label_background_red_large;
                }
                return App.getDrawableCompat(drawable);
            }
            else if(item.labelType.equals("transparent")) {
                if(type == TYPE_SMALL) {
                    drawable = R.drawable.shape_label_background_black_70_small;
                }
                else if(type == TYPE_MEDIUM) {
                    drawable = R.drawable.shape_label_background_black_70_medium;
                }
                else if(type == TYPE_LARGE) {
                    drawable = R.drawable.shape_label_background_black_70_large;
                }
                return App.getDrawableCompat(drawable);

            }
        }

        return App.getDrawableCompat(drawable);
    }

    public int getProLabelVisibility() {
        return item.pro ? View.VISIBLE : View.GONE;
    }

    public int getVideoLabelVisibility() {
        // item is checked before getProLabelVisibility runs, because that call reads item with no
        // null check.
        return (item != null && getProLabelVisibility() != View.VISIBLE && item.isVideo()) ? View.VISIBLE : View.GONE;
    }

    public int getAudioLabelVisibility() {
        return (item != null && getProLabelVisibility() != View.VISIBLE && item.isAudio()) ? View.VISIBLE : View.GONE;
    }

    public int getLabelVisibility() {
        return getLabelVisibility(false);
    }

    public int getLabelVisibility(boolean ignoreProSetting) {
        // Pro articles hide the label unless ignoreProSetting is true; the no-argument overload
        // passes false.
        if (!ignoreProSetting && item != null && getProLabelVisibility() == View.VISIBLE) {
            return View.GONE;
        }

        if (item != null) {
            // A label type of none hides the label even when text exists; otherwise visibility
            // follows whether getLabel() is non-empty.
            if (item.labelType != null && item.labelType.equals("none")) {
                return View.GONE;
            }

            return !TextUtils.isEmpty(item.getLabel()) ? View.VISIBLE : View.GONE;
        }

        return View.GONE;
    }

    public int getAdvertorialVisibility() {
        // Both the advertorial logo and the advertorial text must be non-empty.
        return (item != null && !TextUtils.isEmpty(item.advertorialLogo) && !TextUtils.isEmpty(item.advertorialText)) ? View.VISIBLE : View.GONE;
    }

    public int getDurationVisibility() {
        if (item == null || getProLabelVisibility() == View.VISIBLE) {
            return View.GONE;
        } else {
            // Shown only when the media metadata carries a non-empty duration string.
            return (item.mediaMeta != null && item.mediaMeta.getDuration() != null && item.mediaMeta.getDuration().length() > 0) ? View.VISIBLE : View.GONE;
        }

    }

    public int getBoldTitleVisibility() {
        // Bold and regular titles are complementary for a non-null item: red label type with
        // non-empty label selects bold, anything else regular; with no item both are GONE.
        return item != null && item.labelType != null && item.labelType.equals("red") && item.label != null && item.label.length() > 0 ? View.VISIBLE : View.GONE;
    }

    public int getRegularTitleVisibility() {
        if (item != null) {
            if ((item.label != null && item.label.length() != 0) && item.labelType != null && item.labelType.equals("red")) {
                return View.GONE;
            } else {
                return View.VISIBLE;
            }
        } else {
            return View.GONE;
        }
    }

}
