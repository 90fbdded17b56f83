/*
 * Shows a tabbed pager of category pages and a pop-up grid menu that jumps to a tab, both built
 * from a category list fetched over the network. initViews sets up the menu grid and the retry
 * button, then calls get310991. Its success callback turns the response into one leading page plus
 * one page per category, fills the pager and the tab strip, links tab selection to the pager, and
 * feeds the same categories to the menu. A menu tap only records a position in mType; the commit
 * button then selects that tab. Tab highlighting works by recoverItem resetting every tab and the
 * selected tab being restyled.
 */
package com.wellebex.module_special.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.wellebex.module_special.R;
import com.wellebex.module_special.activity.SearchActivity;
import com.wellebex.module_special.adapter.SpecialFragmentHomeAdapter;
import com.wellebex.module_special.adapter.SpecialHomeMenuAdapter;
import com.wellebex.module_special.model.BaseModel;
import com.wellebex.module_special.model.Model310991;
import com.wellebex.module_special.request.Api310991;
import com.wellebex.module_special.utils.DataTabLayoutGenerator;
import com.sollavel.lexueka.base.base_fg.BaseFg;
import com.sollavel.lexueka.network.EasyHttp;
import com.sollavel.lexueka.network.listener.HttpCallback;
import com.sollavel.lexueka.network.listener.OnHttpListener;
import com.sollavel.lexueka.network.request.GetRequest;

import java.util.ArrayList;
import java.util.List;

public class SpecialFragment extends BaseFg {

    /**
     * Result code that onActivityResult treats as a request to jump to the tab at index 2.
     */
    final int RESULT_SAVE=10001;


    @BindView(2897)
    RelativeLayout mRvSearch;
    @BindView(2986)
    TabLayout mTabLayout;
    @BindView(3148)
    ViewPager mVpContainer;
    @BindView(2610)
    View mError;
    @BindView(3031)
    Toolbar mToolbar;
    @BindView(2666)
    ImageView mImgMenu;
    @BindView(2743)
    LinearLayout mlvMenu;
    @BindView(2521)
    Button mBtnCancel;
    @BindView(2522)
    Button mBtnCommit;
    @BindView(2870)
    RecyclerView mRcMenu;


    /**
     * Index shared by the menu and the tab strip: a menu tap stores its row here, and BtnCommit
     * and the end of a successful load select the tab at this index. The two line up because both
     * lists start with one extra leading entry.
     */
    private int mType=0;
    private Button mBtnError;
    private List<Fragment> mFragmensts = new ArrayList<>();
    private List<Model310991> mModle310911 = new ArrayList<>();
    private SpecialFragmentHomeAdapter mAdapter;
    /**
     * Number of tabs, one more than the category count; it stays 1 until a load returns data.
     * recoverItem and the tab-building loops run up to this value, so it must not exceed the
     * number of tabs actually added.
     */
    private int mTabCount = 1;
    /**
     * Rows of the menu grid; after a load, index 0 is the fixed label entry and the categories
     * follow.
     */
    private List<Model310991> mModle310911Menu = new ArrayList<>();
    private SpecialHomeMenuAdapter menuAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_special;
    }
    @OnClick(2897)
    public  void onRvSearch(){
        Intent intent=new Intent();
        intent.setClass(getContext(), SearchActivity.class);
        getContext().startActivity(intent);
    }
    @OnClick(2666)
    public void onImgMenu() {
        mlvMenu.setVisibility(View.VISIBLE);
    }

    @OnClick(2743)
    public void onlvMenu() {
        mlvMenu.setVisibility(View.GONE);
    }

    @OnClick(2521)
    public void onBtnCancel(){
        mlvMenu.setVisibility(View.GONE);
    }
    @OnClick(2522)
    public void BtnCommit(){
        mTabLayout.getTabAt(mType).select();
        mlvMenu.setVisibility(View.GONE);
    }


    @Override
    protected boolean immersionBar() {
        return true;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mRcMenu.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The three-column grid replaces the linear manager set just before, so the menu lays out
        // as a grid.
        mRcMenu.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        menuAdapter = new SpecialHomeMenuAdapter(getActivity(), mModle310911Menu);
        mRcMenu.setAdapter(menuAdapter);

        // Only taps on the tvName child reach the listener below.
        menuAdapter.addChildClickViewIds(R.id.tvName);
        menuAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (view.getId() == R.id.tvName) {
                    // Checks only the tapped row and unchecks all others, so at most one row is
                    // checked; the tab itself does not change until commit.
                    for (int j=0;j<mModle310911Menu.size();j++){
                        if (j==position){
                            mType=position;
                            mModle310911Menu.get(position).setCheck(true);
                        }else {
                            mModle310911Menu.get(j).setCheck(false);
                        }
                    }

                }
                // Redraws every row so the old check mark clears and the new one shows.
                menuAdapter.notifyDataSetChanged();
            }
        });
        // The load starts after menuAdapter exists, because the success callback adds rows to it.
        get310991();
        // The retry button sits inside the error view and repeats the same load.
        mBtnError = mError.findViewById(R.id.btn_error);
        mBtnError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                get310991();
            }
        });
    }



    private void chooseFirst() {
        // Looks up tab_content_text in the custom view of tab 0; getTabAt returns null if no tab
        // has been added yet.
        TextView headerText = mTabLayout.getTabAt(0).getCustomView().findViewById(R.id.tab_content_text);
        headerText.setTextColor(Color.parseColor("#1777FF"));
        headerText.setTextSize(14);
        headerText.setTypeface(Typeface.create(headerText.getTypeface(), Typeface.NORMAL), Typeface.BOLD);
    }

    /**
     * Resets tabs 0 to mTabCount-1 to the unselected look (gray, normal weight, size 14) before
     * the selected tab is restyled.
     */
    private void recoverItem() {
        for (int i = 0; i < mTabCount; i++) {
            TextView itemTabTitle = mTabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab_content_text);
            itemTabTitle.setTextColor(Color.parseColor("#999999"));
            itemTabTitle.setTextSize(14);
            itemTabTitle.setTypeface(Typeface.create(itemTabTitle.getTypeface(), Typeface.NORMAL), Typeface.NORMAL);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_SAVE result jumps to tab 2, which needs at least three tabs, that is two
        // categories. mType is set as well, so a later load selects the same tab again.
        if (resultCode == RESULT_SAVE){
            mType=2;
            mTabLayout.getTabAt(2).select();
        }
    }

    /**
     * Requests the category list; the success path rebuilds the pages, the tabs and the menu, and
     * the failure path shows the error view.
     */
    public void get310991() {
        GetRequest request = EasyHttp.get(this).api(new Api310991());
        request.request(new HttpCallback(new OnHttpListener() {
            @Override
            public void onSucceed(Object result) {
                // The null check covers a callback that arrives after the view bindings were
                // cleared.
                if (mError != null) {
                    mError.setVisibility(View.GONE);
                }
                mFragmensts.clear();
                Gson _gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                // A Gson round trip turns the untyped result into BaseModel, whose data is itself
                // a JSON string that is then parsed into the category list.
                BaseModel data = _gson.fromJson(_gson.toJson(result), BaseModel.class);
                if (data.getData() != null) {
                    String item = data.getData();
                    mModle310911.clear();
                    mModle310911 = _gson.fromJson(item, new TypeToken<List<Model310991>>() {
                    }.getType());
                    // One extra tab for the leading page, which has an empty title; for example, 4
                    // categories give 5 tabs and 5 pages.
                    mTabCount = mModle310911.size() + 1;
                    SpecialTypeFragment fragment = new SpecialTypeFragment();
                    mFragmensts.add(fragment);
                    List<String> mlistTitle = new ArrayList<>();
                    mlistTitle.add("");
                    for (int i = 0; i < mModle310911.size(); i++) {
                        SpecialTypeFragment fragment1 = new SpecialTypeFragment();
                        mFragmensts.add(fragment1);
                        mlistTitle.add(mModle310911.get(i).getCode());
                    }
                    // Stops if the fragment is no longer attached; the page list built above then
                    // stays unused until the next load clears it.
                    if (getContext() == null || getChildFragmentManager() == null) {
                        return;
                    }
                    mAdapter = new SpecialFragmentHomeAdapter(getChildFragmentManager(), mFragmensts, mlistTitle);
                    mVpContainer.setAdapter(mAdapter);
                    mVpContainer.setOffscreenPageLimit(-1);
                    mVpContainer.setCurrentItem(0, false);
                    for (int i = 0; i < mTabCount; i++){
                        // Each tab gets a custom view from DataTabLayoutGenerator for index i.
                        // chooseFirst, recoverItem and the listener all look up tab_content_text
                        // inside that view.
                        mTabLayout.addTab(mTabLayout.newTab().setCustomView(DataTabLayoutGenerator.getTabView(getActivity(), i,mModle310911)));
                    }

                    // The first tab added is selected automatically, before the listener below
                    // exists, so its highlight is applied here by hand.
                    chooseFirst();

                    // Selecting a tab, by tap or by commit, moves the pager with animation, resets
                    // all tabs and then highlights this one.
                    mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {
                            mVpContainer.setCurrentItem(tab.getPosition(), true);
                            View tabView = tab.getCustomView();
                            recoverItem();
                            TextView textView = tabView.findViewById(R.id.tab_content_text);
                            textView.setTextColor(Color.parseColor("#1777FF"));
                            textView.setTextSize(14);
                            textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.NORMAL), Typeface.BOLD);
                        }

                        @Override
                        public void onTabUnselected(TabLayout.Tab tab) {
                        }

                        @Override
                        public void onTabReselected(TabLayout.Tab tab) {
                        }
                    });

                    // Swiping the pager selects the matching tab, which runs the listener above;
                    // together the two listeners keep the tab and the page in step.
                    mVpContainer.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
                    // Restores the index chosen earlier from the menu or from onActivityResult.
                    mTabLayout.getTabAt(mType).select();
                    // From here the menu field and mModle310911 refer to the same list, so
                    // inserting the label row at index 0 also shifts mModle310911. mTabCount was
                    // computed before that insertion.
                    mModle310911Menu=mModle310911;
                    Model310991 model310991 = new Model310991();
                    model310991.setName("所有拍品");
                    mModle310911Menu.add(0,model310991);
                    menuAdapter.addData(mModle310911Menu);

                } else {
                    // The response has no data: this builds mTabCount pages (1 on a first load)
                    // with a single title entry, and builds the tabs from whatever mModle310911
                    // already holds.
                    SpecialTypeFragment fragment = new SpecialTypeFragment();
                    mFragmensts.add(fragment);
                    List<String> mlistTitle = new ArrayList<>();
                    mlistTitle.add("");
                    for (int i = 1; i < mTabCount; i++) {
                        SpecialTypeFragment fragment1 = new SpecialTypeFragment();
                        mFragmensts.add(fragment1);
                    }
                    if (getContext() == null || mVpContainer == null || getChildFragmentManager() == null) {
                        return;
                    }
                    mAdapter = new SpecialFragmentHomeAdapter(getChildFragmentManager(), mFragmensts, mlistTitle);
                    mVpContainer.setAdapter(mAdapter);
                    mVpContainer.setOffscreenPageLimit(2);
                    mVpContainer.setCurrentItem(0, false);
                    for (int i = 0; i < mTabCount; i++){
                        mTabLayout.addTab(mTabLayout.newTab().setCustomView(DataTabLayoutGenerator.getTabView(getActivity(), i,mModle310911)));
                    }

                    chooseFirst();

                    mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {
                            mVpContainer.setCurrentItem(tab.getPosition(), true);
                            View tabView = tab.getCustomView();
                            recoverItem();
                            TextView textView = tabView.findViewById(R.id.tab_content_text);
                            textView.setTextColor(Color.parseColor("#1777FF"));
                            textView.setTextSize(14);
                            textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.NORMAL), Typeface.BOLD);
                        }

                        @Override
                        public void onTabUnselected(TabLayout.Tab tab) {
                        }

                        @Override
                        public void onTabReselected(TabLayout.Tab tab) {
                        }
                    });

                    mVpContainer.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
                    mTabLayout.getTabAt(mType).select();

                    Model310991 model310991 = new Model310991();
                    model310991.setName("所有拍品");
                    // Inserts the label row into the current menu list on each load that reaches
                    // this branch.
                    mModle310911Menu.add(0,model310991);
                    menuAdapter.notifyDataSetChanged();

                }

            }

            @Override
            public void onFail(Exception e) {
                if (mError != null) {
                    mError.setVisibility(View.VISIBLE);
                }
            }
        }));
    }

}
