/*
 * Loads the signed-in user from users/me, fills the form, and sends it back to the same path as
 * one multipart post carrying _method PATCH. The four social-link switches mirror the links array:
 * showUser fills the array and sets each switch from whether its value is non-empty, while isLoad
 * keeps those programmatic changes from reaching the dialog logic. Turning a switch on by hand
 * asks for the value and turning it off clears it. onSave sends name, phone, the four links in
 * LINK_FIELDS order and, if one was picked through the inherited picker, the photo, then stores
 * the returned user in MainApp.
 */
package com.dorsalia.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dorsalia.data.HttpCallback;
import com.dorsalia.data.UserData;
import com.dorsalia.data.UserProfile;
import com.dorsalia.data.UserResponse;
import com.dorsalia.mobile.MainApp;
import com.dorsalia.utils.RestClientUtils;
import com.dorsalia.utils.Utils;
import com.google.gson.Gson;
import com.iime.mobile.R;

import java.io.IOException;
import java.util.Arrays;

import okhttp3.Call;
import okhttp3.MultipartBody;

import timber.log.Timber;

/**
 * The signed-in user's profile from users/me: name, phone, picture and social links, saved in one request.
 */
public class EditProfileActivity extends BaseActivity {

    /** The server's names of the four links, in the order of toggles(). */
    private static final String[] LINK_FIELDS = {"facebookUrl", "twitterUsername", "linkedinUrl", "instagramUsername"};

    @BindView(R.id.txtEmail) TextInputEditText txtEmail;
    @BindView(R.id.txtPassword) TextInputEditText txtPassword;
    @BindView(R.id.txtFullName) TextInputEditText txtFullName;
    @BindView(R.id.txtContactNumber) TextInputEditText txtContactNumber;
    @BindView(R.id.imgCamera) ImageView imgCamera;
    @BindView(R.id.imgUser) ImageView imgUser;
    @BindView(R.id.RootView) ViewGroup RootView;
    @BindView(R.id.LayoutCamera) ViewGroup LayoutCamera;
    @BindView(R.id.facebookToggle) SwitchCompat facebookToggle;
    @BindView(R.id.facebookToggleWrapper) RelativeLayout facebookToggleWrapper;
    @BindView(R.id.twitterToggle) SwitchCompat twitterToggle;
    @BindView(R.id.linkedInToggle) SwitchCompat linkedInToggle;
    @BindView(R.id.instagramToggle) SwitchCompat instagramToggle;

    /**
     * Link values indexed like toggles() and LINK_FIELDS; entries are null before loading and
     * become an empty string when their switch is turned off by hand.
     */
    final String[] links = new String[4];
    /** False while the switches are set from the server, so onSwitchChanged ignores those changes. */
    boolean isLoad = false;
    View progressbar;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        ButterKnife.bind(this);
        ((TextView) findViewById(R.id.txtToolbarTitle)).setText(R.string.profile);
        progressbar = findViewById(R.id.progressbar);
        // The Facebook row is hidden unless the app configuration enables it, but its array slot
        // and form field are still sent on save.
        facebookToggleWrapper.setVisibility(MainApp.getConfiguration().getEnable().isFbConnect() ? View.VISIBLE : View.GONE);
        loadData();
    }

    private SwitchCompat[] toggles() {
        // Built fresh on each call; the order must match links and LINK_FIELDS, since all three
        // share indexes.
        return new SwitchCompat[]{facebookToggle, twitterToggle, linkedInToggle, instagramToggle};
    }

    private void loadData() {
        progressbar.setVisibility(View.VISIBLE);
        RestClientUtils.get("users/me", null, new HttpCallback() {
            @Override public void onFailure(Call call, IOException e) {
                Timber.e("PROFILE Failed String, response:" + e);
                progressbar.setVisibility(View.GONE);
                Utils.showAlert(activity, getString(R.string.err_connect_title), getString(R.string.err_connect_desc));
            }

            @Override public void onResponse(Call call, int code, String response) {
                progressbar.setVisibility(View.GONE);
                if (code == 200 || code == 201) {
                    Timber.i("PROFILE Fetch JSONObject response:" + response);
                    showUser(new Gson().fromJson(response, UserResponse.class).getData());
                } else {
                    Timber.e("PROFILE Failed JSON, code:" + code + ", response:" + response);
                    Utils.showAlert(activity, "", Utils.getErrorMessage(activity, response));
                }
            }
        });
    }

    private void showUser(UserData user) {
        UserProfile profile = user.getProfile().getData();
        txtEmail.setText(user.getEmail());
        // First and last name joined with a space and trimmed, so an empty last name leaves no
        // trailing space.
        txtFullName.setText((user.getFirstName() + " " + user.getLastName()).trim());
        txtContactNumber.setText(profile.getPhoneNumber());
        Glide.with(this).load(profile.getProfilePictureUrl()).placeholder(R.drawable.ic_user).into(imgUser);
        links[0] = profile.getFacebookUrl();
        links[1] = profile.getTwitterUsername();
        links[2] = profile.getLinkedinUrl();
        links[3] = profile.getInstagramUsername();
        // setChecked fires onSwitchChanged; with isLoad false those calls return at once, so
        // loading neither wipes links nor opens dialogs.
        isLoad = false;
        for (int i = 0; i < links.length; i++) {
            // A switch is on when its link is non-empty: a stored Twitter name turns twitterToggle
            // on, while a null or empty one leaves it off.
            toggles()[i].setChecked(!TextUtils.isEmpty(links[i]));
        }
        // From here on, switch changes are treated as coming from the user.
        isLoad = true;
    }

    @OnClick(R.id.txtPassword) public void onChangePassword() {
        startActivity(new Intent(this, ChangePasswordActivity.class));
    }

    @OnClick(R.id.LayoutCamera) public void onPickImage() {
        showImagePicker(imgUser);
    }

    @OnCheckedChanged({R.id.facebookToggle, R.id.twitterToggle, R.id.linkedInToggle, R.id.instagramToggle}) public void onSwitchChanged(final SwitchCompat toggle, boolean isChecked) {
        if (!isLoad) {
            return;
        }
        // The switch's position in toggles() picks the slot; linkedInToggle, for example, is index
        // 2 and maps to linkedinUrl on save.
        final int index = Arrays.asList(toggles()).indexOf(toggle);
        // Cleared before any dialog, so turning a switch off leaves an empty link, and turning it
        // on stays empty until OK stores a value.
        links[index] = "";
        if (!isChecked) {
            return;
        }
        final EditText input = new EditText(this);
        new AlertDialog.Builder(this)
                .setTitle(toggle.getText())
                .setView(input)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        // Only OK stores the typed value, trimmed; the negative button leaves the
                        // slot empty.
                        links[index] = input.getText().toString().trim();
                    }
                })
                .setNegativeButton(R.string.pick_cancel, null)
                .show().setOnDismissListener(new DialogInterface.OnDismissListener() {
                    // Cancelled or left empty: the switch goes back off.
                    @Override public void onDismiss(DialogInterface dialog) {
                        // Unchecking here fires onSwitchChanged again with isChecked false, which
                        // just empties the slot and returns without opening another dialog.
                        toggle.setChecked(links[index].length() > 0);
                    }
                });
    }

    @OnClick(R.id.btnBack) public void onBack() {
        onBackPressed();
    }

    @OnClick(R.id.txtSave) public void onSave() {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("_method", "PATCH")
                .addFormDataPart("fullName", txtFullName.getText().toString().trim())
                .addFormDataPart("phoneNumber", txtContactNumber.getText().toString().trim());
        for (int i = 0; i < links.length; i++) {
            // Null slots are sent as empty strings, so all four link fields are present in every
            // save.
            builder.addFormDataPart(LINK_FIELDS[i], links[i] == null ? "" : links[i]);
        }
        // Adds the photo part only if a photo was picked on this screen.
        addImagePart(builder);
        Utils.hideAllSoftKeyboard(RootView, true);
        progressbar.setVisibility(View.VISIBLE);
        RestClientUtils.post(activity, "users/me", builder.build(), new HttpCallback() {
            @Override public void onFailure(Call call, IOException e) {
                Timber.e("UPDATE PROFILE Failed String, response:" + e);
                progressbar.setVisibility(View.GONE);
                Utils.showAlert(activity, getString(R.string.err_connect_title), getString(R.string.err_connect_desc));
            }

            @Override public void onResponse(Call call, int code, String response) {
                progressbar.setVisibility(View.GONE);
                if (code == 200 || code == 201) {
                    Timber.i("UPDATE PROFILE Fetch JSONObject response:" + response);
                    // The user in the response replaces the one MainApp keeps.
                    MainApp.setUserData(new Gson().fromJson(response, UserResponse.class).getData());
                    Utils.showAlert(activity, getString(R.string.yay), getString(R.string.profile_saved));
                } else {
                    Timber.e("UPDATE PROFILE Failed JSON, code:" + code + ", response:" + response);
                    Utils.showAlert(activity, "", Utils.getErrorMessage(activity, response));
                }
            }
        });
    }
}
