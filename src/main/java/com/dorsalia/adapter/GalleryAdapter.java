/*
 * Binds gallery entries to a TwoWayView grid and gives each cell a row and column span from a
 * repeating position pattern. Each cell shows either a looping video player or an image loaded
 * with Glide. Spans are computed only during binding, so a setPatternType change reaches a cell
 * only when that cell is next bound.
 */
package com.dorsalia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsalia.data.PhotoGallery;
import com.dorsalia.mobile.MainApp;
import com.dorsalia.module.GlideApp;
import com.iime.mobile.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;

import org.lucasr.twowayview.widget.SpannableGridLayoutManager;
import org.lucasr.twowayview.widget.TwoWayView;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.SimpleViewHolder> {
    public static final String   IMAGE_PATTERN = "image_pattern";
    public static final String   VIDEO_PATTERN = "video_pattern";
    private final Context           context;
    private final TwoWayView        mRecyclerView;
    private ArrayList<PhotoGallery> arrData;
    /**
     * Any value other than VIDEO_PATTERN, including an unknown string, uses the image pattern.
     */
    private String                  patternType = IMAGE_PATTERN;

    public GalleryAdapter(Context context,
                          TwoWayView mRecyclerView,
                          ArrayList<PhotoGallery> data) {
        this.context = context;
        this.mRecyclerView = mRecyclerView;
        setData(data);
    }

    public void setPatternType(String patternType) {
        this.patternType = patternType;
    }

    /**
     * A null list becomes empty, so getItemCount returns 0. A non-null list is kept by reference,
     * and the adapter is not notified here.
     */
    public void setData(ArrayList<PhotoGallery> data) {
        if (data == null) {
            arrData = new ArrayList<>();
        } else {
            arrData = data;
        }
    }

    @Override
    public GalleryAdapter.SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent lets the inflater build layout params through the grid's layout manager,
        // which the SpannableGridLayoutManager.LayoutParams cast in onBindViewHolder relies on.
        View v = LayoutInflater.from(context).inflate(R.layout.gallery_item, parent, false);
        return new SimpleViewHolder(v);
    }

    @Override
    public void onBindViewHolder(GalleryAdapter.SimpleViewHolder viewHolder, int position) {
        View view = viewHolder.itemView;

        PhotoGallery photoGallery = arrData.get(position);

        // Span sizes repeat in a fixed pattern depending on the pattern type
        final SpannableGridLayoutManager.LayoutParams lp =
                (SpannableGridLayoutManager.LayoutParams) view.getLayoutParams();

        int itemSpanColumns, itemSpanRows, index;

        if (patternType.equals(VIDEO_PATTERN)) {
            // The video pattern repeats every 14 items. For example, position 15 gives index 1, a
            // cell 3 columns wide and 2 rows high, and position 22 gives index 8, a 4 by 3 cell.
            index = position % 14;

            switch (index) {
                case 0:
                    itemSpanColumns = 4;
                    break;
                case 1:
                    itemSpanColumns = 3;
                    break;
                case 4:
                    itemSpanColumns = 4;
                    break;
                case 6:
                    itemSpanColumns = 3;
                    break;
                case 8:
                    itemSpanColumns = 4;
                    break;
                case 9:
                    itemSpanColumns = 2;
                    break;
                default:
                    itemSpanColumns = 1;
                    break;
            }

            switch (index) {
                case 0:
                    itemSpanRows = 3;
                    break;
                case 1:
                    itemSpanRows = 2;
                    break;
                case 4:
                    itemSpanRows = 3;
                    break;
                case 6:
                    itemSpanRows = 2;
                    break;
                case 8:
                    itemSpanRows = 3;
                    break;
                case 9:
                    itemSpanRows = 2;
                    break;
                default:
                    itemSpanRows = 1;
                    break;
            }
        } else {
            // The image pattern repeats every 11 items. Indexes 0 and 4 span 3 columns by 2 rows,
            // index 6 spans 2 by 2, and all others take 1 by 1; for example, position 17 gives
            // index 6.
            index = position % 11;

            switch (index) {
                case 0:
                    itemSpanColumns = 3;
                    break;
                case 4:
                    itemSpanColumns = 3;
                    break;
                case 6:
                    itemSpanColumns = 2;
                    break;
                default:
                    itemSpanColumns = 1;
                    break;
            }

            switch (index) {
                case 0:
                    itemSpanRows = 2;
                    break;
                case 4:
                    itemSpanRows = 2;
                    break;
                case 6:
                    itemSpanRows = 2;
                    break;
                default:
                    itemSpanRows = 1;
                    break;
            }
        }

        // setLayoutParams requests a new layout, so it is called only when the recycled view's
        // spans differ from those this position needs.
        if (lp.rowSpan != itemSpanRows || lp.colSpan != itemSpanColumns) {
            lp.rowSpan = itemSpanRows;
            lp.colSpan = itemSpanColumns;

            view.setLayoutParams(lp);
        }

        // Both views are hidden first because a recycled holder may have shown the other kind of
        // item; exactly one is then made visible.
        viewHolder.imgPicture.setVisibility(View.GONE);
        viewHolder.jcVideoPlayer.setVisibility(View.GONE);

        // A type of 1 goes to the video player with the item's URL. Every other type is loaded as
        // an image, with the placeholder shown while loading and on error.
        if (photoGallery.getType() == 1) {
            viewHolder.jcVideoPlayer.setVisibility(View.VISIBLE);
            viewHolder.jcVideoPlayer.setUp(photoGallery.getUrl(), JCVideoPlayerStandard.SCREEN_LAYOUT_LIST, "");
        } else {
            // Glide is tied to the application instance rather than the view's context, so an
            // activity or fragment lifecycle does not cancel these requests.
            GlideApp.with(MainApp.getInstance())
                    .load(photoGallery.getUrl())
                    .placeholder(R.mipmap.gallery_placeholder)
                    .error(R.mipmap.gallery_placeholder)
                    .into(viewHolder.imgPicture);

            viewHolder.imgPicture.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return arrData.size();
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgPicture) ImageView                imgPicture;
        @BindView(R.id.videoplayer) JCVideoPlayerStandard   jcVideoPlayer;

        private boolean needStart = true;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // loop is set after ButterKnife.bind because the player field is null until binding
            // fills it.
            jcVideoPlayer.loop = true;
        }

        public JCVideoPlayerStandard getJcVideoPlayer() {
            return jcVideoPlayer;
        }

        /**
         * Presses the player's start button at most once per holder. needStart is not reset in
         * this class, so later calls on the same holder do nothing, even after it is rebound.
         */
        public void startVideoPlayer() {
            if (jcVideoPlayer != null && needStart) {
                jcVideoPlayer.startButton.performClick();
                needStart = false;
            }
        }
    }
}
