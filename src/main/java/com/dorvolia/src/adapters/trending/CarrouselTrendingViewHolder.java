/*
 * Binds one trending item into a carousel cell showing its title, image and a localized comment
 * count, then reports taps on the cell to a listener. The constructor looks up the child views
 * once and installs the click handler. setup() must run before any tap, because the handler reads
 * the listener and item fields that setup() stores. Each setup helper first applies the default
 * font and colour, then passes the view to the optional customization hook.
 */
package com.dorvolia.src.adapters.trending;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galveren.dorvolia.R;
import com.dorvolia.src.interfaces.VFCustomUIInterface;
import com.dorvolia.src.model.local.VFCustomViewType;
import com.dorvolia.src.model.local.VFDefaultColors;
import com.dorvolia.src.model.local.VFSettings;
import com.dorvolia.src.model.network.comments.trending.TrendingResponse;
import com.dorvolia.src.services.translations.StringKey;
import com.dorvolia.src.services.translations.TranslationsService;
import com.dorvolia.src.view.VFImageView;
import com.dorvolia.src.view.VFTextView;

/**
 * Recycled by RecyclerView, so setup() runs again for each new item and overwrites every field.
 */
public class CarrouselTrendingViewHolder extends RecyclerView.ViewHolder {
    
    private Context context;
    private VFImageView trendingImage;
    private VFTextView trendingTitle;
    private VFTextView trendingCount;
    /**
     * Item currently bound; read at click time, so a tap reports whatever setup() stored last.
     */
    private TrendingResponse.TrendingResultResponse trendingResult;
    private TrendingViewHolderInterface trendingViewHolderInterface;
    private VFCustomUIInterface customUIInterface;
    private VFSettings settings;
    
    /**
     * Stores all arguments before the helpers run, since the helpers read these fields rather than
     * their parameters.
     */
    public void setup(Context context,
                      TrendingResponse.TrendingResultResponse trendingResult,
                      TrendingViewHolderInterface trendingViewHolderInterface,
                      final VFCustomUIInterface customUIInterface, final VFSettings settings) {
        this.context = context;
        this.trendingViewHolderInterface = trendingViewHolderInterface;
        this.trendingResult = trendingResult;
        this.customUIInterface = customUIInterface;
        this.settings = settings;
        
        setupTitle();
        setupImage();
        setupCount();
    }
    
    public CarrouselTrendingViewHolder(View itemView) {
        super(itemView);
        
        trendingImage = itemView.findViewById(R.id.row_trending_carrousel_image);
        trendingTitle = itemView.findViewById(R.id.row_trending_carrousel_title);
        trendingCount = itemView.findViewById(R.id.row_trending_carrousel_count);
    
        View carrouselTrendingView = itemView.findViewById(R.id.row_trending_carrousel_holder);
        // Attached once per holder rather than on each bind; it reads the fields when clicked, so
        // a recycled holder still reports its current item.
        carrouselTrendingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                trendingViewHolderInterface.trendingSelected(trendingResult);
            }
        });
    }
    
    private void setupTitle() {
        trendingTitle.setTypeface(settings.fonts.fontMedium);
        trendingTitle.setTextColor(VFDefaultColors.getInstance().colorText1Default(settings.colors.theme));
        // customizeView runs after this step so that a custom look overrides these defaults.
        trendingTitle.setText(trendingResult.originTitle);
    
        if(customUIInterface != null){
            customUIInterface.customizeView(settings.colors.theme, VFCustomViewType.trendingCarouselTitle, trendingTitle);
        }
    }
    
    private void setupImage() {
        // A null URL clears any pending Glide request as well as the bitmap, so a late load cannot
        // show a previous item's picture in this cell.
        if (trendingResult.originImageUrl != null) {
            // Without a context Glide cannot start a load, so the image is just blanked.
            if (context != null) {
                Glide.with(context).asBitmap().load(trendingResult.originImageUrl).into(trendingImage);
            } else {
                trendingImage.setImageBitmap(null);
            }
        } else {
            Glide.with(trendingImage).clear(trendingImage);
            trendingImage.setImageBitmap(null);
        }
    
        if(customUIInterface != null){
            customUIInterface.customizeView(settings.colors.theme, VFCustomViewType.trendingCarouselImage, trendingImage);
        }
    }
    
    private void setupCount() {
        // Picks the singular word only for exactly 1, so 1 gives "1 " plus the comment string,
        // while 0 or 5 use the plural string.
        if(trendingResult.totalVisibleContents == 1){
            trendingCount.setText(trendingResult.totalVisibleContents + " " + TranslationsService.getInstance().getLocalizedString(StringKey.comment));
        } else {
            trendingCount.setText(trendingResult.totalVisibleContents + " " + TranslationsService.getInstance().getLocalizedString(StringKey.comments));
        }
        trendingCount.setTypeface(settings.fonts.fontRegular);
        trendingCount.setTextColor(VFDefaultColors.getInstance().colorText1Default(settings.colors.theme));
    
        if(customUIInterface != null){
            customUIInterface.customizeView(settings.colors.theme, VFCustomViewType.trendingCarouselCount, trendingCount);
        }
    }
}
