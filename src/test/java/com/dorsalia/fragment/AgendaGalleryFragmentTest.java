/*
 * Adds a photo gallery fragment and a video gallery fragment to one AgendaActivity container. Once
 * the server's lists are bound, it checks their item counts and the grid spans of their first
 * rows.
 */
package com.dorsalia.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.dorsalia.ApiTestBase;
import com.dorsalia.activity.AgendaActivity;
import com.dorsalia.activity.BaseEventActivity;
import com.dorsalia.adapter.GalleryAdapter;
import com.iime.mobile.R;

import org.junit.Test;
import org.lucasr.twowayview.widget.SpannableGridLayoutManager;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class AgendaGalleryFragmentTest extends ApiTestBase {

    @Test
    public void bothTabsShowTheirSpans() {
        ActivityController<AgendaActivity> controller = Robolectric.buildActivity(AgendaActivity.class,
                new Intent().putExtra(BaseEventActivity.EXTRA_EVENT, "{\"id\":1}")).setup();
        Fragment photos = AgendaGalleryFragment.newInstance(GalleryAdapter.IMAGE_PATTERN);
        Fragment videos = AgendaGalleryFragment.newInstance(GalleryAdapter.VIDEO_PATTERN);
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(R.id.container, photos).add(R.id.container, videos).commitNow();
        // Photos have 12 items, the first spanning 3 columns by 2 rows and the second 1x1; videos
        // have 3 items, the first 4 by 3.
        waitFor(() -> !span(photos, 1).isEmpty() && !span(videos, 0).isEmpty());
        assertEquals("12:3x2 12:1x1 3:4x3", span(photos, 0) + " " + span(photos, 1) + " " + span(videos, 0));
        // Autoplay on mobile data (as here) shows the player's Wi-Fi tip.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        controller.pause();
    }

    /**
     * Returns "count:colSpanxrowSpan" for row i, for example "12:3x2" for a 12-item list whose row
     * spans 3 columns and 2 rows. It returns "" when that row has no bound holder yet, which keeps
     * waitFor polling.
     */
    private static String span(Fragment f, int i) {
        RecyclerView list = f.getView().findViewById(R.id.recyclerView);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
        if (h == null) return "";
        SpannableGridLayoutManager.LayoutParams lp = (SpannableGridLayoutManager.LayoutParams) h.itemView.getLayoutParams();
        return list.getAdapter().getItemCount() + ":" + lp.colSpan + "x" + lp.rowSpan;
    }
}
