/*
 * Runs SearchActivity against the catalogue codes and names that the shared setup stores, with
 * search history cleared before each test. Typing fills the suggestion list from that stored
 * catalogue, while the search button asks the server and fills the result list. Each query is kept
 * as a history tag in MMkvHelper's store.
 */
package com.wellebex.module_special;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sollavel.lexueka.base.database.MMkvHelper;
import com.sollavel.lexueka.base.model.SearchDataModel;
import com.wellebex.module_special.activity.DetialsActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** SearchActivity: suggestions from the stored catalogue, the search button and its checks, history tags. */
public class SearchTest extends SpecialScreens {

    private View screen;

    @Before
    public void open() {
        // History persists across activities, so it is cleared to make the tag counts start at
        // zero.
        MMkvHelper.getInstance().DeleteSearchDatas();
        screen = Robolectric.buildActivity(com.wellebex.module_special.activity.SearchActivity.class).setup().get()
                .getWindow().getDecorView();
    }

    @Test
    public void typingSuggestsItemsAndPickingOneShowsIt() {
        type(screen, R.id.editSearch, "青");
        // type() replaces the whole text, so the second call searches for 瓷 alone, which matches
        // one catalogue name.
        assertEquals(View.GONE, screen.findViewById(R.id.rcSearch).getVisibility());
        type(screen, R.id.editSearch, "瓷");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rcSearch).getVisibility());
        assertEquals(1, rows(screen, R.id.rcSearch));
        // Picking the suggestion hides the list and shows that item as the single result.
        row(screen.findViewById(R.id.rcSearch), 0, R.id.rvInfor).performClick();
        waitUntil(() -> rows(screen, R.id.rcContent) == 1);
        assertEquals(View.GONE, screen.findViewById(R.id.rcSearch).getVisibility());
        assertEquals("青花瓷瓶", text(row(screen.findViewById(R.id.rcContent), 0, R.id.rv_info), R.id.tvName));
    }

    @Test
    public void searchingChecksTheBoxAndListsEveryMatch() {
        // later() clears the toast throttle. Without it, the second toast within 1.5 s would be
        // dropped and the assertion would read the earlier one.
        later();
        tap(screen, R.id.tvSearch);
        assertEquals("请输入拍品名称、编号搜索", toast());
        later();
        type(screen, R.id.editSearch, "不存在的拍品");
        tap(screen, R.id.tvSearch);
        assertEquals("未搜到结果", toast());
        // The partial code 10000 matches six items.
        type(screen, R.id.editSearch, "10000");
        tap(screen, R.id.tvSearch);
        waitUntil(() -> rows(screen, R.id.rcContent) == 6);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rcContent).getVisibility());
        ViewGroup frame = (ViewGroup) screen.findViewById(R.id.rcContent).getParent();
        View top = null;
        for (int i = 0; i < frame.getChildCount(); i++) {
            // Children are drawn in order, so the last visible one is what shows on top.
            top = frame.getChildAt(i).getVisibility() == View.VISIBLE ? frame.getChildAt(i) : top;
        }
        assertEquals("the results are drawn over the suggestions", R.id.rcContent, top.getId());
    }

    @Test
    public void queriesBecomeHistoryTagsThatSearchAgainAndCanBeDeleted() {
        type(screen, R.id.editSearch, "玉");
        tap(screen, R.id.tvSearch);
        waitUntil(() -> rows(screen, R.id.rcContent) == 1);
        TagFlowLayout tags = screen.findViewById(R.id.tabLayout_man);
        assertEquals(1, tags.getChildCount());
        assertEquals("玉", MMkvHelper.getInstance().getSearchDatas(SearchDataModel.class).get(0).getName());
        // The box is emptied first, so the tag click alone must put 玉 back and search again.
        type(screen, R.id.editSearch, "");
        tags.getChildAt(0).performClick();
        waitUntil(() -> rows(screen, R.id.rcContent) == 1);
        assertEquals("玉", text(screen, R.id.editSearch));
        // Deleting clears both the shown tags and the stored history.
        tap(screen, R.id.imgDelete);
        assertEquals(0, tags.getChildCount());
        assertEquals(0, MMkvHelper.getInstance().getSearchDatas(SearchDataModel.class).size());
    }

    @Test
    public void aResultOpensTheItemDetail() {
        type(screen, R.id.editSearch, "紫砂");
        tap(screen, R.id.tvSearch);
        waitUntil(() -> rows(screen, R.id.rcContent) == 1);
        RecyclerView list = screen.findViewById(R.id.rcContent);
        row(list, 0, R.id.rv_info).performClick();
        Activity detail = start(next());
        assertEquals(DetialsActivity.class, detail.getClass());
        waitUntil(() -> text(detail.getWindow().getDecorView(), R.id.tvStockName).equals("紫砂茶壶"));
    }
}
