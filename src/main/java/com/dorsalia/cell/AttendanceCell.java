/*
 * Shows one attendee as a SimpleRecyclerView cell with name, email, underlined phone and avatar,
 * plus icons for each social network and contact channel the attendee's data provides. Lookups in
 * the nested profile and setting data sit inside try blocks, so a missing part leaves a field
 * empty or an icon hidden rather than failing the bind. Icon taps pass through the view holder to
 * an AttendanceAdapter listener, along with a numeric code for the icon.
 */
package com.dorsalia.cell;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsalia.adapter.AttendanceAdapter;
import com.dorsalia.data.UserData;
import com.dorsalia.mobile.MainApp;
import com.dorsalia.utils.Utils;
import com.bumptech.glide.Glide;
import com.iime.mobile.R;
import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;
import com.jaychang.srv.Updatable;

public class AttendanceCell extends SimpleCell<UserData, AttendanceCell.ViewHolder> implements Updatable<UserData> {
    /**
     * May stay null, in which case icon taps are ignored.
     */
    AttendanceAdapter.AttendanceListener listener;

    public AttendanceCell(UserData item) {
        super(item);
    }

    public void setListener(AttendanceAdapter.AttendanceListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.attendance_item;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
        return new ViewHolder(cellView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, int position, Context context, Object payload) {
        // A non-null payload makes this a partial update that changes nothing; this class's own
        // getChangePayload returns null.
        if (payload != null) {
            return;
        }

        // The click handler reads these stored values, so they must be refreshed on every full
        // bind of a recycled holder.
        holder.position = position;
        holder.attendancesData = getItem();

        String strName = "";
        try {
            // A null first or last name still joins as the text "null". Only an exception, such as
            // a null item, leaves the name empty.
            strName = getItem().getFirstName() + " " + getItem().getLastName();
        } catch (Exception ex) {}
        holder.txtName.setText(strName);

        String strEmail = "";
        try {
            strEmail = getItem().getEmail();
        } catch (Exception ex) {}
        holder.txtEmail.setText(strEmail);

        String strPhone = "";
        try {
            strPhone = getItem().getProfile().getData().getPhoneNumber();
        } catch (Exception ex) {}
        // A null phone becomes an empty string, so the underline wraps nothing instead of the word
        // null.
        holder.txtPhone.setText(Utils.fromHtml("<u>" + (strPhone == null ? "" : strPhone) + "</u>"));

        String strImageUrl = "";
        try {
          strImageUrl = getItem().getProfile().getData().getProfilePictureUrl();
        } catch (Exception ex) {}
        // Loaded through the application instance, so the request is not bound to an activity
        // lifecycle.
        Glide.with(MainApp.getInstance()).load(strImageUrl).into(holder.imgUser);

        boolean isFacebookEnable = false;
        boolean isTwitterEnable = false;
        boolean isLinkedinEnable = false;
        boolean isInstagramEnabled = false;
        // A failure at any step leaves the remaining flags unchanged
        try {
            isFacebookEnable = !TextUtils.isEmpty(getItem().getProfile().getData().getFacebookUrl());
            isTwitterEnable = !TextUtils.isEmpty(getItem().getProfile().getData().getTwitterUsername());
            isLinkedinEnable = !TextUtils.isEmpty(getItem().getProfile().getData().getLinkedinUrl());
            isInstagramEnabled = !TextUtils.isEmpty(getItem().getProfile().getData().getInstagramUsername());

            // Facebook alone also requires the app configuration to enable fb connect. With no
            // configuration or no enable section, it depends only on the URL.
            if (MainApp.getConfiguration() != null && MainApp.getConfiguration().getEnable() != null) {
                isFacebookEnable = isFacebookEnable && MainApp.getConfiguration().getEnable().isFbConnect();
            }
        } catch (Exception e){}

        holder.imgFacebook.setVisibility(isFacebookEnable ? View.VISIBLE : View.GONE);
        holder.imgTwitter.setVisibility(isTwitterEnable ? View.VISIBLE : View.GONE);
        holder.imgLinkedIn.setVisibility(isLinkedinEnable ? View.VISIBLE : View.GONE);
        holder.imgInstagram.setVisibility(isInstagramEnabled ? View.VISIBLE : View.GONE);

        boolean isEmailEnable = false;
        boolean isPhoneEnable = false;
        try {
            // Email and phone icons appear only when getPublicInformation() is 1 and the matching
            // value is non-empty. For example, a value of 1 with an empty email and a set phone
            // number shows only the phone icon.
            isEmailEnable = getItem().getSetting().getData().getPublicInformation() == 1;
            isPhoneEnable = getItem().getSetting().getData().getPublicInformation() == 1;
            if (getItem().getSetting().getData().getPublicInformation() == 1) {
                isEmailEnable =  getItem().getEmail() != null && getItem().getEmail().length() > 0;
                isPhoneEnable =  getItem().getProfile().getData().getPhoneNumber() != null && getItem().getProfile().getData().getPhoneNumber().length() > 0;
            }
        } catch (Exception ex) {
            // On an exception the phone icon is hidden, while the email flag keeps whatever value
            // it had been given before the failure.
            isPhoneEnable = false;
        }

        holder.imgEmail.setVisibility(isEmailEnable ? View.VISIBLE : View.GONE);
        holder.imgPhone.setVisibility(isPhoneEnable ? View.VISIBLE : View.GONE);
    }

    @Override
    protected long getItemId() {
        // The attendee id serves as the stable id the list uses to match cells across updates.
        return getItem().getId();
    }

    @Override
    public boolean areContentsTheSame(UserData data) {
        // Returning false marks every compared item as changed, so an update rebinds the cell in
        // full.
        return false;
    }

    @Override
    public Object getChangePayload(UserData item) {
        return null;
    }

    public class ViewHolder extends SimpleViewHolder {
        @BindView(R.id.txtName) TextView txtName;
        @BindView(R.id.txtEmail) TextView txtEmail;
        @BindView(R.id.txtPhone) TextView txtPhone;
        @BindView(R.id.imgUser) ImageView imgUser;
        @BindView(R.id.imgFacebook) ImageView imgFacebook;
        @BindView(R.id.imgTwitter) ImageView imgTwitter;
        @BindView(R.id.imgLinkedIn) ImageView imgLinkedIn;
        @BindView(R.id.imgInstagram) ImageView imgInstagram;
        @BindView(R.id.imgEmail) ImageView imgEmail;
        @BindView(R.id.imgPhone) ImageView imgPhone;

        int position = 0;
        UserData attendancesData;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Codes run from 1 to 6 in the order of the cases below, and any other view id leaves -1.
         * The listener receives the position and item saved at the last full bind.
         */
        @OnClick({R.id.imgFacebook, R.id.imgTwitter, R.id.imgLinkedIn, R.id.imgInstagram, R.id.imgEmail, R.id.imgPhone})
        public void onSocialMedia(View v) {
            int flag = -1;
            switch (v.getId()) {
                case R.id.imgFacebook:
                    flag = 1; // facebook
                    break;
                case R.id.imgTwitter:
                    flag = 2; // twitter
                    break;
                case R.id.imgLinkedIn:
                    flag = 3; // linkedin
                    break;
                case R.id.imgInstagram:
                    flag = 4; // instagram
                    break;
                case R.id.imgEmail:
                    flag = 5; // email
                    break;
                case R.id.imgPhone:
                    flag = 6; // phone
                    break;
            }
            if (listener != null) {
                listener.onSocialMediaClicked(position, attendancesData, flag);
            }
        }
    }
}
