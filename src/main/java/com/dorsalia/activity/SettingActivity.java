/*
 * Shows the settings screen, with three switches for public information, push and email
 * notifications, optional About and Terms links, and a sign-out action. onCreate binds the views.
 * initView then decides which legal links appear from MainApp's configuration, and loadData seeds
 * the switches from MainApp's cached user settings. Once loadData finishes, the isLoad flag lets
 * each switch change send a one-field form to the users/setting endpoint, and a failed request
 * flips the switch back with isLoad briefly cleared. The About and Terms links open
 * WebViewActivity with the matching configuration entry's label, url and HTML.
 */
package com.dorsalia.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.dorsalia.data.ConfigurationContent;
import com.dorsalia.data.HttpCallback;
import com.dorsalia.data.UserSetting;
import com.dorsalia.mobile.MainApp;
import com.dorsalia.utils.RestClientUtils;
import com.iime.mobile.R;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.MultipartBody;

import timber.log.Timber;

public class SettingActivity extends BaseActivity {

    /**
     * Configuration content ids, compared case-insensitively, that pick out the Terms and About
     * entries.
     */
    private static final String TERM_CONDITION = "term_condition";
    private static final String ABOUT = "about";
    @BindView(R.id.txtToolbarTitle)
    TextView txtToolbarTitle;
    @BindView(R.id.publicToggle)
    SwitchCompat publicToggle;
    @BindView(R.id.enablePushToggle)
    SwitchCompat enablePushToggle;
    @BindView(R.id.notifyEmailToggle)
    SwitchCompat notifyEmailToggle;
    @BindView(R.id.txtLegal)
    TextView txtLegal;
    @BindView(R.id.txtAbout)
    TextView txtAbout;
    @BindView(R.id.txtTermCondition)
    TextView txtTermCondition;
    @BindView(R.id.separatorLegal)
    View separatorLegal;
    /**
     * Gate for onSwitchChanged: false while the code, not the user, is setting switch states, so
     * those changes send nothing.
     */
    boolean isLoad = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Binding must come before initView and loadData, which both read the bound view fields.
        ButterKnife.bind(this);
        initView();
        loadData();
    }

    private void initView() {
        txtToolbarTitle.setText(getString(R.string.settings));

        // The legal heading and separator appear whenever the configuration has at least one
        // content entry, even if none matches About or Terms; each matching entry then reveals its
        // own link.
        if (MainApp.getConfiguration() != null && MainApp.getConfiguration().getContent() != null && MainApp.getConfiguration().getContent().size() > 0) {
            txtLegal.setVisibility(View.VISIBLE);
            separatorLegal.setVisibility(View.VISIBLE);
            for (ConfigurationContent dao : MainApp.getConfiguration().getContent()) {
                if (dao.getId().equalsIgnoreCase(ABOUT)) {
                    txtAbout.setVisibility(View.VISIBLE);
                    // An empty label leaves the link's text from the layout in place.
                    if (!TextUtils.isEmpty(dao.getLabel())) {
                        txtAbout.setText(dao.getLabel());
                    }
                } else if (dao.getId().equalsIgnoreCase(TERM_CONDITION)) {
                    txtTermCondition.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(dao.getLabel())) {
                        txtTermCondition.setText(dao.getLabel());
                    }
                }
            }
        }
    }

    private void loadData() {
        UserSetting mSetting = MainApp.getUserSettingData();
        // With no cached settings all three switches start off. setChecked here can fire the
        // checked-change listener, which is why isLoad is still false at this point.
        publicToggle.setChecked(mSetting != null && mSetting.getPublicInformation() == 1);
        enablePushToggle.setChecked(mSetting != null && mSetting.getPushNotification() == 1);
        notifyEmailToggle.setChecked(mSetting != null && mSetting.getEmailNotification() == 1);
        // Set last so that only changes made after the initial states are in place reach the
        // server.
        isLoad = true;
    }

    @OnClick(R.id.btnBack)
    public void onBack() {
        onBackPressed();
    }

    @OnClick(R.id.txtSignOut)
    public void onLogout() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("");
        alert.setMessage(R.string.logout_confirmation);

        alert.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                MainApp.doLogout(activity);
            }
        });

        // The No button has no action of its own; the dialog simply closes.
        alert.setNeutralButton(getString(R.string.no), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });

        alert.show();
    }

    @OnClick({R.id.txtAbout, R.id.txtTermCondition})
    public void onOpenPage(TextView view) {
        // Start as empty strings so the extras are never null; with no matching entry the page
        // gets an empty url and empty HTML.
        String title = "", url = "", htmlData = "";
        switch (view.getId()) {
            case R.id.txtAbout:
                if (MainApp.getConfiguration() != null && MainApp.getConfiguration().getContent() != null) {
                    for (ConfigurationContent dao : MainApp.getConfiguration().getContent()) {
                        // The loop does not stop at a match, so if several entries share the id,
                        // the last one wins.
                        if (dao.getId().equalsIgnoreCase(ABOUT)) {
                            title = dao.getLabel();
                            htmlData = dao.getHtml();
                            url = dao.getUrl();
                        }
                    }
                }
                Intent intent = new Intent(activity, WebViewActivity.class);
                // An empty or missing label falls back to a string resource title.
                intent.putExtra("title", TextUtils.isEmpty(title) ? getString(R.string.about_agenda) : title);
                intent.putExtra("url", url);
                intent.putExtra("htmlData", htmlData);
                startActivity(intent);
                break;
            case R.id.txtTermCondition:
                if (MainApp.getConfiguration() != null && MainApp.getConfiguration().getContent() != null) {
                    for (ConfigurationContent dao : MainApp.getConfiguration().getContent()) {
                        if (dao.getId().equalsIgnoreCase(TERM_CONDITION)) {
                            title = dao.getLabel();
                            htmlData = dao.getHtml();
                            url = dao.getUrl();
                        }
                    }
                }
                Intent intent1 = new Intent(activity, WebViewActivity.class);
                intent1.putExtra("title", TextUtils.isEmpty(title) ? getString(R.string.term_condition) : title);
                intent1.putExtra("url", url);
                intent1.putExtra("htmlData", htmlData);
                startActivity(intent1);
                break;
        }

    }

    @OnCheckedChanged({R.id.publicToggle, R.id.enablePushToggle, R.id.notifyEmailToggle})
    public void onSwitchChanged(SwitchCompat toggle, boolean isChecked) {
        // Skips changes made during loading or reverting, so only user toggles produce a request.
        if (!isLoad) {
            return;
        }
        // -1 marks a setting as not sent, and the switch that changed sets only its own value to 1
        // or 0. For example, turning push on leaves the other two at -1, so the form carries only
        // _method=PATCH and pushNotification=1.
        int isPublicInfo = -1, isNtfPush = -1, isNtfEmail = -1;
        switch (toggle.getId()) {
            case R.id.publicToggle:
                isPublicInfo = toggle.isChecked() ? 1 : 0;
                break;
            case R.id.enablePushToggle:
                isNtfPush = toggle.isChecked() ? 1 : 0;
                break;
            case R.id.notifyEmailToggle:
                isNtfEmail = toggle.isChecked() ? 1 : 0;
                break;
        }
        // The request is a multipart form that names PATCH in a _method field instead of using the
        // PATCH verb itself.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("_method", "PATCH");
        if (isPublicInfo > -1) {
            builder.addFormDataPart("publicInformation", String.valueOf(isPublicInfo));
        }
        if (isNtfPush > -1) {
            builder.addFormDataPart("pushNotification", String.valueOf(isNtfPush));
        }
        if (isNtfEmail > -1) {
            builder.addFormDataPart("emailNotification", String.valueOf(isNtfEmail));
        }
        MultipartBody requestBody = builder.build();

        // A failed request turns the switch back without sending it again. MainApp's cached
        // settings don't change here.
        RestClientUtils.post(activity, "users/setting", requestBody, new HttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Timber.e("USER SETTING Failed String, response:" + e);
                revert(toggle, isChecked);
            }

            @Override
            public void onResponse(Call call, int responseCode, String responseString) {
                // Only 200 and 201 count as saved; any other code, including other 2xx codes,
                // reverts the switch.
                if (responseCode == 200 || responseCode == 201) {
                    Timber.i("USER SETTING Fetch JSONObject response:" + responseString);
                } else {
                    Timber.e("USER SETTING Failed JSON, code:" + responseCode + ", response:" + responseString);
                    revert(toggle, isChecked);
                }
            }
        });
    }

    /**
     * Restores the opposite of isChecked, which is the state before the user's tap. isLoad is
     * cleared around setChecked so the listener fired by that call returns early instead of
     * sending the old value to the server.
     */
    private void revert(SwitchCompat toggle, boolean isChecked) {
        isLoad = false;
        toggle.setChecked(!isChecked);
        isLoad = true;
    }
}
