/*
 * Shows the event's gallery in a grid, as photos or videos depending on the pattern passed to
 * newInstance. onCreateView builds the adapter over the shared items list, then requests
 * "event-galleries" for the host event with a type derived from the pattern. The answer is
 * appended to items and the adapter is refreshed, all on the main thread, because RestClientUtils
 * posts its callbacks there. A scroll listener starts the player of each on-screen item of type 1,
 * and onPause releases every video player.
 */
package com.dorsalia.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsalia.activity.BaseEventActivity;
import com.dorsalia.adapter.GalleryAdapter;
import com.dorsalia.data.HttpCallback;
import com.dorsalia.data.PhotoGallery;
import com.dorsalia.data.PhotoGalleryResponse;
import com.dorsalia.utils.RestClientUtils;
import com.dorsalia.utils.Utils;
import com.google.gson.Gson;
import com.iime.mobile.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.lucasr.twowayview.widget.SpannableGridLayoutManager;
import org.lucasr.twowayview.widget.TwoWayView;

import timber.log.Timber;

/** The event's photos or videos in a spannable grid; a video plays when it first comes into view. */
public class AgendaGalleryFragment extends ScrollFragment {

    /**
     * Shared with the adapter, which renders it, so the adapter must be notified after every
     * change.
     */
    private final ArrayList<PhotoGallery> items = new ArrayList<>();

    public static AgendaGalleryFragment newInstance(String pattern) {
        Bundle args = new Bundle();
        // Kept in the arguments so the pattern is still available when the system recreates the
        // fragment; onCreateView reads it back under the same key.
        args.putString("bundle_pattern", pattern);
        AgendaGalleryFragment fragment = new AgendaGalleryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_gallery, container, false);
        TwoWayView recyclerView = v.findViewById(R.id.recyclerView);
        View progressbar = v.findViewById(R.id.progressbar);
        String pattern = getArguments().getString("bundle_pattern");
        GalleryAdapter adapter = new GalleryAdapter(activity, recyclerView, items);
        adapter.setPatternType(pattern);
        recyclerView.setLayoutManager(new SpannableGridLayoutManager(SpannableGridLayoutManager.Orientation.VERTICAL, 4, 4));
        recyclerView.setAdapter(adapter);
        // Runs after layouts too.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // A child counts as on screen when any part of it overlaps the list's height. For
                // example, with a height of 800 a child spanning -50..150 qualifies, while one at
                // 800..1000 does not.
                for (int i = 0; i < rv.getChildCount(); i++) {
                    View c = rv.getChildAt(i);
                    if (c.getBottom() > 0 && c.getTop() < rv.getHeight() && items.get(rv.getChildAdapterPosition(c)).getType() == 1)
                        ((GalleryAdapter.SimpleViewHolder) rv.getChildViewHolder(c)).startVideoPlayer();
                }
            }
        });

        // Hidden again in both callbacks, whichever way the request ends.
        progressbar.setVisibility(View.VISIBLE);
        HashMap<String, String> params = new HashMap<>();
        params.put("eventId", String.valueOf(((BaseEventActivity) activity).getEvent().getId()));
        // The server's type is "1" for the video pattern and "0" for anything else, including the
        // image pattern.
        params.put("type", GalleryAdapter.VIDEO_PATTERN.equals(pattern) ? "1" : "0");
        RestClientUtils.get("event-galleries", params, new HttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Timber.e("GALLERY Failed, response:" + e);
                Utils.showAlert(activity, getString(R.string.err_connect_title), getString(R.string.err_connect_desc));
                progressbar.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Call call, int code, String response) {
                if (code != 200) {
                    // Non-200 answers take the same path as network errors, so the alert shows and
                    // the spinner hides; the exception message is the code followed by the body.
                    onFailure(call, new IOException(code + " " + response));
                    return;
                }
                Timber.i("GALLERY Fetch JSONObject response:%s", response);
                items.addAll(new Gson().fromJson(response, PhotoGalleryResponse.class).getData());
                adapter.notifyDataSetChanged();
                progressbar.setVisibility(View.GONE);
            }
        });
        return v;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases every player the scroll listener may have started, so none keeps playing while
        // the fragment is paused.
        JCVideoPlayer.releaseAllVideos();
    }
}
