/*
 * Shows every comment of one session and posts new ones, both against the same path built from the
 * session id in the intent. Loading clears the recycler and refills it from the server; a
 * successful post clears the input field and reloads the whole list. Both requests share
 * CommentCallback, which hides the progress indicator, reports failures and hands a success body
 * to the request's own onSuccess.
 */
package com.dorsalia.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorsalia.cell.CommentCell;
import com.dorsalia.data.Comment;
import com.dorsalia.data.CommentResponse;
import com.dorsalia.data.HttpCallback;
import com.dorsalia.utils.RestClientUtils;
import com.dorsalia.utils.Utils;
import com.google.gson.Gson;
import com.iime.mobile.R;
import com.jaychang.srv.SimpleRecyclerView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.MultipartBody;

import timber.log.Timber;

/**
 * Every comment of a session (extra EXTRA_SESSION_ID), and a field to add one.
 */
public class CommentActivity extends BaseActivity {

    SimpleRecyclerView recyclerView;
    View progressbar;
    EditText edtComment;
    String path;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        recyclerView = findViewById(R.id.recyclerView);
        progressbar = findViewById(R.id.progressbar);
        edtComment = findViewById(R.id.edtComment);
        ((TextView) findViewById(R.id.txtToolbarTitle)).setText(R.string.comments);
        findViewById(R.id.btnBack).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.btnSend).setOnClickListener(v -> onSend());
        // With session id 42 the path is event-sessions/42/comments; a missing extra gives id 0
        // and event-sessions/0/comments.
        path = "event-sessions/" + getIntent().getLongExtra(EventSessionActivity.EXTRA_SESSION_ID, 0) + "/comments";
        loadData();
    }

    private void loadData() {
        progressbar.setVisibility(View.VISIBLE);
        RestClientUtils.get(path, null, new CommentCallback() {
            @Override void onSuccess(String response) {
                Timber.i("COMMENT Fetch JSONObject response:" + response);
                // Cleared before adding, so the reload after a post does not duplicate the
                // comments already shown.
                recyclerView.removeAllCells();
                for (Comment comment : new Gson().fromJson(response, CommentResponse.class).getData()) {
                    recyclerView.addCell(new CommentCell(comment));
                }
            }
        });
    }

    private void onSend() {
        String comment = edtComment.getText().toString().trim();
        // Trimmed first, so a comment of only spaces is rejected with a toast and nothing is sent.
        if (comment.isEmpty()) {
            Utils.showToast(this, getString(R.string.err_empty_comment), true);
            return;
        }
        Utils.hideAllSoftKeyboard(edtComment, true);
        progressbar.setVisibility(View.VISIBLE);
        // A multipart form carrying the single field comment.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("comment", comment).build();
        RestClientUtils.post(activity, path, body, new CommentCallback() {
            @Override void onSuccess(String response) {
                Timber.i("COMMENT Post JSONObject response:" + response);
                edtComment.setText("");
                // Reloads from the server rather than inserting the new comment locally, so the
                // list shows it as the server stored it.
                loadData();
            }
        });
    }

    /** Shows failures; hands a success body to onSuccess. */
    private abstract class CommentCallback implements HttpCallback {
        @Override public void onFailure(Call call, IOException e) {
            Timber.e("COMMENT Failed String, response:" + e);
            Utils.showAlert(activity, getString(R.string.err_connect_title), getString(R.string.err_connect_desc));
            progressbar.setVisibility(View.GONE);
        }

        @Override public void onResponse(Call call, int code, String response) {
            // Hidden before branching, so success and error both stop the indicator.
            progressbar.setVisibility(View.GONE);
            if (code == 200 || code == 201) {
                onSuccess(response);
            } else {
                Timber.e("COMMENT Failed JSON, code:" + code + ", response:" + response);
                Utils.showAlert(activity, "", Utils.getErrorMessage(activity, response));
            }
        }

        /**
         * Called only for status 200 or 201, with the raw response body.
         */
        abstract void onSuccess(String response);
    }
}
