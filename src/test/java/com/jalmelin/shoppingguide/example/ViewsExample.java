/*
 * A Robolectric test that runs as a demo. It builds one vertical page in an Activity holding the
 * personal page's tool area and three jigsaw modules, binds each to data made from JSON, lays the
 * page out 1080 pixels wide and prints what each view holds. It then taps one style3 image and
 * prints the last line StatReporter logged and the Intent the Activity was asked to start. The
 * test asserts nothing, so it fails only when a step throws.
 */
package com.jalmelin.shoppingguide.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.request.Request;
import com.dataoke.shoppingguide.app683766.R;
import com.dtk.lib_base.entity.PersonalTkConfigBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.jalmelin.shoppingguide.page.index.home.obj.HomePickData;
import com.jalmelin.shoppingguide.page.index.personal.components.HotProxyAreaView;
import com.jalmelin.shoppingguide.page.index.personal.components.JigsawPuzzleStyle2View;
import com.jalmelin.shoppingguide.page.index.personal.components.JigsawPuzzleStyle3View;
import com.jalmelin.shoppingguide.page.index.personal.components.JigsawPuzzleStyle4View;
import com.jalmelin.shoppingguide.util.track.event.report.StatReporter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/**
 * The example: puts the home and personal page views on an Activity, gives each a few items,
 * taps one banner and prints what the views show, what the tap reported and what it started.
 * Run it with the README's example command.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewsExample {

    /**
     * Builds a banner module the way the home page receives it, with the banner list as a JSON
     * string inside moduleDataJsonStr. Item i jumps with type 1 to the value title-(i+1). For
     * example, banners("style3", "d.png", "e.png") gives the values style3-1 and style3-2.
     */
    private static HomePickData banners(String title, String... imageFiles) {
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < imageFiles.length; i++) {
            // Every item after the first is preceded by a comma, so the array stays valid JSON.
            items.append(i == 0 ? "" : ",").append("{\"bannerImgUrl\":\"file:///data/local/tmp/")
                    .append(imageFiles[i]).append("\",\"jumpBean\":{\"jump_type\":1,\"jump_value\":\"")
                    .append(title).append('-').append(i + 1).append("\"}}");
        }
        JsonObject data = new JsonObject();
        data.addProperty("moduleTitle", title);
        data.addProperty("moduleDataJsonStr", "{\"bannerItemList\":[" + items + "]}");
        return new Gson().fromJson(data, HomePickData.class);
    }

    private static void printImages(String name, ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View image = group.getChildAt(i);
            // Glide keeps its request in the target view's tag, so a Request tag means a load was
            // started for that image.
            System.out.println("  " + name + " image " + (i + 1) + ": "
                    + (image.getTag() instanceof Request ? "loading through Glide" : "empty")
                    + ", " + image.getWidth() + " px wide");
        }
    }

    @Test
    public void run() {
        // setup drives the Activity through create, start and resume, so it can host views and
        // start other activities.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout page = new LinearLayout(activity);
        page.setOrientation(LinearLayout.VERTICAL);

        HotProxyAreaView proxyArea = new HotProxyAreaView(activity);
        // The three entries cover the image cases: an image URL with text, a local drawable id
        // with only a name, and neither image, labelled by its name.
        List<PersonalTkConfigBean> entries = new Gson().fromJson("[{\"img\":\"file:///data/local/tmp/orders.png\","
                + "\"text\":\"我的订单\"},{\"imgResourceId\":" + R.drawable.shape_personal_list_bac
                + ",\"name\":\"收藏\"},{\"name\":\"足迹\"}]", new TypeToken<List<PersonalTkConfigBean>>() {
        }.getType());
        proxyArea.setNewData(entries);
        JigsawPuzzleStyle2View style2 = new JigsawPuzzleStyle2View(activity);
        style2.bindModule(banners("style2", "a.png", "b.png", "c.png"), 2);
        JigsawPuzzleStyle3View style3 = new JigsawPuzzleStyle3View(activity);
        style3.bindModule(banners("style3", "d.png", "e.png"), 1);
        JigsawPuzzleStyle4View style4 = new JigsawPuzzleStyle4View(activity);
        style4.bindModule(banners("style4", "f.png", "g.png", "h.png"), 2);

        page.addView(proxyArea);
        page.addView(style2);
        page.addView(style3);
        page.addView(style4);
        activity.setContentView(page);
        // Laid out as the home page's scrolling list lays out its modules: full width, height
        // unbounded.
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Layout after measuring gives each child its position, so the getLeft, getTop and
        // getWidth calls below report real values instead of 0.
        page.layout(0, 0, 1080, page.getMeasuredHeight());

        System.out.println("HotProxyAreaView, " + proxyArea.getChildCount() + " cells in one row:");
        for (int i = 0; i < proxyArea.getChildCount(); i++) {
            View cell = proxyArea.getChildAt(i);
            View image = cell.findViewById(R.id.imageView);
            System.out.println("  cell " + (i + 1) + " at x=" + cell.getLeft() + ", y=" + cell.getTop()
                    + ": \"" + ((TextView) cell.findViewById(R.id.tv_label)).getText() + "\", "
                    + (image.getTag() instanceof Request ? "image loading through Glide"
                    : image.getBackground() != null ? "local drawable" : "no image"));
        }
        // style2's items are children of its RecyclerView, not of the style2 view itself.
        RecyclerView grid = style2.findViewById(R.id.recycerview);
        System.out.println("JigsawPuzzleStyle2View, " + grid.getChildCount() + " items in 2 columns:");
        printImages("style2", grid);
        System.out.println("JigsawPuzzleStyle3View:");
        printImages("style3", style3.findViewById(R.id.root));
        System.out.println("JigsawPuzzleStyle4View:");
        printImages("style4", style4.findViewById(R.id.root));

        System.out.println("Tapping image 2 of JigsawPuzzleStyle3View");
        style3.findViewById(R.id.img2).performClick();
        // ShadowLog captures Log output, so StatReporter's line under TAG is the event the tap
        // reported. The last entry is taken because earlier lines may already be there.
        List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag(StatReporter.TAG);
        System.out.println("  reported: " + events.get(events.size() - 1).msg);
        // Robolectric records startActivity instead of launching anything. getNextStartedActivity
        // returns the recorded Intent, or null when nothing was started.
        Intent started = shadowOf(activity).getNextStartedActivity();
        System.out.println("  started: " + started + " " + started.getExtras());
    }
}
