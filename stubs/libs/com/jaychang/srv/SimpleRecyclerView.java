// Stand-in for SimpleRecyclerView (com.jaychang.srv): a vertical list of SimpleCells with section headers.
package com.jaychang.srv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaychang.srv.decoration.SectionHeaderProviderAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "rawtypes"})
public class SimpleRecyclerView extends RecyclerView {
    private final List<SimpleCell> cells = new ArrayList<>();
    private final CellAdapter adapter = new CellAdapter();
    private SectionDecoration section;

    public SimpleRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Always a vertical LinearLayoutManager: this stub ignores attrs, where the library reads
        // its layout mode, grid span count and divider options.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        setAdapter(adapter);
        adapter.registerAdapterDataObserver(new AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Appends (addCell) keep cached headers valid; removeAllCells lands here.
                if (section != null) section.headers.clear();
            }
        });
    }

    public void addCell(SimpleCell cell) {
        cells.add(cell);
        adapter.notifyItemInserted(cells.size() - 1);
    }

    public void removeAllCells() {
        cells.clear();
        adapter.notifyDataSetChanged();
    }

    public void setSectionHeader(SectionHeaderProviderAdapter<?> provider) {
        if (section != null) removeItemDecoration(section);
        section = provider == null ? null : new SectionDecoration(provider);
        if (section != null) addItemDecoration(section);
    }

    private class CellAdapter extends Adapter<SimpleViewHolder> {
        private final List<Class<?>> types = new ArrayList<>();

        @Override
        public int getItemCount() { return cells.size(); }

        @Override
        public int getItemViewType(int position) {
            Class<?> type = cells.get(position).getClass();
            if (!types.contains(type)) types.add(type);
            return types.indexOf(type);
        }

        @Override
        public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            SimpleCell cell = null;
            for (int i = 0; cell == null || cell.getClass() != types.get(viewType); i++) cell = cells.get(i);
            View view = LayoutInflater.from(parent.getContext()).inflate(cell.getLayoutRes(), parent, false);
            final SimpleViewHolder holder = cell.onCreateViewHolder(parent, view);
            holder.itemView.setOnClickListener(v -> {
                int pos = holder.getAdapterPosition();
                if (pos == NO_POSITION || pos >= cells.size()) return;
                SimpleCell c = cells.get(pos);
                if (c.clickListener != null) c.clickListener.onCellClicked(c, holder, c.getItem());
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(SimpleViewHolder holder, int position) {
            cells.get(position).onBindViewHolder(holder, position, getContext(), null);
        }
    }

    /** Draws a header above the first row of each section, optionally pinning the current one. */
    private class SectionDecoration extends ItemDecoration {
        final SectionHeaderProviderAdapter p;
        final SparseArray<View> headers = new SparseArray<>();

        SectionDecoration(SectionHeaderProviderAdapter p) { this.p = p; }

        Object item(int pos) { return cells.get(pos).getItem(); }

        boolean isStart(int pos) { return pos == 0 || !p.isSameSection(item(pos - 1), item(pos)); }

        int position(View child) {
            int pos = getChildAdapterPosition(child);
            return pos < cells.size() ? pos : NO_POSITION;
        }

        View header(int pos) {
            View h = headers.get(pos);
            if (h == null) {
                h = p.getSectionHeaderView(item(pos), pos);
                headers.put(pos, h);
            }
            int w = Math.max(0, getLayoutManager().getWidth() - getPaddingLeft() - getPaddingRight());
            if (h.getMeasuredWidth() != w || h.isLayoutRequested()) {
                ViewGroup.LayoutParams lp = h.getLayoutParams();
                int hSpec = lp != null && lp.height >= 0
                        ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                h.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), hSpec);
                h.layout(0, 0, h.getMeasuredWidth(), h.getMeasuredHeight());
            }
            return h;
        }

        void draw(Canvas c, View h, int top) {
            c.save();
            c.translate(getPaddingLeft(), top);
            h.draw(c);
            c.restore();
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            int pos = position(view);
            if (pos != NO_POSITION && isStart(pos)) {
                outRect.top = header(pos).getMeasuredHeight() + p.getSectionHeaderMarginTop(item(pos), pos);
            }
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, State state) {
            int pinned = getPaddingTop(), first = NO_POSITION, firstTop = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                int pos = position(child);
                if (pos == NO_POSITION) continue;
                int top = child.getTop() + (int) child.getTranslationY();
                if (isStart(pos)) draw(c, header(pos), top - header(pos).getMeasuredHeight());
                if (child.getBottom() + child.getTranslationY() > pinned && (first == NO_POSITION || pos < first)) {
                    first = pos;
                    firstTop = top;
                }
            }
            if (!p.isSticky() || first == NO_POSITION) return;
            int start = first;
            while (!isStart(start)) start--;
            View h = header(start);
            int hh = h.getMeasuredHeight();
            // The section's own header is fully in view: nothing to pin.
            if (start == first && firstTop - hh >= pinned) return;
            int y = pinned;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                int pos = position(child);
                if (pos != NO_POSITION && pos > first && isStart(pos)) {
                    int nextTop = child.getTop() + (int) child.getTranslationY() - header(pos).getMeasuredHeight();
                    y = Math.min(y, nextTop - hh);
                }
            }
            draw(c, h, y);
        }
    }
}
