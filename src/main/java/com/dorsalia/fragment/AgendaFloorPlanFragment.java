/*
 * Lists the floor plans of the current event. initArgs takes the event from the hosting
 * BaseEventActivity, initView attaches a FloorPlanAdapter to the recycler, and loadData requests
 * the event's floor plans by event id. A 200 response refills the floorPlans list shared with the
 * adapter, and tapping a plan opens a FloorPlanDialog. onDestroyView cancels the pending request
 * before the views are unbound.
 */
package com.dorsalia.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorsalia.activity.BaseEventActivity;
import com.dorsalia.adapter.FloorPlanAdapter;
import com.dorsalia.data.Event;
import com.dorsalia.data.FloorPlan;
import com.dorsalia.data.FloorPlanResponse;
import com.dorsalia.data.HttpCallback;
import com.dorsalia.dialog.FloorPlanDialog;
import com.dorsalia.utils.RestClientUtils;
import com.dorsalia.utils.Utils;
import com.crystal.crystalpreloaders.widgets.CrystalPreloader;
import com.google.gson.Gson;
import com.iime.mobile.R;
import com.jaychang.srv.SimpleRecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import timber.log.Timber;

public class AgendaFloorPlanFragment extends ScrollFragment implements FloorPlanAdapter.AdapterListener, FloorPlanDialog.DialogListener {

    @BindView(R.id.recyclerView)
    SimpleRecyclerView recyclerView;

    @BindView(R.id.progressbar)
    CrystalPreloader progressbar;

    private Unbinder unbinder;
    private Call reqCall;

    private FloorPlanAdapter adapter;
    private ArrayList<FloorPlan> floorPlans = new ArrayList<>();

    /**
     * This is set only when the host is a BaseEventActivity; loadData requires it to be non-null
     * because it sends the event id.
     */
    Event event;

    public AgendaFloorPlanFragment() {
        // Required empty public constructor
    }

    public static AgendaFloorPlanFragment newInstance() {
        return new AgendaFloorPlanFragment();
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_listview, container, false);

        unbinder = ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initArgs();
        initView();
        // loadData must run after initArgs, which supplies the event, and after initView, whose
        // adapter the response handler updates.
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The request is cancelled before unbind clears the views that its callback uses.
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
    }

    private void initView() {
        // The adapter holds the same floorPlans instance that loadData later clears and refills.
        adapter = new FloorPlanAdapter(activity, recyclerView, floorPlans);
        adapter.setListener(this);
    }

    //---------------------------------
    // DATA
    //---------------------------------
    private void loadData() {
        progressbar.setVisibility(View.VISIBLE);

        HashMap<String, String> params = new HashMap<String, String>();
        // The event id filters the floor plans, and the 99999 limit asks for them all in one page.
        params.put("eventId", String.valueOf(event.getId()));
        params.put("limit", "99999");

        // The call is kept so that onDestroyView can cancel it.
        reqCall = RestClientUtils.get("event-floor-plans", params, new HttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Timber.e("FLOOR PLAN Failed String, response:" + e);

                Utils.showAlert(activity, getString(R.string.err_connect_title), getString(R.string.err_connect_desc));
                progressbar.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Call call, int code, String responseString) {
                if (code == 200) {
                    Timber.i(String.format("FLOOR PLAN Fetch JSONObject response:%s", responseString));

                    // Earlier rows are removed first, so the list reflects only this response.
                    if (floorPlans != null)
                        floorPlans.clear();

                    Gson gson = new Gson();
                    ArrayList<FloorPlan> list = new ArrayList<>();

                    // A parse failure or a null data field is caught, leaving list empty so the
                    // adapter is left untouched.
                    try {
                        FloorPlanResponse response = gson.fromJson(responseString, FloorPlanResponse.class);
                        list = new ArrayList<FloorPlan>(response.getData());
                        floorPlans.addAll(list);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The adapter is refreshed only when plans arrived, and the progress bar is
                    // hidden in both cases.
                    if (list.size() > 0) {
                        adapter.setData(floorPlans);
                        adapter.notifyDataSetChanged();
                    }
                    progressbar.setVisibility(View.GONE);
                } else {
                    Timber.e("FLOOR PLAN Failed JSON, code:" + code + ", response:" + responseString);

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
    public void onSelect(FloorPlan floorPlan) {
        // Each tap creates a new dialog in the child fragment manager, with this fragment
        // receiving its callbacks.
        FloorPlanDialog dialog = FloorPlanDialog.newInstance();
        dialog.setFloorPlan(floorPlan);
        dialog.setDialogListener(this);
        dialog.show(getChildFragmentManager(), FloorPlanDialog.class.getSimpleName());
    }

}
