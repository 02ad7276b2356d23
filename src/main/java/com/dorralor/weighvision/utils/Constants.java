package com.dorralor.weighvision.utils;

import com.dorralor.weighvision.bean.HomeBean;
import com.dorralor.weighvision.presenter.MainP;

/**
 * State shared by the screens while the app runs (not saved; the preferences keep what must
 * survive a restart).
 */
public class Constants {
    /** Login token, as also saved under PreferenceKey.token. */
    public static String token;
    /** User role from the login; 2 hides the rank tab and some settings. */
    public static int role;
    /** 1 when the organisation has the bell enabled. */
    public static int appRing;
    /** The user's organisation code (sysOrgCode of the list requests). */
    public static String orgCode;
    /** Invite QR code image URL. */
    public static String qrcodeUrl;
    /** Number of video devices of the organisation. */
    public static int videoNum;
    /** Newest weigh record seen by the last poll, to notify when another one arrives. */
    public static HomeBean.RecordsDTO recordLast;
    /** The main screen's presenter, used by the background poll. */
    public static MainP MainPresenter;
}
