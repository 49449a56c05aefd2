/*
 * Typed reads and writes over one private SharedPreferences file named "sharePreference", plus
 * getters that parse JSON stored there with Gson. AppUtil uses the same keys: getUserInfo and
 * isLoggedIn read the "userinfo" value that AppUtil.clearUserSession blanks. Every write uses
 * commit(), so it is stored before the method returns, and the boolean result is ignored.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.sollavex.pumpkinpy.base.BaseApplication;
import com.sollavex.pumpkinpy.bean.SensitiveConfigBean;
import com.sollavex.pumpkinpy.bean.v2model.LoginWechatResponse;

public final class PrefsUtil {

  // 缺省值 false
  public static boolean getBoolean2(Context context, String name) {
    return context.getSharedPreferences("sharePreference", Context.MODE_PRIVATE).getBoolean(name, false);
  }

  public static int getInt2(Context context, String name) {
    return context.getSharedPreferences("sharePreference", Context.MODE_PRIVATE).getInt(name, 0);
  }

  /**
   * Parses "sensitive_config" on each call and returns its picture-check section; when nothing is
   * stored it returns a fixed default built from 10 and three "1" values.
   */
  public static SensitiveConfigBean.SensitiveCheckBean getPicCheckConfig(
      Context context) {
    String str = getString2(context,"sensitive_config","");
    if (!TextUtils.isEmpty(str)) {
        SensitiveConfigBean config= new Gson().fromJson(str, SensitiveConfigBean.class);
        return config.getPiccheck();
    }
    return new SensitiveConfigBean.SensitiveCheckBean(10, "1", "1", "1");
  }

  /**
   * Same as getPicCheckConfig, returning the write-check section of the same stored JSON.
   */
  public static SensitiveConfigBean.SensitiveCheckBean getWriteCheckConfig(
      Context context) {
        String str = getString2(context,"sensitive_config","");
        if (!TextUtils.isEmpty(str)) {
            SensitiveConfigBean config= new Gson().fromJson(str, SensitiveConfigBean.class);
            return config.getWritecheck();
        }
        return new SensitiveConfigBean.SensitiveCheckBean(10, "1", "1", "1");
  }

  public static String getString2(Context context, String name, String defvalue) {
    return context.getSharedPreferences("sharePreference", Context.MODE_PRIVATE).getString(name, defvalue);
  }

  /**
   * Returns null when "userinfo" is empty, as after clearUserSession, or when Gson yields null;
   * otherwise it returns a new object parsed from the stored JSON.
   */
  public static LoginWechatResponse.UserinfoBean getUserInfo(Context context) {
        String str = getString2(context,"userinfo","");
        LoginWechatResponse.UserinfoBean bean = null;
        if (!TextUtils.isEmpty(str)) {
            bean = new Gson().fromJson(str, LoginWechatResponse.UserinfoBean.class);
            if (bean != null) {
                return bean;
            }
            return null;
        }
        return null;
  }

  /**
   * Returns "" when there is no stored user info or its phone is empty, so callers never get null.
   */
  public static String getPhone(Context context) {
        LoginWechatResponse.UserinfoBean userinfoBean = getUserInfo(context);
        if (userinfoBean != null) {
            String phone = userinfoBean.getPhone();
            if (!TextUtils.isEmpty(phone)) {
                return phone;
            }
        }
        return "";
  }

  /**
   * Logged in means the stored user info parses and has a non-empty uid; the separate "userId" key
   * is not consulted.
   */
  public static boolean isLoggedIn(Context context){
      LoginWechatResponse.UserinfoBean userinfoBean = getUserInfo(context);
      String userId = "";
      if(userinfoBean != null && !TextUtils.isEmpty(userinfoBean.getUid())){
          userId = userinfoBean.getUid();
      }
      if(!TextUtils.isEmpty(userId)){
          return true;
      }else{
          return false;
      }
  }

  public static void putFlag(Context context, String name) {
    context.getSharedPreferences("sharePreference", Context.MODE_PRIVATE).edit().putBoolean(name, true).commit();
  }

  public static void putInt2(Context context, String name, int value) {
    context.getSharedPreferences("sharePreference", Context.MODE_PRIVATE).edit().putInt(name, value).commit();
  }

  public static void putString2(Context context, String name, String value) {
    context.getSharedPreferences("sharePreference", Context.MODE_PRIVATE).edit().putString(name, value).commit();
  }

  /**
   * The count defaults to 0, so the first call stores 1; the read and the write are separate
   * calls.
   */
  public static void countInstall() {
      int n = getInt2(BaseApplication.appContext, "collection_install_num");
      putInt2(BaseApplication.appContext, "collection_install_num", n + 1);
  }

  public static String getChannelId(Context context){
      return getString2(context,"qd","114610");
  }

    /**
     * The raw stored string, "0" when unset.
     */
    public static String getSensitiveCheckType(Context context) {
        return getString2(context,"is_sensitive_check","0");
    }

}
