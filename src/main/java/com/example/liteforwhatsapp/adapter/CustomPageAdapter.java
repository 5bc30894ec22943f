/*
 * Feeds a pager one ImageView per drawable id. instantiateItem makes and attaches the view for a
 * position and returns the view itself as the page key. isViewFromObject matches that key by
 * identity, and destroyItem detaches it.
 */
package com.example.liteforwhatsapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

/**
 * One page per image, in the order of the array, each showing its drawable.
 */
public class CustomPageAdapter extends PagerAdapter {

    Context context;
    int images[];

    public CustomPageAdapter(Context context, int images[]) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        // An empty array gives zero pages; a null array throws here.
        return images.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        // The pager asks only for positions from 0 to getCount() - 1, which keeps the index inside
        // images.
        imageView.setImageResource(images[position]);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
