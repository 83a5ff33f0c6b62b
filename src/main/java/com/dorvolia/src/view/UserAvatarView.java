/*
 * Draws a user's avatar as uppercase initials over a two-colour rounded gradient chosen from the
 * user's id and creation time. setupForUser stores the user and corner radius and paints with the
 * default palette. applySettings later swaps the initials font and repaints from the stored user
 * with the settings' avatar palette, so a user keeps the same palette positions under any palette.
 * Child views are bound only by the (Context, AttributeSet) constructor.
 */
package com.dorvolia.src.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.galveren.dorvolia.R;
import com.dorvolia.src.Constants;
import com.dorvolia.src.model.local.VFDefaultFonts;
import com.dorvolia.src.model.local.VFSettings;
import com.dorvolia.src.model.network.authentication.UserResponse;
import com.dorvolia.src.utils.StringUtils;

public class UserAvatarView extends RelativeLayout {

    private VFTextView userInitialsText;
    private RelativeLayout userGradient;
    private UserResponse user;
    private float cornerRadius;

    public UserAvatarView(Context context) {
        super(context);
    }

    public UserAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.cview_user_avatar, this, true);
        userInitialsText = (VFTextView) layout.findViewById(R.id.user_avatar_initials);
        userInitialsText.setTypeface(VFDefaultFonts.getInstance().fontMediumDefault);
        userGradient = (RelativeLayout) layout.findViewById(R.id.user_avatar_gradient);
    }

    public UserAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setupForUser(UserResponse user, float cornerRadius){
        this.user = user;
        this.cornerRadius = cornerRadius;
        setGradient(user,  cornerRadius, Constants.AVATAR_COLORS);
        setInitials(user);
    }

    private void setInitials(UserResponse user){
        userInitialsText.setText(StringUtils.getInitials(user.name).toUpperCase());
    }

    public void setInitialsSize(int textSize){
        userInitialsText.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize);
    }

    /**
     * For non-negative id and dateCreated, both indexes fall in 0..15, so avatarColors needs at
     * least 16 entries. A null user returns early and leaves the existing background untouched.
     */
    private void setGradient(UserResponse user, float cornerRadius,int[] avatarColors) {
        if(user == null){
            return;
        }
        // Example: id 37 gives 37 % 16 = 5, and dateCreated 5000 gives 5000 / 1000 = 5, also 5.
        // The clash rule below then moves the second index to 6, so the two gradient colours
        // differ.
        long firstColorIndex =  user.id % 16;
        long secondColorIndex = (user.dateCreated / 1000) % 16;
        if(firstColorIndex == secondColorIndex){
            secondColorIndex = (secondColorIndex + 1) % 16;
        }
        long angle = (user.id + (user.dateCreated / 1000)) % 180;
        int[] colors = { avatarColors[(int)firstColorIndex], avatarColors[(int)secondColorIndex] };
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,colors);
        gd.setCornerRadius(cornerRadius);
        userGradient.setBackgroundDrawable(gd);
    }

    public void applySettings(VFSettings settings){
        userInitialsText.setTypeface(settings.fonts.fontMedium);
        setGradient(user, cornerRadius, settings.colors.colorAvatars);
    }


}
