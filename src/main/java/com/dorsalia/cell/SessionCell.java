/*
 * Shows one EventSession as a row and, through the static load, fetches the current event's
 * sessions from "event-sessions" into a SimpleRecyclerView. load sends the event id, plus
 * bookmarked=1 for the bookmarks list, and keeps the progress bar visible until a reply comes. On
 * success it replaces every cell and shows or hides the empty state. A tap on a cell opens
 * EventSessionActivity with the event as JSON and the session's id. getTime builds the time range
 * shown in each row and is public so other code can reuse it.
 */
package com.dorsalia.cell;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsalia.activity.BaseEventActivity;
import com.dorsalia.activity.EventSessionActivity;
import com.dorsalia.data.EventSession;
import com.dorsalia.data.EventSessionResponse;
import com.dorsalia.data.HttpCallback;
import com.dorsalia.utils.RestClientUtils;
import com.dorsalia.utils.Utils;
import com.google.gson.Gson;
import com.iime.mobile.R;
import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleRecyclerView;
import com.jaychang.srv.SimpleViewHolder;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import timber.log.Timber;

/**
 * One session row: title, time and venue (the Sessions tab and Bookmarks).
 */
public class SessionCell extends SimpleCell<EventSession, SessionCell.ViewHolder> {

    public SessionCell(EventSession item) {
        super(item);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.session_item;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
        return new ViewHolder(cellView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, int position, Context context, Object payload) {
        holder.txtTitle.setText(getItem().getTitle());
        // The row's time text comes from getTime, which combines the start and end strings.
        holder.txtTime.setText(getTime(getItem()));
        holder.txtVenue.setText(getItem().getVenue());
    }

    @Override
    protected long getItemId() {
        return getItem().getId();
    }

    /**
     * The start shows weekday, day, month, year and hour:minute, while the end shows only
     * hour:minute after " - ". A session that ends on a later day therefore shows only its end
     * time, without that day.
     */
    public static String getTime(EventSession session) {
        return Utils.getFormattedEventDate(session.getStartDate(), "EEE, dd MMM yyyy HH:mm") + " - "
                + Utils.getFormattedEventDate(session.getEndDate(), "HH:mm");
    }

    /**
     * Loads the event's (bookmarked) sessions into the list, a tap opens one; emptyState shows when none.
     */
    public static void load(final BaseEventActivity activity, final SimpleRecyclerView list, final View progressbar,
                            final View emptyState, boolean bookmarked) {
        HashMap<String, String> params = new HashMap<>();
        // The params map holds strings, so the long id is converted here.
        params.put("eventId", String.valueOf(activity.getEvent().getId()));
        // For the full list the parameter is left out altogether rather than sent as "0".
        if (bookmarked) {
            params.put("bookmarked", "1");
        }
        // Both callbacks hide the bar again, on failure and on any status code.
        progressbar.setVisibility(View.VISIBLE);
        RestClientUtils.get("event-sessions", params, new HttpCallback() {
            @Override public void onFailure(Call call, IOException e) {
                Timber.e("SESSIONS Failed String, response:" + e);
                Utils.showAlert(activity, activity.getString(R.string.err_connect_title), activity.getString(R.string.err_connect_desc));
                // On a connection failure the existing cells and the empty state are left as they
                // were.
                progressbar.setVisibility(View.GONE);
            }

            @Override public void onResponse(Call call, int code, String response) {
                progressbar.setVisibility(View.GONE);
                if (code == 200 || code == 201) {
                    Timber.i("SESSIONS Fetch JSONObject response:" + response);
                    List<EventSession> sessions = new Gson().fromJson(response, EventSessionResponse.class).getData();
                    // Old cells are removed only after the body has been parsed, so an error
                    // answer keeps the previous list on screen.
                    list.removeAllCells();
                    for (EventSession session : sessions) {
                        SessionCell cell = new SessionCell(session);
                        // The lambda calls activity.getEvent() at tap time, so the extra holds the
                        // event as it stands when the row is tapped, not when it was loaded.
                        cell.setOnCellClickListener2((c, holder, item) -> activity.startActivity(
                                new Intent(activity, EventSessionActivity.class)
                                        .putExtra(BaseEventActivity.EXTRA_EVENT, new Gson().toJson(activity.getEvent()))
                                        .putExtra(EventSessionActivity.EXTRA_SESSION_ID, item.getId())));
                        list.addCell(cell);
                    }
                    // emptyState may be null for callers that have no empty view. It is updated
                    // only on success.
                    if (emptyState != null) {
                        emptyState.setVisibility(sessions.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                } else {
                    // On any other status code the list and the empty state stay unchanged, and
                    // only an alert shows.
                    Timber.e("SESSIONS Failed JSON, code:" + code + ", response:" + response);
                    Utils.showAlert(activity, "", Utils.getErrorMessage(activity, response));
                }
            }
        });
    }

    public static class ViewHolder extends SimpleViewHolder {
        TextView txtTitle;
        TextView txtTime;
        TextView txtVenue;

        /**
         * The three text views are found once per holder and reused whenever the row is bound
         * again.
         */
        ViewHolder(View view) {
            super(view);
            txtTitle = view.findViewById(R.id.txtTitle);
            txtTime = view.findViewById(R.id.txtTime);
            txtVenue = view.findViewById(R.id.txtVenue);
        }
    }
}
