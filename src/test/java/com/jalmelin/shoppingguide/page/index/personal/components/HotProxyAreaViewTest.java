/*
 * Robolectric tests of HotProxyAreaView. They check that every entry gets a cell in one row, that
 * a tap reports the cell's position, that a locked list ignores setNewData until it is unlocked,
 * and that an empty list leaves no cells. JUnit builds a new view for each test.
 */
package com.jalmelin.shoppingguide.page.index.personal.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.request.Request;
import com.dataoke.shoppingguide.app683766.R;
import com.dtk.lib_base.entity.PersonalTkConfigBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HotProxyAreaViewTest {

    /**
     * The anonymous TypeToken subclass keeps the List's element type, which Gson needs to build
     * PersonalTkConfigBean objects rather than maps.
     */
    static List<PersonalTkConfigBean> beans(String json) {
        return new Gson().fromJson(json, new TypeToken<List<PersonalTkConfigBean>>() {
        }.getType());
    }

    private final HotProxyAreaView view =
            new HotProxyAreaView(Robolectric.buildActivity(Activity.class).setup().get());

    /**
     * RecyclerView creates its child views only during layout, so the tests count children only
     * after calling this.
     */
    private void layOut() {
        view.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 900, view.getMeasuredHeight());
    }

    @Test
    public void showsEveryEntryInOneRowAndReportsTheTappedCell() {
        // The third entry has an empty img and empty text, so it is expected to start no URL load
        // and to take its label from name.
        view.setNewData(beans("[{\"img\":\"file:///data/local/tmp/a.png\",\"text\":\"我的订单\"},"
                + "{\"imgResourceId\":" + R.drawable.shape_personal_list_bac + ",\"name\":\"收藏\"},"
                + "{\"img\":\"\",\"text\":\"\",\"name\":\"足迹\"}]"));
        // A one-element array lets the lambda record the tapped position. The -1 shows that no tap
        // has happened yet.
        int[] tapped = {-1};
        view.setOnItemClickListener((adapter, cell, position) -> tapped[0] = position);
        layOut();

        assertEquals(3, view.getChildCount());
        String[] labels = {"我的订单", "收藏", "足迹"};
        for (int i = 0; i < 3; i++) {
            View cell = view.getChildAt(i);
            // Every cell shares the first cell's top, which puts all three in one row.
            assertEquals(view.getChildAt(0).getTop(), cell.getTop());
            assertEquals(labels[i], ((TextView) cell.findViewById(R.id.tv_label)).getText());
        }
        View image0 = view.getChildAt(0).findViewById(R.id.imageView);
        assertTrue(image0.getTag() instanceof Request);
        assertNull(image0.getBackground());
        assertNotNull(view.getChildAt(1).findViewById(R.id.imageView).getBackground());
        // SpacesItemDecoration(5, false) leaves 5 pixels between neighbouring cells.
        assertEquals(5, view.getChildAt(1).getLeft() - view.getChildAt(0).getRight());
        assertFalse(view.getLayoutManager().canScrollVertically());

        view.getChildAt(1).performClick();
        assertEquals(1, tapped[0]);
    }

    @Test
    public void lockedDataIgnoresSetNewDataUntilUnlocked() {
        List<PersonalTkConfigBean> first = beans("[{\"name\":\"a\"},{\"name\":\"b\"}]");
        List<PersonalTkConfigBean> other = beans("[{\"name\":\"c\"}]");

        // With the lock set, setNewData is expected to leave the first list in place. This is
        // checked both through the first item and through the two cells laid out.
        view.setDataWithLock(first, true);
        view.setNewData(other);
        assertEquals("a", view.getItemAt(0).getName());
        layOut();
        assertEquals(2, view.getChildCount());

        view.setDataWithLock(first, false);
        view.setNewData(other);
        assertEquals("c", view.getItemAt(0).getName());
    }

    @Test
    public void anEmptyListShowsNoCells() {
        view.setNewData(beans("[{\"name\":\"a\"}]"));
        // Replacing a one-entry list with an empty one checks that the old cells are removed, not
        // just that nothing new is added.
        view.setNewData(beans("[]"));
        layOut();
        assertEquals(0, view.getChildCount());
    }
}
