/*
 * Builds the home screen from one home payload plus three separately fetched sections, each drawn
 * into its own RecyclerView. lazyLoad first draws the cached home bean and new list from
 * SaveUtils, then posts query (tag 10004) and change (tag 10005). The change buttons and
 * pull-to-refresh post the same kinds of request, and changeHot and changeRecommend add tags 10006
 * and 10010. onSucceed routes each reply by tag to a parser and the matching setter, and a home
 * reply also rebuilds the banner, subject grid, teacher, month and talent rows in updateView.
 * hotBeans and recommendBeans are filled both by the home reply and by their own change requests,
 * so whichever reply lands last is shown.
 */
package com.fenvanex.rainbowcity.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.activity.CommonWebViewActivity;
import com.fenvanex.rainbowcity.activity.CourseDetilActivity;
import com.fenvanex.rainbowcity.activity.SearchActivity;
import com.fenvanex.rainbowcity.activity.TabActivity;
import com.fenvanex.rainbowcity.adapter.AdultAdapter;
import com.fenvanex.rainbowcity.adapter.HotAdapter;
import com.fenvanex.rainbowcity.adapter.LecturerAdapter;
import com.fenvanex.rainbowcity.adapter.MouthAdapter;
import com.fenvanex.rainbowcity.adapter.NewAdapter;
import com.fenvanex.rainbowcity.adapter.RecentAdapter;
import com.fenvanex.rainbowcity.adapter.RecommendAdapter;
import com.fenvanex.rainbowcity.base.BaseFragment;
import com.fenvanex.rainbowcity.bean.CommonalityModel;
import com.fenvanex.rainbowcity.bean.HomeBean;
import com.fenvanex.rainbowcity.bean.RecommendBean;
import com.fenvanex.rainbowcity.constant.ChatApi;
import com.fenvanex.rainbowcity.databinding.FragmentIndexBinding;
import com.fenvanex.rainbowcity.listener.NetWorkListener;
import com.fenvanex.rainbowcity.net.OkHttpHelp;
import com.fenvanex.rainbowcity.utils.JsonParse;
import com.fenvanex.rainbowcity.utils.SaveUtils;
import com.fenvanex.rainbowcity.utils.Utility;
import com.fenvanex.rainbowcity.view.GridSpaceItemDecoration;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class IndexFragment extends BaseFragment<FragmentIndexBinding> implements NetWorkListener, OnRefreshListener {




    /**
     * Adapter for the five-column subject grid in recycleView; each updateView with subjects
     * builds a new one.
     */
    public HotAdapter hotAdapter;
    /**
     * Replaced wholesale, from the cache in lazyLoad and from each tag-10005 reply, not changed in
     * place.
     */
    public List<HomeBean.NewBean> newBeans = new ArrayList<>();
    /**
     * Feeds RecentAdapter in recycleRecent; set from homeBean.hot in updateView and from tag-10006
     * replies.
     */
    public List<HomeBean.HotBean> hotBeans = new ArrayList<>();
    /**
     * Feeds RecommendAdapter in recycleRecommend; set from homeBean.recom_course in updateView and
     * from tag-10010 replies.
     */
    public List<RecommendBean> recommendBeans = new ArrayList<>();


    public MouthAdapter mouthAdapter;

    public LecturerAdapter lecturerAdapter;
    public AdultAdapter adultAdapter;
    public RecentAdapter recentAdapter;


    public NewAdapter newAdapter;

    public RecommendAdapter recommendAdapter;


    /**
     * Latest home payload, null until the cache or a tag-10004 reply supplies one; updateView
     * reads its fields directly, so it must be set before that call.
     */
    public HomeBean homeBean;
    @Override
    protected void lazyLoad() {

        // Cached data is drawn before the network calls, so the screen has content at once; the
        // replies below then overwrite it.
        homeBean = SaveUtils.getHomeBean();
        newBeans = SaveUtils.getNewBean();
        if (!Utility.isEmpty(homeBean)) {
            // updateView runs only when a cached home bean exists, because it dereferences
            // homeBean.
            updateView();
            setAdpater();
        }
        // Both requests go out without waiting on each other, and their replies may arrive in
        // either order because each tag updates its own section.
        query();
        change();

    }

    @Override
    protected void initView() {
        viewBinding.refreshLayout.setOnRefreshListener(this);
        // The subject grid uses 5 columns, recommendations 3 and the recent list 2.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 5);
        viewBinding.recycleView.addItemDecoration(new GridSpaceItemDecoration(5, 8, 8));
        viewBinding.recycleView.setLayoutManager(gridLayoutManager);
        // Nested scrolling is turned off on each list here and below, so none of them runs its own
        // nested scroll.
        viewBinding.recycleView.setNestedScrollingEnabled(false);

        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(getContext(), 3);
        viewBinding.recycleRecommend.addItemDecoration(new GridSpaceItemDecoration(3, 8, 8));
        viewBinding.recycleRecommend.setLayoutManager(gridLayoutManager1);
        viewBinding.recycleRecommend.setNestedScrollingEnabled(false);

        LinearLayoutManager linearLayoutManager0 = new LinearLayoutManager(getContext());
        linearLayoutManager0.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewBinding.recycleLecturer.setLayoutManager(linearLayoutManager0);
        viewBinding.recycleLecturer.setNestedScrollingEnabled(false);

        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(getContext());
        linearLayoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewBinding.recycleMouth.setLayoutManager(linearLayoutManager3);
        viewBinding.recycleMouth.setNestedScrollingEnabled(false);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getContext());
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        viewBinding.recycleNew.setLayoutManager(linearLayoutManager1);
        viewBinding.recycleNew.setNestedScrollingEnabled(false);

        LinearLayoutManager linearLayoutManager4 = new LinearLayoutManager(getContext());
        linearLayoutManager4.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewBinding.recycleHot.setLayoutManager(linearLayoutManager4);
        viewBinding.recycleHot.setNestedScrollingEnabled(false);

        GridLayoutManager gridLayoutManager6 = new GridLayoutManager(getContext(), 2);
        viewBinding.recycleRecent.addItemDecoration(new GridSpaceItemDecoration(2, 6, 6));

        // GridLayoutManager takes the orientation constant from LinearLayoutManager; VERTICAL is
        // also its default.
        gridLayoutManager6.setOrientation(LinearLayoutManager.VERTICAL);
        viewBinding.recycleRecent.setLayoutManager(gridLayoutManager6);
        viewBinding.recycleRecent.setNestedScrollingEnabled(false);

        // The fragment itself handles these four clicks in onClick.
        viewBinding.textChange.setOnClickListener(this);
        viewBinding.textChange1.setOnClickListener(this);
        viewBinding.textChangeRecommend.setOnClickListener(this);
        viewBinding.textSercher.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_change:
                change();
                break;
            case R.id.text_sercher:
                startActivity(new Intent(getContext(), SearchActivity.class));
                break;
            case R.id.text_change1:
                changeHot();
                break;
            case R.id.text_change_recommend:
                changeRecommend();
                break;
        }
    }


    /**
     * Only the base params from OkHttpHelp are sent, and the reply comes back under tag 10004.
     */
    private void query() {
        Map<String, String> params = OkHttpHelp.getParams();
        OkHttpHelp.post(ChatApi.HOME_APP_GET, params, 10004, this);

    }

    /**
     * The type value picks the section from the shared change endpoint: 2 here (tag 10005), 3 in
     * changeHot and 1 in changeRecommend.
     */
    private void change() {
        Map<String, String> params = OkHttpHelp.getParams();
        params.put("type", "2");
        OkHttpHelp.post(ChatApi.HOME_CHAGE_GET, params, 10005, this);

    }

    private void changeHot() {
        // Only this request opens the progress dialog; onSucceed, onFail and onError call
        // stopProgressDialog after every request.
        showProgressDialog(getActivity(), false);
        Map<String, String> params = OkHttpHelp.getParams();
        params.put("type", "3");
        OkHttpHelp.post(ChatApi.HOME_CHAGE_GET, params, 10006, this);

    }

    private void changeRecommend() {
        Map<String, String> params = OkHttpHelp.getParams();
        params.put("type", "1");
        OkHttpHelp.post(ChatApi.HOME_CHAGE_GET, params, 10010, this);

    }


    @Override
    public void onSucceed(JSONObject jsonObject, int tag, CommonalityModel model) {
        // A reply without JSON, model or ret, or with a code other than "0", changes nothing and
        // shows no message; the spinner and refresh still stop below.
        if (null != jsonObject && null != model && !Utility.isEmpty(model.ret)) {
            if ("0".equals(model.code)) {

                switch (tag) {
                    case 10004:

                        // The field is assigned even when parsing yields null; only a non-null
                        // result is cached and drawn, so a null leaves the earlier screen in
                        // place.
                        homeBean = JsonParse.getHomeBeanJson(jsonObject);
                        if (null != homeBean) {
                            SaveUtils.saveHomeBean(homeBean);
                            updateView();
                        }
                        break;
                    case 10005:
                        // An empty result is stored but setAdpater skips it, leaving the old rows
                        // on screen; the cache is overwritten only with non-empty lists.
                        newBeans = JsonParse.getNewBeanJson(jsonObject);
                        setAdpater();
                        break;
                    case 10006:
                        hotBeans = JsonParse.getNewBeanHotJson(jsonObject);
                        setHotAdpater();
                        break;
                    case 10010:
                        recommendBeans = JsonParse.getRecommendBeanJson(jsonObject);
                        setRecommendAdpater();
                        break;
                }

            }
        }

        // Runs for every tag, so the first reply to arrive ends the refresh animation even if
        // other requests are still pending.
        stopProgressDialog();
        viewBinding.refreshLayout.finishRefresh();
    }

    private void setAdpater() {
        // A fresh adapter is built each time rather than updating the old one, and the list is
        // saved so the next lazyLoad can draw it before the network replies.
        if (!Utility.isEmpty(newBeans)) {
            SaveUtils.saveNewBean(newBeans);
            newAdapter = new NewAdapter(getContext(), newBeans);
            viewBinding.recycleNew.setAdapter(newAdapter);
        }

    }

    private void setRecommendAdpater() {
        // A new adapter and click listener are created on each non-empty list; an empty list
        // leaves the previous adapter showing.
        if (!Utility.isEmpty(recommendBeans)) {
            recommendAdapter = new RecommendAdapter(getContext(), recommendBeans);
            viewBinding.recycleRecommend.setAdapter(recommendAdapter);
            recommendAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    Intent intent = new Intent(getContext(), CourseDetilActivity.class);
                    intent.putExtra("courseid",recommendAdapter.list.get(position).id);
                    startActivity(intent);
                }
            });
        }

    }

    private void setHotAdpater() {
        // An empty list leaves whatever RecentAdapter was set before.
        if (!Utility.isEmpty(hotBeans)) {

            recentAdapter = new RecentAdapter(getContext(), hotBeans);
            viewBinding.recycleRecent.setAdapter(recentAdapter);
        }

    }

    private void updateView() {
        List<HomeBean.SilideBean> banners = homeBean.silide;
        List<HomeBean.SubjectBean> beans = homeBean.subject;
        List<HomeBean.TeacherBean> teacherBeans = homeBean.teacher;
        List<HomeBean.TalentBean> talentBeans = homeBean.talent;
        // Taking these two from the home payload replaces any list a change request fetched
        // earlier; the setters at the end draw them.
        hotBeans = homeBean.hot;
        recommendBeans = homeBean.recom_course;



        List<String> mouthBeans = new ArrayList<>();



        if (!Utility.isEmpty(banners)) {
            // The banner is tied to this fragment's lifecycle through the observer and gets a
            // circle indicator; it is set up only when slides exist.
            viewBinding.banner.setAdapter(new BannerImageAdapter<HomeBean.SilideBean>(banners) {
                @Override
                public void onBindView(BannerImageHolder holder, HomeBean.SilideBean data, int position, int size) {
                    // Each slide image is loaded by Glide with corners rounded by a RoundedCorners
                    // radius of 30.
                    Glide.with(holder.itemView)
                            .load(data.image)
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                            .into(holder.imageView);
                    // A listener is set on every bind; a tap opens the web view with that slide's
                    // title and url extras.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                Intent intent = new Intent(getContext(), CommonWebViewActivity.class);
                                intent.putExtra("title",data.title);
                                intent.putExtra("url",data.url);
                                startActivity(intent);

                        }
                    });
                }
            }).addBannerLifecycleObserver(this)
                    .setIndicator(new CircleIndicator(getContext()));//指示器;
        }

        if (!Utility.isEmpty(beans)) {

            hotAdapter = new HotAdapter(getContext(), beans);
            viewBinding.recycleView.setAdapter(hotAdapter);
            hotAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    Intent intent = new Intent(getContext(), TabActivity.class);
                    // The subject id is passed as a string extra, read from the captured local
                    // list rather than a field.
                    intent.putExtra("id", beans.get(position).id+"");
                    intent.putExtra("name", beans.get(position).name);
                    startActivity(intent);
                }
            });
        }

        if (!Utility.isEmpty(teacherBeans)) {

            lecturerAdapter = new LecturerAdapter(getContext(), teacherBeans);
            viewBinding.recycleLecturer.setAdapter(lecturerAdapter);
        }
        mouthBeans.clear();
        // The month row always gets these three fixed labels whatever the payload holds, and
        // MouthAdapter receives the fragment itself instead of a context.
        mouthBeans.add("单课榜");
        mouthBeans.add("专栏榜");
        mouthBeans.add("系列课程");
        mouthAdapter = new MouthAdapter(this, mouthBeans);
        viewBinding.recycleMouth.setAdapter(mouthAdapter);
        if (!Utility.isEmpty(talentBeans)) {

            adultAdapter = new AdultAdapter(getContext(), talentBeans);
            viewBinding.recycleHot.setAdapter(adultAdapter);
        }


        // Draws the hot and recommend lists just taken from homeBean.
        setHotAdpater();
        setRecommendAdpater();
    }

    @Override
    public void onFail() {
        // A failure only stops the spinner and refresh; content drawn earlier stays.
        stopProgressDialog();
        viewBinding.refreshLayout.finishRefresh();
    }

    @Override
    public void onError(Exception e) {
        stopProgressDialog();
        viewBinding.refreshLayout.finishRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads the home payload and the new list; hot and recommend are
        // refreshed through the home reply's updateView.
        query();
        change();
    }
}
