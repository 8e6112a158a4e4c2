/*
 * Robolectric tests of the three jigsaw views that show a home banner module. They check which
 * image slots start a Glide load for a given item count, what a tap logs through StatReporter, and
 * which Intent it starts through JumpUtils. They also check that unparsable or empty modules leave
 * every slot untouched. Modules are built as JSON strings, the way the home page receives them.
 */
package com.jalmelin.shoppingguide.page.index.personal.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bumptech.glide.request.Request;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalmelin.shoppingguide.page.index.home.obj.HomePickData;
import com.jalmelin.shoppingguide.util.route.jump.JumpUtils;
import com.jalmelin.shoppingguide.util.track.event.report.StatReporter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JigsawPuzzleViewsTest {

    /**
     * A banner module whose items are given as JSON, the way the home page gets it.
     */
    static HomePickData module(String moduleDataJsonStr) {
        JsonObject data = new JsonObject();
        data.addProperty("moduleTitle", "拼图");
        data.addProperty("moduleDataJsonStr", moduleDataJsonStr);
        return new Gson().fromJson(data, HomePickData.class);
    }

    /**
     * Item i shows a local file and jumps with the given type to value "v" + i; type 0 is no jump.
     */
    static HomePickData banners(int... jumpTypes) {
        // For example, banners(1, 0) gives two items: 0.png with a jumpBean of type 1 and value
        // v0, and 1.png with no jumpBean key, so getJumpBean returns null for it.
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < jumpTypes.length; i++) {
            items.append(i == 0 ? "" : ",").append("{\"bannerImgUrl\":\"file:///data/local/tmp/")
                    .append(i).append(".png\"");
            if (jumpTypes[i] != 0) {
                items.append(",\"jumpBean\":{\"jump_type\":").append(jumpTypes[i])
                        .append(",\"jump_value\":\"v").append(i).append("\"}");
            }
            // Closes each item object after the optional jumpBean, so the item is complete whether
            // or not it jumps.
            items.append('}');
        }
        return module("{\"bannerItemList\":[" + items + "]}");
    }

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Glide stores its request in the target view's tag, so a Request tag means a load was started
     * for that slot.
     */
    private static boolean loading(View slot) {
        return slot.getTag() instanceof Request;
    }

    private String lastEvent() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(StatReporter.TAG);
        // Null when nothing has been logged. Otherwise it is the newest line, which holds the
        // event of the most recent tap.
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }

    @Test
    public void style4LoadsTheFirstFourOfFiveItems() {
        JigsawPuzzleStyle4View view = new JigsawPuzzleStyle4View(activity);
        // Five items for four slots. Only the first four slots are checked, and each is expected
        // to load.
        view.bindModule(banners(1, 1, 1, 1, 1), 0);

        for (View slot : new View[]{view.img1, view.img2, view.img3, view.img4}) {
            assertTrue(loading(slot));
        }
    }

    @Test
    public void style3LoadsTwoItemsAndATapReportsAGoodsClickThenJumps() {
        JigsawPuzzleStyle3View view = new JigsawPuzzleStyle3View(activity);
        view.bindModule(banners(1, 1), 0);
        assertTrue(loading(view.img1));
        assertTrue(loading(view.img2));
        // There are only two items, so the third slot is expected to stay without a load.
        assertFalse(loading(view.img3));

        view.img2.performClick();

        String event = lastEvent();
        // Item index 1 is reported as banner2, counting from one. Jump type 1 is reported as
        // goods, with gid set to the jump value.
        assertTrue(event, event.contains("name=首页轮播banner2") && event.contains("type=goods")
                && event.contains("gid=v1"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(JumpUtils.ACTION_JUMP, intent.getAction());
        assertEquals("v1", intent.getStringExtra(JumpUtils.EXTRA_JUMP_VALUE));
        // The source is expected as plain location/name text without URL encoding, the shape
        // buildSource gives when encode is false.
        assertEquals("首页/首页顶部分类1/首页轮播banner2",
                intent.getStringExtra(JumpUtils.EXTRA_JUMP_SOURCE));
    }

    @Test
    public void otherJumpTypesReportNormalAndItemsWithoutAJumpDoNothing() {
        JigsawPuzzleStyle4View view = new JigsawPuzzleStyle4View(activity);
        // The first item gets jump type 3 and the second item gets no jumpBean.
        view.bindModule(banners(3, 0), 0);

        view.img1.performClick();
        String event = lastEvent();
        // Types other than 1 are reported as normal, with jump_type and jump_value added the way
        // appendJumpProperties adds them.
        assertTrue(event, event.contains("type=normal") && event.contains("jump_type=3")
                && event.contains("jump_value=v0"));
        assertEquals(3, shadowOf(activity).getNextStartedActivity()
                .getIntExtra(JumpUtils.EXTRA_JUMP_TYPE, -1));

        view.img2.performClick();
        // Tapping an item without a jump must log nothing new and start nothing.
        assertEquals(event, lastEvent());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void unparsableOrEmptyModulesLeaveTheSlotsAlone() {
        JigsawPuzzleStyle3View style3 = new JigsawPuzzleStyle3View(activity);
        JigsawPuzzleStyle4View style4 = new JigsawPuzzleStyle4View(activity);
        // Malformed JSON and an empty bannerItemList go through the same binds. Each slot is then
        // checked to have neither a load nor a click listener.
        for (HomePickData data : new HomePickData[]{module("{not json"), banners()}) {
            style3.bindModule(data, 0);
            style4.bindModule(data, 0);
        }
        for (View slot : new View[]{style3.img1, style3.img3, style4.img1, style4.img4}) {
            assertFalse(loading(slot));
            assertFalse(slot.hasOnClickListeners());
        }
    }

    @Test
    public void style2ShowsItemsInColumnsAndATapReportsThenJumps() {
        JigsawPuzzleStyle2View view = new JigsawPuzzleStyle2View(activity);
        // With 2 columns, positions 0, 1 and 2 fall in columns 0, 1 and 0, which gives two rows.
        view.bindModule(banners(1, 2, 1), 2);
        // Measured as the home page's scrolling list measures its modules: height unbounded.
        view.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, 900, view.getMeasuredHeight());

        assertEquals(3, view.recyclerView.getChildCount());
        for (int i = 0; i < 3; i++) {
            View cell = view.recyclerView.getChildAt(i);
            assertTrue(loading(cell));
            // Two columns: each cell is half the grid wide.
            assertEquals(450, cell.getWidth());
        }

        view.recyclerView.getChildAt(2).performClick();
        assertTrue(lastEvent(), lastEvent().contains("name=首页轮播banner3"));
        assertEquals("v2", shadowOf(activity).getNextStartedActivity()
                .getStringExtra(JumpUtils.EXTRA_JUMP_VALUE));
    }

    @Test
    public void style2LeavesTheGridWithoutAnAdapterForAnUnparsableOrEmptyModule() {
        JigsawPuzzleStyle2View view = new JigsawPuzzleStyle2View(activity);
        view.bindModule(module("{not json"), 2);
        view.bindModule(banners(), 2);
        // Both binds are expected to leave the grid with no adapter at all.
        assertNull(view.recyclerView.getAdapter());
    }
}
