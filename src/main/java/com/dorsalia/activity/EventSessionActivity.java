/*
 * Displays one session of the current event, fetched from event-sessions/{id}, with at most three
 * comments, and lets members bookmark it, reserve a seat, cancel the reservation and show the
 * reservation code as a QR image. Each action posts to a sub-path through SessionCallback, which
 * redraws the view from the session in the answer. Comments are fetched separately on every
 * resume. The visible controls depend on membership and on whether the session carries an RSVP
 * code.
 */
package com.dorsalia.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import com.bumptech.glide.Glide;
import com.crystal.crystalpreloaders.widgets.CrystalPreloader;
import com.dorsalia.cell.CommentSessionCell;
import com.dorsalia.cell.SessionCell;
import com.dorsalia.data.Comment;
import com.dorsalia.data.CommentResponse;
import com.dorsalia.data.EventSession;
import com.dorsalia.data.HttpCallback;
import com.dorsalia.data.SessionDetailResponse;
import com.dorsalia.utils.RestClientUtils;
import com.dorsalia.utils.Utils;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jaychang.srv.SimpleRecyclerView;
import me.relex.circleindicator.CircleIndicator;
import xyz.santeri.wvp.WrappingViewPager;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.iime.mobile.R;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.MultipartBody;

import timber.log.Timber;

/**
 * One session (extra EXTRA_SESSION_ID): details, pictures, bookmark, RSVP and QR code, latest comments.
 */
public class EventSessionActivity extends BaseEventActivity {

    public static final String EXTRA_SESSION_ID = "sessionId";
    /**
     * Side length in pixels of the square QR bitmap.
     */
    private static final int QR_SIZE = 256;

    @BindView(R.id.txtToolbarTitle) TextView txtToolbarTitle;
    @BindView(R.id.btnBookmark) ImageView btnBookmark;
    @BindView(R.id.recyclerView) SimpleRecyclerView recyclerView;
    @BindView(R.id.progressbar) CrystalPreloader progressbar;
    @BindView(R.id.LayoutToolbar) ViewGroup LayoutToolbar;
    @BindView(R.id.LayoutEmptyState) ViewGroup LayoutEmptyState;
    @BindView(R.id.txtEmptyState) TextView txtEmptyState;
    @BindView(R.id.imgEmptyState) ImageView imgEmptyState;
    @BindView(R.id.txtTitle) TextView txtTitle;
    @BindView(R.id.txtTime) TextView txtTime;
    @BindView(R.id.txtVenue) TextView txtVenue;
    @BindView(R.id.txtVenueDesc) TextView txtVenueDesc;
    @BindView(R.id.imgBackSend) ImageView imgBackSend;
    @BindView(R.id.LayoutAddComment) ViewGroup LayoutAddComment;
    @BindView(R.id.txtReadAllComment) TextView txtReadAllComment;
    @BindView(R.id.btnSeeAllComment) Button btnSeeAllComment;
    @BindView(R.id.btnBuyTicket) Button btnBuyTicket;
    @BindView(R.id.indicator) CircleIndicator indicator;
    @BindView(R.id.viewpager) WrappingViewPager viewPager;
    @BindView(R.id.layoutRsvp) ViewGroup layoutRsvp;
    @BindView(R.id.btnCancelRsvp) TextView btnCancelRsvp;
    @BindView(R.id.btnQr) ImageView btnQr;
    @BindView(R.id.txtSeats) TextView txtSeats;
    @BindView(R.id.btnJoin) TextView btnJoin;

    /**
     * Null until the first successful SessionCallback answer; showSession and onShowQr read it.
     */
    EventSession session;
    String path;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_session);
        ButterKnife.bind(this);
        // Session id 15 gives event-sessions/15, the base of every request here; a missing extra
        // gives id 0.
        path = "event-sessions/" + getIntent().getLongExtra(EXTRA_SESSION_ID, 0);
        progressbar.setVisibility(View.VISIBLE);
        // The session itself loads once here; comments are left to onResume, which runs after
        // onCreate.
        RestClientUtils.get(path, null, new SessionCallback());
    }

    @Override protected void onResume() {
        super.onResume();
        // Loaded on every return, so a comment added in CommentActivity shows.
        loadComments();
    }

    private void loadComments() {
        // limit=3 asks for at most three comments; the full list lives in CommentActivity.
        RestClientUtils.get(path + "/comments?limit=3", null, new HttpCallback() {
            @Override public void onFailure(Call call, IOException e) {
                Timber.e("SESSION COMMENT Failed String, response:" + e);
                Utils.showAlert(activity, getString(R.string.err_connect_title), getString(R.string.err_connect_desc));
            }

            @Override public void onResponse(Call call, int code, String response) {
                if (code == 200 || code == 201) {
                    Timber.i("SESSION COMMENT Fetch JSONObject response:" + response);
                    List<Comment> comments = new Gson().fromJson(response, CommentResponse.class).getData();
                    // Cleared first, so each resume replaces the comments rather than appending to
                    // them.
                    recyclerView.removeAllCells();
                    for (Comment comment : comments) {
                        recyclerView.addCell(new CommentSessionCell(comment));
                    }
                    // The empty state follows the parsed list, not the recycler's contents.
                    LayoutEmptyState.setVisibility(comments.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    Timber.e("SESSION COMMENT Failed JSON, code:" + code + ", response:" + response);
                    Utils.showAlert(activity, "", Utils.getErrorMessage(activity, response));
                }
            }
        });
    }

    private void showSession() {
        txtToolbarTitle.setText(session.getTitle());
        txtTitle.setText(session.getTitle());
        // Time text comes from SessionCell.getTime, the same helper the session cells use.
        txtTime.setText(SessionCell.getTime(session));
        txtVenue.setText(session.getVenue());
        txtVenueDesc.setText(session.getDescription());
        txtSeats.setText(getString(R.string.session_seats_left, session.getSeatsLeft()));
        btnBookmark.setImageResource(session.isBookmarked() ? R.drawable.ic_bookmark_active : R.drawable.ic_bookmark);
        // A non-null RSVP code means the user holds a seat.
        boolean rsvp = session.getRsvpCode() != null;
        // Three cases: a non-member sees only the ticket button, a member without a code sees
        // Join, and a member with a code sees the RSVP panel with cancel and QR.
        btnBuyTicket.setVisibility(event.isMember() ? View.GONE : View.VISIBLE);
        btnJoin.setVisibility(event.isMember() && !rsvp ? View.VISIBLE : View.GONE);
        layoutRsvp.setVisibility(event.isMember() && rsvp ? View.VISIBLE : View.GONE);
        // The pager is built only on the first answer; later answers from bookmark or RSVP posts
        // keep the existing pages and indicator.
        if (viewPager.getAdapter() == null) {
            final List<String> urls = session.getPictureUrls();
            viewPager.setAdapter(new PagerAdapter() {
                @Override public int getCount() {
                    return urls.size();
                }

                @Override public boolean isViewFromObject(View view, Object object) {
                    // The key object for each page is the ImageView itself, so view and key match
                    // by identity.
                    return view == object;
                }

                @Override public Object instantiateItem(ViewGroup container, int position) {
                    ImageView img = new ImageView(activity);
                    img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    Glide.with(activity).load(urls.get(position)).into(img);
                    // The pager expects instantiateItem to add the page to the container;
                    // destroyItem below removes it again.
                    container.addView(img);
                    return img;
                }

                @Override public void destroyItem(ViewGroup container, int position, Object object) {
                    container.removeView((View) object);
                }
            });
            // Bound after the adapter is set so the indicator sees the page count.
            indicator.setViewPager(viewPager);
        }
    }

    /** Posts to the session's bookmark or rsvp with the intended verb. */
    private void postSession(String action, String method) {
        progressbar.setVisibility(View.VISIBLE);
        // The HTTP request is always a post; _method carries the verb, so cancelling an RSVP posts
        // to path/rsvp with _method DELETE.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("_method", method).build();
        // The answer carries the session, so SessionCallback redraws the bookmark icon, seats and
        // RSVP panel from it.
        RestClientUtils.post(activity, path + "/" + action, body, new SessionCallback());
    }

    @OnClick(R.id.btnBookmark) public void onBookmark() {
        // Uses POST whether or not the session is already bookmarked; the icon follows the
        // bookmark flag in the answer.
        postSession("bookmark", "POST");
    }

    @OnClick({R.id.LayoutAddComment, R.id.txtReadAllComment, R.id.btnSeeAllComment, R.id.viewAddComment}) public void onOpenComment() {
        // Hands on the same session id read from this screen's intent.
        startActivity(new Intent(this, CommentActivity.class)
                .putExtra(EXTRA_SESSION_ID, getIntent().getLongExtra(EXTRA_SESSION_ID, 0)));
    }

    @OnClick(R.id.btnBuyTicket) public void onBuyTicket() {
        Utils.openURL(this, event.getTicketUrl());
    }

    @OnClick(R.id.btnCancelRsvp) public void onCancelRsvp() {
        // Asks first; only Yes posts the DELETE, while No just closes the dialog.
        new AlertDialog.Builder(this)
                .setMessage(R.string.session_cancel_rsvp_confirmation)
                .setPositiveButton(R.string.yes, (dialog, which) -> postSession("rsvp", "DELETE"))
                .setNeutralButton(R.string.no, null)
                .show();
    }

    @OnClick(R.id.btnQr) public void onShowQr() {
        try {
            // Encodes the RSVP code into a QR_SIZE by QR_SIZE matrix.
            BitMatrix matrix = new QRCodeWriter().encode(session.getRsvpCode(), BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE);
            int[] pixels = new int[QR_SIZE * QR_SIZE];
            for (int i = 0; i < pixels.length; i++) {
                // Row-major fill: index i is column i % 256 and row i / 256, so i = 300 is x 44, y
                // 1; set cells are black, others white.
                pixels[i] = matrix.get(i % QR_SIZE, i / QR_SIZE) ? Color.BLACK : Color.WHITE;
            }
            ImageView img = new ImageView(this);
            // RGB_565 stores the pixels without an alpha channel.
            img.setImageBitmap(Bitmap.createBitmap(pixels, QR_SIZE, QR_SIZE, Bitmap.Config.RGB_565));
            new AlertDialog.Builder(this).setTitle(session.getRsvpCode()).setView(img)
                    .setPositiveButton(R.string.close, null).show();
        } catch (WriterException e) {
            Timber.e("QR Failed: " + e);
        }
    }

    @OnClick(R.id.btnJoin) public void onSessionJoin() {
        // On success the answer carries the RSVP code, so showSession swaps Join for the RSVP
        // panel.
        postSession("rsvp", "POST");
    }

    @OnClick(R.id.btnBack) public void onBack() {
        onBackPressed();
    }

    /** Shows the session the server answers, or its refusal message. */
    private class SessionCallback implements HttpCallback {
        @Override public void onFailure(Call call, IOException e) {
            Timber.e("SESSION Failed String, response:" + e);
            Utils.showAlert(activity, getString(R.string.err_connect_title), getString(R.string.err_connect_desc));
            progressbar.setVisibility(View.GONE);
        }

        @Override public void onResponse(Call call, int code, String response) {
            // Hidden first, so every answer, success or not, stops the indicator.
            progressbar.setVisibility(View.GONE);
            if (code == 200 || code == 201) {
                Timber.i("SESSION Fetch JSONObject response:" + response);
                session = new Gson().fromJson(response, SessionDetailResponse.class).getData();
                showSession();
            } else {
                Timber.e("SESSION Failed JSON, code:" + code + ", response:" + response);
                Utils.showAlert(activity, "", Utils.getErrorMessage(activity, response));
            }
        }
    }
}
