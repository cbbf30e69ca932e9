package com.dorsalia.activity;

import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.OnClick;
import com.iime.mobile.R;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.txtEmail) TextInputEditText txtEmail;
    @BindView(R.id.txtPassword) TextInputEditText txtPassword;
    @BindView(R.id.txtFullName) TextInputEditText txtFullName;
    @BindView(R.id.txtLogin) TextView txtLogin;
    @BindView(R.id.imgCamera) ImageView imgCamera;
    @BindView(R.id.imgUser) ImageView imgUser;
    @BindView(R.id.RootView) ViewGroup RootView;
    @BindView(R.id.LayoutCamera) ViewGroup LayoutCamera;

    @OnClick(R.id.txtLogin) public void onLogin() {
    }

    @OnClick(R.id.LayoutCamera) public void onPickImage() {
    }

    @OnClick(R.id.imgClose) public void onClose() {
    }

    @OnClick(R.id.btnRegister) public void onRegister() {
    }

}
