/*
 * An EditText whose text selection handles are tinted, starting from every constructor with the
 * default primary colour. setHandleColor loads a separate copy of one handle icon for each of the
 * three handles and tints each with SRC_IN. It installs them through public setters on Android Q
 * and later, or by reflection into the TextView's private editor on older versions. applySettings
 * sets the highlight to the light primary colour, retints the handles with the primary colour and
 * applies the regular font.
 */
package com.dorvolia.src.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.galveren.dorvolia.R;
import com.dorvolia.src.model.local.VFDefaultColors;
import com.dorvolia.src.model.local.VFSettings;

import java.lang.reflect.Field;

public class VFEditText extends AppCompatEditText {

    public VFEditText(Context context) {
        super(context);
        initializeView();
    }

    public VFEditText(Context context, AttributeSet attrs){
        super(context, attrs);
        initializeView();
    }

    public VFEditText(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        initializeView();
    }

    private void initializeView(){
       setHandleColor(VFDefaultColors.getInstance().colorPrimaryDefault(null));
    }

    private void setHandleColor(int color){
        // Three separate getDrawable calls give each handle its own Drawable object to tint and
        // install.
        Drawable mSelectHandleLeftCopy    = ContextCompat.getDrawable(getContext(), R.drawable.icon_handle);
        Drawable mSelectHandleCenterCopy  = ContextCompat.getDrawable(getContext(), R.drawable.icon_handle);
        Drawable mSelectHandleRightCopy   = ContextCompat.getDrawable(getContext(), R.drawable.icon_handle);

        mSelectHandleLeftCopy.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        mSelectHandleCenterCopy.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        mSelectHandleRightCopy.setColorFilter(color, PorterDuff.Mode.SRC_IN);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            this.setTextSelectHandle(mSelectHandleLeftCopy);
            this.setTextSelectHandleLeft(mSelectHandleCenterCopy);
            this.setTextSelectHandleRight(mSelectHandleRightCopy);
        } else {
            // Older platforms have no public setter, so the editor's private handle fields are replaced
            try {
                // mEditor holds the editor object that owns the handle drawables, and its class
                // declares the three handle fields read below.
                Field fEditor = TextView.class.getDeclaredField("mEditor");
                fEditor.setAccessible(true);
                Object editor = fEditor.get(this);

                Field fCursorDrawable = editor.getClass().getDeclaredField("mSelectHandleLeft");
                Field rCursorDrawable = editor.getClass().getDeclaredField("mSelectHandleRight");
                Field cCursorDrawable = editor.getClass().getDeclaredField("mSelectHandleCenter");

                fCursorDrawable.setAccessible(true);
                rCursorDrawable.setAccessible(true);
                cCursorDrawable.setAccessible(true);

                fCursorDrawable.set(editor, mSelectHandleLeftCopy);
                rCursorDrawable.set(editor, mSelectHandleRightCopy);
                cCursorDrawable.set(editor, mSelectHandleCenterCopy);
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }
    }

    public void applySettings(VFSettings settings){
        this.setHighlightColor(settings.colors.colorPrimaryLight);
        setHandleColor(settings.colors.colorPrimary);
        this.setTypeface(settings.fonts.fontRegular);
    }
}
