/*
 * Parses a HomePickData's module JSON into banner items and binds each item to one SuperDraweeView
 * cell that is created in code. Each cell's image URL is loaded through ImageLoader. Nothing shows
 * until setData runs, because the list starts empty. A tap reaches the BannerClickListener, when
 * one is set, with the item and the holder's current adapter position.
 */
package com.jalmelin.shoppingguide.page.index.home.adapter.vh.pick.grid;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dtk.lib_view.imageview.ImageLoader;
import com.dtk.lib_view.imageview.SuperDraweeView;
import com.google.gson.Gson;
import com.jalmelin.shoppingguide.page.index.home.obj.HomePickData;
import com.jalmelin.shoppingguide.page.index.home.obj.MTopBannerData;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a banner module's items, each its image filling its column, and tells the
 * BannerClickListener which item was tapped.
 */
public class DetailsStillsAdapter extends RecyclerView.Adapter<DetailsStillsAdapter.ImageHolder> {

    private final Context                         context;
    /**
     * Starts empty so that getItemCount is 0 before setData. setData replaces the list with
     * whatever Gson returns.
     */
    private       List<MTopBannerData.BannerItem> bannerItems = new ArrayList<>();
    private       BannerClickListener             bannerClickListener;

    public DetailsStillsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Reads the banner items from the module's JSON. The cells fill their column, so the span
     * count the grid was given asks nothing more of the adapter.
     */
    public void setData(HomePickData homePickData, int spanCount) {
        // The caller must pass parseable module JSON that contains bannerItemList, because this
        // method checks neither the string nor the parsed result.
        MTopBannerData bannerData = new Gson().fromJson(homePickData.getModuleDataJsonStr(),
                MTopBannerData.class);
        bannerItems = bannerData.getBannerItemList();
        notifyDataSetChanged();
    }

    public void setOnBannerClickListener(BannerClickListener bannerClickListener) {
        this.bannerClickListener = bannerClickListener;
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SuperDraweeView imageView = new SuperDraweeView(context);
        // MATCH_PARENT width makes each image fill its span. The WRAP_CONTENT height, together
        // with adjustViewBounds on the next line, lets the height follow the loaded image's aspect
        // ratio.
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        imageView.setAdjustViewBounds(true);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindViewHolder(final ImageHolder holder, int position) {
        final MTopBannerData.BannerItem bannerItem = bannerItems.get(position);
        ImageLoader.getInstance(context).load(bannerItem.getBannerImgUrl(), holder.imageView, 0.0F);
        // The item is captured at bind time, but the index is read from the holder at tap time.
        // The index therefore reflects moves made since binding, and it can be NO_POSITION (-1)
        // while a data change is pending.
        holder.imageView.setOnClickListener(v -> {
            if (bannerClickListener != null) {
                bannerClickListener.onBannerClick(bannerItem, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return bannerItems.size();
    }

    public interface BannerClickListener {
        void onBannerClick(MTopBannerData.BannerItem bannerItem, int index);
    }

    static class ImageHolder extends RecyclerView.ViewHolder {

        final SuperDraweeView imageView;

        ImageHolder(SuperDraweeView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
