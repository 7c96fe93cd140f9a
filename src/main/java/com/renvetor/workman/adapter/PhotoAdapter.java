/*
 * Shows photo URIs in a RecyclerView, each row loading its image through Picasso and offering a
 * delete button. The adapter keeps the same list object the caller passed in and changes it in
 * place, so addPhoto and deletePhoto also alter the caller's list. Each change triggers a full
 * refresh. The delete click is first wired in the holder and then replaced at bind time with a
 * version that checks the position.
 */
package com.renvetor.workman.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.renvetor.workman.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.CustomViewHolder> {
    private String TAG = PhotoAdapter.class.getSimpleName();
    public static final int NUMBER_OF_ITEMS_IN_ROW = 3;

    private Context context;
    private ArrayList<Uri> photos;

    public PhotoAdapter(Context context, ArrayList<Uri> photos) {
        super();
        this.context = context;
        this.photos = photos;
    }

    @Override
    public PhotoAdapter.CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo, parent, false);
        return new CustomViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder holder, final int position) {
        final Uri photo = photos.get(position);
        // fit() sizes the image to the view's measured bounds and centerCrop() fills those bounds,
        // cropping the overflow, so the circle is covered without stretching.
        Picasso.with(context).load(photo).fit().centerCrop().into(holder.photo);

        // This replaces the listener set in the holder constructor. The click removes the row's
        // current position; a tap before the rows are bound again after a delete removes nothing.
        holder.deletePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the click happens, not when the row was bound, so a
                // row that earlier deletes have moved removes its current item.
                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) deletePhoto(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    public void addPhoto(Uri photo) {
        // The photo is appended at the end, and the full refresh rebinds every existing row as
        // well.
        photos.add(photo);
        notifyDataSetChanged();
    }

    /**
     * The position must be within the list, or ArrayList throws. A full refresh rebinds every row.
     */
    public void deletePhoto(int position) {
        photos.remove(position);
        notifyDataSetChanged();
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.photo)
        CircleImageView photo;

        @BindView(R.id.delete_photo)
        ImageView deletePhoto;

        public CustomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            deletePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    deletePhoto(getAdapterPosition());
                }
            });
        }
    }
}
