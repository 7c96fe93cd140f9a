/*
 * Supplies the pages of a ViewPager through PagerAdapter, one page per ImageDAO. Each page is an
 * item_image layout whose image Picasso loads from the image's public link, fitted and
 * center-cropped. instantiateItem adds the inflated page to the container and returns the page
 * view itself as its key object. isViewFromObject and destroyItem both rely on that key.
 */
package com.renvetor.workman.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;
import com.renvetor.workman.R;
import com.renvetor.workman.api.ImageDAO;

import java.util.ArrayList;

public class TaskImagesAdapter extends PagerAdapter {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private ArrayList<ImageDAO> images;

    public TaskImagesAdapter(Context context, ArrayList<ImageDAO> imagesArray) {
        mContext = context;
        // The inflater is fetched only for a non-null context, so pages can be created only when a
        // context was given.
        if(mContext != null)
            mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        images = imagesArray;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key is the page view itself, so a reference comparison is enough. The cast expects
        // item_image's root to be a LinearLayout.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = mLayoutInflater.inflate(R.layout.item_image, container, false);

        ImageView imageView = itemView.findViewById(R.id.task_image);

        // fit() waits until the ImageView is measured and then scales the image to its size.
        // centerCrop fills the view and trims the overflow.
        Picasso.with(mContext).load(images.get(position).getPublicLink())
                .fit().centerCrop().into(imageView);

        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added and returned as the key.
        container.removeView((LinearLayout) object);
    }

}
