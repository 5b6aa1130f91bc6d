/*
 * Lists employees' address records fetched from a server and lets each row send coordinates back.
 * loadEmployeeAddresses clears the shared employees list, shows the ApiClient's loading dialog and
 * sends a GET; on a success reply it fills the list with one StringTriple per record and sets a
 * new LatLongAdapter over it. Each row shows a 1-based serial number, the employee id and an
 * upload button whose AddressGeocodeClick gets the adapter and the row's record. updateLatLong
 * posts one employee's current and permanent coordinates and, on success, reloads the whole list;
 * swipe-to-refresh also reloads.
 */
package beldevan.com.myzucol.activity;

import android.content.Context;
import android.location.Address;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.google.android.gms.maps.model.LatLng;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import beldevan.com.myzucol.R;

import app.announcement.model.StringTriple;
import app.api.ApiClient;
import app.api.ResponseListener;
import app.api.CallDialogCallback;
import app.api.NoOpProgressListener;
import app.attendance.listeners.AddressGeocodeClick;

@SuppressWarnings("ALL")
public class ActivityLatLongList extends AppCompatActivity {

    public final static int DEFAULT_CODE = 0;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout ;
    public Address permanentAddress, currentAddress;
    public LatLng permanentLatLng, currentLatLng;
    /**
     * Filled only by the response handler in loadEmployeeAddresses; the adapter is handed this
     * same list object rather than a copy.
     */
    public ArrayList<StringTriple> employees = new ArrayList<>();

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lat_long_list);
        this.refreshLayout = this.findViewById(R.id.myrefresh);
        this.recyclerView = this.findViewById(R.id.list_item);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(RecyclerView.VERTICAL, false));
        // Pulling down reloads the list from the server; the first load runs right after this
        // setup.
        this.refreshLayout.setOnRefreshListener(() -> loadEmployeeAddresses());
        loadEmployeeAddresses();
    }

    public final void loadEmployeeAddresses(){
        // The list is cleared before the request, and the adapter below is given this same list
        // object, so an attached adapter is told of the change.
        this.employees.clear();
        if (this.recyclerView.getAdapter() != null) {
            this.recyclerView.getAdapter().notifyDataSetChanged();
        }
        ApiClient apiClient = new ApiClient(this);
        apiClient.listener = response -> {
            Log.e("Bill Response",response);

            try{
                JSONObject jsonObject = new JSONObject(response);
                // "success" must be the string "1". A missing key throws JSONException, which
                // stops the refresh indicator and shows the generic toast.
                if(jsonObject.getString("success").equals("1")){
                    // The refresh indicator is stopped as soon as success is read, before any
                    // records are parsed.
                    this.refreshLayout.setRefreshing(false);
                    JSONArray employeeRecords = jsonObject.getJSONArray("employee_record");
                    // Each record needs employee_id, p_address and c_address; a missing key throws
                    // JSONException, which leaves any records already added in the list and goes
                    // to the catch block.
                    for(int i =0 ; i< employeeRecords.length(); i++){
                        JSONObject recordObject = employeeRecords.getJSONObject(i);
                        StringTriple recordData = new StringTriple();
                        recordData.employeeId = recordObject.getString("employee_id");
                        recordData.pAddress = recordObject.getString("p_address");
                        recordData.cAddress = recordObject.getString("c_address");
                        this.employees.add(recordData);
                    }
                    ActivityLatLongList activity = ActivityLatLongList.this;
                    if(activity == null) return;
                    // A new adapter is made on each load, wrapping the same employees list; the
                    // item view cache is sized to the row count, so for 12 records up to 12
                    // off-screen rows are kept.
                    activity.runOnUiThread(() -> {
                        final LatLongAdapter adapter = new LatLongAdapter(ActivityLatLongList.this, this.employees);
                        this.recyclerView.setItemViewCacheSize(this.employees.size());
                        this.recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    });
                }else{
                    // A reply whose success is any value other than "1" only stops the indicator
                    // and shows the toast; the list stays empty after the clear above.
                    ActivityLatLongList.this.runOnUiThread(() -> {
                        try {
                            this.refreshLayout.setRefreshing(false);
                            Toast.makeText(ActivityLatLongList.this, "OOPS Something went wrong !!",
                                    Toast.LENGTH_SHORT).show();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    });
                }

            }catch (JSONException e){
                e.printStackTrace();
                this.refreshLayout.setRefreshing(false);
                Toast.makeText(ActivityLatLongList.this, "OOPS Something went wrong !!", Toast.LENGTH_SHORT).show();
            }
        };
        // A failure to show the loading dialog is only logged, and the request is still sent.
        try{ apiClient.loadingDialog.show(); } catch (Exception e){ e.printStackTrace(); }
        // A GET with no parameters, tagged with the ApiClient; its progress listener and string
        // callback are both built around that same ApiClient, whose listener was set above.
        ANRequest.GetRequestBuilder requestBuilder = new ANRequest.GetRequestBuilder<>("https://employee.portal.example/new_api/getEmployeeAddress.php");
        requestBuilder.setTag(apiClient);
        requestBuilder.setPriority(Priority.HIGH);
        ANRequest request = requestBuilder.build();
        request.setAnalyticsListener(new NoOpProgressListener(apiClient));
        request.getAsString(new CallDialogCallback(apiClient));
    }

    /**
     * The adapter reads the list it was given by reference, so clearing employees and notifying
     * the adapter empties the view.
     */
    public class LatLongAdapter extends RecyclerView.Adapter {

        public ArrayList<StringTriple> items;
        public Context context;

        public LatLongAdapter(Context context, ArrayList<StringTriple> itemArrayList) {
            super();
            this.items  = itemArrayList;
            this.context = context;
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return this.items != null ? this.items.size() : 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with no parent, so the row gets no layout params from its XML; they are set
            // next, with the width taken from the default display in pixels and the height
            // wrapping the content.
            View cardView = LayoutInflater.from(parent.getContext()).inflate(R.layout.emp_lat_long_row,null);
            int width = ((WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
            cardView.setLayoutParams(new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new LatLongViewHolder(cardView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final StringTriple item = this.items.get(position);
            LatLongViewHolder viewHolder = (LatLongViewHolder)holder;
            // Holders are marked not recyclable, so RecyclerView does not reuse them for other
            // positions.
            viewHolder.setIsRecyclable(false);
            viewHolder.empIdView.setTag(position);
            viewHolder.serialNoView.setTag(position);
            viewHolder.empIdView.setText(item.employeeId);
            // Serial numbers start at 1: position 0 shows "1".
            viewHolder.serialNoView.setText(String.valueOf(position+1));
            // The button is INVISIBLE, keeping its space, when either address is the empty string;
            // it is shown only when both are non-empty.
            viewHolder.uploadButton.setVisibility(item.cAddress.equals("") || item.pAddress.equals("") ? View.INVISIBLE : View.VISIBLE);
            // A new listener is set on every bind, holding this adapter and the row's record.
            viewHolder.uploadButton.setOnClickListener(new AddressGeocodeClick(this, item));
        }//onBindViewHolder

        public class LatLongViewHolder extends RecyclerView.ViewHolder {

            public TextView serialNoView, empIdView;
            public Button uploadButton;

            public LatLongViewHolder(View view) {
                super(view);
                this.empIdView = view.findViewById(R.id.emp_id);
                this.serialNoView = view.findViewById(R.id.s_no);
                this.uploadButton = view.findViewById(R.id.bt_upload);
            }
        }
    }

    /**
     * Posts five form fields, user_id plus current and permanent latitude and longitude, all as
     * strings. Only a reply with success "1" triggers anything, a full reload on the UI thread;
     * other replies and parse errors are only logged.
     */
    public final void updateLatLong(String id, String cLatitude, String cLongitude, String pLatitude, String pLongitude){
        ApiClient apiClient = new ApiClient(this);
        apiClient.listener = new ResponseListener() {
            @Override
            public void onResponse(String response) {
                Log.e("Login Response", response);

                try {
                   JSONObject jsonObject = new JSONObject(response);
                   if (jsonObject.getString("success").equals("1")) {
                      ActivityLatLongList.this.runOnUiThread(new Runnable() {
                         @Override
                         public void run() {
                            loadEmployeeAddresses();
                         }
                      });
                   }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };

        Log.w("user_id",id);
        Log.w("c_latitude", cLatitude);
        Log.w("c_longitude", cLongitude);
        Log.w("p_latitude", pLatitude);
        Log.w("p_longitude", pLongitude);

        try{ apiClient.loadingDialog.show(); } catch (Exception e){ e.printStackTrace(); }
        ANRequest.PostRequestBuilder requestBuilder = new ANRequest.PostRequestBuilder<>("https://employee.portal.example/new_api/update_lat_long.php");
        requestBuilder.addBodyParameter("user_id", id);
        requestBuilder.addBodyParameter("c_latitude", cLatitude);
        requestBuilder.addBodyParameter("c_longitude", cLongitude);
        requestBuilder.addBodyParameter("p_latitude", pLatitude);
        requestBuilder.addBodyParameter("p_longitude", pLongitude);
        requestBuilder.setTag(apiClient);
        requestBuilder.setPriority(Priority.HIGH);
        ANRequest request = requestBuilder.build();
        request.setAnalyticsListener(new NoOpProgressListener(apiClient));
        request.getAsString(new CallDialogCallback(apiClient));
    }
}
