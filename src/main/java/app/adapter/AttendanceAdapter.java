/*
 * Shows AttendanceItem records as full-width attandance_row rows, each with present counts,
 * visitor, topic and five images. RecyclerView drives it: getItemCount gives the row count,
 * onCreateViewHolder inflates a row and wraps it in an AttendanceViewHolder that caches its views,
 * and onBindViewHolder fills those views from the item at a position. The constructor keeps the
 * item list and the context by reference in public fields.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.announcement.model.AttendanceItem;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import beldevan.com.myzucol.R;

public class AttendanceAdapter extends RecyclerView.Adapter  {

 /**
  * Read by position on every bind. A null list shows no rows, but binding assumes the list is not
  * null.
  */
 public ArrayList<AttendanceItem> items;
 /**
  * Used only to reach the window service for the screen width.
  */
 public Context context;

    public class AttendanceViewHolder extends RecyclerView.ViewHolder {

        public ImageView image1, image2, image3, image4, image5;
        public TextView totalAttendance, totalBoys, totalGirls, visitorText, topic;

        public AttendanceViewHolder(View itemView) {
            super(itemView);
            image1 = itemView.findViewById(R.id.img_1);
            image2 = itemView.findViewById(R.id.img_2);
            image3 = itemView.findViewById(R.id.img_3);
            image4 = itemView.findViewById(R.id.img_4);
            image5 = itemView.findViewById(R.id.img_5);

            totalAttendance = itemView.findViewById(R.id.tv_tot_attandance);
            totalBoys = itemView.findViewById(R.id.tv_tot_boys);
            totalGirls = itemView.findViewById(R.id.tv_tot_girls);
            visitorText = itemView.findViewById(R.id.tv_visitor);
            topic = itemView.findViewById(R.id.tv_topic);

        }
    }

    public AttendanceAdapter( Context context, ArrayList<AttendanceItem> items ) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root's layout params from the XML are dropped; the
        // next two lines set new ones.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.attandance_row, null);
        // Uses the default display's full width in pixels, so each row spans the screen whatever
        // the RecyclerView's own width.
        int width = ( (WindowManager) context.getSystemService(Context.WINDOW_SERVICE) ).getDefaultDisplay().getWidth();
        view.setLayoutParams(new RecyclerView.LayoutParams(width, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new AttendanceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AttendanceViewHolder viewHolder = (AttendanceViewHolder) holder;
        AttendanceItem item             = items.get(position);

        // A non-recyclable holder is not reused for another position, so each row keeps the views
        // bound here.
        viewHolder.setIsRecyclable(false);

        // Every view is tagged with the row position as an Integer; nothing in this file reads the
        // tags.
        viewHolder.image1.setTag(position);
        viewHolder.image2.setTag(position);
        viewHolder.image3.setTag(position);
        viewHolder.image4.setTag(position);
        viewHolder.image5.setTag(position);
        viewHolder.totalAttendance.setTag(position);
        viewHolder.totalBoys.setTag(position);
        viewHolder.totalGirls.setTag(position);
        viewHolder.visitorText.setTag(position);
        viewHolder.topic.setTag(position);

        // Each value is appended to its label by string concatenation, so a null field reads as
        // the word null, e.g. Visitor : null.
        viewHolder.totalAttendance.setText("Total Present : "+item.totalAttendance);
        viewHolder.totalBoys.setText("Boys Present : "+item.totalAttendanceBoy);
        viewHolder.totalGirls.setText("Girls Present : "+item.totalAttendanceGirl);
        viewHolder.visitorText.setText("Visitor : "+item.visitorName);
        viewHolder.topic.setText("Topic : "+item.teachingDetail);

        // An exception from any load ends the block. For example, if the image2 load throws,
        // images 3 to 5 of that row are not requested, and the error is only printed.
        try {
            Picasso.get().load(item.image1).into(viewHolder.image1,null);
            Picasso.get().load(item.image2).into(viewHolder.image2,null);
            Picasso.get().load(item.image3).into(viewHolder.image3,null);
            Picasso.get().load(item.image4).into(viewHolder.image4,null);
            Picasso.get().load(item.image5).into(viewHolder.image5,null);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
