/*
 * Tests SelectActivity started on its own, with the buyer logged in and the catalogue cached. open
 * waits until the main list has one row per server item. The tests then tap a row and read the
 * result it sets, type into editSearch to get suggestions in rcSearch, tap a suggestion so the
 * main list loads that item, and use tvSearch to load matches or get a toast for an empty field or
 * no match.
 */
package com.wellebex.szwjs.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellebex.szwjs.pro.act.SelectActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The item picker: the cached catalogue, the filter while typing, 搜索 and the code a row returns. */
public class SelectActivityTest extends QuickScreens {

    private SelectActivity open() {
        loginAs(BUYER);
        cacheCatalogue();
        SelectActivity select = start(SelectActivity.class, null);
        RecyclerView list = select.findViewById(R.id.rcContent);
        // The list is filled asynchronously, so the wait ends once it holds exactly as many rows
        // as the server has items.
        waitUntil(() -> list.getAdapter().getItemCount() == server.state.list("items").size());
        return select;
    }

    private static int rows(SelectActivity select, int id) {
        RecyclerView list = select.findViewById(id);
        idle();
        // A list that is not visible counts as zero rows, so a filled adapter behind a hidden list
        // is not mistaken for shown suggestions.
        return list.getVisibility() == View.VISIBLE ? list.getAdapter().getItemCount() : 0;
    }

    @Test
    public void listsTheCatalogueAndARowReturnsItsCode() {
        SelectActivity select = open();
        View row = row(select, "100003");
        assertEquals("紫砂茶壶", ((TextView) row.findViewById(R.id.tvName)).getText().toString());
        row.findViewById(R.id.rv_info).performClick();
        // The result code is SelectActivity.REQUEST_CODE itself, and the code travels in the
        // "code" extra.
        assertEquals(SelectActivity.REQUEST_CODE, shadowOf(select).getResultCode());
        assertEquals("100003", shadowOf(select).getResultIntent().getStringExtra("code"));
        assertTrue(select.isFinishing());
    }

    @Test
    public void typingFiltersTheCachedCatalogueAndASuggestionLoadsThatItem() {
        SelectActivity select = open();
        EditText edit = select.findViewById(R.id.editSearch);
        // Appending through the Editable fires the filter's text watcher, as typing would.
        edit.getText().append("山水");
        assertEquals(1, rows(select, R.id.rcSearch));

        RecyclerView suggestions = select.findViewById(R.id.rcSearch);
        // With exactly one suggestion, child 0 is that row.
        View suggestion = suggestions.getChildAt(0);
        assertEquals("山水画卷", ((TextView) suggestion.findViewById(R.id.tvName)).getText().toString());
        suggestion.findViewById(R.id.rvInfor).performClick();
        assertEquals(View.GONE, suggestions.getVisibility());
        RecyclerView list = select.findViewById(R.id.rcContent);
        // After the suggestion is tapped, the main list reloads with only that item.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("100002", ((TextView) row(select, "100002").findViewById(R.id.tvNo)).getText().toString());
    }

    @Test
    public void searchLoadsTheMatches() {
        SelectActivity select = open();
        ((EditText) select.findViewById(R.id.editSearch)).getText().append("山");
        // A single character is expected to match only one catalogue item.
        select.findViewById(R.id.tvSearch).performClick();
        RecyclerView list = select.findViewById(R.id.rcContent);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("山水画卷", ((TextView) row(select, "100002").findViewById(R.id.tvName)).getText().toString());
    }

    @Test
    public void searchWithAnEmptyFieldOrNoMatchSaysSo() {
        SelectActivity select = open();
        toastsAgain();
        select.findViewById(R.id.tvSearch).performClick();
        idle();
        assertEquals("请输入拍品名称、编号搜索", ShadowToast.getTextOfLatestToast());

        toastsAgain();
        ((EditText) select.findViewById(R.id.editSearch)).getText().append("不存在的拍品");
        // Text that matches no item leads to the no-result toast.
        select.findViewById(R.id.tvSearch).performClick();
        assertEquals("未搜到结果", ShadowToast.getTextOfLatestToast());
    }
}
