/*
 * Shows a caption, two side labels and two bars whose widths share half of the background child's
 * width in proportion to valueLeft and valueRight. The child ids label, percentage_left,
 * percentage_right, background, bar_left and bar_right must exist inside this layout. The value
 * setters do not request a layout, so new values only reach the bars on the next measure pass.
 */
package nl.vi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import nl.vi.R;

public class StatsWidget extends RelativeLayout {
    
    /**
     * Used only as a ratio against valueRight, so the absolute scale does not matter.
     */
    private int valueLeft;
    private int valueRight = 0;

    public StatsWidget(Context context) {
        super(context);
    }
    
    public StatsWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public StatsWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public String getLabel() {
        return getTextFromTextView(R.id.label);
    }
    
    public void setLabel(String label) {
        setTextOnTextView(R.id.label, label);
    }
    
    public String getLeftLabel() {
        return getTextFromTextView(R.id.percentage_left);
    }

    public void setLeftLabel(String text) {
        setTextOnTextView(R.id.percentage_left, text);
    }

    public String getRightLabel() {
        return getTextFromTextView(R.id.percentage_right);
    }

    public void setRightLabel(String text) {
        setTextOnTextView(R.id.percentage_right, text);
    }

    public int getValueLeft() {
        return valueLeft;
    }
    
    public void setValueLeft(int v) {
        this.valueLeft = v;
    }

    public int getValueRight() {
        return valueRight;
    }
    
    public void setValueRight(int v) {
        this.valueRight = v;
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        
        // Relies on the first super.onMeasure having already measured the background child.
        int measureWidth = findViewById(R.id.background).getMeasuredWidth();
        int totalPixels = MeasureSpec.getSize(measureWidth);
        // Each bar can grow to at most half of the background width.
        int totalPixelsPerBar = totalPixels / 2;
        
        int totalValues = valueLeft + valueRight;
        
        View barLeft = findViewById(R.id.bar_left);
        View barRight = findViewById(R.id.bar_right);
        
        LayoutParams paramsLeft = (LayoutParams) barLeft.getLayoutParams();
        LayoutParams paramsRight = (LayoutParams) barRight.getLayoutParams();
        
        // A zero total would divide by zero below, so both bars are emptied instead. This branch
        // requests no new layout.
        if (totalValues == 0) {
            paramsRight.width = 0;
            paramsLeft.width = 0;
        }
        else {
            int lw = paramsLeft.width;
            int rw = paramsRight.width;
            
            // Example: a 400 px background gives 200 px per bar. Values 3 and 1 give widths 150
            // and 50. Integer division truncates, so with 1 and 2 the widths are 66 and 133.
            paramsLeft.width = valueLeft * totalPixelsPerBar / totalValues;
            paramsRight.width = valueRight * totalPixelsPerBar / totalValues;
            
            // Re-layout is requested only when a width actually changed, which avoids a layout
            // loop on every measure.
            if (lw != paramsLeft.width) {
                barLeft.requestLayout();
            }
            if (rw != paramsRight.width) {
                barRight.requestLayout();
            }
        }

        // Measures again so the RelativeLayout sizes itself with the new bar widths.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    
    private String getTextFromTextView(int resId) {
        // The cast requires the TextView to hold a plain String. Styled CharSequence text would
        // make it throw.
        return (String) ((TextView) findViewById(resId)).getText();
    }
    
    private void setTextOnTextView(int resId, String text) {
        ((TextView) findViewById(resId)).setText(text);
    }

}
