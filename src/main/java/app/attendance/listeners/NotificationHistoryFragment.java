/*
 * Lists the user's attendance history in a fragment. onCreateView binds the list, the empty text
 * and the refresh layout, then calls loadHistory, and each pull calls loadHistory again.
 * loadHistory posts the stored user id to the home screen's history address. It handles the reply
 * on the activity's UI thread by replacing the list's adapter or showing the server's details.
 */
package app.attendance.listeners;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.NotificationAdapter;
import app.api.ApiClient;
import app.api.SessionPreferences;
import beldevan.com.myzucol.MainActivity;

/**
 * Notification history tab: one NotificationAdapter row per record of the user's attendance
 * history, or the server's details when there is none. Reloads on every pull.
 */
public class NotificationHistoryFragment extends Fragment {

    public RecyclerView recyclerView;
    public TextView emptyText;
    public SwipeRefreshLayout refreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(beldevan.com.myzucol.R.layout.fragment_announcement, container, false);
        recyclerView = rootView.findViewById(beldevan.com.myzucol.R.id.rv_history);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        emptyText = rootView.findViewById(beldevan.com.myzucol.R.id.tv_empty);
        refreshLayout = rootView.findViewById(beldevan.com.myzucol.R.id.myrefresh);
        // The views are looked up before loadHistory runs because its reply writes to
        // refreshLayout, recyclerView and emptyText.
        refreshLayout.setOnRefreshListener(this::loadHistory);
        loadHistory();
        return rootView;
    }

    public final void loadHistory() {
        // The activity is held in a final local so the reply lambda can use it for the adapter and
        // for runOnUiThread later.
        final Activity activity = getActivity();
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", new SessionPreferences(activity).getUserId());
        ApiClient apiClient = new ApiClient(activity);
        apiClient.listener = response -> activity.runOnUiThread(() -> {
            // Stopping the spinner first means it stops even when parsing fails below.
            refreshLayout.setRefreshing(false);
            try {
                JSONObject json = new JSONObject(response);
                if (json.getString("success").equals("1")) {
                    // Each successful reply builds a fresh adapter over readHistory's rows and
                    // replaces the old list wholesale. An empty history array gives an adapter
                    // with no rows and still hides emptyText.
                    recyclerView.setAdapter(new NotificationAdapter(activity, MainActivity.readHistory(json.getJSONArray("history"))));
                    emptyText.setVisibility(View.GONE);
                } else {
                    // On failure the previous adapter stays set, so rows from an earlier load
                    // remain on the list while the details show.
                    emptyText.setText(json.getString("details"));
                    emptyText.setVisibility(View.VISIBLE);
                }
            } catch (JSONException e) {
                // A reply that is not JSON, or a row missing a key, only prints a trace, and the
                // list stays as it was.
                e.printStackTrace();
            }
        });
        apiClient.postForm(params, MainActivity.HISTORY_URL);
    }
}
