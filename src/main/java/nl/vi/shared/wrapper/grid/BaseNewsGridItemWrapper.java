/*
 * Turns one news grid item into the values its data-bound layout needs: label and background
 * drawables, text colours, visibilities, a layout ratio and a title with an inline icon or label
 * span. Most getters branch on the item's background colour string (white, grey, blue or black) or
 * on whether it has a background image, which takes precedence where it is checked. Subclasses
 * choose only the layout resource. The constructors set the first-item flag, the bookmark flag and
 * the bookmark listener, and these drive hasTopMargin, getBookmarkVisibility and removeBookmark.
 */
package nl.vi.shared.wrapper.grid;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import nl.vi.App;
import nl.vi.R;
import nl.vi.model.INewsGridItem;
import nl.vi.model.db.NewsGridItem;
import nl.vi.shared.adapter.OnBookmarkClickListener;
import nl.vi.shared.base.BetterImageSpan;
import nl.vi.shared.util.DeviceUtil;
import nl.vi.shared.util.MeasurementUtil;
import nl.vi.shared.widget.span.LabelSpan;
import nl.vi.shared.wrapper.BaseItemWrapper;

public abstract class BaseNewsGridItemWrapper<Binding extends ViewDataBinding> extends BaseItemWrapper<Binding> {
    /**
     * Size variants for the type argument of getLabelBackgroundDrawable. Any other value falls
     * through to the transparent shape.
     */
    public static final int TYPE_SMALL = 1;
    public static final int TYPE_MEDIUM = 2;
    public static final int TYPE_LARGE = 3;
    /**
     * Read only by hasTopMargin, and there it matters only on light backgrounds.
     */
    protected boolean mIsFirstItem = false;
    public INewsGridItem item;
    protected OnBookmarkClickListener mOnBookmarkClickListener;
    protected boolean mIsBookmark = false;

    /**
     * Leaves both flags false and the bookmark listener null, so removeBookmark does nothing for
     * cells built this way.
     */
    public BaseNewsGridItemWrapper(int layout, NewsGridItem item, int span) {
        super(layout, span);
        this.item = item;
    }

    public BaseNewsGridItemWrapper(int layout, NewsGridItem item, int span, boolean isFirstItem) {
        super(layout, span);
        this.item = item;
        this.mIsFirstItem = isFirstItem;
    }

    public BaseNewsGridItemWrapper(int layout, NewsGridItem item, int span, boolean isFirstItem, boolean isBookmark, OnBookmarkClickListener listener) {
        super(layout, span);
        this.item = item;
        this.mIsFirstItem = isFirstItem;
        this.mIsBookmark = isBookmark;
        this.mOnBookmarkClickListener = listener;
    }

    /**
     * Uses the item's own label type; the two-argument overload chooses the drawable.
     */
    public Drawable getLabelBackgroundDrawable(int type) {
        return getLabelBackgroundDrawable(item.getLabelType(), type);
    }

    /**
     * Empty, null or "none" label types, unknown types and unknown sizes all give the transparent
     * shape. For example, ("proLabel", TYPE_LARGE) gives the large black background.
     */
    public Drawable getLabelBackgroundDrawable(String labelType, int type) {
        if (TextUtils.isEmpty(labelType) || labelType.equals("none")) return App.getDrawableCompat(R.drawable.shape_transparant);
        if (labelType.equals("red")) {
            if (type == TYPE_SMALL) return App.getDrawableCompat(R.drawable.shape_label_background_red_small);
            else if (type == TYPE_MEDIUM) return App.getDrawableCompat(R.drawable.shape_label_background_red_medium);
            else if (type == TYPE_LARGE) return App.getDrawableCompat(R.drawable.shape_label_background_red_large);
        }
        else if (labelType.equals("proLabel")) {
            if (type == TYPE_SMALL) return App.getDrawableCompat(R.drawable.shape_label_background_black_small);
            else if (type == TYPE_MEDIUM) return App.getDrawableCompat(R.drawable.shape_label_background_black_medium);
            else if (type == TYPE_LARGE) return App.getDrawableCompat(R.drawable.shape_label_background_black_large);
        }
        else if (labelType.equals("transparent")) {
            if (type == TYPE_SMALL) return App.getDrawableCompat(R.drawable.shape_label_background_transparent_small);
            else if (type == TYPE_MEDIUM) return App.getDrawableCompat(R.drawable.shape_label_background_transparent_medium);
            else if (type == TYPE_LARGE) return App.getDrawableCompat(R.drawable.shape_label_background_transparent_large);
        }
        return App.getDrawableCompat(R.drawable.shape_transparant);
    }

    public SpannableStringBuilder makeViLabelText() {
        return makeViLabelText(true);
    }

    /**
     * Appends at most one decoration after the title. Pro, video or audio items get an icon, and
     * pro wins if several apply. Otherwise, when showLabelStyle is true, a red or transparent
     * label is added. A null title becomes empty, so the result may then start with the separator
     * space.
     */
    public SpannableStringBuilder makeViLabelText(boolean showLabelStyle) {
        String titleText = item.getTitle() != null ? item.getTitle() : "";
        SpannableStringBuilder sb = new SpannableStringBuilder(titleText);

        int iconSize = MeasurementUtil.dpToPx(18);

        // -1 means no icon, for the check below.
        int imageResId = -1;

        if (item.getPro()) {
            imageResId = R.drawable.ic_news_grid_pro;
        } else if (item.isVideo()) {
            // Blue cards use the alt icon variants. The background colour must be non-null here
            // because equals is called on it.
            if (item.getBackgroundColor().equals("blue")) {
                imageResId = R.drawable.ic_news_grid_video_alt;
            } else {
                imageResId = R.drawable.ic_news_grid_video;
            }
        } else if (item.isAudio()) {
            if (item.getBackgroundColor().equals("blue")) {
                imageResId = R.drawable.ic_news_grid_audio_alt;
            } else {
                imageResId = R.drawable.ic_news_grid_audio;
            }
        }

        // "[img]" is five characters, hence length minus 5. For title "Abc" the text becomes "Abc
        // [img]" (9 chars), and the image span covers indices 4 to 9, so the icon is drawn in
        // place of the placeholder.
        if (imageResId != -1) {
            sb.append(" ");
            sb.append("[img]");
            sb.setSpan(makeImageSpan(imageResId, iconSize), sb.length() - 5, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (showLabelStyle) {
            String labelType = item.getLabelType();
            String labelText = item.getLabel();

            if (!TextUtils.isEmpty(item.getLabel())) {

                // Other label types, such as proLabel, add nothing to the title, even though
                // getLabelBackgroundDrawable handles them.
                if ("red".equals(labelType) || "transparent".equals(labelType)) {
                    sb.append(" ");
                    sb.append(labelText.toUpperCase());

                    // Convert the label to an appropriate span.
                    int textAppearance, labelResId;
                    switch (labelType) {
                        case "red":
                            textAppearance = R.style.Text_VI_OpenSansSemiBold_11_RedLabel;
                            labelResId = R.drawable.shape_label_background_red_medium;
                            break;
                        case "transparent":
                            // Transparent labels take their text style and background from
                            // isDarkTheme, picking the dark or light variant to match the card.
                            textAppearance = isDarkTheme() ? R.style.Text_VI_OpenSansSemiBold_11_TransparentLabel_White : R.style.Text_VI_OpenSansSemiBold_11_TransparentLabel_WhiteFaded;
                            labelResId = isDarkTheme() ? R.drawable.shape_label_background_transparent_dark_medium : R.drawable.shape_label_background_transparent_light_medium;
                            break;
                        default:
                            textAppearance = R.style.Text_VI_OpenSansSemiBold_11_RedLabel;
                            labelResId = R.drawable.shape_label_background_red_medium;
                    }

                    // Both spans count back labelText.length() from the end, so they cover the
                    // label text but not the space before it.
                    sb.setSpan(new TextAppearanceSpan(App.getAppContext(), textAppearance), sb.length() - labelText.length(), sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    sb.setSpan(new LabelSpan(App.getDrawableCompat(labelResId)), sb.length() - labelText.length(), sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        return sb;
    }

    /**
     * Black cards always report a gradient; other colours use the item's own flag.
     */
    public boolean getBackgroundGradient() {
        return item.getBackgroundColor().equals("black") || item.getBackgroundGradient();
    }

    /**
     * Scales the drawable to iconSize pixels high and keeps its aspect ratio. For example, a 24x18
     * intrinsic drawable with iconSize 54 gets bounds 72x54. Calling mutate first detaches this
     * instance's state from other drawables loaded from the same resource.
     */
    private static BetterImageSpan makeImageSpan(int imageResId, int iconSize) {
        Drawable image = App.getDrawableCompat(imageResId);

        image.mutate();
        float ratio = ((float) image.getIntrinsicWidth()) / ((float) image.getIntrinsicHeight());
        image.setBounds(0, 0, (int) (iconSize * ratio), iconSize);
        // vertical alignment 2: centered
        return new BetterImageSpan(image, 2);
    }

    /**
     * The big label shows only on square items that have a non-empty label.
     */
    public int getBigLabelVisibility() {
        return !TextUtils.isEmpty(item.getLabel()) && item.isSquare() ? View.VISIBLE : View.GONE;
    }

    /**
     * Both the advertorial text and the advertorial logo must be non-empty.
     */
    public int getAdvertorialLogoVisibility() {
        return !TextUtils.isEmpty(item.getAdvertorialText()) && !TextUtils.isEmpty(item.getAdvertorialLogo()) ? View.VISIBLE : View.GONE;
    }

    /**
     * A ConstraintLayout dimension ratio string. Square items get 2:2 (equal sides) and all others
     * get 2:3.
     */
    public String getLayoutConstraintDimensionRatio() {
        return item.isSquare() ? "W,2:2" : "W,2:3";
    }

    /**
     * A non-empty background image yields null, so no colour drawable is used. Unknown colours
     * fall back to white.
     */
    public Drawable getBackground() {
        if (!TextUtils.isEmpty(item.getBackgroundImage()))
            return null;
        switch (item.getBackgroundColor()) {
            case "white":
                return App.getDrawableCompat(R.drawable.bg_grid_item_white);
            case "grey":
                return App.getDrawableCompat(R.drawable.bg_grid_item_grey);
            case "blue":
                return App.getDrawableCompat(R.drawable.bg_grid_item_blue);
            case "black":
                return App.getDrawableCompat(R.drawable.bg_grid_item_black);
        }
        return App.getDrawableCompat(R.drawable.bg_grid_item_white);
    }

    /**
     * Span-1 cells on tablets are always aligned. Otherwise square items never are, and non-square
     * items are aligned only on white or grey.
     */
    public boolean isGridAligned() {
        // Default grid scheme
        if (span ==  1 && DeviceUtil.isTablet()) return true;
        else if (item.isSquare()) return false;
        else {
            // Colored backgrounds don't use grid alignment
            String bgColor = item.getBackgroundColor();
            return bgColor.equals("white") || bgColor.equals("grey");
        }
    }

    /**
     * A background image counts as dark whatever the colour, which matches the white text the
     * colour getters return in that case.
     */
    public boolean isDarkTheme() {
        if (!TextUtils.isEmpty(item.getBackgroundImage())) {
            return true;
        }
        String bgColor = item.getBackgroundColor();
        return bgColor.equals("black") || bgColor.equals("blue");
    }

    /**
     * Unlike the title, black cards get warm gray description text. Unknown colours default to
     * black_alt.
     */
    public int getDescriptionTextColor() {
        if (!TextUtils.isEmpty(item.getBackgroundImage())) {
            return R.color.white;
        }
        switch (item.getBackgroundColor()) {
            case "white":
                return R.color.black_alt;
            case "grey":
                return R.color.black_alt;
            case "blue":
                return R.color.white;
            case "black":
                return R.color.warm_gray;
        }
        return R.color.black_alt; // white background is default
    }

    public int getTitleTextColor() {
        if (!TextUtils.isEmpty(item.getBackgroundImage())) {
            return R.color.white;
        }
        switch (item.getBackgroundColor()) {
            case "white":
                return R.color.black_alt;
            case "grey":
                return R.color.black_alt;
            case "blue":
                return R.color.white;
            case "black":
                return R.color.white;
        }
        return R.color.black_alt; // white background is default
    }

    /**
     * Unlike getBackground, this ignores the background image. Unknown colours get the black
     * gradient.
     */
    public Drawable getGradientDrawable() {
        switch (item.getBackgroundColor()) {
            case "white":
                return App.getDrawableCompat(R.drawable.news_grid_item_gradient_white);
            case "grey":
                return App.getDrawableCompat(R.drawable.news_grid_item_gradient_grey);
            case "blue":
                return App.getDrawableCompat(R.drawable.news_grid_item_gradient_blue);
            case "black":
                return App.getDrawableCompat(R.drawable.news_grid_item_gradient_black);
        }
        return App.getDrawableCompat(R.drawable.news_grid_item_gradient_black); // black background is default
    }

    /**
     * Span-1 cells on tablets always get the margin. Elsewhere only the first item on a light card
     * does: a first item on grey gets it, but a first item on blue does not.
     */
    public boolean hasTopMargin() {
        if (span ==  1 && DeviceUtil.isTablet()) return true;
        return !isDarkTheme() && mIsFirstItem;
    }

    public int getBookmarkVisibility() {
        return mIsBookmark ? View.VISIBLE : View.GONE;
    }

    /**
     * Passes the item's id to the listener. Without a listener nothing happens.
     */
    public void removeBookmark() {
        if (mOnBookmarkClickListener != null) {
            mOnBookmarkClickListener.onClick(item.getId());
        }
    }

}
