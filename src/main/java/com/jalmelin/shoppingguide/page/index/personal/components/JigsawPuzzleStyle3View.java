/*
 * A home-page module view that shows up to three banner images in fixed slots, from a layout
 * inflated at construction. bindModule parses the module JSON into banner data and loads each
 * banner's image into the slot at the same position. It also gives that slot a click handler that
 * reports a statistics event and then navigates through JumpUtils. When the JSON fails to parse or
 * holds no banners, the slots stay as they were. The view must be built with an Activity context
 * and bound only after construction.
 */
package com.jalmelin.shoppingguide.page.index.personal.components;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app683766.R;
import com.jalmelin.shoppingguide.page.index.home.obj.HomePickData;
import com.jalmelin.shoppingguide.page.index.home.obj.MTopBannerData;
import com.jalmelin.shoppingguide.util.route.jump.JumpUtils;
import com.jalmelin.shoppingguide.util.track.event.report.StatEventBuilder;
import com.jalmelin.shoppingguide.util.track.event.report.StatReporter;
import com.dtk.lib_base.entity.JumpBean;
import com.dtk.lib_view.imageview.SuperDraweeView;
import com.dtk.lib_view.imageview.ImageLoader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class JigsawPuzzleStyle3View extends FrameLayout {
    /**
     * setBackgroundColor paints this view, not the frame.
     */
    @Bind(R.id.root)
    LinearLayout root;

    /**
     * Application context used for image loading and event reporting; navigation uses the
     * Activity.
     */
    private Context appContext;

    private Activity          activity;
    private String            moduleTitle;
    private int               moduleIndex;
    private HomePickData      homePickData;
    private String            moduleJson;
    private MTopBannerData    bannerData;

    @Bind(R.id.img1)
    SuperDraweeView img1;
    @Bind(R.id.img2)
    SuperDraweeView img2;
    @Bind(R.id.img3)
    SuperDraweeView img3;

    public JigsawPuzzleStyle3View(@NonNull Context context) {
        this(context, null);
    }

    public JigsawPuzzleStyle3View(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JigsawPuzzleStyle3View(@NonNull Context context, @Nullable AttributeSet attrs,
                                  int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    /**
     * Inflating into this frame before ButterKnife.bind makes root and img1 to img3 available to
     * bindModule and setBackgroundColor.
     */
    private void initView() {
        inflate(getContext(), R.layout.layout_index_home_pick_modules_jigsaw_puzzle_style3, this);
        ButterKnife.bind(this);
        appContext = getContext().getApplicationContext();
        // Requires an Activity context; any other context makes this cast throw
        // ClassCastException.
        activity = (Activity) getContext();
    }

    /**
     * @Description: 绑定模块
     */
    public void bindModule(HomePickData homePickData, int moduleIndex) {
        this.moduleIndex = moduleIndex;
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

        if (bannerData == null) {
            return;
        } else {
            if (bannerData.getBannerItemList() == null || bannerData.getBannerItemList()
                    .isEmpty()) {
                return;
            } else {
                //展示
                List<SuperDraweeView> imgs = new ArrayList<>();
                // The order here decides placement: banner i goes into the i-th view of this list.
                imgs.add(img1);
                imgs.add(img2);
                imgs.add(img3);
                // Banners after the third are skipped. With fewer than three, the remaining slots
                // keep any image and listener from an earlier bind. For example, five banners fill
                // all three slots and two are ignored, while two banners leave img3 unchanged.
                for (int i = 0; i < bannerData.getBannerItemList().size(); i++) {
                    if (i < imgs.size()) {
                        final MTopBannerData.BannerItem bannerItem =
                                bannerData.getBannerItemList().get(i);
                        ImageLoader.getInstance(appContext).load(bannerItem.getBannerImgUrl(),
                                imgs.get(i), 0.0F);
                        // Copied into a final local so the lambda captures this pass's position,
                        // not the loop variable.
                        final int index = i;
                        imgs.get(i).setOnClickListener(v -> {
                            //点击处理
                            JumpBean jumpBean = bannerItem.getJumpBean();
                            // Without a jump target the click does nothing, and no event is
                            // reported either.
                            if (jumpBean != null) {
                                int jumpType = jumpBean.getJump_type();
                                StatEventBuilder builder = new StatEventBuilder();
                                builder.setAction("click");
                                // Position is reported 1-based: the first slot gives a name ending
                                // in 1.
                                builder.setName("首页轮播banner" + (index + 1));
                                builder.setLocation("首页/首页顶部分类1");
                                Properties properties = new Properties();
                                // Type 1 is reported as goods, with the jump value under gid.
                                // Other types are reported as normal, and the properties are
                                // replaced by what appendJumpProperties returns.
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
                                // Built from the same location and name as the reported event, so
                                // the navigation source matches the report.
                                String jumpSource = StatReporter
                                        .buildSource(false, builder.getLocation(), builder.getName());
                                JumpUtils.jump(activity, jumpBean, jumpSource);

                            }
                        });
                    }
                }
            }
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        root.setBackgroundColor(color);
    }
}
