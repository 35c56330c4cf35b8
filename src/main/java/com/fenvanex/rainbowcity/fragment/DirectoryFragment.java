/*
 * Shows a course catalogue in two levels: a horizontal strip of groups and a vertical list of the
 * items in the selected group. lazyLoad takes the course from the host CourseDetilActivity and
 * posts code 10025. On success, setAdapter binds the groups and shows group 0. Choosing a group
 * rebuilds the item adapter and copies over the previous adapter's ids and play values, so the
 * playback marker survives the switch. EventPlay events arriving on EventBus are passed to the
 * current item adapter; registration happens in initView and ends in onDestroy.
 */
package com.fenvanex.rainbowcity.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvanex.rainbowcity.activity.CourseDetilActivity;
import com.fenvanex.rainbowcity.adapter.DirectoryAdapter;
import com.fenvanex.rainbowcity.adapter.MusicAdapter;
import com.fenvanex.rainbowcity.base.BaseFragment;
import com.fenvanex.rainbowcity.bean.CommonalityModel;
import com.fenvanex.rainbowcity.bean.CourseBean;
import com.fenvanex.rainbowcity.bean.DirectoryBean;
import com.fenvanex.rainbowcity.constant.ChatApi;
import com.fenvanex.rainbowcity.databinding.FragmentDirectoryBinding;
import com.fenvanex.rainbowcity.event.EventPlay;
import com.fenvanex.rainbowcity.listener.NetWorkListener;
import com.fenvanex.rainbowcity.listener.OnOptionListener;
import com.fenvanex.rainbowcity.net.OkHttpHelp;
import com.fenvanex.rainbowcity.utils.FastJsonBean;
import com.fenvanex.rainbowcity.utils.ToastUtil;
import com.fenvanex.rainbowcity.utils.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

//目录
public class DirectoryFragment extends BaseFragment<FragmentDirectoryBinding> implements NetWorkListener {
    public DirectoryAdapter directoryAdapter;
    public MusicAdapter musicAdapter;
    /**
     * Static, so every instance shares it and each newInstance call overwrites it.
     */
    public static OnOptionListener listener;
    public List<DirectoryBean> directoryBeans = new ArrayList<>();
    public List<DirectoryBean.ListBean> beanList = new ArrayList<>();
    public CourseBean courseBean;


    @Override
    protected void lazyLoad() {
        CourseDetilActivity activity = (CourseDetilActivity) getActivity();
        if (activity != null) {
            if (activity.courseBean != null) {
                courseBean = activity.courseBean;
                query();
            }
        }
    }


    public static DirectoryFragment newInstance(String param1, OnOptionListener onOptionListener) {
        DirectoryFragment fragment = new DirectoryFragment();
        listener = onOptionListener;
        return fragment;
    }

    /**
     * Delivered on the main thread, so the adapter can update its views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventPlay entity) {
        String code = entity.code;
        int plays = entity.play;
        // Events that arrive before the first item adapter exists are dropped.
        if (musicAdapter != null) {
            musicAdapter.setPlay(code, plays);
        }

    }

    @Override
    protected void initView() {
        // This registration must stay paired with the unregister call in onDestroy; EventBus
        // throws if the same object is registered twice.
        EventBus.getDefault().register(this);

        LinearLayoutManager linearLayoutManagerH = new LinearLayoutManager(getContext());
        // The group strip scrolls sideways, while rvList below scrolls vertically for the group's
        // items.
        linearLayoutManagerH.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewBinding.recyclerview.setLayoutManager(linearLayoutManagerH);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        viewBinding.rvList.setLayoutManager(linearLayoutManager);

    }

    private void query() {
        if (courseBean != null) {
            Map<String, String> params = OkHttpHelp.getParams();
            params.put("courseid", courseBean.id);
            OkHttpHelp.post(ChatApi.APP_GET_LESSON, params, 10025, this);
        }
    }

    @Override
    public void onSucceed(JSONObject jsonObject, int requestCode, CommonalityModel model) {
        if (jsonObject == null || model == null || Utility.isEmpty(model.ret)) {
            ToastUtil.showToast(model.msg);
        } else {
            if ("0".equals(model.code)) {
                switch (requestCode) {
                    case 10025:
                        // The previous groups are overwritten by each response, empty or not.
                        directoryBeans = FastJsonBean.getDirectoryBeanJson(jsonObject.toString());
                        if (!Utility.isEmpty(directoryBeans)) {
                            setAdapter();
                        } else {
                            viewBinding.noDataView.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            } else {
                ToastUtil.showToast(model.msg);
            }
        }
    }

    private void setAdapter() {
        directoryAdapter = new DirectoryAdapter(getContext(), directoryBeans);
        viewBinding.recyclerview.setAdapter(directoryAdapter);
        directoryAdapter.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                // The selection highlight is redrawn first, then the item list is swapped for the
                // tapped group.
                directoryAdapter.setSeletion(position);
                directoryAdapter.notifyDataSetChanged();
                initAdapter(position);
            }
        });
        // Index 0 exists here because setAdapter runs only for a non-empty group list.
        initAdapter(0);
    }

    public void initAdapter(int position){
        // position must be a valid index into directoryBeans; it comes from the group adapter or
        // the fixed 0 above.
        beanList = directoryBeans.get(position).list;
        MusicAdapter playing = musicAdapter;
        musicAdapter = new MusicAdapter(this, beanList);
        // Example: while group 0 is playing, tapping group 1 gives the new adapter the same ids
        // and play values, so the playing marker is kept across the switch.
        if (playing != null) {
            musicAdapter.ids = playing.ids;
            musicAdapter.play = playing.play;
        }
        viewBinding.rvList.setAdapter(musicAdapter);
    }

    @Override
    public void onFail() {
    }

    @Override
    public void onError(Exception e) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops events reaching this fragment after it is destroyed.
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onClick(View v) {
    }
}
