// Stand-in for TwoWayView (org.lucasr.twowayview): a grid whose items span colSpan x rowSpan cells.
package org.lucasr.twowayview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/** Cells are width/numColumns wide, width/numRows tall; orientation is ignored (always vertical). */
public class SpannableGridLayoutManager extends RecyclerView.LayoutManager {
    public enum Orientation { VERTICAL, HORIZONTAL }

    public static class LayoutParams extends RecyclerView.LayoutParams {
        public int rowSpan = 1;
        public int colSpan = 1;

        public LayoutParams(int width, int height) { super(width, height); }

        public LayoutParams(Context c, AttributeSet attrs) { super(c, attrs); }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
            if (source instanceof LayoutParams) {
                rowSpan = ((LayoutParams) source).rowSpan;
                colSpan = ((LayoutParams) source).colSpan;
            }
        }

        public LayoutParams(ViewGroup.LayoutParams source) { super(source); }
    }

    private final int numColumns, numRows;
    private int scrollY, contentHeight;

    public SpannableGridLayoutManager(Orientation orientation, int numColumns, int numRows) {
        this.numColumns = Math.max(1, numColumns);
        this.numRows = Math.max(1, numRows);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return new LayoutParams(c, attrs);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return lp instanceof ViewGroup.MarginLayoutParams
                ? new LayoutParams((ViewGroup.MarginLayoutParams) lp) : new LayoutParams(lp);
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) { return lp instanceof LayoutParams; }

    /**
     * Every item from 0 to count-1 is fetched, measured and laid out on each pass, and scrolling
     * only shifts those views, so nothing is recycled; TwoWayView's own layout managers fill just
     * the visible area and recycle children that scroll out of it.
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int count = state.getItemCount();
        if (getWidth() <= 0 || count == 0) {
            removeAndRecycleAllViews(recycler);
            scrollY = contentHeight = 0;
            return;
        }
        detachAndScrapAttachedViews(recycler);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        float colW = width / (float) numColumns, rowH = width / (float) numRows;
        List<boolean[]> grid = new ArrayList<>();
        int usedRows = 0;
        Rect insets = new Rect();
        for (int i = 0; i < count; i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            LayoutParams lp = (LayoutParams) view.getLayoutParams();
            int cs = Math.min(Math.max(lp.colSpan, 1), numColumns), rs = Math.max(lp.rowSpan, 1);
            int row = 0, col;
            while ((col = fit(grid, row, cs, rs)) < 0) row++;
            while (grid.size() < row + rs) grid.add(new boolean[numColumns]);
            for (int r = row; r < row + rs; r++) for (int c = col; c < col + cs; c++) grid.get(r)[c] = true;
            usedRows = Math.max(usedRows, row + rs);

            int left = getPaddingLeft() + Math.round(col * colW);
            int right = getPaddingLeft() + Math.round((col + cs) * colW);
            int top = getPaddingTop() + Math.round(row * rowH) - scrollY;
            int bottom = getPaddingTop() + Math.round((row + rs) * rowH) - scrollY;
            calculateItemDecorationsForChild(view, insets);
            view.measure(
                    exactly(right - left - lp.leftMargin - lp.rightMargin - insets.left - insets.right),
                    exactly(bottom - top - lp.topMargin - lp.bottomMargin - insets.top - insets.bottom));
            layoutDecoratedWithMargins(view, left, top, right, bottom);
        }
        contentHeight = Math.round(usedRows * rowH) + getPaddingTop() + getPaddingBottom();
        int clamped = Math.max(0, Math.min(scrollY, contentHeight - getHeight()));
        offsetChildrenVertical(scrollY - clamped);
        scrollY = clamped;
    }

    private static int exactly(int size) {
        return View.MeasureSpec.makeMeasureSpec(Math.max(0, size), View.MeasureSpec.EXACTLY);
    }

    /** First free column for a cs x rs block at row, or -1. */
    private int fit(List<boolean[]> grid, int row, int cs, int rs) {
        for (int col = 0; col + cs <= numColumns; col++) {
            boolean free = true;
            for (int r = row; free && r < row + rs && r < grid.size(); r++)
                for (int c = col; free && c < col + cs; c++) free = !grid.get(r)[c];
            if (free) return col;
        }
        return -1;
    }

    @Override
    public boolean canScrollVertically() { return contentHeight > getHeight(); }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(scrollY + dy, contentHeight - getHeight()));
        int delta = target - scrollY;
        scrollY = target;
        offsetChildrenVertical(-delta);
        return delta;
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) { return scrollY; }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) { return getHeight(); }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) { return contentHeight; }
}
