/*
 * Runs the change-password screen. onSave checks the three inputs in order, then sends the old and
 * new passwords as a multipart form to "users/password" with "_method" set to PATCH, and shows a
 * progress dialog while the request runs. onSave, the HTTP callbacks and onDestroy share
 * progressDialog and reqCall: onDestroy cancels a call still in flight and dismisses the dialog.
 * On success a dialog appears whose button closes the screen. On failure the user sees the
 * server's "message" or a generic error.
 */
package com.dorsalia.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsalia.data.HttpCallback;
import com.dorsalia.utils.RestClientUtils;
import com.dorsalia.utils.Utils;
import com.dorsalia.view.ProgressDialog;
import com.iime.mobile.R;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.MultipartBody;

import org.json.JSONObject;

import timber.log.Timber;

public class ChangePasswordActivity extends BaseActivity {

    @BindView(R.id.txtToolbarTitle) TextView txtToolbarTitle;
    @BindView(R.id.txtCurrentPassword) TextInputEditText txtCurrentPassword;
    @BindView(R.id.txtNewPassword) TextInputEditText txtNewPassword;
    @BindView(R.id.txtConfirmNewPassword) TextInputEditText txtConfirmNewPassword;
    @BindView(R.id.RootView) ViewGroup RootView;

    /**
     * Holds the dialog currently shown; it is replaced on each save and dismissed by the callbacks
     * or onDestroy.
     */
    ProgressDialog progressDialog;
    /**
     * The latest save request; cancelled when the screen is destroyed.
     */
    Call reqCall;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // Binding has to come after setContentView, because the views are looked up in the content
        // that call installs.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        txtToolbarTitle.setText(getString(R.string.change_password));

    }

    @Override protected void onDestroy() {
        if (reqCall != null) reqCall.cancel();
        Utils.dismissProgressDialog(progressDialog);
        super.onDestroy();
    }

    @OnClick(R.id.btnBack) public void onBack() {
        onBackPressed();
    }

    /**
     * Checks run in order and stop at the first failure, which shows a toast and moves focus to
     * that field. For example, current "abc", new "x" and confirm "y" pass the empty checks and
     * stop at the mismatch branch.
     */
    @OnClick(R.id.txtSave) public void onSave() {
        final String currentPassword = txtCurrentPassword.getText().toString();
        final String newPassword = txtNewPassword.getText().toString();
        String confirmNewPassword = txtConfirmNewPassword.getText().toString();

        // The empty checks use trim, so "   " counts as empty, but the untrimmed text is what gets
        // sent.
        if (currentPassword.trim().equals("")){
            Utils.showToast(this, getString(R.string.err_empty_current_password), true);
            txtCurrentPassword.requestFocus();
        } else if (newPassword.trim().equals("")){
            Utils.showToast(this, getString(R.string.err_empty_new_password), true);
            txtNewPassword.requestFocus();
        } else if (confirmNewPassword.trim().equals("")){
            Utils.showToast(this, getString(R.string.err_empty_confirm_password), true);
            txtConfirmNewPassword.requestFocus();
        } else if (newPassword.trim().length() > 0 && !confirmNewPassword.equals(newPassword)) {
            Utils.showToast(this, getString(R.string.err_match_new_password), true);
            txtConfirmNewPassword.requestFocus();
        } else {
            Utils.hideAllSoftKeyboard(RootView, true);
            // Dismisses any dialog left by an earlier save before a new one is shown, so two
            // dialogs never stack.
            Utils.dismissProgressDialog(progressDialog);
            progressDialog = ProgressDialog.show(this, "", getString(R.string.loading));
            // The back key can cancel the dialog but an outside touch cannot. Cancelling only
            // hides the dialog; reqCall runs until the screen is destroyed.
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);

            MultipartBody body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("oldPassword", currentPassword)
                    .addFormDataPart("password", newPassword)
                    .addFormDataPart("_method", "PATCH")
                    .build();

            // The call is stored so onDestroy can cancel it if the screen closes mid-request.
            reqCall = RestClientUtils.post(activity, "users/password", body, new HttpCallback() {
                @Override public void onFailure(Call call, IOException e) {
                    // Reached when no HTTP response arrives, as opposed to a response with an
                    // error code.
                    Timber.e("CHANGE PASSWORD Failed String, response:"+e);
                    Utils.showAlert(activity, getString(R.string.err_connect_title), getString(R.string.err_connect_desc));
                    Utils.dismissProgressDialog(progressDialog);
                }

                @Override public void onResponse(Call call, int code, String response) {
                    // Only 200 and 201 count as success. For example, a 422 with body
                    // {"message":"Wrong password"} shows "Wrong password", and a body that is not
                    // JSON falls back to the generic error.
                    if (code != 200 && code != 201) {
                        Timber.e("CHANGE PASSWORD Failed JSON, code:"+code+", response:"+response);
                        String message = getString(R.string.error);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            message = jsonObject.optString("message", getString(R.string.error));
                        } catch (Exception ignored) {}
                        Utils.showAlert(activity, "", message);
                        Utils.dismissProgressDialog(progressDialog);

                    } else {
                        Timber.i("CHANGE PASSWORD Fetch JSONObject response:"+response);

                        // The screen stays open until the user taps the button, which calls
                        // finish.
                        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
                        alertDialog.setTitle(getString(R.string.yay));
                        alertDialog.setMessage(getString(R.string.change_password_success));
                        alertDialog.setButton(getString(R.string.ok_cool), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        });
                        alertDialog.show();

                        // The progress dialog is dismissed only after the result alert has been
                        // shown.
                        Utils.dismissProgressDialog(progressDialog);
                    }

                }
            });
        }
    }

}
