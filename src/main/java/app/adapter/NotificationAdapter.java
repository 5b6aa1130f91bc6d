/*
 * Fills noti_row rows for a RecyclerView from a list of NotificationItem entries, numbering them
 * from one in list order. onCreateViewHolder creates each row at full screen width, and
 * onBindViewHolder fills it by position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.announcement.model.NotificationItem;

import java.util.ArrayList;

import beldevan.com.myzucol.R;

/**
 * Lists NotificationItem records as a serial number, date and check-in time per noti_row.
 */
public class NotificationAdapter extends RecyclerView.Adapter {

    /**
     * Shared by reference with the caller; a null list gives no rows.
     */
    public ArrayList<NotificationItem> items;
    public Context context;

    /**
     * Caches the three text views of one noti_row.
     */
    public class NotificationViewHolder extends RecyclerView.ViewHolder {

        public TextView serialNumber, dateText, checkInTime;

        public NotificationViewHolder(View itemView) {
            super(itemView);
            serialNumber = itemView.findViewById(R.id.sNo);
            dateText =  itemView.findViewById(R.id.mail_date);
            checkInTime =  itemView.findViewById(R.id.checkIn);
        }
    }

    public NotificationAdapter( Context context, ArrayList<NotificationItem> items ) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root the XML params are lost, so the width is set from the default display
        // below.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.noti_row, null);
        int width = ( (WindowManager) context.getSystemService(Context.WINDOW_SERVICE) ).getDefaultDisplay().getWidth();
        view.setLayoutParams(new RecyclerView.LayoutParams(width, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new NotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NotificationViewHolder viewHolder = (NotificationViewHolder) holder;
        NotificationItem notification = items.get(position);
        // The holder is kept out of the recycle pool, so it is not rebound to another position.
        viewHolder.setIsRecyclable(false);

        viewHolder.serialNumber.setTag(position);
        viewHolder.dateText.setTag(position);
        viewHolder.checkInTime.setTag(position);

        // The number shown is the position plus one, so the first item reads 1 and the tenth reads
        // 10; it is not taken from the item.
        viewHolder.serialNumber.setText(String.valueOf(position+1));
        viewHolder.dateText.setText(notification.date);
        viewHolder.checkInTime.setText(notification.checkInTime);
    }
}
