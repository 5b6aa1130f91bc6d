/*
 * Shows EventItem records as full-width event_row rows with title, description, date and five
 * Picasso images, in the same pattern as AttendanceAdapter. RecyclerView asks getItemCount for the
 * size, onCreateViewHolder for a new row wrapped in an EventViewHolder, and onBindViewHolder to
 * copy the item at a position into that row.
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

import app.announcement.model.EventItem;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import beldevan.com.myzucol.R;

public class EventAdapter extends RecyclerView.Adapter{

    /**
     * Kept by reference; a null list counts as zero rows.
     */
    public ArrayList<EventItem> items;
    public Context context;

    /**
     * Looks up the row's eight views once per inflated row. Each id must exist in event_row, or
     * findViewById leaves that field null.
     */
    public class EventViewHolder extends RecyclerView.ViewHolder {

        public ImageView image1, image2, image3, image4, image5;
        public TextView description, title, date;

        public EventViewHolder(View itemView) {
            super(itemView);
            image1 = itemView.findViewById(R.id.img_1);
            image2 = itemView.findViewById(R.id.img_2);
            image3 = itemView.findViewById(R.id.img_3);
            image4 = itemView.findViewById(R.id.img_4);
            image5 = itemView.findViewById(R.id.img_5);

            description = itemView.findViewById(R.id.tv_des);
            title = itemView.findViewById(R.id.tv_title);
            date = itemView.findViewById(R.id.tv_date);

        }
    }

    public EventAdapter( Context context, ArrayList<EventItem> items ) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root the XML root params are ignored; they are replaced just below.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.event_row, null);
        int width = ( (WindowManager) context.getSystemService(Context.WINDOW_SERVICE) ).getDefaultDisplay().getWidth();
        view.setLayoutParams(new RecyclerView.LayoutParams(width, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new EventViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EventViewHolder viewHolder = (EventViewHolder) holder;
        EventItem item = items.get(position);

        // Not recycled, so this holder keeps this position's data.
        viewHolder.setIsRecyclable(false);

        // Each tag holds the position; the order in which the five images are tagged makes no
        // difference.
        viewHolder.image4.setTag(position);
        viewHolder.image5.setTag(position);
        viewHolder.image1.setTag(position);
        viewHolder.image2.setTag(position);
        viewHolder.image3.setTag(position);
        viewHolder.title.setTag(position);
        viewHolder.description.setTag(position);
        viewHolder.date.setTag(position);

        // Values follow fixed labels: a title Picnic shows as Title : Picnic, and a null title as
        // Title : null.
        viewHolder.title.setText("Title : "+item.title);
        viewHolder.description.setText("Description : "+item.description);
        viewHolder.date.setText("Date : "+item.date);

        // The five loads share one catch, so the first load that fails skips the rest for that
        // row.
        try {
            Picasso.get().load(item.image1).into(viewHolder.image1,null);
            Picasso.get().load(item.image2).into(viewHolder.image2,null);
            Picasso.get().load(item.image3).into(viewHolder.image3,null);
            Picasso.get().load(item.image4).into(viewHolder.image4,null);
            Picasso.get().load(item.image5).into(viewHolder.image5,null);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}
