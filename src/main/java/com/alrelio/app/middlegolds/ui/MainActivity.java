/*
 * Runs the app's four-tab main screen (quotes, transaction, news, myself) on top of
 * ComMenuActivity, which builds the tab layout, view pager and fragment list from the getters at
 * the end of the class. On each resume it listens for network changes, refreshes the logged-in
 * user's info and stored phone, checks the server version (on huawei devices only if a server
 * switch allows it) and refreshes the customer-service URL. Network changes reach the quotes page
 * over EventBus only while that page is current. A newer server version opens an update dialog
 * whose download needs storage permission and, on Android 8.0+, the install-unknown-apps
 * permission. EasyPermissions sends results back through request codes 100 (location) and 102
 * (storage), and flags in SharedPreUtil record which notification, floating-window and location
 * prompts were already shown so they are not repeated.
 */
package com.alrelio.app.middlegolds.ui;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Toast;

import anet.channel.util.StringUtils;

import com.cn.alrelio.common.base.ComMenuActivity;
import com.cn.alrelio.common.utils.AppInfoUtils;
import com.cn.alrelio.common.z.utils.Tools;
import com.common.base.utils.ViewUtils;
import com.google.android.material.tabs.TabLayout;
import com.lzf.easyfloat.interfaces.OnPermissionResult;
import com.lzf.easyfloat.permission.PermissionUtils;
import com.alrelio.app.base.app.AppManager;
import com.alrelio.app.base.base.BaseMenuFragment;
import com.alrelio.app.base.floatingview.utils.BaseSharedPreUtil;
import com.alrelio.app.middlegolds.R;
import com.alrelio.app.middlegolds.app.FloatingButtonHelper;
import com.alrelio.app.middlegolds.app.MyApplication;
import com.alrelio.app.middlegolds.data.entity.AccountInfo;
import com.alrelio.app.middlegolds.data.entity.UserInfo;
import com.alrelio.app.middlegolds.data.entity.base.AccountState;
import com.alrelio.app.middlegolds.data.entity.helper.VersionEntity;
import com.alrelio.app.middlegolds.data.source.RepositoryInjection;
import com.alrelio.app.middlegolds.data.source.handler.ComDisposableObserver;
import com.alrelio.app.middlegolds.ui.account.LoginActivity;
import com.alrelio.app.middlegolds.ui.contract.ContractActivity;
import com.alrelio.app.middlegolds.ui.myself.MyselfFragment;
import com.alrelio.app.middlegolds.ui.myself.activity.IdCardFrontActivity;
import com.alrelio.app.middlegolds.ui.news.GoldMallActivity;
import com.alrelio.app.middlegolds.ui.news.NewsFragment;
import com.alrelio.app.middlegolds.ui.push.BusEventErrorData;
import com.alrelio.app.middlegolds.ui.quotes.QuotesFragment;
import com.alrelio.app.middlegolds.ui.quotes.vo.MyNetStateChangeReceiver;
import com.alrelio.app.middlegolds.ui.quotes.vo.NetStateChangeObserver;
import com.alrelio.app.middlegolds.ui.quotes.vo.NetworkUtil;
import com.alrelio.app.middlegolds.ui.transaction.TransactionFragment;
import com.alrelio.app.middlegolds.utils.BaseHttpManger;
import com.alrelio.app.middlegolds.utils.DelayAppExitAsyncTask;
import com.alrelio.app.middlegolds.utils.FileUtils;
import com.alrelio.app.middlegolds.utils.LinDownloadAPk;
import com.alrelio.app.middlegolds.utils.LoginHttpManger;
import com.alrelio.app.middlegolds.utils.MyHttpManger;
import com.alrelio.app.middlegolds.utils.SharedPreUtil;
import com.alrelio.app.middlegolds.utils.StatusBarUtils;
import com.alrelio.app.middlegolds.utils.ViewUtil;
import com.alrelio.app.middlegolds.view.HPDialog;
import com.alrelio.app.middlegolds.view.HPNormalDialog;
import com.alrelio.app.middlegolds.view.HPUpdateDialog;
import com.alrelio.app.middlegolds.view.ShowSplashDialog;
import com.alrelio.app.middlegolds.widget.ContractConfirmDialog;
import com.alrelio.app.middlegolds.widget.OnDialogLister;
import com.umeng.message.PushAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.HttpException;

/**
 * 主activity
 */
public class MainActivity extends ComMenuActivity implements NetStateChangeObserver, EasyPermissions.PermissionCallbacks {
    public static final String TAG = "MainActivity";

    /**
     * Holds the last VersionEntity given to VersionObserver.onSuccess, whether or not that
     * response leads to an update dialog.
     */
    private VersionEntity updateInfo; // 版本升级信息
    /**
     * Download URL from the latest version response. onPermissionsGranted reads it to restart the
     * download after storage request 102 is granted, because the url captured by the checkUpdate
     * listener cannot be reached from there.
     */
    private String updateUrl;// 版本升级固定地址

    /**
     * Index i of TAB_TITLES and TAB_IMAGES describes the fragment at index i of getFragments: 0
     * quotes, 1 transaction, 2 news, 3 myself. The positions tested in switchStatusBarColor,
     * onMenuTabSelected, initView, onKeyDown and VersionObserver.onError depend on this order.
     */
    private final int[] TAB_TITLES = new int[]{R.string.quotes, R.string.transaction, R.string.news, R.string.myself};// 菜单标题
    private final int[] TAB_IMAGES = new int[]{// 菜单图标
            R.drawable.menu_selector_quotes,
            R.drawable.menu_selector_transaction,
            R.drawable.menu_selector_news,
            R.drawable.menu_selector_myself};
    /**
     * Last order-image dialog built by getDialogImageUrlBuyOrder. That dialog's own onSure closes
     * it through this field after it opens the mall page.
     */
    private ShowSplashDialog showOrderDialog;
    /**
     * Copied from UserInfo.getContractFinish on each successful user-info fetch in onResume. While
     * it is non-zero, every tab selection opens the contract confirm dialog with this count.
     */
    private int mUnCheckContractCount;
    /**
     * Set true on each successful user-info fetch when the user has unposted items or a failed
     * real-name authentication, and false otherwise.
     */
    private boolean haveFailRealNameAuthentication;
    /**
     * Bound to the main looper, so VersionObserver.onError can change views whatever thread its
     * callback runs on.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Location pair requested with code 100. storage_perm below is requested with code 102 for
     * update downloads and code 103 for the mall.
     */
    String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    String[] storage_perm = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Update dialog currently in use. checkUpdate returns early while it is showing, so repeated
     * resumes do not stack dialogs, and onPermissionsGranted starts the download only if it is
     * still showing.
     */
    private HPUpdateDialog hpUpdateDialog;
    /**
     * True when UserInfo.getForbidden() returns 0 and false for any other value. It is recomputed
     * on each successful user-info fetch.
     */
    private boolean isForbidden;
    private boolean isSelectedTab;
    private int currentPosition = 0;

    /**
     * One container for Rx subscriptions. clear() in onPause and onDestroy disposes the current
     * subscriptions but, unlike dispose(), keeps the container usable, so checkVersion can add to
     * it again on the next onResume.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    // 断网
    @Override
    public void onNetDisconnected() {
        // Looks up the page now in the pager. Only the quotes page triggers the event, with true
        // meaning the connection is lost. A change that happens while another tab is showing is
        // not replayed when the user returns to quotes.
        BaseMenuFragment f = mFragments.get(mViewPager.getCurrentItem());
        if (f instanceof QuotesFragment) {
            BusEventErrorData event = new BusEventErrorData(true);
            EventBus.getDefault().post(event);
        }
    }

    // 联网
    @Override
    public void onNetConnected(NetworkUtil.NetworkType networkType) {
        // Same lookup as onNetDisconnected, but posts false so the quotes page can leave its
        // offline state.
        BaseMenuFragment f = mFragments.get(mViewPager.getCurrentItem());
        if (f instanceof QuotesFragment) {
            BusEventErrorData event = new BusEventErrorData(false);
            EventBus.getDefault().post(event);

        }
    }

    /**
     * 检查版本升级
     */
    private void checkVersion() {
        // Asks for the server version of platform "ADR" on an io thread and handles the result on
        // the main thread. The observer is added to mCompositeDisposable, so onPause cancels a
        // request that is still running; the next onResume sends it again.
        RepositoryInjection.provideHelperRepository()
                .getVersion("ADR")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new VersionObserver(false, false))
                .addTo(mCompositeDisposable);
    }

    /**
     * Compares dotted versions part by part, as numbers where both parts are digits and as text
     * otherwise; a missing part counts as 0.
     */
    private static int compareVersion(String a, String b) {
        // Splits on literal dots (the dot is escaped for the regex), so "2.10.1" becomes
        // ["2","10","1"].
        String[] x = a.split("\\."), y = b.split("\\.");
        // Runs to the longer length and pads the shorter side with "0". For example, "1.0.0"
        // against "1" compares "0" with "0" twice and returns 0.
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String p = i < x.length ? x[i] : "0", q = i < y.length ? y[i] : "0";
            // BigInteger keeps all-digit parts of any length from overflowing. Mixed parts fall
            // back to String.compareTo: "0-beta" against "0" shares a prefix and is longer, so the
            // result is positive.
            int c = p.matches("\\d+") && q.matches("\\d+") ? new java.math.BigInteger(p).compareTo(new java.math.BigInteger(q)) : p.compareTo(q);
            // The first part that differs decides the result, and later parts are not looked at.
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    /**
     * Handles the response to checkVersion. The two constructor flags are passed straight to
     * ComDisposableObserver, and checkVersion passes false for both.
     */
    private class VersionObserver extends ComDisposableObserver<VersionEntity> {

        VersionObserver(boolean hasLoadingDlg, boolean showErrorMsg) {
            super(hasLoadingDlg, showErrorMsg);
        }

        @Override
        public void onSuccess(VersionEntity info) {
            // Stored before any comparison, so updateInfo and updateUrl hold the latest response
            // even when no dialog follows.
            updateInfo = info;
            Log.i("t3", "VersionName:" + AppInfoUtils.getVersionName(mContext) + "   server version:" + info.getVersion());
            // The versions are compared part by part as numbers. For example, "2.0.1" against
            // "2.0.0" and "1.10.0" against "1.9.0" give a positive result.
            int compare = compareVersion(info.getVersion(), AppInfoUtils.getVersionName(mContext));
            updateUrl = info.getUrl();
            // Offers an update only when the server version is strictly greater and is not the
            // literal "latest". Server "2.0.0" against app "2.0.0" compares to 0, so only the log
            // line runs.
            if (compare > 0 && !"latest".equals(info.getVersion())) {
                // Both branches pass isForce on. That flag, not this branch, is what makes
                // dismissal exit the app inside checkUpdate.
                if (info.isForce()) {
                    checkUpdate(info.getUrl(), info.getVersion(), info.getContent1(), info.getContent2(), info.getContent3(), info.isForce());
                } else {
                    checkUpdate(info.getUrl(), info.getVersion(), info.getContent1(), info.getContent2(), info.getContent3(), info.isForce());
                }
            } else {
                Log.i("t1", "不用更新");
            }
        }

        /**
         * An HTTP failure of the version request starts a DelayAppExitAsyncTask with the value
         * 3500, so a server error during the version check ends with the app closing.
         */
        @Override
        public void onHttpError(HttpException e) {
            // 延迟退出应用
            new DelayAppExitAsyncTask(mContext, 3500).execute();
        }

        @Override
        public void onError(Throwable t) {
            // HttpException goes to the superclass handling. Any other error, such as no
            // connectivity, instead shows the error layout of the quotes page.
            if (t instanceof HttpException) {
                super.onError(t);
            } else {
                // Posted to the main looper. Index 0 is cast to QuotesFragment following the
                // getFragments order, and any exception (a failed cast, a null view) is printed
                // and swallowed so this path cannot crash the activity.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (!mFragments.isEmpty()) {
                                ((QuotesFragment) mFragments.get(0)).error_ll.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    /**
     * 版本升级
     *
     * @param url      下载地址
     * @param version  版本号
     * @param content1
     * @param content2
     * @param content3
     * @param isForce  是否强制升级
     */
    private void checkUpdate(final String url, final String version, String
            content1, String content2, String content3, final boolean isForce) {
        // An update dialog already on screen wins, so a second version response does not open a
        // second dialog.
        if (hpUpdateDialog != null && hpUpdateDialog.isShowing()) {
            return;
        }
        HPUpdateDialog.OnSingleTitleDialogListener listener = new HPUpdateDialog.OnSingleTitleDialogListener() {
            @Override
            public void onSure() {
                // The download needs storage permission first. Without it, an explanation dialog
                // leads to request code 102.
                if (EasyPermissions.hasPermissions(MainActivity.this, storage_perm)) {
                    Log.d("11", "已获取权限");
                    // On Android 8.0+ installing also needs the install-unknown-apps permission.
                    // If it is missing, settings opens and this tap starts no download; the user
                    // must tap again after coming back.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        if (getPackageManager().canRequestPackageInstalls()) {
                            //有权限，开始安装应用程序
                            if (StringUtils.isNotBlank(url)) {
                                // initFlikerbar starts the download inside the dialog. A blank url
                                // starts nothing.
                                hpUpdateDialog.initFlikerbar(url);
                            }
                        } else {
                            //没有权限，跳转到设置页开启安装未知来源应用权限
                            startInstallPermissionSettingActivity();
                        }
                    } else {
                        if (StringUtils.isNotBlank(url)) {
                            hpUpdateDialog.initFlikerbar(url);
                        }
                    }
                } else {
                    HPDialog.OnSingleTitleDialogListener permissionListener = new HPDialog.OnSingleTitleDialogListener() {
                        @Override
                        public void onSure() {
                            // The result returns through onRequestPermissionsResult and
                            // EasyPermissions to onPermissionsGranted, which resumes the download
                            // using updateUrl, or to onPermissionsDenied, which shows showHPDilog.
                            EasyPermissions.requestPermissions(MainActivity.this,
                                    "文件读写权限使用说明：我们想要使用文件读写权限，用于安装示例APP最新版本，请授权", 102, storage_perm);
                        }

                        @Override
                        public void onDimiss() {

                        }
                    };
                    HPDialog hpDialog = new HPDialog(MainActivity.this, permissionListener);
                    hpDialog.show();
                    hpDialog.noDimiss();
                    hpDialog.setDialogMsgBtn("申请权限", "允许", "拒绝", "需要您授权文件读写权限,用于安装示例APP最新版本");
                }
            }

            @Override
            public void onDimiss() {
                // For a forced update, dismissing closes every activity through AppManager and
                // then ends the process with System.exit(0). For an optional update, dismissing
                // only closes the dialog.
                if (isForce) {
                    AppManager.getAppManager().AppExit(getBaseContext(), true);
                    System.exit(0);
                }
            }
        };
        // The dialog is shown first and then filled in. Server text reaches it through
        // setVersionContent, and the header and button labels are fixed. It is kept in
        // hpUpdateDialog so the guard above and onPermissionsGranted can find it.
        HPUpdateDialog dlg = new HPUpdateDialog(this, listener);
        dlg.show();
        dlg.noDimiss();
        dlg.setDialogMsgBtn("更新内容", "立即升级", "下次提醒", "1、全新界面重构，操作简单易用 \n2、修复已知问题，提升系统安全性能");
        dlg.setUrl(url);
        dlg.setVersion(version);
        dlg.setVersionContent(content1, content2, content3);
        hpUpdateDialog = dlg;
    }

    /**
     * 获取通知权限
     */
    private void getNotificationEnabled() {
        // Skips the work for an activity that is already finishing, since the delayed dialog needs
        // a live window.
        if (isFinishing()) {
            return;
        }
        // The flag records that the guide was already shown, not that notifications are on. Both
        // buttons set it to true, so the prompt appears at most once for as long as the preference
        // is kept.
        boolean isOpened = SharedPreUtil.getInstance().isNotificationEnable();
        // 尚未提示过时弹出通知设置引导
        if (!isOpened) {
            // new Handler() uses the looper of the calling thread. The dialog appears 1200 after
            // the call.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    HPDialog.OnSingleTitleDialogListener listener = new HPDialog.OnSingleTitleDialogListener() {
                        @Override
                        public void onSure() {
                            goToSet();
                            // 已弹出权限
                            SharedPreUtil.getInstance().setNotificationEnable(true);
                        }

                        @Override
                        public void onDimiss() {
                            // Dismissing also opens the settings page, so both buttons lead to the
                            // same place.
                            goToSet();
                            SharedPreUtil.getInstance().setNotificationEnable(true);
                        }
                    };
                    HPDialog hpDialog = new HPDialog(MainActivity.this, listener);
                    hpDialog.show();
                    hpDialog.noDimiss();
                    hpDialog.setDialogMsgBtn("去设置横幅通知", "去打开", "知道了",
                            "为了您更好体验示例消息推送功能，建议您打开\"横幅通知\"权限");
                }
            }, 1200);
        }
    }

    private void goToSet() {
        Intent intent = new Intent();
        // Chooses the settings screen by API level: on 8.0+ the channel page for channel id "ZXJ",
        // on 5.0–7.x the app notification page with package and uid extras, and on older versions
        // the app details page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //android 8.0引导
            intent.setAction(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
            // The channel screen opens for the channel with this id.
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, "ZXJ");
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //android 5.0-7.0
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
        } else {
            //其他
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        }
        startActivity(intent);
    }

    /**
     * 升级弹出框
     *
     * @param context         context
     * @param windowManager   windowManager
     * @param isForceUpdate   是否强制升级
     * @param updateUrl_param 升级url
     */
    public void checkAppUpdateDialog(Context context, WindowManager windowManager, final boolean isForceUpdate, final String updateUrl_param) {
        final Dialog dialog = new Dialog(context);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.act_splash_check_app_update_dialog);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);

        Display d = windowManager.getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        // Width is 90% of the display width, truncated to int. A 1080-px display gives 972. The
        // height is left as the layout sets it.
        p.width = (int) (d.getWidth() * 0.9); // 宽度设置为屏幕的0.9
        window.setAttributes(p);

        Button ok = dialog.findViewById(R.id.btn_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the update URL in an external viewer through startWeb and then closes the
                // dialog. In forced mode this button does not exit the app.
                startWeb(updateUrl_param);
                dialog.dismiss();
            }
        });

        Button cancel = dialog.findViewById(R.id.btn_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In forced mode the cancel button shows a toast, closes the dialog and starts a
                // delayed exit with the value 2500. Otherwise it only closes the dialog.
                if (isForceUpdate) {
                    Toast.makeText(mContext, "请选择更新!", Toast.LENGTH_LONG).show();
                    dialog.dismiss();
                    new DelayAppExitAsyncTask(mContext, 2500).execute();
                } else {
                    dialog.dismiss();
                }
            }
        });
        // Back-key and outside-touch cancels follow the same rules as the cancel button, so a
        // forced update cannot be avoided by cancelling.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (isForceUpdate) {
                    Toast.makeText(mContext, "请选择更新!", Toast.LENGTH_LONG).show();
                    dialogInterface.dismiss();
                    new DelayAppExitAsyncTask(mContext, 2500).execute();
                } else {
                    dialogInterface.dismiss();
                }
            }
        });
        dialog.show();
    }

    /**
     * 跳转到浏览器
     *
     * @param url url
     */
    private void startWeb(String url) {
        // Hands the parsed URI to any app that handles ACTION_VIEW. startActivity throws
        // ActivityNotFoundException if no such app exists.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    /**
     * 判断相应版本升级
     *
     * @param currentVer 当前版本
     * @param latestVer  最新版本
     * @return true：需要升级，false：不需要升级
     */
    private boolean update(String currentVer, String latestVer) {
        // Removes every dot and parses the rest as an int: "2.1.0" becomes 210 and "2.1.3" becomes
        // 213, so 210 < 213 returns true. A part that is not a digit, as in "2.1-beta", makes
        // parseInt throw NumberFormatException.
        int currentVerInt = Integer.parseInt(currentVer.replace(".", ""));
        int latestVerInt = Integer.parseInt(latestVer.replace(".", ""));

        Log.i("t1", "currentVerInt:" + currentVerInt + " latestVerInt:" + latestVerInt + "    " + (currentVerInt < latestVerInt));
        // Returns true only when the current value is strictly smaller; equal values give false.
        if (currentVerInt < latestVerInt) {
            return true;
        } else {
            return false;
        }
    }


    @Override
    protected void doBeforeSetContentView() {
        // requestWindowFeature must run before setContentView, which is why it sits in this hook
        // after the base setup.
        super.doBeforeSetContentView();
        // 始终隐藏标题栏。
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
    }

    @Override
    protected void doAfterSetContentView() {
        super.doAfterSetContentView();
    }

    /**
     * Tells whether the app may draw overlay windows, using a different check for each API range.
     * Any failure in the checks counts as not granted.
     */
    public boolean checkFloatPermission(Context context) {
        // android4.4 以下默认无需申请浮窗权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) return true;

        boolean hasPermission = true;

        // For API 19–22 the AppOpsManager calls are reached through reflection.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // android6.0 以下通过反射调用 AppOpsManager.checkOp 检查悬浮窗权限
            try {
                Class cls = Class.forName("android.content.Context");
                Field declaredField = cls.getDeclaredField("APP_OPS_SERVICE");
                declaredField.setAccessible(true);
                // Reads the static APP_OPS_SERVICE constant through the Class object. A value that
                // is not a String ends the check with false.
                Object obj = declaredField.get(cls);
                if (!(obj instanceof String)) {
                    return false;
                }
                String appOpsServiceName = (String) obj;
                obj = cls.getMethod("getSystemService", String.class).invoke(context, appOpsServiceName);
                cls = Class.forName("android.app.AppOpsManager");
                Field declaredField2 = cls.getDeclaredField("MODE_ALLOWED");
                declaredField2.setAccessible(true);
                Method checkOp = cls.getMethod("checkOp", int.class, int.class, String.class);
                // Calls checkOp with op code 24, Binder.getCallingUid() and this package, and
                // compares the result with MODE_ALLOWED, also read by reflection. Any reflective
                // exception returns false.
                int result = (Integer) checkOp.invoke(obj, 24, Binder.getCallingUid(), context.getPackageName());
                hasPermission = result == declaredField2.getInt(cls);
                return hasPermission;
            } catch (Exception e) {
                return false;
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On 8.0+ checkOpNoThrow asks about "android:system_alert_window" for this app's
                // own uid. Both MODE_ALLOWED and MODE_IGNORED count as granted, and a null service
                // gives false.
                AppOpsManager appOpsMgr = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                if (appOpsMgr == null) {
                    return false;
                }
                int mode = appOpsMgr.checkOpNoThrow("android:system_alert_window", android.os.Process.myUid(),
                        context.getPackageName());
                return mode == AppOpsManager.MODE_ALLOWED || mode == AppOpsManager.MODE_IGNORED;
            } else {
                // For 6.0–7.1 the platform's Settings.canDrawOverlays answers directly.
                return Settings.canDrawOverlays(context);
            }
        }
    }

    // 获取悬浮窗权限
    private void getPermissions() {
        // Uses the floating-window library's own permission check instead of checkFloatPermission.
        boolean hasPermissions = PermissionUtils.checkPermission(MainActivity.this);
        if (hasPermissions) {
            Log.d("11", "已获取权限");
            //初始化悬浮球 ,如果未自动初始化，可尝试在此处手动初始化
            if (SharedPreUtil.getInstance().isFloatingBtnShow()) {
                FloatingButtonHelper.getInstance().init(getApplicationContext());
            }
        } else {
            // Without permission the request is made only once ever. The flag is cleared before
            // requesting, so a refusal is not asked again on later resumes, even though onResume
            // calls this method after each successful user-info fetch.
            if (SharedPreUtil.getInstance().isFirstGetSystemAlertWindom()) {
                SharedPreUtil.getInstance().setFirstGetSystemAlertWindom(false);
                requestPermission();
            }
        }
    }

    private void requestPermission() {
        PermissionUtils.requestPermission(MainActivity.this, new OnPermissionResult() {
            @Override
            public void permissionResult(boolean isOpen) {
                Log.d("TAG", "permissionResult: " + isOpen);
                // Stores the user's answer as the floating-button preference, then starts the
                // button when the permission is open.
                SharedPreUtil.getInstance().setFloatingBtnShow(isOpen);
                if (isOpen && SharedPreUtil.getInstance().isFloatingBtnShow()) {
                    FloatingButtonHelper.getInstance().init(getApplicationContext());
                }
            }
        });
    }

    /**
     * 判断是否需要申请定位权限
     */
    protected void judgePermission() {
        // getFirstAskLocation becomes true once request 100 is denied (see onPermissionsDenied),
        // and from then on this method does nothing. addressPermissions holds "2" once granted and
        // "0" when not granted; queryTitleContent sets "1" just before calling here.
        if (!SharedPreUtil.getInstance().getFirstAskLocation()) {
            if (EasyPermissions.hasPermissions(MainActivity.this, perms)) {
                Log.d("11", "已获取权限");
                //有权限，记录权限状态
                SharedPreUtil.getInstance().setAddressPermissions("2");
            } else {
                SharedPreUtil.getInstance().setAddressPermissions("0");
                //没有权限，呼起权限申请的请求框
                HPDialog.OnSingleTitleDialogListener listener = new HPDialog.OnSingleTitleDialogListener() {
                    @Override
                    public void onSure() {
                        // Request code 100. Choosing to refuse in the explanation dialog does
                        // nothing, so the state stays "0" and initPresenter asks the server again
                        // on the next launch.
                        EasyPermissions.requestPermissions(MainActivity.this,
                                "示例想要使用位置信息的权限，请同意APP权限申请", 100, perms);
                    }

                    @Override
                    public void onDimiss() {

                    }
                };
                HPDialog hpDialog = new HPDialog(MainActivity.this, listener);
                hpDialog.show();
                hpDialog.noDimiss();
                hpDialog.setDialogMsgBtn("申请权限", "允许", "拒绝", "需要您授权定位权限,用于获取当前定位");
            }
        }
    }

    /**
     * 开启设置安装未知来源应用权限界面
     */
    public void startInstallPermissionSettingActivity() {
        // The "package:" URI opens this app's own entry in the install-unknown-apps settings.
        Uri packageURI = Uri.parse("package:" + mContext.getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // EasyPermissions checks the grant results and calls onPermissionsGranted or
        // onPermissionsDenied on this activity, which is passed as the receiver.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        // Only request 102 is handled. It repeats the install-permission check from checkUpdate
        // using updateUrl. If the update dialog was closed in the meantime, nothing happens.
        if (requestCode == 102) {
            if (hpUpdateDialog != null && hpUpdateDialog.isShowing()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (getPackageManager().canRequestPackageInstalls()) {
                        //有权限，开始安装应用程序
                        if (StringUtils.isNotBlank(updateUrl)) {
                            hpUpdateDialog.initFlikerbar(updateUrl);
                        }
                    } else {
                        //没有权限，跳转到设置页开启安装未知来源应用权限
                        startInstallPermissionSettingActivity();
                    }
                } else {
                    if (StringUtils.isNotBlank(updateUrl)) {
                        hpUpdateDialog.initFlikerbar(updateUrl);
                    }
                }
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        // A denied location request (100) sets firstAskLocation, which silences judgePermission
        // for good. A denied storage request for the update (102) shows showHPDilog to ask again.
        if (requestCode == 100) {
            SharedPreUtil.getInstance().setFirstAskLocation(true);
        }
        if (requestCode == 102) {
            showHPDilog();
        }
    }

    private void showHPDilog() {
        // Asks again with code 102, so another denial comes back through onPermissionsDenied and
        // shows this dialog again. Only the reject button, whose onDimiss is empty, ends the
        // cycle.
        HPDialog.OnSingleTitleDialogListener listener = new HPDialog.OnSingleTitleDialogListener() {
            @Override
            public void onSure() {
                EasyPermissions.requestPermissions(MainActivity.this,
                        "示例想要使用存储文件的权限，用于更新安装新版本APP", 102, storage_perm);
            }

            @Override
            public void onDimiss() {

            }
        };
        HPDialog hpDialog = new HPDialog(MainActivity.this, listener);
        hpDialog.show();
        hpDialog.noDimiss();
        hpDialog.setDialogMsgBtn("温馨提示", "去打开", "残忍拒绝", "拒绝将无法下载apk至手机，请设置存储权限");

    }

    private void queryQiyuKefuTips() {
        MyHttpManger.queryTitleContent("qiyuKefuTips", new BaseHttpManger.OnHttpObjectListener() {
            @Override
            public <T> void onResult(int code, String msg, T obj) {
                // A non-null msg means the request failed, and the stored value is left unchanged.
                if (msg != null) {
                    return;
                }
                if (obj != null) {
                    JSONObject jo = (JSONObject) obj;
                    String content = jo.optString("content");
                    // The text is saved in BaseSharedPreUtil, not in SharedPreUtil.
                    BaseSharedPreUtil.getInstance().setQiyuKefuTips(content);
                }
            }
        });
    }

    private void queryTitleContent(String name) {
        MyHttpManger.queryTitleContent(name, new BaseHttpManger.OnHttpObjectListener() {
            @Override
            public <T> void onResult(int code, String msg, T obj) {
                if (msg != null) {
                    return;
                }
                if (obj != null) {
                    JSONObject jo = (JSONObject) obj;
                    String content = jo.optString("content");
                    // Trace: with stored state "0" and server content "1", the state becomes "1"
                    // and judgePermission runs. If location is still not granted, judgePermission
                    // sets "0" again and shows the prompt. Once granted, the state is "2" and
                    // initPresenter stops asking the server.
                    if ("1".equals(content)) {
                        if (SharedPreUtil.getInstance().getAddressPermissions().equals("0")) {
                            SharedPreUtil.getInstance().setAddressPermissions("1");
                            judgePermission();
                        }
                    }
                }
            }

        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Empties the APK download directory on every initView, so earlier update packages do not
        // pile up.
        FileUtils.INSTANCE.deleteFilesInDir(LinDownloadAPk.APK_DIR);
        PushAgent mPushAgent = PushAgent.getInstance(this);
        // Notifies the push agent that the app has started.
        mPushAgent.onAppStart();
        // 接收通知跳转
        Intent intent = getIntent();
        // Extras from a notification tap choose the start tab. showMySelf is applied after
        // showLineChart, so tab 3 wins when both are set.
        if (intent != null) {
            boolean showLineChart = intent.getBooleanExtra("showLineChart", false);
            if (showLineChart && mViewPager != null) {
                mViewPager.setCurrentItem(1);
            }
            boolean mySelf = intent.getBooleanExtra("showMySelf", false);
            if (mySelf && mViewPager != null) {
                mViewPager.setCurrentItem(3);
            }

            boolean showPose = intent.getBooleanExtra("showPose", false);
            // After a delay of 1000, shows a real-name prompt whose confirm button opens
            // IdCardFrontActivity through the base startActivity(Class).
            if (showPose) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        HPNormalDialog.OnHPNormalDialogListener listener = new HPNormalDialog.OnHPNormalDialogListener() {
                            @Override
                            public void onSure() {
                                startActivity(IdCardFrontActivity.class);
                            }

                            @Override
                            public void onDimiss() {

                            }
                        };
                        HPNormalDialog hpDialog = new HPNormalDialog(MainActivity.this, listener);
                        hpDialog.show();
                        hpDialog.noDimiss();
                        hpDialog.setDialogRichtextMsgBtn("实名认证提示", "去认证", "暂不",
                                "请您及时进行实名认证,否则将无法正常进行业务操作。", "实名认证");
                    }
                }, 1000);
            }
        }
        // The receiver is registered here and unregistered in onDestroy. The observer is
        // registered in onResume and unregistered in onPause, so network callbacks arrive only
        // while the activity is in the foreground.
        MyNetStateChangeReceiver.registerReceiver(this);  // 注册广播
        //切换沉浸式状态栏
        switchStatusBarColor();
    }

    private void getDialogImageUrlBuyOrder() {
        // Fetches the "ORDER" image. A non-null msg means failure and nothing is built.
        MyHttpManger.getDialogImageUrl("ORDER", new BaseHttpManger.OnHttpObjectListener() {
            @Override
            public <T> void onResult(int code, String msg, T obj) {
                if (msg != null) {
                    return;
                }
                JSONObject jo = (JSONObject) obj;
                if (jo != null) {
                    JSONArray ja = jo.optJSONArray("content");
                    if (ja != null && ja.length() > 0) {
                        // Only the first entry of the content array is used, for its img and link.
                        JSONObject item = (JSONObject) ja.opt(0);
                        String imgUrl = item.optString("img");
                        String link = item.optString("link");
                        // The response can arrive after the activity is destroyed, and then no
                        // dialog is built.
                        if (isActivityDestory) return;
                        ShowSplashDialog.OnSingleTitleDialogListener listener = new ShowSplashDialog.OnSingleTitleDialogListener() {
                            @Override
                            public void onSure() {
                                // Tapping with a blank link does nothing. A logged-out user goes
                                // to LoginActivity with request code 8 and the dialog stays open.
                                // A logged-in user gets GoldMallActivity with the link as linkURL,
                                // and the dialog closes.
                                if (StringUtils.isBlank(link)) {
                                    return;
                                }
                                if (!SharedPreUtil.getInstance().isLogin()) {
                                    int requestCode = 8;
                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean("isComebackActivity", true);
                                    Intent intent = new Intent();
                                    intent.setClass(MainActivity.this, LoginActivity.class);
                                    intent.putExtras(bundle);
                                    startActivityForResult(intent, requestCode);
                                } else {
                                    Intent intent = new Intent(MainActivity.this, GoldMallActivity.class);
                                    intent.putExtra("linkURL", link);
                                    startActivity(intent);
                                    showOrderDialog.dismiss();
                                }
                            }

                            @Override
                            public void onDimiss() {
                            }
                        };
                        ShowSplashDialog dlg = new ShowSplashDialog(MainActivity.this, listener);
                        dlg.noDimiss();
                        dlg.setDialogMsgBtn(imgUrl, "");
                        dlg.setDialogUrl(link);
                        showOrderDialog = dlg;
                        // The flag lives in the application object, so onMenuTabSelected fetches
                        // the order image once per process. It is set only when the array has
                        // entries, so an empty response leads to a new fetch on the next switch to
                        // tab 1.
                        MyApplication.getInstance().isShowDialogOrderImage = true;
                    }
                }
            }

        });
    }


    @Override
    protected void onMenuTabReselected(TabLayout.Tab tab) {
        super.onMenuTabReselected(tab);
    }

    @Override
    protected void onMenuTabSelected(TabLayout.Tab tab) {
        super.onMenuTabSelected(tab);
        // Position 1 is the transaction tab.
        if (tab.getPosition() == 1 && !MyApplication.getInstance().isShowDialogOrderImage) {
            getDialogImageUrlBuyOrder();
        }
        // Every tab switch refreshes the customer-service URL. The contract dialog shows again on
        // each switch until the count changes, which happens only at the next user-info fetch in
        // onResume.
        getCustomerService();
        if (mUnCheckContractCount != 0) {
            showContractConfirmDialog(mUnCheckContractCount);
        }
        // 切换菜单tab，更新切换状态栏颜色
        switchStatusBarColor();
    }

    /**
     * 切换状态栏颜色
     */
    private void switchStatusBarColor() {
        // Position 2 (news) gets a white bar, 3 (myself) the yellow image and every other tab the
        // default image. The second call passes true only for the white news bar.
        int position = mTabLayout.getSelectedTabPosition();
        Drawable drawable;
        if (position == 2) {
            drawable = new ColorDrawable(ViewUtils.getColor(R.color.white));
        } else if (position == 3) {
            drawable = ViewUtils.getDrawable(R.mipmap.top_bar_yellow);
        } else {
            drawable = ViewUtils.getDrawable(R.mipmap.top_bar_bg);
        }
        StatusBarUtils.with(this).setDrawable(drawable).init();
        StatusBarUtils.setStatusBarForegroundColor(this, position == 2);
    }

    private void initMall(TabLayout.Tab tab) {
        // Mall entry on position 2. A logged-out user goes to login with request code 8. A
        // logged-in user without storage permission sees an explanation that requests code 103.
        // Otherwise GoldMallActivity opens.
        if (tab.getPosition() == 2) {
            // 商城入口，未登录时先跳转登录
            boolean isLogin = SharedPreUtil.getInstance().isLogin();
            if (!isLogin) {
                int requestCode = 8;
                Bundle bundle = new Bundle();
                bundle.putBoolean("isComebackActivity", true);
                Intent intent = new Intent();
                intent.setClass(MainActivity.this, LoginActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, requestCode);
            } else {
                // 申请外部存储权限
                boolean hasPermissions = EasyPermissions.hasPermissions(this, storage_perm);
                if (!hasPermissions) {
                    HPDialog.OnSingleTitleDialogListener listener = new HPDialog.OnSingleTitleDialogListener() {
                        @Override
                        public void onSure() {
                            EasyPermissions.requestPermissions(MainActivity.this,
                                    "示例想要使用存储文件的权限，用于缓存图片，请同意权限申请", 103, storage_perm);
                        }

                        @Override
                        public void onDimiss() {

                        }
                    };
                    HPDialog hpDialog = new HPDialog(MainActivity.this, listener);
                    hpDialog.show();
                    hpDialog.noDimiss();
                    hpDialog.setDialogMsgBtn("申请权限", "允许", "拒绝", "需要您授权存储文件权限,用于缓存图片");
                } else {
                    startActivity(GoldMallActivity.class, new Bundle());
                }
            }
        }
    }

    /**
     * 获取客服url
     */
    private void getCustomerService() {
        MyHttpManger.getCustomerService(new BaseHttpManger.OnHttpObjectListener() {
            @Override
            public <T> void onResult(int code, String msg, T obj) {
                // A null msg is treated as success. obj is then cast to JSONObject and read
                // without a null check.
                if (msg != null) {
                    return;
                }
                JSONObject jo = (JSONObject) obj;
                String url = jo.optString("url");
                // Saved so other screens can read the current customer-service URL from
                // preferences.
                SharedPreUtil.getInstance().setCustomerServiceUrl(url);
            }
        });
    }

    /**
     * 获取商城请求token
     */
    private void getMallUserToken() {
        MyHttpManger.getMallUserToken(new BaseHttpManger.OnHttpObjectListener() {
            @Override
            public <T> void onResult(int code, String msg, T obj) {
                if (msg != null) {
                    return;
                }
                JSONObject jo = (JSONObject) obj;
                String token = jo.optString("token");
                // The token is saved in preferences for later mall requests.
                SharedPreUtil.getInstance().setMallToken(token);
            }

        });
    }

    @Override
    protected void onResume() {
        // 注册网络监听广播
        MyNetStateChangeReceiver.registerObserver(this);
        // Runs only when a login phone is stored. The account chain below saves that phone, so the
        // first resume may skip this and a later one use it.
        if (!Tools.isEmpty(SharedPreUtil.getInstance().getLoginPhone())) {
            LoginHttpManger.getMyUserInfo(new BaseHttpManger.OnHttpObjectListener() {
                @Override
                public <T> void onResult(int code, String msg, T obj) {
                    // Code 40001 returns early and leaves the login flag and the fields unchanged.
                    // Any other failure marks the user logged out.
                    if (code == 40001) {
                        return;
                    }
                    if (msg == null) {
                        UserInfo userInfo = (UserInfo) obj;
                        MyApplication.getInstance().marketType = userInfo.getMarketType();
                        mUnCheckContractCount = userInfo.getContractFinish();
                        SharedPreUtil.getInstance().setLogin(true);
                        if (userInfo.haveUnposted() || userInfo.haveFailRealNameAuthentication()) {
                            haveFailRealNameAuthentication = true;
                        } else {
                            haveFailRealNameAuthentication = false;
                        }
                        int forbidden = userInfo.getForbidden();
                        if (forbidden == 0) {
                            isForbidden = true;
                        } else {
                            isForbidden = false;
                        }
                        // The floating-window flow starts only after a successful user-info fetch,
                        // so logged-out users never see its permission request.
                        getPermissions();
                    } else {
                        SharedPreUtil.getInstance().setLogin(false);
                    }
                }

            });
        }

        // 华为设备由服务端开关决定是否检查版本升级
        if (Build.MANUFACTURER.toLowerCase().equals("huawei")) {
            // The manufacturer is compared in lower case. Content "1" allows the version check.
            // Any other value, a failed request or a null object skips the check for this resume.
            MyHttpManger.queryTitleContentNoToken("hw", new BaseHttpManger.OnHttpObjectListener() {
                @Override
                public <T> void onResult(int code, String msg, T obj) {
                    if (msg != null) {
                        return;
                    }
                    if (obj != null) {
                        JSONObject jo = (JSONObject) obj;
                        String content = jo.optString("content");
                        if (content.equals("1")) checkVersion();// 检查版本升级
                    }
                }

            });
        } else { // 其它渠道
            checkVersion();// 检查版本升级
        }
        // The try catches only exceptions thrown while the chain is built and subscribed. Errors
        // during the request go to the observer's onError.
        try {
            RepositoryInjection.provideAccountRepository()
                    .getAccountInfo()
                    .flatMap(new Function<AccountInfo, ObservableSource<UserInfo>>() {
                        @Override
                        public ObservableSource<UserInfo> apply(AccountInfo accountInfo) throws Exception {
                            // An authorized account leads on to the user-info request. Otherwise
                            // an Observable whose subscribeActual does nothing is returned: it
                            // never subscribes, emits or completes, so onSuccess never runs for
                            // that case.
                            if (accountInfo != null && accountInfo.getAccountState().equals(AccountState.AUTHORIZED)) {
                                return RepositoryInjection.provideAccountRepository().getUserInfo();
                            } else {
                                return new Observable<UserInfo>() {
                                    @Override
                                    protected void subscribeActual(Observer<? super UserInfo> observer) {
                                    }
                                };
                            }

                        }
                    }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new ComDisposableObserver<UserInfo>() {

                        @Override
                        public void onSuccess(UserInfo userInfo) {
                            // The response can arrive after the activity is destroyed, and is then
                            // ignored.
                            if (isDestroyed()) {
                                return;
                            }
                            if (userInfo == null) {
                                return;
                            }
                            // Saves a non-empty phone. This is what lets the next onResume fetch
                            // user info.
                            if (!ViewUtil.isEmptyString(userInfo.getPhone())) {
                                SharedPreUtil.getInstance().setLoginPhone(userInfo.getPhone());
                            }
                        }

                        // HTTP errors and other errors are ignored here, so a failure leaves the
                        // stored phone as it was.
                        @Override
                        public void onHttpError(HttpException e) {

                        }

                        @Override
                        public void onError(Throwable t) {
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The base class resumes after the requests above have been started, and the
        // customer-service URL is refreshed after that.
        super.onResume();
        getCustomerService();
    }

    // 取消网络监听广播
    @Override
    protected void onDestroy() {
        // The receiver registered in initView is unregistered first, then any subscription still
        // in the container is disposed before the base teardown.
        MyNetStateChangeReceiver.unRegisterReceiver(this);  // 取消网络监听广播
        mCompositeDisposable.clear();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // The observer from onResume is unregistered. Clearing the container after super.onPause
        // cancels a version check still in flight; the account chain is not in the container and
        // keeps running.
        MyNetStateChangeReceiver.unRegisterObserver(this);
        super.onPause();
        mCompositeDisposable.clear();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Code 8 is the login request from the order-image dialog and from initMall. Once the user
        // is logged in, the first-user flag is set once and is never reset here.
        if (requestCode == 8) {
            boolean isFirstUserApp = SharedPreUtil.getInstance().getFirstUserApp();
            boolean isLogin = SharedPreUtil.getInstance().isLogin();
            if (!isFirstUserApp && isLogin) {
                SharedPreUtil.getInstance().setFirstUserApp(true);
            }
        }
    }

    @Override
    public void initPresenter() {
        // Fetches the splash image right away. The server is asked about location only while the
        // stored state is "0" or "1"; "2" (granted) ends the checks.
        getDialogImageUrl();
        String addressPermissions = SharedPreUtil.getInstance().getAddressPermissions();
        if (addressPermissions.equals("0") || addressPermissions.equals("1")) {
            queryTitleContent("addressPermissions");
        }
    }

    /**
     * 获取启动页广告图
     */
    private void getDialogImageUrl() {
        MyHttpManger.getDialogImageUrl("SPLASH", new BaseHttpManger.OnHttpObjectListener() {
            @Override
            public <T> void onResult(int code, String msg, T obj) {
                // A failure or an empty array clears the stored URL to "". A first entry that is
                // not of type "SPLASH", or a null object, leaves the previous value in place.
                if (msg != null) {
                    SharedPreUtil.getInstance().setSplashImageUrl("");
                    return;
                }
                JSONObject jo = (JSONObject) obj;
                if (jo != null) {
                    JSONArray ja = jo.optJSONArray("content");
                    if (ja != null && ja.length() > 0) {
                        JSONObject item = (JSONObject) ja.opt(0);
                        if ("SPLASH".equals(item.optString("eventType"))) {
                            String imgUrl = item.optString("img");
                            SharedPreUtil.getInstance().setSplashImageUrl(imgUrl);
                        }
                    } else {
                        SharedPreUtil.getInstance().setSplashImageUrl("");
                    }
                }
            }
        });
    }


    @Override
    protected List<? extends BaseMenuFragment> getFragments() {
        // Builds the four pages only when the base list is empty and otherwise returns the
        // existing list, so the indexes used elsewhere keep pointing at the same instances.
        return isEmptyFragments() ? new ArrayList<BaseMenuFragment>(Arrays.asList(new QuotesFragment(),
                new TransactionFragment(),
                new NewsFragment(),
                new MyselfFragment())) : mFragments;
    }

    public void showContractConfirmDialog(int uncheckCount) {
        OnDialogLister listener = new OnDialogLister() {
            @Override
            public void onSure() {
                Intent intent = new Intent();
                intent.setClass(MainActivity.this, ContractActivity.class);
                startActivity(intent);
            }

            @Override
            public void onCancel() {
            }
        };
        // The dialog receives the unchecked count and its confirm button opens ContractActivity.
        ContractConfirmDialog dialog = new ContractConfirmDialog(this, uncheckCount, listener);
        dialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 资讯页网页可回退时先回退网页
        Object fragment = mFragments.get(mTabLayout.getSelectedTabPosition());
        if (keyCode == KeyEvent.KEYCODE_BACK && fragment instanceof NewsFragment) {
            NewsFragment myFragment = (NewsFragment) fragment;
            WebView webView = myFragment.getWebView();
            if (webView != null) {
                // When the news WebView has history, back goes one page back and the method
                // returns without calling the base handling, so this key press only moves the
                // page. Otherwise the key goes to the base class.
                if (webView.canGoBack()) {
                    webView.goBack();
                    return false;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected int[] getTitles() {
        return TAB_TITLES;
    }

    @Override
    protected int getTitleColorSelected() {
        // Selected and unselected tab text colors come from resources and are applied by the base
        // class.
        return getResources().getColor(R.color.menu_text_selected);
    }

    @Override
    protected int getTitleColorUnselected() {
        return getResources().getColor(R.color.menu_text_unselected);
    }

    @Override
    protected int[] getImages() {
        return TAB_IMAGES;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_main;
    }

    @Override
    protected int getTabLayoutId() {
        return R.id.tab_layout;
    }

    @Override
    protected int getViewPagerLayoutId() {
        return R.id.view_pager;
    }

}
