/*
 * Checks the merchant and channel list screens and their detail screens against the test server:
 * the text of each row, paging, and which screen a tap opens with which extras. Each test starts
 * its screen with extras and waits through row() for an exact row count before reading a row.
 * Detail pages are fragments whose lists list() reaches. The merchant detail finds them by the
 * tags f0 and f1; the channel detail finds them through its FragmentPagerAdapter, or by the
 * android:switcher tags once the screen has been recreated.
 */
package com.wellebex.module_home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wellebex.module_home.activity.AgreementDetailActivity;
import com.wellebex.module_home.activity.BusinessDetailActivity;
import com.wellebex.module_home.activity.BusinessIndexActivity;
import com.wellebex.module_home.activity.ChannelDetailActivity;
import com.wellebex.module_home.activity.ChannelIndexActivity;
import com.wellebex.module_special.activity.DetialsActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** Merchants (上拍方) and channels (渠道方): their lists and detail tabs. */
public class MerchantChannelTest extends HomeScreens {

    private static RecyclerView list(Fragment page) {
        // getView() is null until the fragment has created its view, so this is called only after
        // the screen has started and settled.
        return page.getView().findViewById(R.id.rv_view);
    }

    @Test
    public void merchantListOpensADetailWithItsData() {
        BusinessIndexActivity index = start(BusinessIndexActivity.class, new Intent(app(), BusinessIndexActivity.class));
        RecyclerView rows = index.findViewById(R.id.rv_view);
        View first = row(rows, 3, 0);
        assertEquals("华彩艺术品有限公司", text(first, R.id.tv_companty_name));
        // The merchant row puts a line break after the label; the channel row at
        // channelListOpensADetail does not.
        assertEquals("联系方式：\n021-66660001", text(first, R.id.tv_call));
        // the second page is empty ("list":""): the rows stay
        index.onLoadMore((SmartRefreshLayout) index.findViewById(R.id.refreshLayout));
        // After an empty second page and a refresh, row() below still has to find exactly 3 rows.
        index.onRefresh((SmartRefreshLayout) index.findViewById(R.id.refreshLayout));
        row(rows, 3, 0);
        click(first);
        Intent detail = opened(BusinessDetailActivity.class);
        // The detail gets the merchant's code and its description as extras.
        assertEquals("B001", detail.getStringExtra("code"));
        assertEquals("专注瓷器与紫砂的上拍方。", detail.getStringExtra("desc"));
    }

    @Test
    public void merchantDetailTabsShowItsItemsAndActivities() {
        // The extras are set by hand here rather than reached through the list.
        BusinessDetailActivity d = start(BusinessDetailActivity.class, new Intent(app(), BusinessDetailActivity.class)
                .putExtra("code", "B001").putExtra("name", "华彩艺术品有限公司").putExtra("tel", "021-66660001").putExtra("desc", "瓷器"));
        assertEquals("华彩艺术品有限公司", text(d.getWindow().getDecorView(), R.id.tv_companty_name));
        // f0 is the first tab's fragment, which has 2 items.
        View item = row(list(d.getSupportFragmentManager().findFragmentByTag("f0")), 2, 0);
        assertEquals("100001", text(item, R.id.tv_code));
        assertEquals("¥100.00", text(item, R.id.tv_price));
        // a fall keeps its own minus sign
        assertEquals("-1.50", text(item, R.id.tv_price2));
        assertEquals("-1.52%", text(item, R.id.tv_range));
        click(item);
        assertEquals("100001", opened(DetialsActivity.class).getStringExtra("code"));
        // The tab is found by its label; tapping it switches pages, so the f1 fragment exists
        // afterwards.
        click(withText(d.findViewById(R.id.tablayout), "预展/协议拍卖"));
        View activity = row(list(d.getSupportFragmentManager().findFragmentByTag("f1")), 2, 0);
        // The label, a line break and a space come before the start and end times, which are
        // joined by a dash.
        assertEquals("发行时间：\n 2025-01-01 10:00:00—2099-12-31 20:00:00", text(activity, R.id.tv_product_date));
        click(activity);
        assertEquals("A1001", opened(AgreementDetailActivity.class).getStringExtra("activity_id"));
    }

    @Test
    public void channelListOpensADetail() {
        ChannelIndexActivity index = start(ChannelIndexActivity.class, new Intent(app(), ChannelIndexActivity.class));
        View first = row(index.findViewById(R.id.rv_view), 2, 0);
        assertEquals("东方艺术渠道", text(first, R.id.tv_companty_name));
        assertEquals("联系方式：021-55550001", text(first, R.id.tv_call));
        click(first);
        Intent detail = opened(ChannelDetailActivity.class);
        assertEquals("C001", detail.getStringExtra("code"));
        assertEquals("东方艺术渠道", detail.getStringExtra("name"));
    }

    @Test
    public void channelDetailTabsShowItsMerchantsAndTheirItems() {
        ChannelDetailActivity d = start(ChannelDetailActivity.class, new Intent(app(), ChannelDetailActivity.class)
                .putExtra("code", "C001").putExtra("name", "东方艺术渠道"));
        assertEquals("东方艺术渠道", text(d.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("上拍方上拍拍品", ((TabLayout) d.findViewById(R.id.tab_layout)).getTabAt(1).getText());
        // Page 0 lists the channel's merchants; page 1 lists their items.
        FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) d.findViewById(R.id.view_pager)).getAdapter();
        View merchant = row(list(pages.getItem(0)), 2, 1);
        assertEquals("青云文化传播公司", text(merchant, R.id.tv_companty_name));
        click(merchant);
        assertEquals("B002", opened(BusinessDetailActivity.class).getStringExtra("code"));
        View item = row(list(pages.getItem(1)), 4, 0);
        // The total value is shown with a thousands separator and two decimals.
        assertEquals("发行总价值：\n 100,000.00元", text(item, R.id.tv_value));
        assertEquals("-1.50", text(item, R.id.tv_price2));
        click(item);
        assertEquals("100001", opened(DetialsActivity.class).getStringExtra("code"));
    }

    @Test
    public void channelDetailTabsKeepTheirChannelWhenTheScreenIsRecreated() {
        ActivityController<ChannelDetailActivity> c = controller(ChannelDetailActivity.class, new Intent(app(), ChannelDetailActivity.class)
                .putExtra("code", "C001").putExtra("name", "东方艺术渠道"));
        // After recreate the FragmentManager restores the pages under the android:switcher:<pager
        // id>:<position> tags. The checks below need them to still load channel C001's rows.
        c.recreate();
        settle();
        FragmentManager pages = c.get().getSupportFragmentManager();
        View merchant = row(list(pages.findFragmentByTag("android:switcher:" + R.id.view_pager + ":0")), 2, 1);
        assertEquals("青云文化传播公司", text(merchant, R.id.tv_companty_name));
        View item = row(list(pages.findFragmentByTag("android:switcher:" + R.id.view_pager + ":1")), 4, 0);
        assertEquals("发行总价值：\n 100,000.00元", text(item, R.id.tv_value));
    }
}
