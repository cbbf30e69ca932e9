// Stand-in for WrappingViewPager (xyz.santeri.wvp): a ViewPager as tall as its current page.
package xyz.santeri.wvp;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.lang.reflect.Field;

public class WrappingViewPager extends ViewPager {
    private static Field positionField;

    public WrappingViewPager(Context context) { this(context, null); }

    public WrappingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            // Selecting a page only requests a new layout, so the height snaps to the new page at
            // once, without the height animation the library's WrappingViewPager plays between
            // pages.
            @Override
            public void onPageSelected(int position) { requestLayout(); }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec); // populates the pages
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        View page = currentPage();
        if (mode == MeasureSpec.EXACTLY || page == null) return;
        int width = Math.max(0, getMeasuredWidth() - getPaddingLeft() - getPaddingRight());
        page.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int height = page.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        if (mode == MeasureSpec.AT_MOST) height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    /** The page of getCurrentItem(), found through ViewPager.LayoutParams' hidden position field. */
    private View currentPage() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (!lp.isDecor && pagePosition(lp) == getCurrentItem()) return child;
        }
        return null;
    }

    private static int pagePosition(LayoutParams lp) {
        try {
            if (positionField == null) {
                positionField = LayoutParams.class.getDeclaredField("position");
                positionField.setAccessible(true);
            }
            return positionField.getInt(lp);
        } catch (Exception e) {
            return -1;
        }
    }
}
