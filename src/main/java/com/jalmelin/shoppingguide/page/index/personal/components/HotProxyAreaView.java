/*
 * Shows a list of PersonalTkConfigBean entries as a grid whose column count follows the list size,
 * so every entry sits in one row. The constructor builds the adapter first, and initView then
 * wires the decoration, layout manager and adapter onto this view. Callers supply data through
 * setNewData or setDataWithLock; when the latter sets the lock flag, later setNewData calls do
 * nothing until setDataWithLock is called again with false. Each cell shows either a URL image or
 * a local resource, and a text label.
 */
package com.jalmelin.shoppingguide.page.index.personal.components;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app683766.R;
import com.dtk.lib_base.entity.PersonalTkConfigBean;
import com.dtk.lib_base.util.StringUtils;
import com.dtk.lib_view.rv.ScrollerGridLayoutManager;
import com.dtk.lib_view.rv.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 热门代理区
 */
public class HotProxyAreaView extends RecyclerView {

    /**
     * Kept as a field so setSpanCount can change the column count after each data update.
     */
    private ScrollerGridLayoutManager gridLayoutManager;
    private MineProxyGridAdapter      proxyAdapter;
    /**
     * 数据锁定标识（不可以重新设置数据）
     */
    private boolean                   dataLocked;

    public HotProxyAreaView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The adapter has to exist before initView runs, because initView attaches it; it starts
        // with no data.
        proxyAdapter = new MineProxyGridAdapter(null);
        dataLocked = false;
        initView();
    }

    public HotProxyAreaView(Context context) {
        this(context, null);
    }

    public HotProxyAreaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView() {

        setBackgroundResource(R.drawable.shape_personal_list_bac);

        addItemDecoration(new SpacesItemDecoration(5, false));
        gridLayoutManager = new ScrollerGridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false);
        gridLayoutManager.setScrollEnabled(false);
        // Scrolling is turned off on both the manager and nested scrolling, so scroll gestures go
        // to the scrolling parent that contains the grid.
        setNestedScrollingEnabled(false);
        setLayoutManager(gridLayoutManager);
        setAdapter(proxyAdapter);
    }

    public void setOnItemClickListener(@Nullable BaseQuickAdapter.OnItemClickListener listener) {
        proxyAdapter.setOnItemClickListener(listener);
    }

    public PersonalTkConfigBean getItemAt(int location) {
        return proxyAdapter.getItem(location);
    }

    /**
     * Does nothing while locked. The list must be non-null because its size becomes the column
     * count; for example, four entries give four columns in a single row.
     */
    public void setNewData(List<PersonalTkConfigBean> data) {
        if (!dataLocked) {
            proxyAdapter.setNewData(data);
            setSpanCount(data.size());
        }
    }


    /**
     * Always applies the data, even when locked. It stores the new lock state first, so passing
     * true protects this data from later setNewData calls and passing false allows them again.
     */
    public void setDataWithLock(List<PersonalTkConfigBean> data, boolean dataLocked) {
        this.dataLocked = dataLocked;
        proxyAdapter.setNewData(data);
        setSpanCount(data.size());
    }

    /**
     * GridLayoutManager refuses fewer than one span, so an empty list keeps one column.
     */
    public void setSpanCount(int spanCount) {
        gridLayoutManager.setSpanCount(Math.max(spanCount, 1));
    }

    public static class MineProxyGridAdapter extends BaseQuickAdapter<PersonalTkConfigBean, BaseViewHolder> {

        public MineProxyGridAdapter(@Nullable ArrayList<PersonalTkConfigBean> data) {
            super(R.layout.layout_cell_mine_proxy_area, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PersonalTkConfigBean item) {
            bindCell(helper, item);
        }

        /**
         * Chooses the image source by whether the item's image string is empty. Chooses the label
         * by whether its text is empty, and falls back to the name when it is.
         */
        protected void bindCell(BaseViewHolder helper, PersonalTkConfigBean item) {
            final AppCompatImageView imageView = helper.getView(R.id.imageView);
            if (!StringUtils.isEmpty(item.getImg())) {
                Glide.with(imageView.getContext()).load(item.getImg()).into(imageView);
            } else {
                // A recycled cell may still hold, or be loading, an earlier item's URL image.
                Glide.clear(imageView);
                imageView.setBackgroundResource(item.getImgResourceId());
            }
            if (StringUtils.isEmpty(item.getText())) {
                helper.setText(R.id.tv_label, item.getName());
            } else {
                helper.setText(R.id.tv_label, item.getText());
            }
        }
    }
}
