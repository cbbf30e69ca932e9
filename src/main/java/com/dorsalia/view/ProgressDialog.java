/*
 * Builds a progress dialog in code: an optional title, then a row holding a 40 dp preloader and
 * the message, padded by 16 dp. show creates and displays it in one call. Callers keep the
 * returned dialog and close it, for example through Utils.dismissProgressDialog.
 */
package com.dorsalia.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.crystal.crystalpreloaders.widgets.CrystalPreloader;
import com.dorsalia.utils.Utils;

/**
 * A dialog with a spinner and a message, shown while a request runs.
 */
public class ProgressDialog extends Dialog {

    public ProgressDialog(Context context) {
        super(context);
    }

    public static ProgressDialog show(Context context, CharSequence title, CharSequence message) {
        ProgressDialog dialog = new ProgressDialog(context);
        // A null or empty title leaves the dialog without one.
        if (!TextUtils.isEmpty(title)) {
            dialog.setTitle(title);
        }
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        int padding = Utils.dp2px(context, 16);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new CrystalPreloader(context), Utils.dp2px(context, 40), Utils.dp2px(context, 40));
        TextView text = new TextView(context);
        text.setText(message);
        text.setPadding(padding, 0, 0, 0);
        layout.addView(text);
        dialog.setContentView(layout);
        // Shown before returning, so the caller always receives a visible dialog.
        dialog.show();
        return dialog;
    }
}
