/*
 * Checks the quick panel that the radioAdd button opens in MainActivity. Opening it shows rvAdd
 * and a tab layout with exactly two tabs, and the selected tab's text takes its own colour while
 * the other tab turns grey. Choosing another bottom tab unchecks radioAdd, hides rvAdd and removes
 * QuickFragment from its container.
 */
package com.wellebex.szwjs.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

/** The quick panel of MainActivity: its two tabs and their colours, and a bottom tab closing it (MainScreenTest has the
 * login it asks for and the close button). */
public class QuickPanelTest extends QuickScreens {

    /**
     * The tabs use custom views, so their label is read from tab_content_text inside each one
     * rather than from the tab itself.
     */
    private static TextView tab(TabLayout tabs, int i) {
        return tabs.getTabAt(i).getCustomView().findViewById(R.id.tab_content_text);
    }

    @Test
    public void panelShowsBuyAndSellTabsInTheirColours() {
        openPanel();
        assertEquals(View.VISIBLE, main.findViewById(R.id.rvAdd).getVisibility());
        TabLayout tabs = in(quick(), R.id.tablayout_01);
        assertEquals(2, tabs.getTabCount());
        assertEquals("举牌", tab(tabs, 0).getText().toString());
        assertEquals("委拍", tab(tabs, 1).getText().toString());
        assertEquals(Color.parseColor("#1777FF"), tab(tabs, 0).getCurrentTextColor());

        // Clicking the tab's own view goes through the tab layout's selection path; idle lets the
        // listeners recolour the labels and move the pager before the asserts.
        tabs.getTabAt(1).view.performClick();
        idle();
        assertEquals(Color.parseColor("#FFB534"), tab(tabs, 1).getCurrentTextColor());
        assertEquals(Color.parseColor("#999999"), tab(tabs, 0).getCurrentTextColor());
        assertEquals(1, ((ViewPager) in(quick(), R.id.vp_container_01)).getCurrentItem());
    }

    @Test
    public void choosingABottomTabClosesThePanel() {
        openPanel();
        main.findViewById(R.id.radioPersonal).performClick();
        idle();
        assertFalse(((CheckBox) main.findViewById(R.id.radioAdd)).isChecked());
        assertEquals(View.GONE, main.findViewById(R.id.rvAdd).getVisibility());
        // quick() returns null once no fragment sits in fragment_container01.
        assertNull(quick());
    }
}
