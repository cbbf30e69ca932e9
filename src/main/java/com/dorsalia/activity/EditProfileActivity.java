package com.dorsalia.activity;

import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import com.iime.mobile.R;

public class EditProfileActivity extends BaseActivity {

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

    @OnClick(R.id.txtPassword) public void onChangePassword() {
    }

    @OnClick(R.id.LayoutCamera) public void onPickImage() {
    }

    @OnCheckedChanged({R.id.facebookToggle, R.id.twitterToggle, R.id.linkedInToggle, R.id.instagramToggle}) public void onSwitchChanged(SwitchCompat obj, boolean isChecked) {
    }

    @OnClick(R.id.btnBack) public void onBack() {
    }

    @OnClick(R.id.txtSave) public void onSave() {
    }

}
