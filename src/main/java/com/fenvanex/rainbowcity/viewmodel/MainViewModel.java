/*
 * Builds the main screen's five-tab bottom bar and pager, then checks the server for a newer build
 * and walks the user through updating. The path runs through a non-cancelable dialog, a permission
 * request, an APK download with a progress bar, and the install step. checkUpdate posts a request
 * tagged 10049 with this view model as the listener. onSucceed parses an UpdateBean and shows the
 * dialog only when its apk_ver is above the build's version code. The dialog's views are kept in
 * fields because the permission and download callbacks later swap the buttons for the progress bar
 * and back.
 */
package com.fenvanex.rainbowcity.viewmodel;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.fenvanex.rainbowcity.BuildConfig;
import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.activity.MainActivity;
import com.fenvanex.rainbowcity.adapter.MyPagerAdapter;
import com.fenvanex.rainbowcity.bean.CommonalityModel;
import com.fenvanex.rainbowcity.bean.TabEntity;
import com.fenvanex.rainbowcity.bean.UpdateBean;
import com.fenvanex.rainbowcity.constant.ChatApi;
import com.fenvanex.rainbowcity.fragment.AnswersFragment;
import com.fenvanex.rainbowcity.fragment.IndexFragment;
import com.fenvanex.rainbowcity.fragment.MassageFragment;
import com.fenvanex.rainbowcity.fragment.MineFragment;
import com.fenvanex.rainbowcity.fragment.StudentFragment;
import com.fenvanex.rainbowcity.listener.NetWorkListener;
import com.fenvanex.rainbowcity.net.OkHttpHelp;
import com.fenvanex.rainbowcity.utils.BigDecimalUtils;
import com.fenvanex.rainbowcity.utils.FileUtil;
import com.fenvanex.rainbowcity.utils.JsonParse;
import com.fenvanex.rainbowcity.utils.SystemTools;
import com.fenvanex.rainbowcity.utils.ToastUtil;
import com.fenvanex.rainbowcity.utils.Utility;
import com.fenvanex.rainbowcity.view.NumberProgressBar;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class MainViewModel extends ViewModel implements NetWorkListener {
    private MainActivity activity;
    /**
     * Titles and both icon arrays are read by the same index i, so all three need the same length
     * and order as mFragments.
     */
    private String[] mTitles = {"首页", "学习", "问答", "消息", "我的"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private int[] mIconUnselectIds = {R.drawable.tab_home_default, R.drawable.tab_study_default, R.drawable.tabbar_faxian, R.drawable.icon_msg_un, R.drawable.tab_personal_default};
    private int[] mIconSelectIds = {R.drawable.tab_home_selected, R.drawable.tab_study_selected, R.drawable.tabbar_faxian_sel, R.drawable.icon_msg, R.drawable.tab_personal_selected};
    /**
     * Last parsed update info; the dialog reads its description and apk_url.
     */
    public UpdateBean updateBean;
    public Dialog mDialog;
    private TextView cancel_tv;
    public TextView confirm_tv;
    public TextView confirm_tv1;
    public NumberProgressBar progressBar;
    public LinearLayout ll_line;
    /**
     * Set when the download completes and read by installProcess.
     */
    public String apkPath;

    public void initCreate(MainActivity activity) {
        this.activity = activity;
        // Clearing both lists keeps a second initCreate on the same view model from adding
        // duplicate pages and tabs.
        mFragments.clear();

        mTabEntities.clear();
        mFragments.add(new IndexFragment());
        mFragments.add(new StudentFragment());
        mFragments.add(new AnswersFragment());
        mFragments.add(new MassageFragment());
        mFragments.add(new MineFragment());

        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        activity.binding.mTabLayout.setTabData(mTabEntities);
        activity.binding.mViewPager.setAdapter(new MyPagerAdapter(activity.getSupportFragmentManager(), mFragments, mTitles));
        // Tab taps move the pager, and the page listener below moves the tab back, keeping the two
        // in step in both directions.
        activity.binding.mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                activity.binding.mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        activity.binding.mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                activity.binding.mTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // With five pages, a limit of 5 keeps every page alive while switching tabs.
        activity.binding.mViewPager.setOffscreenPageLimit(5);
        checkUpdate();
    }

    public void checkUpdate() {
        HashMap<String, String> map = new HashMap<>();
        // The body is empty; tag 10049 is how onSucceed recognises the reply to this request.
        OkHttpHelp.post(ChatApi.APP_CONFIG_APP, map, 10049, this);
    }

    @Override
    public void onSucceed(JSONObject obj, int tag, CommonalityModel model) {
        // A reply counts only with a body, a model and a non-empty ret. Then code "0" means
        // success and any other code toasts the server message.
        if (obj != null && model != null && !Utility.isEmpty(model.ret)) {
            if ("0".equals(model.code)) {
                if (tag == 10049) {
                    // A body that fails to parse into an UpdateBean shows nothing.
                    updateBean = JsonParse.getUpdateBeanJson(obj);
                    if (updateBean != null) {
                        updateView();
                    }
                }
            } else {
                //异常
                ToastUtil.showToast(model.msg);
            }
        } else {
            ToastUtil.showToast(model.msg);
        }
    }

    private void updateView() {
        // Only a strictly higher code prompts: apk_ver 12 against VERSION_CODE 11 shows the
        // dialog, while 11 against 11 does not.
        if (updateBean.apk_ver > BuildConfig.VERSION_CODE) {
            showUpdateDialog(updateBean);
        }
    }

    public void showUpdateDialog(UpdateBean bean) {
        mDialog = new Dialog(activity, R.style.DialogStyle_Dark_Background);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_warning_update, null);
        // Back and outside taps cannot close the dialog; only the cancel button or a finished
        // download dismisses it.
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        TextView info_tv = view.findViewById(R.id.info_tv);
        cancel_tv = view.findViewById(R.id.cancel_tv);
        info_tv.setText(bean.apk_des);
        confirm_tv = view.findViewById(R.id.confirm_tv);
        confirm_tv1 = view.findViewById(R.id.confirm_tv1);

        progressBar = view.findViewById(R.id.v_progress);
        ll_line = view.findViewById(R.id.ll_line);

        // Underlines the secondary link, which opens apk_url in a browser instead of downloading.
        confirm_tv1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        confirm_tv1.getPaint().setAntiAlias(true);
        confirm_tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utility.isEmpty(bean.apk_url)) {
                    SystemTools.openBrowser(activity, bean.apk_url);
                }
            }
        });
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty apk_url makes the confirm button do nothing.
                if (!Utility.isEmpty(bean.apk_url)) {
                    req(bean.apk_url);
                }
            }
        });
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Window features must be requested before setContentView, so this order is required.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(view);
        mDialog.show();
    }


    public void req(String url) {
        // Only onGranted is handled, so a refusal leaves the dialog unchanged and no download
        // starts.
        List<String> permissions = SystemTools.getPermissionsList3();
        XXPermissions.with(activity)
                .permission(permissions)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Hiding the buttons while the bar is shown leaves the user no way to
                        // cancel mid-download.
                        confirm_tv.setVisibility(View.GONE);
                        ll_line.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                        cancel_tv.setVisibility(View.GONE);
                        downFile(url);
                    }
                });

    }


    private void downFile(String url) {
        // The file name is fixed, so each download goes to the same path under the save folder.
        String path = FileUtil.getSavePath() + "/" + "ledge.apk";
        FileDownloader.getImpl().create(url)
                .setPath(path)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // Progress updates stop touching the views once the activity is finishing.
                        if (!activity.isFinishing()) {
                            // The ratio of soFar to total bytes is taken by div with 2 as its last
                            // argument and then multiplied by 100. For example, 512 of 2048 bytes
                            // shows 25.
                            BigDecimal to = BigDecimalUtils.div(new BigDecimal(soFarBytes), new BigDecimal(totalBytes), 2);
                            BigDecimal mu = BigDecimalUtils.mul(to, new BigDecimal(100));
                            progressBar.setProgress(mu.intValue());
                        }
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // Dismisses the dialog, keeps the saved path and starts installation only
                        // when the task reports a non-empty path.
                        if (task != null && !Utility.isEmpty(task.getPath())) {
                            mDialog.dismiss();
                            apkPath = task.getPath();
                            installProcess();
                        }
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        // On failure the buttons come back and the bar hides, so the user can
                        // retry or cancel.
                        ToastUtil.showToast("下载失败");
                        confirm_tv.setVisibility(View.VISIBLE);
                        ll_line.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        cancel_tv.setVisibility(View.VISIBLE);
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {

                    }

                    @Override
                    protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {

                    }

                    @Override
                    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void blockComplete(BaseDownloadTask task) {

                    }
                }).start();
    }


    public void installProcess() {
        // The unknown-sources check only applies from API 26 (Android 8.0).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //检测是否有安装未知来源应用的权限
            boolean canInstall = activity.getPackageManager().canRequestPackageInstalls();
            if (canInstall == false) {
                ToastUtil.showToast("安装应用需要打开未知来源权限，请去设置中开启权限");
                // Opens the unknown-sources settings page with request code 10086. installApk
                // below runs in either case, right after the settings page is launched.
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                activity.startActivityForResult(intent, 10086);
            }
        }
        SystemTools.installApk(activity, new File(apkPath));
    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    public void onFail() {

    }
}
