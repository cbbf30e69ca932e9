/*
 * Shows one Company as a list row with name, industry, logo and up to four social-media icons, and
 * forwards icon taps to a CompanyAdapter.AdapterListener. Each bind stores the row's position and
 * Company in the holder; a tap reads them back in onSocialMedia, maps the icon id to a
 * CompanyAdapter type code and passes all three to the listener. The listener is read at tap time,
 * so it can be set before or after binding.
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

import com.dorsalia.adapter.CompanyAdapter;
import com.dorsalia.data.Company;
import com.dorsalia.mobile.MainApp;
import com.bumptech.glide.Glide;
import com.iime.mobile.R;
import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;
import com.jaychang.srv.Updatable;

public class CompanyCell extends SimpleCell<Company, CompanyCell.ViewHolder> implements Updatable<Company> {

    /**
     * Optional; while it is null, icon taps are ignored.
     */
    CompanyAdapter.AdapterListener listener;

    public CompanyCell(Company item) {
        super(item);
    }

    /**
     * Replaces any earlier listener; passing null turns icon taps off.
     */
    public void setListener(CompanyAdapter.AdapterListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, int position, Context context, Object payload) {
        if (payload != null) {
            return;
        }

        boolean hasFacebook = false, hasTwitter = false, hasLinkedIn = false, hasInstagram = false;

        // Kept on the holder because clicks arrive through it; onSocialMedia reports whatever
        // position and company the most recent bind left here.
        holder.position = position;
        holder.company = this.getItem();
        holder.txtName.setText(this.getItem().getName());
        holder.txtJob.setText(this.getItem().getIndustryField());
        Glide.with(MainApp.getInstance()).load(this.getItem().getCompanyLogoUrl()).into(holder.imgUser);
        // A failing check leaves the remaining icons hidden
        try {
            hasFacebook = !TextUtils.isEmpty(this.getItem().getFacebookUrl());
            hasTwitter   = !TextUtils.isEmpty(this.getItem().getTwitterUsername());
            hasLinkedIn  = !TextUtils.isEmpty(this.getItem().getLinkedinUrl());
            hasInstagram = !TextUtils.isEmpty(this.getItem().getInstagramUsername());
        } catch (Exception e){
        }

        // Each icon's visibility is set both ways on every bind, since a reused holder would
        // otherwise keep icons from an earlier company.
        holder.imgFacebook.setVisibility(hasFacebook ? View.VISIBLE : View.GONE);
        holder.imgTwitter.setVisibility(hasTwitter ? View.VISIBLE : View.GONE);
        holder.imgLinkedIn.setVisibility(hasLinkedIn ? View.VISIBLE : View.GONE);
        holder.imgInstagram.setVisibility(hasInstagram ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.company_item;
    }

    @Override
    protected long getItemId() {
        return this.getItem().getId();
    }

    @Override
    public Object getChangePayload(Company newItem) {
        return null;
    }

    @Override
    public boolean areContentsTheSame(Company newItem) {
        // Every new Company is reported as different, so updates always rebind the row and refresh
        // its icons.
        return false;
    }

    /**
     * Not static, so onSocialMedia reads the listener field of the CompanyCell that created this
     * holder, while position and company come from whichever cell bound it last.
     */
    public class ViewHolder extends SimpleViewHolder {
        Company company;
        int position;
        @BindView(R.id.txtName)
        TextView txtName;
        @BindView(R.id.txtJob)
        TextView txtJob;
        @BindView(R.id.imgUser)
        ImageView imgUser;
        @BindView(R.id.imgFacebook)
        ImageView imgFacebook;
        @BindView(R.id.imgTwitter)
        ImageView imgTwitter;
        @BindView(R.id.imgLinkedIn)
        ImageView imgLinkedIn;
        @BindView(R.id.imgInstagram)
        ImageView imgInstagram;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Reports CompanyAdapter's TYPE_ code of the tapped icon. Any other id leaves -1.
         */
        @OnClick({R.id.imgFacebook, R.id.imgTwitter, R.id.imgLinkedIn, R.id.imgInstagram})
        public void onSocialMedia(View view) {
            // Example: a tap on imgTwitter sets type to CompanyAdapter.TYPE_TWITTER, which is
            // passed on with the stored position and company.
            int type = -1;
            switch (view.getId()) {
                case R.id.imgFacebook:
                    type = CompanyAdapter.TYPE_FACEBOOK;
                    break;
                case R.id.imgTwitter:
                    type = CompanyAdapter.TYPE_TWITTER;
                    break;
                case R.id.imgLinkedIn:
                    type = CompanyAdapter.TYPE_LINKEDIN;
                    break;
                case R.id.imgInstagram:
                    type = CompanyAdapter.TYPE_INSTAGRAM;
                    break;
            }
            if (listener != null) {
                listener.onSocialMediaClicked(position, company, type);
            }
        }
    }
}
