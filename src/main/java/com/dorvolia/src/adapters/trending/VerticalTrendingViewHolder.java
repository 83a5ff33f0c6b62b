/*
 * Binds one trending item into a full-width vertical row: a title, a cropped image with rounded
 * corners, and a comment count next to a tinted icon. The constructor finds the views and installs
 * a click handler that passes the bound item to the listener. setup() stores the context, item,
 * listener, hook and settings, and only then runs the title, count and image helpers, which read
 * those fields. Each helper applies the theme defaults first and then the optional customization
 * hook, so custom styling comes last.
 */
package com.dorvolia.src.adapters.trending;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;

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

/**
 * Reused across items by RecyclerView, so each bind must reset every view it touches.
 */
public class VerticalTrendingViewHolder extends RecyclerView.ViewHolder {
    
    private Context context;
    private VFImageView trendingImage;
    private VFImageView trendingCountImage;
    private VFTextView trendingTitle;
    private VFTextView trendingCount;
    /**
     * Read by the click handler when a tap happens, not captured at construction, so it follows
     * each rebind.
     */
    private TrendingResponse.TrendingResultResponse trendingResult;
    private TrendingViewHolderInterface trendingViewHolderInterface;
    private VFCustomUIInterface customUIInterface;
    private VFSettings settings;
    
    /**
     * Call before the row can be tapped; the click handler dereferences the listener field stored
     * here.
     */
    public void setup(Context  context,
                      TrendingResponse.TrendingResultResponse trendingResult,
                      TrendingViewHolderInterface trendingViewHolderInterface,
                      final VFCustomUIInterface customUIInterface, final VFSettings settings) {
        this.context = context;
        this.trendingViewHolderInterface = trendingViewHolderInterface;
        this.trendingResult = trendingResult;
        this.customUIInterface = customUIInterface;
        this.settings = settings;
        
        setupTitle();
        setupCount();
        setupImage();
    }
    
    public VerticalTrendingViewHolder(View itemView) {
        super(itemView);
        
        trendingImage = itemView.findViewById(R.id.row_trending_vertical_image);
        trendingCountImage = itemView.findViewById(R.id.row_trending_vertical_count_image);
        trendingTitle = itemView.findViewById(R.id.row_trending_vertical_title);
        trendingCount = itemView.findViewById(R.id.row_trending_vertical_count);
    
        View verticalTrendingView = itemView.findViewById(R.id.row_trending_vertical_holder);
        // A single listener per holder; because it looks the item up on each click, it stays
        // correct after recycling.
        verticalTrendingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                trendingViewHolderInterface.trendingSelected(trendingResult);
            }
        });
    }
    
    private void setupImage() {
        if (trendingResult.originImageUrl != null) {
            if (context != null) {

                // CenterCrop runs first, so the 4-pixel corner radius is applied to the cropped
                // bitmap that fills the view.
                RequestOptions options = new RequestOptions()
                        .transforms(new CenterCrop(), new RoundedCorners(4));

                Glide.with(context).asBitmap().load(trendingResult.originImageUrl)
                        .apply(options).into(trendingImage);
            } else {
                trendingImage.setImageBitmap(null);
            }
        } else {
            // Clearing cancels any Glide load still in flight for this view, so an earlier item's
            // image cannot arrive after this bind.
            Glide.with(trendingImage).clear(trendingImage);
            trendingImage.setImageBitmap(null);
        }
        
        if(customUIInterface != null){
            // The hook is called after loading starts, so it can restyle the view but the bitmap
            // may still arrive afterwards.
            customUIInterface.customizeView(settings.colors.theme, VFCustomViewType.trendingVerticalFullImage, trendingImage);
        }
    }
    
    private void setupTitle() {
        trendingTitle.setTypeface(settings.fonts.fontMedium);
        trendingTitle.setTextColor(VFDefaultColors.getInstance().colorText1Default(settings.colors.theme));
        trendingTitle.setText(trendingResult.originTitle);
    
        if(customUIInterface != null){
            customUIInterface.customizeView(settings.colors.theme, VFCustomViewType.trendingVerticalFullTitle, trendingTitle);
        }
    }
    
    private void setupCount() {
        // The icon is tinted with the same theme text colour as the number; SRC_IN keeps the
        // icon's shape and replaces its colours.
        trendingCountImage.setImageResource(R.drawable.icon_comments);
        trendingCountImage.setColorFilter(VFDefaultColors.getInstance().colorText1Default(settings.colors.theme), PorterDuff.Mode.SRC_IN);
        // Shows only the bare number, for example "12"; the icon stands in for the word used by
        // the carousel cell.
        trendingCount.setText(String.valueOf(trendingResult.totalVisibleContents));
        trendingCount.setTypeface(settings.fonts.fontRegular);
        trendingCount.setTextColor(VFDefaultColors.getInstance().colorText1Default(settings.colors.theme));
    
        if(customUIInterface != null){
            customUIInterface.customizeView(settings.colors.theme, VFCustomViewType.trendingVerticalFullCount, trendingCount);
        }
    }
}
