/*
 * Binds one trending item in the notifications list: its origin image, its title and its
 * visible-content count with a comments icon, styled from the shared settings. The click listener
 * is attached once in the constructor. setup stores the item, callbacks, context and settings on
 * each bind and then fills the title, count and image in that order. Each part applies theme
 * defaults first and then passes its view to the optional customization hook, which can override
 * them.
 */
package com.dorvolia.src.adapters.notifications;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.galveren.dorvolia.R;
import com.dorvolia.src.interfaces.VFCustomUIInterface;
import com.dorvolia.src.model.local.VFCustomViewType;
import com.dorvolia.src.model.local.VFDefaultColors;
import com.dorvolia.src.model.local.VFSettings;
import com.dorvolia.src.model.network.comments.trending.TrendingResponse;
import com.dorvolia.src.view.VFImageView;
import com.dorvolia.src.view.VFTextView;

public class TrendingNotificationViewHolder extends RecyclerView.ViewHolder {

    private Context context;
    private TrendingResponse.TrendingResultResponse trendingResult;
    private VFImageView trendingImage, trendingCountImage;
    private VFTextView trendingTitle, trendingCount;
    private NotificationViewHolderInterface trendingViewHolderInterface;
    private VFCustomUIInterface customUIInterface;
    private VFSettings settings;

    public TrendingNotificationViewHolder(@NonNull View itemView) {
        super(itemView);
        trendingImage = itemView.findViewById(R.id.row_notification_trending_image);
        trendingCountImage = itemView.findViewById(R.id.row_notification_trending_count_image);
        trendingTitle = itemView.findViewById(R.id.row_notification_trending_title);
        trendingCount = itemView.findViewById(R.id.row_notification_trending_count_text);

        // The listener reads trendingResult and the interface at tap time, so it reports whichever
        // item the latest setup stored.
        itemView.findViewById(R.id.row_notification_trending_holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trendingViewHolderInterface.pressedTrending(trendingResult);
            }
        });
    }

    public void setup(Context context, TrendingResponse.TrendingResultResponse trendingResult, NotificationViewHolderInterface trendingViewHolderInterface, VFCustomUIInterface customUIInterface, VFSettings settings) {
        this.context = context;
        this.trendingViewHolderInterface = trendingViewHolderInterface;
        this.trendingResult = trendingResult;
        this.customUIInterface = customUIInterface;
        this.settings = settings;
        setupTitle();
        setupCount();
        setupImage();
    }

    private void setupImage() {
        // The image loads only when there is both a URL and a context. In every other case any
        // pending Glide request for the view is cancelled and the bitmap is cleared, so a recycled
        // row neither keeps nor later receives the previous item's image.
        if (trendingResult.originImageUrl != null) {
            if (context != null) {
                // The corners are rounded with a 4-pixel radius after center cropping, a smaller
                // radius than the notification row's image uses.
                RequestOptions options = new RequestOptions()
                        .transforms(new CenterCrop(), new RoundedCorners(4));
                Glide.with(context).asBitmap().load(trendingResult.originImageUrl).apply(options).into(trendingImage);
            } else {
                Glide.with(trendingImage).clear(trendingImage);
                trendingImage.setImageBitmap(null);
            }
        } else {
            Glide.with(trendingImage).clear(trendingImage);
            trendingImage.setImageBitmap(null);
        }
        if (customUIInterface != null) customUIInterface.customizeView(settings.colors.theme, VFCustomViewType.trendingVerticalFullImage, trendingImage);
    }

    private void setupTitle() {
        trendingTitle.setTypeface(settings.fonts.fontMedium);
        trendingTitle.setTextColor(VFDefaultColors.getInstance().colorText1Default(settings.colors.theme));
        trendingTitle.setText(trendingResult.originTitle);
        if (customUIInterface != null) customUIInterface.customizeView(settings.colors.theme, VFCustomViewType.trendingVerticalFullTitle, trendingTitle);
    }

    private void setupCount() {
        // The icon resource is set again on each bind and tinted through SRC_IN with the same text
        // color as the title.
        trendingCountImage.setImageResource(R.drawable.icon_comments);
        trendingCountImage.setColorFilter(VFDefaultColors.getInstance().colorText1Default(settings.colors.theme), PorterDuff.Mode.SRC_IN);
        // The count is shown as its plain decimal value, so 42 becomes "42" with no grouping or
        // abbreviation.
        trendingCount.setText(String.valueOf(trendingResult.totalVisibleContents));
        trendingCount.setTypeface(settings.fonts.fontRegular);
        trendingCount.setTextColor(VFDefaultColors.getInstance().colorText1Default(settings.colors.theme));
        if (customUIInterface != null) customUIInterface.customizeView(settings.colors.theme, VFCustomViewType.trendingVerticalFullCount, trendingCount);
    }
}
