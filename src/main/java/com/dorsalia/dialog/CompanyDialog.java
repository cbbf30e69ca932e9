/*
 * A DialogFragment that shows one company. The caller builds it with newInstance, calls setCompany
 * and, if it wants, setDialogListener, then shows it. onCreateView reads the company to fill name,
 * industry, description and logo, so setCompany must come before the dialog is shown. The close
 * button dismisses the dialog and reports onClose, while a cancel by back or an outside tap
 * reports onCancel. In both cases the listener is optional.
 */
package com.dorsalia.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorsalia.data.Company;
import com.dorsalia.mobile.MainApp;
import com.iime.mobile.R;

/**
 * A company's logo, name, industry and description; close calls onClose, back or outside onCancel.
 */
public class CompanyDialog extends DialogFragment {

    /**
     * Read only in onCreateView to fill the views.
     */
    private Company company;
    private DialogListener listener;

    public static CompanyDialog newInstance() {
        return new CompanyDialog();
    }

    public void setCompany(Company company) {
        this.company = company;
    }

    public void setDialogListener(DialogListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_company, container, false);
        ((TextView) v.findViewById(R.id.txtName)).setText(company.getName());
        ((TextView) v.findViewById(R.id.txtJob)).setText(company.getIndustryField());
        ((TextView) v.findViewById(R.id.txtDesc)).setText(company.getDescription());
        // Glide uses the application instance, so the logo load is not bound to the dialog's
        // lifetime.
        Glide.with(MainApp.getInstance()).load(company.getCompanyLogoUrl()).into((ImageView) v.findViewById(R.id.imgUser));
        return withClose(v);
    }

    /** Its btnClose dismisses the dialog and calls onClose. */
    protected View withClose(View v) {
        // The handler is set on the same view that withClose returns, so onCreateView can return
        // its result directly.
        v.findViewById(R.id.btnClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // DialogFragment's dismiss does not go through onCancel, so closing with the
                // button reports only onClose, never both.
                dismiss();
                if (listener != null) {
                    listener.onClose();
                }
            }
        });
        return v;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The framework's cancel handling runs first, and only then is the listener told.
        super.onCancel(dialog);
        if (listener != null) {
            listener.onCancel();
        }
    }

    public interface DialogListener {
        void onCancel();

        void onClose();
    }
}
