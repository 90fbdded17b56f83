/*
 * Shows one server-supplied HTML page in a WebView, with its title in a header text view.
 * initViews injects the route's name extra and then picks a request. The name "diliveryNotice"
 * fetches a notice through Api331104; any other value, null included, fetches an agreement through
 * AgreementApi keyed by that name. Each success callback converts the untyped response with Gson,
 * sets the title and loads the HTML, and each failure shows a short load-error toast.
 */
package com.wellebex.module_login.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.wellebex.module_login.R;
import com.wellebex.module_login.R2;
import com.wellebex.module_login.model.AuthCodeModel;
import com.wellebex.module_special.model.Model331104;
import com.wellebex.module_login.model.WebModel;
import com.wellebex.module_login.request.AgreementApi;
import com.wellebex.module_login.request.Api331104;
import com.sollavel.lexueka.base.base_ac.BaseAc;
import com.sollavel.lexueka.network.EasyHttp;
import com.sollavel.lexueka.network.listener.HttpCallback;
import com.sollavel.lexueka.network.listener.OnHttpListener;

import java.util.List;

public class WebActivity extends BaseAc {
    @BindView(R2.id.web)
    WebView web;
    @BindView(R2.id.tvTitle)
    TextView tvTitle;
    /**
     * Filled from the launching Intent by ARouter injection; stays null when no extra was passed.
     */
    String name;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Must run before name is read below, or the branch always sees null.
        ARouter.getInstance().inject(this);
        if ("diliveryNotice".equals(name)) {
            getApi331104();
        }else {
            getAgreement();
        }
    }

    public void getApi331104() {
        EasyHttp.get(this)
                .api(new Api331104("diliveryNotice", "zh_CN"))
                .request(new HttpCallback<>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object data) {
                        //通知公告
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        // The callback hands over an untyped object, so it is serialized back to
                        // JSON and parsed again into the typed model.
                        Model331104 model = gson.fromJson(gson.toJson(data), Model331104.class);
                        model.getId();
                        tvTitle.setText(model.getTitle());
                        web.getSettings().setDefaultTextEncodingName("UTF-8");
                        // Passes a null base URL and a null history URL; the content string is
                        // rendered as HTML decoded as UTF-8.
                        web.loadDataWithBaseURL(null, model.getContent(), "text/html", "UTF-8", null);
                    }

                    @Override
                    public void onFail(Exception e) {
                        Toast.makeText(WebActivity.this, "页面加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    @OnClick({R2.id.img_back})
    void onWidgetClick(View view) {
        // The click binding covers only img_back, so other ids are ignored.
        if (view.getId() == R.id.img_back) {
            onBackPressed();
        }
    }

    private void getAgreement() {
        EasyHttp.get(this)
                .api(new AgreementApi(name))
                .request(new HttpCallback<>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object data) {
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        // Two-step parse: the response is first read as an AuthCodeModel wrapper,
                        // then its data payload is parsed again as a list of WebModel entries.
                        List<WebModel> webModels = gson.fromJson(gson.fromJson(gson.toJson(data), AuthCodeModel.class).getData(), new TypeToken<List<WebModel>>(){}.getType());
                        // Only the first entry is shown, so the list must be non-empty; get(0) on
                        // an empty list throws.
                        tvTitle.setText(webModels.get(0).getName());
                        web.getSettings().setDefaultTextEncodingName("UTF-8");
                        web.loadDataWithBaseURL(null, webModels.get(0).getValue(), "text/html", "UTF-8", null);
                    }

                    @Override
                    public void onFail(Exception e) {
                        Toast.makeText(WebActivity.this, "页面加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                }));
    }
}
