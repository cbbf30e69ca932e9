/*
 * Shows one Comment as a list row: the cell inflates comment_item and hands the view to a
 * ViewHolder whose five fields ButterKnife fills. Each bind writes the author's name, formatted
 * date, optional text and optional image into those views. Name and avatar URL come from a nested
 * user chain, and each lookup is guarded so a missing link leaves an empty value instead of
 * failing the bind.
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

import com.dorsalia.data.Comment;
import com.dorsalia.mobile.MainApp;
import com.dorsalia.utils.Utils;
import com.bumptech.glide.Glide;
import com.iime.mobile.R;
import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;
import com.jaychang.srv.Updatable;

public class CommentCell extends SimpleCell<Comment, CommentCell.ViewHolder> implements Updatable<Comment> {

    public CommentCell(Comment item) {
        super(item);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, int position, Context context, Object payload) {
        // A non-null payload skips the whole bind and leaves the row as it was last drawn.
        if (payload != null) {
            return;
        }

        String strDate = Utils.getFormattedEventDate(this.getItem().getCreatedAt(), "dd/MM/yyyy HH:mm");
        String strName = "";
        String strProfilePic = "";
        // Any exception in the user chain, such as a null link, keeps strName empty; a user with
        // first name "A" and a null last name still yields "A null".
        try {
            strName = this.getItem().getUser().getData().getFirstName() + " " + this.getItem().getUser().getData().getLastName();
        } catch (Exception e) {}
        try {
            strProfilePic = this.getItem().getUser().getData().getProfile().getData().getProfilePictureUrl();
        } catch (Exception e){}

        // Both optional views are hidden first because holders are reused; without this a row with
        // no text or image would keep the previous comment's.
        holder.txtComment.setVisibility(View.GONE);
        holder.imgComment.setVisibility(View.GONE);
        holder.txtDate.setText(strDate);
        holder.txtName.setText(strName);
        if (!TextUtils.isEmpty(this.getItem().getComment())) {
            holder.txtComment.setText(this.getItem().getComment());
            holder.txtComment.setVisibility(View.VISIBLE);
        }
        // Glide is tied to the application instance rather than the row's context, so the load is
        // not scoped to the hosting screen's lifecycle.
        Glide.with(MainApp.getInstance()).load(strProfilePic).into(holder.imgUser);
        if (!TextUtils.isEmpty(this.getItem().getGiphyUrl())) {
            Glide.with(MainApp.getInstance()).load(this.getItem().getGiphyUrl()).into(holder.imgComment);
            holder.imgComment.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.comment_item;
    }

    @Override
    protected long getItemId() {
        return this.getItem().getId();
    }

    @Override
    public Object getChangePayload(Comment newItem) {
        return null;
    }

    @Override
    public boolean areContentsTheSame(Comment newItem) {
        // Every new Comment is reported as different, so an update always rebinds the row.
        return false;
    }

    public static class ViewHolder extends SimpleViewHolder {
        @BindView(R.id.txtName)
        TextView txtName;
        @BindView(R.id.txtDate)
        TextView txtDate;
        @BindView(R.id.txtComment)
        TextView txtComment;
        @BindView(R.id.imgUser)
        ImageView imgUser;
        @BindView(R.id.imgComment)
        ImageView imgComment;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
