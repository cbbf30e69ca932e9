/*
 * Shows the company directory for the current event. After the view is bound, initArgs reads the
 * event from the hosting BaseEventActivity and the list type from the arguments. initView then
 * attaches a CompanyAdapter and sticky first-letter section headers to the recycler, and loadData
 * fetches the buyer or seller list. A 200 response refills the shared companies list, refreshes
 * the adapter and builds a tappable A–Z index in LayoutAlphabet that scrolls the list to that
 * letter. Tapping a company opens a CompanyDialog, and onDestroyView cancels the request before
 * unbinding the views.
 */
package com.dorsalia.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorsalia.activity.BaseEventActivity;
import com.dorsalia.adapter.CompanyAdapter;
import com.dorsalia.data.Company;
import com.dorsalia.data.CompanyResponse;
import com.dorsalia.data.Event;
import com.dorsalia.data.HttpCallback;
import com.dorsalia.dialog.CompanyDialog;
import com.dorsalia.utils.RestClientUtils;
import com.dorsalia.utils.Utils;
import com.crystal.crystalpreloaders.widgets.CrystalPreloader;
import com.google.gson.Gson;
import com.iime.mobile.R;
import com.jaychang.srv.SimpleRecyclerView;
import com.jaychang.srv.decoration.SectionHeaderProviderAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import timber.log.Timber;

/**
 * Implements the adapter listener to receive row and social-media taps, and the dialog listener,
 * whose two callbacks it ignores.
 */
public class AgendaCompanyFragment extends ScrollFragment implements CompanyAdapter.AdapterListener, CompanyDialog.DialogListener {

    @BindView(R.id.recyclerView)
    SimpleRecyclerView recyclerView;

    @BindView(R.id.progressbar)
    CrystalPreloader progressbar;

    @BindView(R.id.LayoutAlphabet)
    ViewGroup LayoutAlphabet;

    private Unbinder unbinder;
    private Call reqCall;

    private CompanyAdapter adapter;
    /**
     * loadData picks the buyer endpoint only for "b" and the seller endpoint for any other value;
     * it stays "b" only when the fragment has no arguments, because initArgs substitutes "p" when
     * arguments exist without "bundle_type".
     */
    private String type = "b";
    /**
     * The adapter receives this same list instance in initView, and loadData refills it in place,
     * so the adapter, the section headers and the alphabet index all read the same data.
     */
    private ArrayList<Company> companies = new ArrayList<>();

    Event event;

    public AgendaCompanyFragment() {
        // Required empty public constructor
    }

    public static AgendaCompanyFragment newInstance() {
        return new AgendaCompanyFragment();
    }

    /**
     * The type is stored in the arguments Bundle rather than a field so that initArgs can read it
     * back when the system recreates the fragment.
     */
    public static AgendaCompanyFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("bundle_type", type);

        AgendaCompanyFragment fragment = new AgendaCompanyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_agenda_performer, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters: loadData reads the type set by initArgs, and its response handler calls
        // adapter.setData on the adapter that initView creates.
        initArgs();
        initView();
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The request started by loadData is cancelled before unbind nulls the views that its
        // callback would otherwise touch.
        reqCall.cancel();
        unbinder.unbind();
    }

    //---------------------------------
    // INIT
    //---------------------------------
    private void initArgs() {
        if (getContext() != null && getContext() instanceof BaseEventActivity) {
            BaseEventActivity act = (BaseEventActivity) getContext();
            setEvent(act.getEvent());
        }

        Bundle args = getArguments();
        if (args != null) {
            // A Bundle without "bundle_type" yields "p", which loadData treats as the seller list.
            type = args.getString("bundle_type", "p");
        }
    }

    private void initView() {
        // activity is inherited from ScrollFragment; the adapter is built around the still-empty
        // companies list, which loadData fills later.
        adapter = new CompanyAdapter(activity, recyclerView, companies);
        adapter.setListener(this);

        // Headers group adjacent rows by the exact first character of the name, and the request
        // asks for name order so each initial forms one run with one sticky header.
        recyclerView.setSectionHeader(new SectionHeaderProviderAdapter<Company>() {
            @NonNull
            @Override
            public View getSectionHeaderView(Company company, int i) {
                View view = LayoutInflater.from(activity).inflate(R.layout.header_section_text, null, false);
                TextView txtHeader = view.findViewById(R.id.txtHeader);

                String header = "";
                try {
                    // A null or empty name throws here, and the header falls back to an empty
                    // string.
                    header = String.valueOf(company.getName().charAt(0));
                } catch (Exception e) {
                    header = "";
                }

                txtHeader.setText(header);
                return view;
            }

            @Override
            public boolean isSameSection(Company item1, Company item2) {
                // The comparison is case-sensitive, so "acme" and "Acme" fall into different
                // sections, while null and empty names share one section with an empty key.
                String head1 = TextUtils.isEmpty(item1.getName()) ? "" : String.valueOf(item1.getName().charAt(0));
                String head2 = TextUtils.isEmpty(item2.getName()) ? "" : String.valueOf(item2.getName().charAt(0));
                return head1.equals(head2);
            }

            @Override
            public int getSectionHeaderMarginTop(Company item, int position) {
                // The first header gets no top gap; each later header gets 5dp, converted to
                // pixels.
                return position == 0 ? 0 : Utils.dp2px(activity, 5);
            }

            @Override
            public boolean isSticky() {
                return true;
            }
        });
    }

    //---------------------------------
    // DATA
    //---------------------------------
    private void loadData() {
        progressbar.setVisibility(View.VISIBLE);

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("sort", "name");
        // Asks for up to 99999 rows in a single page, so the alphabet index is built from the
        // whole list fetched in one call.
        params.put("limit", "99999");

        // "b" maps to companies/buyer/data; every other type maps to companies/seller/data.
        String url = type.equals("b") ? "companies/buyer/data" : "companies/seller/data";

        // The call is kept so that onDestroyView can cancel it.
        reqCall = RestClientUtils.get(url, params, new HttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Timber.e("PERFORMER Failed String, response:" + e);

                Utils.showAlert(activity, getString(R.string.err_connect_title), getString(R.string.err_connect_desc));
                progressbar.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Call call, int code, String responseString) {
                if (code == 200) {
                    Timber.i(String.format("PERFORMER Fetch JSONObject response:%s", responseString));

                    // Old rows are dropped before parsing, so after this response the list holds
                    // only the new data.
                    if (companies != null)
                        companies.clear();

                    Gson gson = new Gson();
                    ArrayList<Company> list = new ArrayList<>();

                    // A malformed body or a null data field is caught here; list then stays empty,
                    // so the adapter update and the index are skipped below.
                    try {
                        CompanyResponse response = gson.fromJson(responseString, CompanyResponse.class);
                        list = new ArrayList<Company>(response.getData());
                        companies.addAll(list);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Only a non-empty result refreshes the adapter and builds the index, while
                    // the progress bar is hidden in both cases.
                    if (list.size() > 0) {
                        adapter.setData(companies);
                        adapter.notifyDataSetChanged();

                        setupAlphabetLayout();
                    }
                    progressbar.setVisibility(View.GONE);
                } else {
                    Timber.e("PERFORMER Failed JSON, code:" + code + ", response:" + responseString);

                    Utils.showAlert(activity, getString(R.string.err_connect_title), getString(R.string.err_connect_desc));
                    progressbar.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onCancel() {
        //do nothing
    }

    @Override
    public void onClose() {
        //do nothing
    }

    @Override
    public void onSelect(Company company) {
        // The dialog is shown through the child fragment manager, with this fragment as its
        // listener.
        CompanyDialog dialog = CompanyDialog.newInstance();
        dialog.setCompany(company);
        dialog.setDialogListener(this);
        dialog.show(getChildFragmentManager(), CompanyDialog.class.getSimpleName());
    }

    /**
     * Instagram and Twitter profiles open from a username, and Facebook and LinkedIn from a full
     * URL.
     */
    @Override
    public void onSocialMediaClicked(int position, Company company, int type) {
        // Any other type does nothing.
        if (type == CompanyAdapter.TYPE_INSTAGRAM) {
            Utils.openInstagramProfile(activity, company.getInstagramUsername());
        } else if (type == CompanyAdapter.TYPE_FACEBOOK) {
            Utils.openURL(activity, company.getFacebookUrl());
        } else if (type == CompanyAdapter.TYPE_LINKEDIN) {
            Utils.openURL(activity, company.getLinkedinUrl());
        } else if (type == CompanyAdapter.TYPE_TWITTER) {
            Utils.openTwitterProfile(activity, company.getTwitterUsername());
        }
    }

    //------------------------------------------
    // ALPHABET
    //------------------------------------------
    private void setupAlphabetLayout() {
        // Adds a clickable index letter for every initial present in the company list
        for (char letter = 'A'; letter <= 'Z'; letter++) {
            // Scans companies for a name whose uppercased first character equals this letter; for
            // example, names "acme" and "Beta" produce only A and B, and initials outside A–Z
            // never get a letter.
            boolean contain = false;

            for (Company company : companies) {
                String header = TextUtils.isEmpty(company.getName()) ? "" : String.valueOf(company.getName().charAt(0)).toUpperCase();
                if (header.equals(String.valueOf(letter).toUpperCase())) {
                    contain = true;
                    break;
                }
            }

            if (contain) {
                TextView text = new TextView(activity);
                text.setGravity(Gravity.CENTER);
                text.setSingleLine();
                // 10sp is converted to pixels and applied as a pixel size, so the index text
                // scales with the user's font setting.
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
                text.setEllipsize(TextUtils.TruncateAt.END);
                text.setTextColor(getResources().getColor(R.color.black_text));
                LinearLayout.LayoutParams textLayoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                textLayoutParam.gravity = Gravity.CENTER_HORIZONTAL;
                text.setLayoutParams(textLayoutParam);
                text.setText(String.valueOf(letter).toUpperCase());
                text.setPadding(Utils.dp2px(activity, 5), Utils.dp2px(activity, 2), Utils.dp2px(activity, 5), 0);

                // The loop variable changes on each pass and cannot be captured by the listener,
                // so this final copy holds the letter.
                String letterFix = String.valueOf(letter).toUpperCase();
                text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Scans from the start, so a tap scrolls to the first company with that
                        // uppercased initial, e.g. the first "b…" or "B…" name for B.
                        for (int i = 0; i < companies.size(); i++) {
                            String name = TextUtils.isEmpty(companies.get(i).getName()) ? "" : String.valueOf(companies.get(i).getName().charAt(0)).toUpperCase();
                            if (name.equals(letterFix)) {
                                recyclerView.smoothScrollToPosition(i);
                                break;
                            }
                        }
                    }
                });
                // Letters are appended in A–Z order, so the index reads top to bottom
                // alphabetically.
                LayoutAlphabet.addView(text);
            }
        }
    }

}
