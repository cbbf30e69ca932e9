/*
 * Reads the email, password and, for sign-up, the full name from the bound fields, checks them,
 * and posts them as a multipart form. Login posts to "auth/login" and sign-up posts to "users",
 * adding the name and any picked photo. Both paths share newForm for the email and password parts
 * and send for the request. A 200 or 201 answer is parsed as a LoginResponse, stored through
 * MainApp.saveSession, and closes the screen. ButterKnife.bind in onCreate must run before any
 * click handler, since every handler reads the bound views.
 */
package com.dorsalia.activity;

import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsalia.data.HttpCallback;
import com.dorsalia.data.LoginResponse;
import com.dorsalia.mobile.MainApp;
import com.dorsalia.utils.RestClientUtils;
import com.dorsalia.utils.Utils;
import com.dorsalia.view.ProgressDialog;
import com.google.gson.Gson;
import com.iime.mobile.R;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.MultipartBody;

import timber.log.Timber;

/**
 * Signs up (email, password, full name, photo) or logs in, keeps the session and returns to the event.
 */
public class RegisterActivity extends BaseActivity {

    /**
     * These views are null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.txtEmail) TextInputEditText txtEmail;
    @BindView(R.id.txtPassword) TextInputEditText txtPassword;
    @BindView(R.id.txtFullName) TextInputEditText txtFullName;
    @BindView(R.id.txtLogin) TextView txtLogin;
    @BindView(R.id.imgCamera) ImageView imgCamera;
    @BindView(R.id.imgUser) ImageView imgUser;
    @BindView(R.id.RootView) ViewGroup RootView;
    @BindView(R.id.LayoutCamera) ViewGroup LayoutCamera;

    /**
     * The current loading dialog; send hands the previous one to Utils.dismissProgressDialog
     * before replacing it, so repeated taps do not stack dialogs.
     */
    ProgressDialog progressDialog;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.txtLogin) public void onLogin() {
        // Passing false skips the full name check, so login needs only email and password.
        if (isFilled(false)) {
            send("auth/login", newForm());
        }
    }

    @OnClick(R.id.LayoutCamera) public void onPickImage() {
        showImagePicker(imgUser);
    }

    @OnClick(R.id.imgClose) public void onClose() {
        finish();
    }

    @OnClick(R.id.btnRegister) public void onRegister() {
        if (isFilled(true)) {
            // The name is trimmed like the email, while newForm sends the password untrimmed.
            MultipartBody.Builder builder = newForm().addFormDataPart("fullName", txtFullName.getText().toString().trim());
            // Any part addImagePart adds has to go on before send calls build, which freezes the
            // body.
            addImagePart(builder);
            send("users", builder);
        }
    }

    /** Toasts about the first empty field (the full name only when signing up). */
    private boolean isFilled(boolean withName) {
        // Fields are checked in order and the chain stops at the first blank one, so only one
        // toast shows. Text made only of spaces counts as blank. For example, with both email and
        // password empty, only the email message appears and the email field takes focus.
        if (txtEmail.getText().toString().trim().equals("")) {
            Utils.showToast(this, getString(R.string.err_empty_email), true);
            txtEmail.requestFocus();
        } else if (txtPassword.getText().toString().trim().equals("")) {
            Utils.showToast(this, getString(R.string.err_empty_password), true);
            txtPassword.requestFocus();
        } else if (withName && txtFullName.getText().toString().trim().equals("")) {
            Utils.showToast(this, getString(R.string.err_empty_full_name), true);
            txtFullName.requestFocus();
        } else {
            // Reached only when every required field has non-blank text.
            return true;
        }
        return false;
    }

    private MultipartBody.Builder newForm() {
        // FORM makes OkHttp send the body as multipart/form-data. The email is trimmed, but the
        // password goes exactly as typed, so leading or trailing spaces stay part of it.
        return new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("email", txtEmail.getText().toString().trim())
                .addFormDataPart("password", txtPassword.getText().toString());
    }

    private void send(String path, MultipartBody.Builder builder) {
        Utils.hideAllSoftKeyboard(RootView, true);
        // Closing the old dialog first means a quick second tap leaves only one dialog open.
        Utils.dismissProgressDialog(progressDialog);
        progressDialog = ProgressDialog.show(this, "", getString(R.string.loading));
        RestClientUtils.post(activity, path, builder.build(), new HttpCallback() {
            @Override public void onFailure(Call call, IOException e) {
                Timber.e("REGISTER Failed String, response:" + e);
                // The screen stays open after a connection failure, so the user can try again with
                // the same input.
                Utils.dismissProgressDialog(progressDialog);
                Utils.showAlert(activity, getString(R.string.err_connect_title), getString(R.string.err_connect_desc));
            }

            @Override public void onResponse(Call call, int code, String response) {
                Utils.dismissProgressDialog(progressDialog);
                // Both 200 and 201 count as success; any other code, such as 400, takes the error
                // branch.
                if (code == 200 || code == 201) {
                    Timber.i("REGISTER Fetch JSONObject response:" + response);
                    // The session is saved before finish, so it is already stored when this
                    // activity closes.
                    MainApp.saveSession(new Gson().fromJson(response, LoginResponse.class));
                    finish();
                } else {
                    Timber.e("REGISTER Failed JSON, code:" + code + ", response:" + response);
                    // The alert text is derived from the response body by Utils.getErrorMessage.
                    Utils.showAlert(activity, "", Utils.getErrorMessage(activity, response));
                }
            }
        });
    }
}
