/*
 * Pages through a list of ModelSmoolider items, with one full ImageView per page that Glide loads
 * from the item's image. Each page view is also its own key object. That is why isViewFromObject
 * compares by identity and destroyItem removes the object it is handed. Tapping a page passes the
 * same image value to Smoolider_Utils.openWebPage.
 */
package com.apps.nybizz.Adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.apps.nybizz.R;
import com.apps.nybizz.data.ModelSmoolider;
import com.av.smoothviewpager.utils.Smoolider_Utils;
import com.bumptech.glide.Glide;

import java.util.List;

public class SmooliderAdapterVideos extends PagerAdapter {
    List<ModelSmoolider> feedItemList;
    Context context;

    public SmooliderAdapterVideos(List<ModelSmoolider> feedItemList, Context context) {
        this.feedItemList = feedItemList;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The page count follows the list as given. The list is kept by reference, so changes to
        // it change the count.
        return feedItemList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView page = new ImageView(context);
        Glide.with(context).load(feedItemList.get(position).getImage()).placeholder(R.drawable.placer_holder).error(R.drawable.placer_holder).into(page);
        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured when this page was built, so the tap opens that
                // page's item.
                Smoolider_Utils.openWebPage(context, feedItemList.get(position).getImage());
            }
        });
        // A PagerAdapter must add the page to the container itself before returning its key.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
