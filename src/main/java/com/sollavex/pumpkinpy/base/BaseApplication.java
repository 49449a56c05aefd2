/*
 * Application startup first installs secondary dex files when the VM lacks native multidex.
 * onCreate then records the instance and context and writes a default channel and a numeric
 * version code into preferences. It overrides these from JSON stored in the APK file comment,
 * starts analytics and WeChat registration, and opens the greenDAO session. Order matters:
 * appContext, the final channel and wechatAppId are all stored before initUmeng and initWechat
 * read them. Static creators give refresh layouts classic header and footer views by default.
 */
package com.sollavex.pumpkinpy.base;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.sqlite.SQLiteDatabase;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import org.greenrobot.greendao.internal.DaoConfig;

import dao.DaoSession;

import dex.DexInstaller;

import app.database.migration.DatabaseMigrator;

import app.util.AppUtils;
import app.util.PrefsUtil;

import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.db.ServiceMessageDao;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import stack.ApkCommentReader;

public class BaseApplication extends Application {
    /**
     * Assigned in onCreate; volatile so the double-checked read in getInstance sees the published
     * value across threads.
     */
    public static volatile BaseApplication instance;

    public static BaseApplication getInstance() {
        if (instance == null) {
            synchronized (BaseApplication.class) {
                if (instance == null) {
                    instance = new BaseApplication();
                }
            }
        }
        return instance;
    }

    // 设置全局的Header构建器
    static {
        // Registered once when the class loads, so refresh layouts without their own header or
        // footer fall back to ClassicsHeader and ClassicsFooter.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context);
            }
        });
    }

    public static Context appContext;

    public final void initUmeng() {
        // Channel code read back from preferences, which onCreate writes before calling here; the
        // analytics channel becomes "py" followed by it.
        String umengCode = PrefsUtil.getString2(appContext, "qd", "");// 普通渠道来源区分
        // preInit runs on every start, while the full init and page collection below run only once
        // isEntry is true.
        UMConfigure.preInit(this, getResources().getString(R.string.umengkey), "py" + umengCode);
        boolean isEntry = PrefsUtil.getBoolean2(appContext, "isEntry");
        if (isEntry) {
            UMConfigure.init(this, getResources().getString(R.string.umengkey), "py" + umengCode,
                    UMConfigure.DEVICE_TYPE_PHONE, "");
            // 页面采集模式设置为自动。
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
            UMConfigure.setProcessEvent(true); // 同步处理事件
            UMConfigure.setLogEnabled(false);
        }
    }

    /**
     * 注册到微信
     */
    public final void initWechat() {
        boolean isEntry = PrefsUtil.getBoolean2(appContext, "isEntry");
        if (isEntry) {
            // Relies on wechatAppId, which onCreate reads from resources before calling this
            // method; registration is skipped until isEntry is set.
            IWXAPI msgApi = WXAPIFactory.createWXAPI(this, wechatAppId, true);
            msgApi.registerApp(wechatAppId);
        }
    }

    public static DaoSession daoSession;
    public static String wechatAppId;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex 安装
        HashSet installedApks = DexInstaller.installedApks;
        Log.i("MultiDex", "Installing application");
        // When DexInstaller reports native multidex support, installation is skipped and only
        // logged.
        if (DexInstaller.vmMultidexCapable) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.");
        } else {
            ApplicationInfo info = null;
            try {
                try {
                    info = getApplicationInfo();
                } catch (RuntimeException e) {
                    Log.w("MultiDex",
                            "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                            e);
                }
                // A null ApplicationInfo means a test context: installation is skipped and the
                // closing install-done log is not written either.
                if (info == null) {
                    Log.i("MultiDex",
                            "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                } else {
                    DexInstaller.install(this, new File(info.sourceDir), new File(info.dataDir));
                }
            } catch (Exception e) {
                Log.e("MultiDex", "MultiDex installation failure", e);
                // Any installation failure is fatal. It is logged and rethrown as a
                // RuntimeException carrying the original message, which stops startup.
                throw new RuntimeException(new StringBuilder("MultiDex installation failed (").append(e.getMessage())
                        .append(").").toString());
            }
            if (info != null) {
                Log.i("MultiDex", "install done");
            }
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = BaseApplication.this;
        appContext = getApplicationContext();
        RxFFmpegInvoke.getInstance().setDebug(false);

        wechatAppId = getResources().getString(R.string.wechat_app_id);

        // Default channel value, written on every start and replaced later in this method if the
        // APK comment supplies a channel.
        PrefsUtil.putString2(BaseApplication.this, "qd", "114611");

        try {
            String versionName = AppUtils.getVersionName(this);
            // Turns a dotted version name into six digits, two per part: for example 1.2.10 gives
            // 01, 02 and 10, and 010210 is stored. A name with fewer than three parts or a
            // non-numeric part throws inside the try, and then no appVersionCode is written here.
            String[] versionSplit = versionName.split("\\.");

            String majorVersion = String.format("%02d", Integer.parseInt(versionSplit[0]));//主版本号
            String minorVersion = String.format("%02d", Integer.parseInt(versionSplit[1]));//次版本号
            String revisionVersion = String.format("%02d", Integer.parseInt(versionSplit[2]));//修订版本号
            PrefsUtil.putString2(BaseApplication.this, "appVersionCode", majorVersion + minorVersion + revisionVersion);
        } catch (Exception e) {
            e.getMessage();
        }

        // The builder has no detections enabled, so this replaces any VM policy set earlier with
        // one that checks nothing.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        /*渠道配置*/
        try {
            ApplicationInfo appInfo = getApplicationInfo();
            if (appInfo != null) {
                String sourceDir = appInfo.sourceDir;
                File file = new File(sourceDir);
                Map<String, String> map = null;
                try {
                    // The APK file's comment is parsed as a JSON object and copied into a string
                    // map. A null comment leaves map null and skips the overrides; malformed JSON
                    // is printed and also yields null.
                    String comment = ApkCommentReader.readComment(file);
                    if (comment != null) {
                        JSONObject jsonObject = new JSONObject(comment);
                        Iterator keys = jsonObject.keys();
                        map = new HashMap<String, String>();
                        while (keys.hasNext()) {
                            String key = keys.next().toString();
                            String value = jsonObject.getString(key);
                            map.put(key, value);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    map = null;
                }

                if (map != null) {
                    JSONObject jsonObject = new JSONObject(map);
                    // optString returns an empty string for a missing key, so each isEmpty check
                    // below keeps the earlier preference value unless the comment gives a
                    // non-empty one. channel replaces qd, py_pid sets pyParentId, and py_ver
                    // replaces the computed appVersionCode.
                    String channelJson = jsonObject.optString("channel");
                    String pid = jsonObject.optString("py_pid");
                    String ver = jsonObject.optString("py_ver");
                    if (!TextUtils.isEmpty(pid)) {
                        PrefsUtil.putString2(appContext, "pyParentId", pid);
                    }
                    if (!TextUtils.isEmpty(channelJson)) {
                        PrefsUtil.putString2(appContext, "qd", channelJson);
                    }
                    if (!TextUtils.isEmpty(ver)) {
                        PrefsUtil.putString2(appContext, "appVersionCode", ver);
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Runs after the channel block so the analytics channel uses the final qd value.
        initUmeng();

        initWechat();

        // DatabaseMigrator supplies the writable SQLite handle; it is wrapped for greenDAO, and a
        // DaoConfig is registered for ServiceMessageDao only.
        SQLiteDatabase writableDatabase = new DatabaseMigrator(BaseApplication.this).getWritableDatabase();
        StandardDatabase database = new StandardDatabase(writableDatabase);
        HashMap daoConfigs = new HashMap<>();
        daoConfigs.put(ServiceMessageDao.class,
                new DaoConfig(database, ServiceMessageDao.class));

        // The static session is created only when absent, so it is built once per process.
        if (daoSession == null) {
            daoSession = new DaoSession(database, IdentityScopeType.Session, daoConfigs);
        }
    }
}
