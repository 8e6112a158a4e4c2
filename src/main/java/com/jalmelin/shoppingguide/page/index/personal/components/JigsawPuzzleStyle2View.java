/*
 * A home-page module view that inflates a layout holding a root row and a RecyclerView. When
 * bindModule is called, it parses the module's JSON into banner data and shows the module in a
 * vertical staggered grid. DetailsStillsAdapter fills the grid from the whole HomePickData, and
 * banner clicks come back through its listener. Each click reports a statistics event and then
 * navigates through JumpUtils. bindModule must be called after construction, because initView sets
 * the bound fields and the Activity. A module with no banners that can be parsed leaves the grid
 * untouched.
 */
package com.jalmelin.shoppingguide.page.index.personal.components;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app683766.R;
import com.jalmelin.shoppingguide.page.index.home.adapter.vh.pick.grid.DetailsStillsAdapter;
import com.jalmelin.shoppingguide.page.index.home.adapter.vh.pick.grid.GridSpacingItemDecoration;
import com.jalmelin.shoppingguide.page.index.home.obj.HomePickData;
import com.jalmelin.shoppingguide.page.index.home.obj.MTopBannerData;
import com.jalmelin.shoppingguide.util.route.jump.JumpUtils;
import com.jalmelin.shoppingguide.util.track.event.report.StatEventBuilder;
import com.jalmelin.shoppingguide.util.track.event.report.StatReporter;
import com.dtk.lib_base.entity.JumpBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Properties;

public class JigsawPuzzleStyle2View extends FrameLayout {

    /**
     * setBackgroundColor paints this view, not the frame.
     */
    @Bind(R.id.root)
    LinearLayout         root;

    /**
     * Application context passed to the adapter and to event reporting; navigation uses the
     * Activity instead.
     */
    private Context           appContext;

    private Activity          activity;
    private String            moduleTitle;
    private int               moduleIndex;
    private HomePickData      homePickData;
    private String            moduleJson;
    private MTopBannerData    bannerData;

    @Bind(R.id.recycerview)
    RecyclerView recyclerView;

    /**
     * Created by the first bind that reaches the grid setup and reused afterwards, so rebinding
     * does not add a second decoration and double the spacing.
     */
    private GridSpacingItemDecoration spacingDecoration;
    /**
     * Column count from the most recent bindModule call.
     */
    private int                       spanCount;

    public JigsawPuzzleStyle2View(@NonNull Context context) {
        this(context, null);
    }

    public JigsawPuzzleStyle2View(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JigsawPuzzleStyle2View(@NonNull Context context, @Nullable AttributeSet attrs,
                                  int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    /**
     * Inflates into this frame and then binds, so root and recyclerView are set before bindModule
     * or setBackgroundColor can use them.
     */
    private void initView() {
        inflate(getContext(), R.layout.layout_index_home_pick_modules_jigsaw_puzzle_style2_gridview,
                this);
        ButterKnife.bind(this);

        appContext = getContext().getApplicationContext();
        // The cast needs an Activity context; building this view from any other context throws
        // ClassCastException.
        activity = (Activity) getContext();
    }

    /**
     * @Description: 绑定模块
     */
    public void bindModule(HomePickData homePickData, int spanCount) {
        // Stored before parsing, so the span count is updated even when the method returns early
        // below.
        this.spanCount = spanCount;
        this.homePickData = homePickData;
        // Any exception while reading or parsing the module JSON clears the banner data, so the
        // checks below return as they do for a module without banners.
        try {
            //title
            moduleTitle = this.homePickData.getModuleTitle();
            //轮播banner
            moduleJson = this.homePickData.getModuleDataJsonStr();
            bannerData = new Gson().fromJson(moduleJson, new TypeToken<MTopBannerData>() {
            }.getType());
        } catch (Exception e) {
            bannerData = null;
        }

        // With no banners, the method returns before touching the grid, so whatever an earlier
        // bind set up stays in place.
        if (bannerData == null) {
            return;
        }
        if (bannerData.getBannerItemList() == null || bannerData.getBannerItemList().isEmpty()) {
            return;
        }
        /**
         *     创建并设置Adapter
         */
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(this.spanCount,
                StaggeredGridLayoutManager.VERTICAL);
        // Each bind that gets this far replaces the layout manager and adapter with new ones that
        // use the current span count. For example, a span count of 2 gives a two-column staggered
        // grid.
        recyclerView.setLayoutManager(manager);
        DetailsStillsAdapter adapter = new DetailsStillsAdapter(appContext);
        recyclerView.setAdapter(adapter);
        if (spacingDecoration == null) {
            spacingDecoration = new GridSpacingItemDecoration(this.spanCount, 0, true);
            recyclerView.addItemDecoration(spacingDecoration);
        }

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Tells RecyclerView that adapter changes do not change its own size.
        recyclerView.setHasFixedSize(true);

        // The adapter receives the full HomePickData, not the parsed bannerData; the parse above
        // only decides whether the grid is set up.
        adapter.setData(homePickData, this.spanCount);
        // A click whose banner has no jump target does nothing. Otherwise the event is reported
        // first and navigation follows.
        adapter.setOnBannerClickListener(new DetailsStillsAdapter.BannerClickListener() {
            @Override
            public void onBannerClick(MTopBannerData.BannerItem bannerItem, int index) {
                //点击处理
                JumpBean jumpBean = bannerItem.getJumpBean();
                if (jumpBean != null) {
                    int jumpType = jumpBean.getJump_type();
                    StatEventBuilder builder = new StatEventBuilder();
                    builder.setAction("click");
                    // The name carries the 1-based position, so a click on index 0 yields a name
                    // ending in 1.
                    builder.setName("首页轮播banner" + (index + 1));
                    builder.setLocation("首页/首页顶部分类1");
                    Properties properties = new Properties();
                    // Jump type 1 is reported as goods, with the jump value under gid. Any other
                    // type is reported as normal, and the properties become whatever
                    // appendJumpProperties returns for the empty set.
                    if (jumpType == 1) {
                        builder.setType("goods");
                        properties.put("gid", jumpBean.getJump_value());
                    } else {
                        builder.setType("normal");
                        properties = StatReporter
                                .appendJumpProperties(properties, jumpBean);
                    }
                    builder.setProperties(properties);
                    StatReporter.onEvent(appContext, builder.getAction(), builder
                            .getName(), builder.getLocation(), builder.getType(), builder.getProperties());
                    // The jump source reuses the event's location and name, which ties the
                    // navigation to the same labels as the report.
                    String jumpSource = StatReporter
                            .buildSource(false, builder.getLocation(), builder.getName());
                    JumpUtils.jump(activity, jumpBean, jumpSource);
                }
            }
        });
    }

    @Override
    public void setBackgroundColor(int color) {
        root.setBackgroundColor(color);
    }
}
