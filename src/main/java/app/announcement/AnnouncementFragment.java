/*
 * Shows the user's announcement history as a vertical list with swipe-to-refresh. onCreateView
 * binds the views, starts a load and hooks each swipe to the same loadNotifications. That method
 * clears the shared notifications list and posts user_id to the history endpoint through a fresh
 * ApiClient whose listener parses the reply. On success it refills the list and attaches a new
 * AnnouncementAdapter on the UI thread; otherwise it shows the server's "details" text in place of
 * the list. Each row is bound with a collapsible description, an optional Picasso image and an
 * embedded YouTube player cued by VideoCueListener.
 */
package app.announcement;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.announcement.model.NotificationItem;
import app.api.LoginDialogCallback;
import app.api.NoOpProgressListener;
import app.api.SessionPreferences;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.skyhope.showmoretextview.ShowMoreTextView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnnouncementFragment extends Fragment {


    public static final int START_INDEX=0;
    public RecyclerView recyclerView;

    /**
     * One list object for the fragment's lifetime: each adapter built after a load receives this
     * same instance, and loadNotifications clears and refills it in place.
     */
    public ArrayList<NotificationItem> notifications = new ArrayList<>();
    public TextView emptyText;
    public LinearLayout contentLayout;
    public SwipeRefreshLayout refreshLayout;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(beldevan.com.myzucol.R.layout.fragment_announcement, container,false);

        recyclerView = rootView.findViewById(beldevan.com.myzucol.R.id.rv_history);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL , false));
        emptyText=rootView.findViewById(beldevan.com.myzucol.R.id.tv_empty);
        contentLayout=rootView.findViewById(beldevan.com.myzucol.R.id.lay_one);
        refreshLayout=rootView.findViewById(beldevan.com.myzucol.R.id.myrefresh);




        //api call for notification history
        loadNotifications();

        // Each swipe runs the whole load again. Only the response handler turns the refresh
        // indicator off, in the success branch, the error branch and on a malformed reply.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadNotifications();
            }
        });


        return rootView;

    }
    /**
     * The adapter keeps a reference to this same list object, not a copy. Clearing and refilling
     * the list here therefore changes what any attached adapter holds, so it is told of the change.
     */
    public final void loadNotifications() {
        notifications.clear();
        // On the first load no adapter exists yet, so nothing is notified.
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
        // A new client is built per load; it carries the listener set next, the loadingDialog
        // shown below and the context used for the session lookup, and it is also the request tag
        // and the argument of both callback objects.
        app.api.ApiClient apiClient = new app.api.ApiClient(getActivity());

        apiClient.listener = new app.api.ResponseListener() {
            @Override
            public void onResponse(String response) {

                Log.e("Bill Response",response);
                try {
                    JSONObject object = new JSONObject(response);

                    // "success" is compared as a string. Any value other than "1" takes the error
                    // branch. If the key is missing, getString throws, and the catch below logs it
                    // and stops the refresh indicator.
                    if(object.getString("success").equals("1")){
                        // The indicator is stopped before parsing, so a parse failure further down
                        // does not leave it spinning; the JSONException catch stops it again.
                        refreshLayout.setRefreshing(false);

                        // Every key read below must be present in every entry. One missing key
                        // throws and stops the loop, which leaves the list partly filled and no
                        // new adapter set; the catch below tells an attached adapter.
                        JSONArray array = object.getJSONArray("notification");
                        // An empty array adds nothing, yet a new adapter is still attached, so the
                        // list shows no rows and emptyText keeps whatever visibility it had.
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject jsonobject = array.getJSONObject(i);
                            NotificationItem announcement = new NotificationItem();

                            announcement.setNotificationId(jsonobject.getString("notification_id"));
                            announcement.setImageUrl(jsonobject.getString("image"));
                            announcement.setVideoLink(jsonobject.getString("video_link"));
                            announcement.setDate(jsonobject.getString("notification_date"));
                            announcement.setTitle(jsonobject.getString("notification_for"));
                            announcement.setDescription(jsonobject.getString("notification_description"));
                            announcement.setPostedBy(jsonobject.getString("posted_by"));
                            announcement.setStatus(jsonobject.getString("status"));


                            notifications.add(announcement);


                        }
                        // When getActivity() returns null, the parsed items stay in the list but no adapter
                        // is attached.
                        if(getActivity()==null){

                        }
                        else{
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Each successful load builds a new adapter, but it wraps the
                                    // same notifications list object, not a copy.
                                    AnnouncementAdapter adapter = new AnnouncementAdapter(getActivity(), notifications);
                                    // The cache size follows the item count: with 12 announcements
                                    // the RecyclerView keeps up to 12 scrolled-off rows in its
                                    // view cache before handing any to the recycled pool.
                                    recyclerView.setItemViewCacheSize(notifications.size());
                                    recyclerView.setAdapter(adapter);

                                }
                            });
                        }




                    }
                    else if(getActivity()!=null){
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try{
                                    refreshLayout.setRefreshing(false);
                                    emptyText.setVisibility(View.VISIBLE);
                                    // A missing "details" key throws here, inside the Runnable,
                                    // where the outer JSONException catch cannot reach it; the
                                    // local catch only prints it, so emptyText is visible with its
                                    // old text and the GONE step after it never runs.
                                    emptyText.setText(object.getString("details"));
                                    contentLayout.setVisibility(View.GONE);
                                }
                                catch (Exception e){
                                    e.printStackTrace();
                                }

                            }
                        });
                    }

                }
                catch (JSONException e) {
                    e.printStackTrace();
                    refreshLayout.setRefreshing(false);
                    if (recyclerView.getAdapter() != null) {
                        recyclerView.getAdapter().notifyDataSetChanged();
                    }
                }

            }
        };
        try{
            // If the dialog cannot be shown, the exception is printed and the request is still
            // sent.
            apiClient.loadingDialog.show();
        }
        catch (Exception e){
            e.printStackTrace();
        }
        ANRequest.PostRequestBuilder requestBuilder = new ANRequest.PostRequestBuilder<>("https://app.example/new_api/announcement_history.php");

        // The user id comes from session preferences read through the client's context; it is the
        // only body parameter.
        requestBuilder.addBodyParameter("user_id", new SessionPreferences(apiClient.context).getUserId());
        requestBuilder.setTag(apiClient);
        requestBuilder.setPriority(Priority.MEDIUM);

        ANRequest request = requestBuilder.build();
        request.setAnalyticsListener(new NoOpProgressListener(apiClient));
        // The request runs asynchronously; LoginDialogCallback is given the client and receives
        // the result as a string.
        request.getAsString(new LoginDialogCallback(apiClient));


    }
    // adapter starts here

    public class AnnouncementAdapter extends RecyclerView.Adapter<AnnouncementAdapter.NotificationViewHolder> {

        /**
         * The fragment's notifications list itself, so a clear or refill in loadNotifications
         * changes what getItemCount and onBindViewHolder see.
         */
        public ArrayList<NotificationItem> items;
        /**
         * Must be an Activity: ReadResponseCallback casts this context to reach runOnUiThread, and
         * it is also the WindowManager source below.
         */
        public Context context;

        public AnnouncementAdapter(Context context, ArrayList<NotificationItem> items) {
            this.items = items;
            this.context = context;
        }



        @Override
        public AnnouncementAdapter.NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Inflating with a null parent drops the row root's XML layout params, so new ones are
            // set below.
            View v = LayoutInflater.from(parent.getContext()).inflate(beldevan.com.myzucol.R.layout.announcement_row, null);
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            int width = wm.getDefaultDisplay().getWidth();
            // Each row is as wide as the default display in pixels and as tall as its content.
            v.setLayoutParams(new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new AnnouncementAdapter.NotificationViewHolder(v);
        }

        @Override
        public void onBindViewHolder(AnnouncementAdapter.NotificationViewHolder holder, final int position) {

            final NotificationItem announcement = items.get(position);

            // Keeps this holder out of the shared recycled pool, so a row's player view and the
            // listeners added to it are not handed to another position.
            holder.setIsRecyclable(false);

            holder.titleText.setTag(position);
            holder.linkImage.setTag(position);
            holder.descriptionText.setTag(position);
            holder.postedByText.setTag(position);
            holder.dateText.setTag(position);
            holder.cancelImage.setTag(position);
            holder.videoView.setTag(position);

            holder.titleText.setText(announcement.getTitle());
            // For a posted_by value of "HR" this reads "( Posted By : HR )".
            holder.postedByText.setText("( Posted By : "+announcement.getPostedBy()+" )");
            holder.dateText.setText(announcement.getDate());
            // A null description or status throws inside this block; the catch prints it and the
            // row keeps the plain text without show-more setup.
            try {
                holder.descriptionText.setText(announcement.getDescription());
                // "Read" items get no show-more or show-less labels and are limited to 50 lines
                // when the text exceeds 50 characters; every other status gets red "Continue" and
                // "Less" labels and is cut at 50 characters, so an 80-character description shows
                // its first 50 followed by "Continue".
                if(announcement.getStatus().equals("Read")){
                    holder.descriptionText.addShowMoreText("");
                    holder.descriptionText.addShowLessText("");
                    if(announcement.getDescription().length()>50){
                        holder.descriptionText.setShowingLine(50);
                    }

                }
                else{
                    holder.descriptionText.setShowMoreColor(Color.RED);
                    holder.descriptionText.setShowLessTextColor(Color.RED);
                    holder.descriptionText.addShowMoreText("Continue");
                    holder.descriptionText.addShowLessText("Less");
                    if(announcement.getDescription().length()>50){
                        holder.descriptionText.setShowingChar(50);
                    }

                }

            }catch (Exception e){
                e.printStackTrace();
            }


            // A new listener is set on every bind; it sends a mark-as-read request only when the
            // item's status is "Unread".
            holder.descriptionText.setOnClickListener(new ReadClickListener(this, announcement));


            // Registers the player view as an observer of the fragment's lifecycle so it follows
            // the fragment's lifecycle events.
            AnnouncementFragment.this.getLifecycle().addObserver(holder.videoView);

            new YouTubePlayerView(AnnouncementFragment.this.getActivity(),null,0);
            YouTubePlayerView youTubePlayerView = holder.videoView;
            VideoCueListener youTubePlayerListener = new VideoCueListener(this, announcement);
            // The cue listener is added on every bind, whatever the video link; it picks the video
            // id from the link once the player reports ready.
            YouTubePlayer youTubePlayer = youTubePlayerView.legacyTubePlayerView.getYouTubePlayer();
            youTubePlayer.addListener(youTubePlayerListener);



            // An empty image string hides the image; otherwise Picasso loads it asynchronously
            // with no callback and the view is shown at once.
            if(announcement.getImageUrl().equals("")){
                holder.linkImage.setVisibility(View.GONE);
            }
            else {
                Picasso.get().load(announcement.getImageUrl()).into(holder.linkImage,null);
                holder.linkImage.setVisibility(View.VISIBLE);
            }


            // Only visibility depends on the link; the player and its cue listener were already
            // set up above.
            if(announcement.getVideoLink().equals("")){
                holder.videoView.setVisibility(View.GONE);
            }
            else {
                holder.videoView.setVisibility(View.VISIBLE);
            }


        }

        @Override
        public int getItemCount() {
            // A null list reports zero rows instead of throwing.
            if (items != null){
                return items.size();
            }

            return 0;
        }



        /**
         * Looks up the row's child views once per inflated row so binding does not search the view
         * tree again.
         */
        public class NotificationViewHolder extends RecyclerView.ViewHolder {
            public ImageView linkImage,cancelImage ;
            public TextView titleText,postedByText,dateText;
            public ShowMoreTextView descriptionText;

            public YouTubePlayerView videoView;


            public NotificationViewHolder(View view) {
                super(view);
                videoView=view.findViewById(beldevan.com.myzucol.R.id.videoView);


                dateText=view.findViewById(beldevan.com.myzucol.R.id.tv_date);
                linkImage =  view.findViewById(beldevan.com.myzucol.R.id.img_link);
                cancelImage =  view.findViewById(beldevan.com.myzucol.R.id.img_cancel);
                titleText=view.findViewById(beldevan.com.myzucol.R.id.tv_title);
                postedByText=view.findViewById(beldevan.com.myzucol.R.id.tv_posted);
                descriptionText=view.findViewById(beldevan.com.myzucol.R.id.tv_des);



            }
        }}

}
