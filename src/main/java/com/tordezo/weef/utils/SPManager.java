/*
 * Wraps the SPUtil key-value store in typed static accessors, so callers do not handle raw key
 * strings or casts. The scalar getters pass a default that comes back when the key is absent, then
 * cast the Object result to the expected type. The user id goes through a one-time int-to-long
 * migration, and a separate flag key records that it is done. Search history is stored through the
 * store's list methods. The search history and VIP info keys can be deleted outright.
 */
package com.tordezo.weef.utils;

import android.text.TextUtils;

import com.tordezo.baselib.persistence.SPUtil;

import java.util.List;

public class SPManager {

    /**
     * These strings are the persisted names, so renaming one leaves values saved under the old
     * name unreachable.
     */
    public static final String IS_LOGIN = "isLogin";
    public static final String TOKEN = "token";
    public static final String VISITOR_TOKEN = "visitor_token";
    public static final String RONG_TOKEN = "rong_token";
    public static final String CURRENT_USER_ID = "current_user_id";
    /**
     * Only the presence of this key matters: getCurrentUserId checks it with hasKey to decide
     * whether the stored id still needs migrating.
     */
    public static final String ID_INT2LONG = "id_int2long";
    public static final String LOAD_DATA_FLAG = "load_Data_Flag";
    public static final String SEARCH_HISTORY = "search_history";
    public static final String UPLOAD_CONTACTS_TIME = "upload_contacts_time";
    public static final String CHAT_STATUS = "chat_status";
    public static final String SHOW_GUIDE = "show_guide";
    public static final String DUB_GUIDE = "dub_guide";
    public static final String NO_WIFI_PLAY = "no_wifi_play";
    public static final String VIP_INFO = "vip_info";
    public static final String VIP_DUB_TIP = "vip_dub_tip";

    public static void putLogin(boolean isLogin){
        SPUtil.getInstance().put(IS_LOGIN, isLogin);
    }

    public static boolean getLogin() {
        return (boolean) SPUtil.getInstance().get(IS_LOGIN, false);
    }

    public static void putToken(String token){
        SPUtil.getInstance().put(TOKEN, token);
    }

    /**
     * With no token saved this returns an empty string, and WebViewUtil.setCookie relies on that
     * to fall back to the visitor token.
     */
    public static String getToken() {
        return (String) SPUtil.getInstance().get(TOKEN, "");
    }

    public static void putVisitorToken(String token){
        SPUtil.getInstance().put(VISITOR_TOKEN, token);
    }

    public static String getVisitorToken() {
        return (String) SPUtil.getInstance().get(VISITOR_TOKEN, "");
    }

    public static void putRongToken(String token){
        SPUtil.getInstance().put(RONG_TOKEN, token);
    }

    public static String getRongToken() {
        return (String) SPUtil.getInstance().get(RONG_TOKEN, "");
    }

    public static void putIdInt2Long(boolean isInt2Long){
        SPUtil.getInstance().put(ID_INT2LONG, isInt2Long);
    }

    /**
     * The flag is written before the id, so any later read of the id skips the migration branch.
     */
    public static void putCurrentUserId(long id){
        putIdInt2Long(true);
        SPUtil.getInstance().put(CURRENT_USER_ID, id);
    }

    /**
     * Both branches turn the stored number into a string and parse it back as a long. Example: an
     * install with int 42 under the id key and no flag takes the first branch, rewrites it as 42L
     * and sets the flag; the next call takes the else branch. With nothing stored, the else branch
     * yields "0" and returns 0.
     */
    public static long getCurrentUserId() {
        String userId;
            // older versions stored the id as an int; migrate it to a long once
            if (SPUtil.getInstance().hasKey(CURRENT_USER_ID) && !SPUtil.getInstance().hasKey(ID_INT2LONG)) {
                // This branch reads with an int default 0 because it handles an id that is not yet
                // marked as a long.
                userId = String.valueOf(SPUtil.getInstance().get(CURRENT_USER_ID, 0));
                putCurrentUserId(Long.parseLong(userId));
                putIdInt2Long(true);
            } else {
                userId = String.valueOf(SPUtil.getInstance().get(CURRENT_USER_ID, 0L));
                // Setting the flag here as well covers installs with no stored id, so an id saved
                // later is read as a long.
                putIdInt2Long(true);
            }
            if (!TextUtils.isEmpty(userId)) {
                return Long.parseLong(userId);
            } else {
                return Long.parseLong("0");
            }
    }

    public static void putLoadDataFlag(int flag){
        SPUtil.getInstance().put(LOAD_DATA_FLAG, flag);
    }

    public static int getLoadDataFlag() {
        return (int) SPUtil.getInstance().get(LOAD_DATA_FLAG, 0);
    }

    /**
     * Written with putList rather than put, so it must be read back through the typed getListData
     * call in getSearchHistory.
     */
    public static void putSearchHistory(List<String> histories){
        SPUtil.getInstance().putList(SEARCH_HISTORY, histories);
    }

    public static List<String> getSearchHistory() {
        return SPUtil.getInstance().getListData(SEARCH_HISTORY, String.class);
    }

    public static void removeSearchHistory(){
        SPUtil.getInstance().remove(SEARCH_HISTORY);
    }

    public static void putUploadContactsTime(long time){
        SPUtil.getInstance().put(UPLOAD_CONTACTS_TIME, time);
    }

    public static long getUploadContactsTime() {
        return (long) SPUtil.getInstance().get(UPLOAD_CONTACTS_TIME, 0L);
    }

    public static void putNoWIFIPlay(boolean is){
        SPUtil.getInstance().put(NO_WIFI_PLAY, is);
    }

    public static boolean getNoWIFIPlay() {
        return (boolean) SPUtil.getInstance().get(NO_WIFI_PLAY, false);
    }

    public static void putChatStatus(boolean is){
        SPUtil.getInstance().put(CHAT_STATUS, is);
    }

    /**
     * Unlike the other boolean flags, chat status counts as true when it was never saved.
     */
    public static boolean getChatStatus() {
        return (boolean) SPUtil.getInstance().get(CHAT_STATUS, true);
    }

    public static void putShowGuide(boolean is){
        SPUtil.getInstance().put(SHOW_GUIDE, is);
    }

    public static boolean getShowGuide() {
        return (boolean) SPUtil.getInstance().get(SHOW_GUIDE, false);
    }

    public static void putVipInfo(String vipInfo){
        SPUtil.getInstance().put(VIP_INFO, vipInfo);
    }

    public static String getVipInfo() {
        return (String) SPUtil.getInstance().get(VIP_INFO, "");
    }

    public static void removeVipInfo(){
        SPUtil.getInstance().remove(VIP_INFO);
    }

    public static void putVipDubTip(long time){
        SPUtil.getInstance().put(VIP_DUB_TIP, time);
    }

    public static long getVipDubTip() {
        return (long) SPUtil.getInstance().get(VIP_DUB_TIP, 0L);
    }

    public static void putDubGuide(boolean is){
        SPUtil.getInstance().put(DUB_GUIDE, is);
    }

    public static boolean getDubGuide() {
        return (boolean) SPUtil.getInstance().get(DUB_GUIDE, false);
    }
}
