/*
 * Loads remote images into ImageViews through Picasso, using a drawable resource as both
 * placeholder and error image. Team and competition icons come from a remote-config endpoint
 * template filled with a base URL, a square pixel size and an id. Team URLs are kept in a shared
 * LRU cache keyed by id and size. Article images put a computed size into a "{size}" token.
 */
package nl.vi.shared.base.binding;

import android.graphics.Point;
import android.widget.ImageView;

import androidx.collection.LruCache;
import androidx.databinding.BindingAdapter;

import com.squareup.picasso.Picasso;

import nl.vi.R;
import nl.vi.remoteconfig.helper.ConfigHelper;
import nl.vi.shared.util.MeasurementUtil;

public class ImageBindingAdapters {
    /**
     * Maps the team id joined with the pixel size to the built URL; holds up to 100 entries and
     * evicts the least recently used.
     */
    private static LruCache<String, String> teamIconCache = new LruCache<>(100);

    @BindingAdapter({"bind:image", "bind:error"})
    public static void loadImage(ImageView view, String img, int resId) {

        // Picasso rejects an empty path, so a non-empty dummy URL is used and the request still
        // shows resId while loading and after the load fails.
        if (img == null || img.length() == 0) {
            img = "http://placeholder";
        }

        Picasso.get().load(img).placeholder(resId).error(resId).into(view);
    }

    @BindingAdapter("bind:countryFlag")
    public static void loadCountryFlag(ImageView view, String flagImg) {
        // FIT_XY stretches the flag to fill the view whatever its aspect ratio, and the scale type
        // stays set on the view.
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        loadImage(view, flagImg, R.drawable.ic_ph_flag_icn);
    }

    @BindingAdapter({"bind:teamIcon", "bind:iconSize", "bind:placeholder"})
    public static void loadTeamIcon(ImageView view, String teamId, int iconSize, int placeholder) {
        if (teamId == null) {
            view.setImageResource(placeholder);
            return;
        }

        int px = MeasurementUtil.dpToPx(iconSize);

        // fall back to the view's height when the size converts to zero
        if (px == 0) {
            px = view.getHeight();
        }

        String endpoint = getTeamIconImageUrl(teamId, px);

        // If the height is also zero, nothing is loaded and the view keeps its previous image,
        // though a URL with size "0x0" has already been built and cached.
        if (px != 0) {
            loadImage(view, endpoint, placeholder);
        }
    }

    /**
     * Same flow as the overload above, with ph_team_72 as the fixed placeholder.
     */
    @BindingAdapter({"bind:teamIcon", "bind:iconSize"})
    public static void loadTeamIcon(ImageView view, String teamId, int iconSize) {
        if (teamId == null) {
            view.setImageResource(R.drawable.ph_team_72);
            return;
        }

        int px = MeasurementUtil.dpToPx(iconSize);

        // fall back to the view's height when the size converts to zero
        if (px == 0) {
            px = view.getHeight();
        }

        String endpoint = getTeamIconImageUrl(teamId, px);

        if (px != 0) {
            loadImage(view, endpoint, R.drawable.ph_team_72);
        }
    }

    private static String getTeamIconImageUrl(String teamId, int px) {
        // For team "7" at 48 px the key is "748" and the size value is "48x48".
        String cacheId = teamId + px;
        String endpoint = teamIconCache.get(cacheId);

        if (endpoint == null) {
            // Name/value pairs for the endpoint_club_image template, with the size given as width
            // x height.
            endpoint = ConfigHelper.getString(R.string.endpoint_club_image, new String[]{
                    "base_url", "https://www.sportsnews.example",
                    "size", px + "x" + px,
                    "club_id", teamId
            });

            teamIconCache.put(cacheId, endpoint);
        }

        return endpoint;
    }

    @BindingAdapter({"bind:competitionIcon", "bind:iconSize"})
    public static void loadCompetitionIcon(ImageView view, String competitionId, int iconSize) {
        if (competitionId == null) {
            view.setImageResource(R.drawable.ph_comp_72);
            return;
        }

        // Unlike team icons, there is no view-height fallback and no cache, so a zero size is sent
        // as "0x0".
        int px = MeasurementUtil.dpToPx(iconSize);

        String endpoint = ConfigHelper.getString(R.string.endpoint_competition_image, new String[]{
                "base_url", "https://www.sportsnews.example",
                "size", px + "x" + px,
                "competition_id", competitionId
        });

        loadImage(view, endpoint, R.drawable.ph_comp_72);
    }

    @BindingAdapter({"bind:image", "bind:placeholderLight", "bind:imageSize"})
    public static void loadArticleImage(ImageView view, String imageUrl, boolean placeholderLight, int imageSize) {
        // A false placeholderLight selects the dark placeholder.
        int placeHolderColor = !placeholderLight ? R.drawable.ph_content_full_dark : R.drawable.ph_content_full;

        if (imageUrl == null || imageUrl.length() == 0) {
            view.setImageResource(!placeholderLight ? R.drawable.ph_content_full_dark : R.drawable.ph_content_full);
        } else {
            // If the Point is 640 by 360, "{size}" becomes "640x360"; URLs without the token load
            // unchanged.
            Point imageSizePx = MeasurementUtil.getImageSize(imageSize);
            if (imageUrl.contains("{size}")) {
                imageUrl = imageUrl.replace("{size}", imageSizePx.x + "x" + imageSizePx.y);
            }

            loadImage(view, imageUrl, placeHolderColor);
        }
    }
}
