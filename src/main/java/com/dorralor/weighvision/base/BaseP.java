/*
 * Sends the app's HTTP requests through Retrofit services taken from the NetWorkRequest singleton
 * and hands each decoded result to a BaseV callback object, keyed by an integer request code.
 * Every request method is static and works on shared static state: the activity and Gson set by
 * the latest constructor, the current Call, one loading dialog and a run flag, so a presenter must
 * be constructed before any request is made. Each method picks a service, a base address and a
 * body form (JSON, query map or multipart) and enqueues the call. Its callback then sorts the
 * envelope code into success (returnData), the server-error code (toast only) or any other failure
 * (toast plus httpfaile), and most paths end with httpFinish. Several paths erase the stored token
 * and open LoginActivity. The static helpers at the end build the JSON and multipart bodies that
 * the request methods send.
 */
package com.dorralor.weighvision.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.util.Log;

import com.google.gson.Gson;
import com.dorralor.weighvision.ui.LoginActivity;
import com.zhy.http.okhttp.bean.BaseRP;
import com.zhy.http.okhttp.config.ApiConfig;
import com.zhy.http.okhttp.config.PreferenceKey;
import com.zhy.http.okhttp.dialog.ButtonDialog;
import com.zhy.http.okhttp.dialog.LoadingDialog;
import com.zhy.http.okhttp.httputils.NetWorkRequest;
import com.zhy.http.okhttp.httputils.api.ApiService;
import com.zhy.http.okhttp.httputils.api.ApiServiceD;
import com.zhy.http.okhttp.utils.LogUtils;
import com.zhy.http.okhttp.utils.NetworkUtils;
import com.zhy.http.okhttp.utils.PreferenceUtils;
import com.zhy.http.okhttp.utils.ToastUtils;
import com.zhy.http.okhttp.utils.Utils;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseP {
    /**
     * The presenter's own callback target, read only by the instance methods uplode and
     * returnData. The static request methods report to the view passed into each call instead,
     * which may be a different object.
     */
    protected BaseV view;
    protected static Map mMap;
    /**
     * Last-seen service for the first base address, shared by all presenters. The static methods
     * that assign it read it again from NetWorkRequest before each request, so this copy does not
     * need to stay current between calls.
     */
    private static ApiService apiService;
    /**
     * Service used by postC and getB, refreshed from NetWorkRequest in the same way as apiService
     * before each of those requests.
     */
    private static ApiServiceD apiServiceD;
    /**
     * Holds the most recent call started by any request method of any presenter. Each new request
     * overwrites it, so destory and the upload dismiss listeners act on whichever call was started
     * last, not on a call tied to a particular presenter or screen.
     */
    private static Call<BaseRP> mCall;
    /**
     * Activity used by every static method for the network check, preferences, dialogs and
     * starting LoginActivity. Each constructor overwrites it, so requests issued afterwards show
     * dialogs on, and redirect from, the screen whose presenter was created last.
     */
    protected static Activity mActivity;
    /**
     * Assigned only in the constructor. A static request method called before any BaseP exists
     * finds it null, and the success branch that converts the result would throw.
     */
    private static Gson mGson;
    /**
     * One dialog shared by every request. post, delete and postB reuse it whenever it is non-null.
     * get replaces it when it belongs to another activity, and the upload methods always build a
     * new one and point this field at it.
     */
    public static LoadingDialog loadingDialog;
    /**
     * True while a request that raised it is in flight. The cancel-on-dismiss listeners of
     * UploadFiles and UploadFiles1 read it, so a close that happens after the callbacks have
     * lowered it does not cancel a finished call. Only the callbacks that assign false clear it.
     */
    static boolean run;
    /**
     * Although mActivity and mGson are static, the constructor writes both each time. Creating a
     * presenter for one screen therefore moves the static request methods of every presenter onto
     * that screen's activity.
     */
    public BaseP(BaseV view, Activity activity) {
        this.view = view;
        this.mActivity = activity;
        mGson = new Gson();
    }

    /**
     * @param path        接口地址
     * @param requestCode 请求码
     * @param map         请求参数
     * @param type        返回类型
     */
    protected static <T extends BaseRP> void post(final BaseV view, String path, final int requestCode, Map<Object, Object> map, final Type type) {
        // Posts map as a JSON body to the first base address, with the stored token, and turns the
        // reply into a typed result for view. A call is built only when a network is available.
        // Otherwise a settings prompt is shown and nothing is sent, so view receives no callback
        // at all.
        if (NetworkUtils.isNetworkAvailable(mActivity)) {
            apiService = NetWorkRequest.getInstance().apiService;
            // The singleton may not have built its service yet. init is called with the
            // application context and an empty string, and then the field is read again. If init
            // still leaves it null, the next line throws.
            if (apiService == null) {
                NetWorkRequest.getInstance().init(mActivity.getApplicationContext(), "");
                apiService = NetWorkRequest.getInstance().apiService;
            }
            // path is appended directly to a base address that ends in a slash. For example, path
            // sys/user yields the base followed by sys/user, while a leading slash in path would
            // produce a double slash.
            mCall = apiService.basePost(PreferenceUtils.getPrefString(mActivity, PreferenceKey.token),"https://main.example/jeecg-boot/"+path,getBody(map));
            // post creates the shared dialog only when none exists and never calls show() on it.
            // The callbacks only dismiss it, which closes whatever dialog another request left
            // open.
            if (loadingDialog==null){
                loadingDialog = new LoadingDialog(mActivity);
            }
            // A dialog holds a single dismiss listener. Setting this empty one removes the
            // cancel-on-dismiss listener an upload method may have put on the same dialog, so a
            // later dismiss no longer cancels mCall.
            loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
            // run is raised only while the activity is not finishing. For a finishing activity it
            // keeps whatever value it had before.
            if (!mActivity.isFinishing()){
                run = true;
            }            mCall.enqueue(new Callback<BaseRP>() {
                @Override
                public void onResponse(Call<BaseRP> call, Response<BaseRP> response) {
                    // Dismissed before any branch, so the dialog also closes on the 401 path that
                    // returns early.
                    loadingDialog.dismiss();
                    LogUtils.d("❤❤❤ --- 原因："+ response);
                    // The HTTP status is checked before the body because Retrofit returns a null
                    // body for non-2xx replies. On 401 the token is erased, the login screen is
                    // started and this activity finishes. The early return skips httpFinish and
                    // leaves run unchanged.
                    if (response!=null&&response.code()==401){
                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                        PreferenceUtils.setPrefString(mActivity, PreferenceKey.token,"");
                        mActivity.finish();
                        return;
                    }
                    // Any other non-2xx status also reaches the null-body branch, because Retrofit
                    // puts such replies in errorBody, and it shows the generic failure toast. For
                    // a 2xx body, the envelope code picks the outcome.
                    if (response.body() != null) {
                        if (response.body().getCode() == ApiConfig.API_CODE_SUCCESS) {
                            // getResult() is serialized back to JSON with Gson and parsed into
                            // type, which turns a generic map or list into the class that type
                            // describes. type must therefore match the shape of the result field,
                            // not the whole envelope.
                            view.returnData(requestCode,
                                    Utils.fromJson(mGson.toJson(response.body().getResult()), type));
                        } else if (response.body().getCode() == ApiConfig.API_CODE_ERR_500) {
                            // The server-error code only informs the user. httpfaile is not
                            // called, so a view that resets its state in httpfaile hears only
                            // httpFinish in this case.
                            view.showShortToast(response.body().getMessage());
                            LogUtils.d("请求失败，原因：" + response.body().getMessage());

                        } else {
                            view.showShortToast(response.body().getMessage());
                            LogUtils.d("请求失败，原因：" + response.body().getMessage());
                            // Every other code counts as a failure: the view gets httpfaile here
                            // and httpFinish after the branch.
                            view.httpfaile(requestCode);

                            // Only request code 103 combined with envelope code 2 leads to the
                            // login screen; envelope code 2 on request 104 stays an ordinary
                            // failure. The token is not erased here, unlike on the 401 path.
                            if (requestCode==103&&response.body().getCode()==2){
                                mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                                mActivity.finish();
                            }
                        }
                    } else {
                        view.showShortToast("网络请求失败");
                        LogUtils.d("请求失败，原因：数据异常");
                    }
                    // Reached after success, both error kinds and a null body, always after the
                    // branch-specific callback.
                    view.httpFinish();
                    run = false;
                }

                @Override
                public void onFailure(Call<BaseRP> call, Throwable t) {
                    // Transport errors and cancelled calls arrive here. The view gets httpfaile
                    // and then httpFinish, the same order as the failure path of onResponse.
                    LogUtils.d("请求失败，原因：" + t.getMessage());
                    loadingDialog.dismiss();
                    view.httpfaile(requestCode);
                    view.httpFinish();
                    run = false;
                }
            });
        } else {
            // Without a network, only this prompt appears. Its OK button opens the system wireless
            // settings, and the cancel and dismiss handlers do nothing.
            ButtonDialog dialog = new ButtonDialog(mActivity, new com.zhy.http.okhttp.dialog.DialogInterface() {
                @Override
                public void OkListener() {
                    Intent intent = new Intent(
                            Settings.ACTION_WIRELESS_SETTINGS);
                    mActivity.startActivity(intent);
                }
                @Override
                public void CancelListener() {
                }
                @Override
                public void DismissListener() {

                }
            });
            dialog.setTitleText("提示");
            dialog.setMsgText("当前网络不可用，请检查网络连接设置！");
            dialog.setOkButton("去设置");
            dialog.show();
        }

    }

    /**
     * Follows post step by step, but map goes to deleteById as it is instead of being turned into
     * a JSON body, so how its entries are encoded is up to that service method. Keys here are
     * Strings, unlike the Object keys of post.
     */
    protected static <T extends BaseRP> void delete(final BaseV view, String path, final int requestCode, Map<String, Object>  map, final Type type) {
        if (NetworkUtils.isNetworkAvailable(mActivity)) {
            apiService = NetWorkRequest.getInstance().apiService;
            if (apiService == null) {
                NetWorkRequest.getInstance().init(mActivity.getApplicationContext(), "");
                apiService = NetWorkRequest.getInstance().apiService;
            }
            mCall = apiService.deleteById(PreferenceUtils.getPrefString(mActivity, PreferenceKey.token),"https://main.example/jeecg-boot/"+path,map);
            if (loadingDialog==null){
                loadingDialog = new LoadingDialog(mActivity);
            }
            loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
            if (!mActivity.isFinishing()){
                run = true;
            }            mCall.enqueue(new Callback<BaseRP>() {
                @Override
                public void onResponse(Call<BaseRP> call, Response<BaseRP> response) {
                    loadingDialog.dismiss();
                    // Logs the whole Response object before any status or body check.
                    LogUtils.d("❤❤❤ --- 删除原因："+ response);
                    if (response!=null&&response.code()==401){
                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                        PreferenceUtils.setPrefString(mActivity, PreferenceKey.token,"");
                        mActivity.finish();
                        return;
                    }
                    if (response.body() != null) {
                        if (response.body().getCode() == ApiConfig.API_CODE_SUCCESS) {
                            view.returnData(requestCode,
                                    Utils.fromJson(mGson.toJson(response.body().getResult()), type));
                        } else if (response.body().getCode() == ApiConfig.API_CODE_ERR_500) {
                            view.showShortToast(response.body().getMessage());
                            LogUtils.d("请求失败，原因：" + response.body().getMessage());
                        } else {
                            view.showShortToast(response.body().getMessage());
                            LogUtils.d("请求失败，原因：" + response.body().getMessage());
                            view.httpfaile(requestCode);
                            // As in post, request 103 with envelope code 2 opens the login screen
                            // and finishes the activity without erasing the token.
                            if (requestCode==103&&response.body().getCode()==2){
                                mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                                mActivity.finish();
                            }
                        }
                    } else {
                        view.showShortToast("网络请求失败");
                        LogUtils.d("请求失败，原因：数据异常");
                    }
                    view.httpFinish();
                    run = false;
                }

                @Override
                public void onFailure(Call<BaseRP> call, Throwable t) {
                    LogUtils.d("请求失败，原因：" + t.getMessage());
                    loadingDialog.dismiss();
                    view.httpfaile(requestCode);
                    view.httpFinish();
                    run = false;
                }
            });
        } else {
            ButtonDialog dialog = new ButtonDialog(mActivity, new com.zhy.http.okhttp.dialog.DialogInterface() {
                @Override
                public void OkListener() {
                    Intent intent = new Intent(
                            Settings.ACTION_WIRELESS_SETTINGS);
                    mActivity.startActivity(intent);
                }
                @Override
                public void CancelListener() {
                }
                @Override
                public void DismissListener() {

                }
            });
            dialog.setTitleText("提示");
            dialog.setMsgText("当前网络不可用，请检查网络连接设置！");
            dialog.setOkButton("去设置");
            dialog.show();
        }

    }

    /**
     * @param path        接口地址
     * @param requestCode 请求码
     * @param map         请求参数
     * @param type        返回类型
     */
    protected static <T extends BaseRP> void postA(final BaseV view, String path, final int requestCode, Map<Object, Object> map, final Type type) {
        // A quieter form of post: same service, base address, token and JSON body, but no loading
        // dialog and no 401 check. A 401 reply therefore reaches the null-body branch and shows
        // only the generic failure toast.
        if (NetworkUtils.isNetworkAvailable(mActivity)) {
            apiService = NetWorkRequest.getInstance().apiService;
            if (apiService == null) {
                NetWorkRequest.getInstance().init(mActivity.getApplicationContext(), "");
                apiService = NetWorkRequest.getInstance().apiService;
            }


            mCall = apiService.basePost(PreferenceUtils.getPrefString(mActivity, PreferenceKey.token),"https://main.example/jeecg-boot/"+path,getBody(map));
            mCall.enqueue(new Callback<BaseRP>() {
                @Override
                public void onResponse(Call<BaseRP> call, Response<BaseRP> response) {

                    if (response.body() != null) {
                        if (response.body().getCode() == ApiConfig.API_CODE_SUCCESS) {
                            view.returnData(requestCode,
                                    Utils.fromJson(mGson.toJson(response.body().getResult()), type));
                        } else if (response.body().getCode() == ApiConfig.API_CODE_ERR_500) {
                            view.showShortToast(response.body().getMessage());
                            LogUtils.d("请求失败，原因：" + response.body().getMessage());
                        } else {
                            view.showShortToast(response.body().getMessage());
                            LogUtils.d("请求失败，原因：" + response.body().getMessage());
                            // Every code other than success and the server-error code is handled
                            // as a lost session. The token is erased and LoginActivity is started,
                            // but the current activity is not finished and stays on the back
                            // stack.
                            view.httpfaile(requestCode);
                            PreferenceUtils.setPrefString(mActivity, PreferenceKey.token,"");
                            mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                        }
                    } else {
                        view.showShortToast("网络请求失败");
                        LogUtils.d("请求失败，原因：数据异常");
                    }
                    view.httpFinish();
                    run = false;
                }

                @Override
                public void onFailure(Call<BaseRP> call, Throwable t) {
                    // The failure path does not touch loadingDialog, because postA never creates
                    // or shows one.
                    LogUtils.d("请求失败，原因：" + t.getMessage());
                    view.httpfaile(requestCode);
                    view.httpFinish();
                    run = false;
                }
            });
        } else {
            ButtonDialog dialog = new ButtonDialog(mActivity, new com.zhy.http.okhttp.dialog.DialogInterface() {
                @Override
                public void OkListener() {
                    Intent intent = new Intent(
                            Settings.ACTION_WIRELESS_SETTINGS);
                    mActivity.startActivity(intent);
                }

                @Override
                public void CancelListener() {
                }

                @Override
                public void DismissListener() {

                }
            });
            dialog.setTitleText("提示");
            dialog.setMsgText("当前网络不可用，请检查网络连接设置！");
            dialog.setOkButton("去设置");
            dialog.show();
        }

    }
    /**
     * @param path        接口地址
     * @param requestCode 请求码
     * @param map         请求参数
     * @param type        返回类型
     */
    protected static <T extends BaseRP> void postC(final BaseV view, String path, final int requestCode, Map<Object, Object> map, final Type type) {
        // Posts JSON to the second base address through apiServiceD, with no dialog. A successful
        // reply also replaces the saved token with the one the envelope carries, and any code
        // other than success and the server-error code erases the token.
        if (NetworkUtils.isNetworkAvailable(mActivity)) {
            apiServiceD = NetWorkRequest.getInstance().apiServiceD;
            if (apiServiceD == null) {
                NetWorkRequest.getInstance().init(mActivity.getApplicationContext(), "");
                apiServiceD = NetWorkRequest.getInstance().apiServiceD;
            }


            mCall = apiServiceD.basePost(PreferenceUtils.getPrefString(mActivity, PreferenceKey.token),"https://extra.example/prod-api/"+path,getBody(map));
            mCall.enqueue(new Callback<BaseRP>() {
                @Override
                public void onResponse(Call<BaseRP> call, Response<BaseRP> response) {
                    LogUtils.d("原因2："+ response.toString());
                    if (response.body() != null) {
                        if (response.body().getCode() == ApiConfig.API_CODE_SUCCESS) {
                            view.returnData(requestCode,
                                    Utils.fromJson(mGson.toJson(response.body().getResult()), type));
                            // The token is written after returnData has returned, so code in the
                            // view's returnData that reads the token preference still sees the old
                            // value. This write goes through the activity's base context, while
                            // the other writes use the activity itself.
                            PreferenceUtils.setPrefString(mActivity.getBaseContext(), PreferenceKey.token,response.body().getToken());
                        } else if (response.body().getCode() == ApiConfig.API_CODE_ERR_500) {
                            view.showShortToast(response.body().getMessage());
                            LogUtils.d("请求失败，原因：" + response.body().getMessage());
                        } else {
                            view.showShortToast(response.body().getMessage());
                            LogUtils.d("请求失败，原因：" + response.body().getMessage());
                            view.httpfaile(requestCode);
                            // The token is erased without opening the login screen, unlike postA.
                            PreferenceUtils.setPrefString(mActivity, PreferenceKey.token,"");
                        }
                    } else {
                        view.showShortToast("网络请求失败");
                        LogUtils.d("请求失败，原因：数据异常");
                    }
                    view.httpFinish();
                    run = false;
                }

                @Override
                public void onFailure(Call<BaseRP> call, Throwable t) {
                    LogUtils.d("请求失败，原因：" + t.getMessage());
                    view.httpfaile(requestCode);
                    view.httpFinish();
                    run = false;
                }
            });
        } else {
            ButtonDialog dialog = new ButtonDialog(mActivity, new com.zhy.http.okhttp.dialog.DialogInterface() {
                @Override
                public void OkListener() {
                    Intent intent = new Intent(
                            Settings.ACTION_WIRELESS_SETTINGS);
                    mActivity.startActivity(intent);
                }

                @Override
                public void CancelListener() {
                }

                @Override
                public void DismissListener() {

                }
            });
            dialog.setTitleText("提示");
            dialog.setMsgText("当前网络不可用，请检查网络连接设置！");
            dialog.setOkButton("去设置");
            dialog.show();
        }

    }
    /**
     * @param path        接口地址
     * @param requestCode 请求码
     * @param map         请求参数
     * @param type        返回类型
     */
    protected static <T extends BaseRP> void postB(final BaseV view, String path, final int requestCode, Map<Object, Object> map, final Type type) {
        // Has the same shape as post, including the shared dialog and the run flag, but sends
        // through apiService to the second base address. It has no 401 or session handling: every
        // code other than success and the server-error code only reports httpfaile.
        if (NetworkUtils.isNetworkAvailable(mActivity)) {
            apiService = NetWorkRequest.getInstance().apiService;
            if (apiService == null) {
                NetWorkRequest.getInstance().init(mActivity.getApplicationContext(), "");
                apiService = NetWorkRequest.getInstance().apiService;
            }
            mCall = apiService.basePost(PreferenceUtils.getPrefString(mActivity, PreferenceKey.token),"https://extra.example/prod-api/"+path,getBody(map));
            if (loadingDialog==null){
                loadingDialog = new LoadingDialog(mActivity);
            }
            loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
            if (!mActivity.isFinishing()){
                run = true;
            }
            mCall.enqueue(new Callback<BaseRP>() {
                @Override
                public void onResponse(Call<BaseRP> call, Response<BaseRP> response) {
                    loadingDialog.dismiss();
                    if (response.body() != null) {
                        if (response.body().getCode() == ApiConfig.API_CODE_SUCCESS) {
                            view.returnData(requestCode,
                                    Utils.fromJson(mGson.toJson(response.body().getResult()), type));
                        } else if (response.body().getCode() == ApiConfig.API_CODE_ERR_500) {
                            view.showShortToast(response.body().getMessage());
                            LogUtils.d("请求失败，原因：" + response.body().getMessage());
                        } else {
                            view.showShortToast(response.body().getMessage());
                            LogUtils.d("请求失败，原因：" + response.body().getMessage());
                            view.httpfaile(requestCode);
                        }
                    } else {
                        view.showShortToast("网络请求失败");
                        LogUtils.d("请求失败，原因：数据异常");
                    }
                    view.httpFinish();
                    run = false;
                }

                @Override
                public void onFailure(Call<BaseRP> call, Throwable t) {
                    LogUtils.d("请求失败，原因：" + t.getMessage());
                    loadingDialog.dismiss();
                    view.httpfaile(requestCode);
                    view.httpFinish();
                    run = false;
                }
            });
        } else {
            ButtonDialog dialog = new ButtonDialog(mActivity, new com.zhy.http.okhttp.dialog.DialogInterface() {
                @Override
                public void OkListener() {
                    Intent intent = new Intent(
                            Settings.ACTION_WIRELESS_SETTINGS);
                    mActivity.startActivity(intent);
                }
                @Override
                public void CancelListener() {
                }
                @Override
                public void DismissListener() {

                }
            });
            dialog.setTitleText("提示");
            dialog.setMsgText("当前网络不可用，请检查网络连接设置！");
            dialog.setOkButton("去设置");
            dialog.show();
        }

    }
    /**
     *
     * @param path        接口地址
     * @param requestCode 请求码
     * @param map         请求参数
     * @param type        返回类型
     */
    protected static <T extends BaseRP> void get(final BaseV view, String path, final int requestCode, Map map, final Type type) {
        // Sends a GET to the first base address, with map as query parameters, through executeGet,
        // which takes no token argument. Unlike the POST methods, it actually shows the loading
        // dialog and closes it at the end of the response callback.
        if (NetworkUtils.isNetworkAvailable(mActivity)) {
            apiService = NetWorkRequest.getInstance().apiService;
            if (apiService == null) {
                NetWorkRequest.getInstance().init(mActivity.getApplicationContext(), "");
                apiService = NetWorkRequest.getInstance().apiService;
            }
            mCall = apiService.executeGet("https://main.example/jeecg-boot/"+path, map);


            // the dialog is shown here, so it must belong to the screen that asks now
            if (loadingDialog==null||loadingDialog.getOwnerActivity()!=mActivity){
                loadingDialog = new LoadingDialog(mActivity);
                loadingDialog.setOwnerActivity(mActivity);
            }
            loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
            // show() is skipped while the activity is finishing, but run is raised either way on
            // the next step.
            if (!mActivity.isFinishing()){
                loadingDialog.show();
            }
            run = true;

            mCall.enqueue(new Callback<BaseRP>() {
                @Override
                public void onResponse(Call<BaseRP> call, Response<BaseRP> response) {
                    // A null body, which covers every non-2xx status, produces no toast or
                    // httpfaile here. Only httpFinish runs and the dialog closes.
                    if (response.body() != null) {
                        if (response.body().getCode() == ApiConfig.API_CODE_SUCCESS) {
                            view.returnData(requestCode,
                                    Utils.fromJson(mGson.toJson(response.body().getResult()), type));
                        } else if (response.body().getCode() == ApiConfig.API_CODE_ERR_500) {
                            view.showShortToast(response.body().getMessage());
                            LogUtils.d("请求失败，原因：" + response.body().getMessage());
                        } else {
                            view.showShortToast(response.body().getMessage());
                            LogUtils.d("请求失败，原因：" + response.body().getMessage());
                            view.httpfaile(requestCode);
                        }
                    }
                    view.httpFinish();
                    run = false;
                    // Dismissed after httpFinish, so the view's finish handling runs while the
                    // dialog is still on screen.
                    loadingDialog.dismiss();
                }

                @Override
                public void onFailure(Call<BaseRP> call, Throwable t) {
                    // On a transport failure the view receives neither httpfaile nor httpFinish,
                    // and run is not lowered. A toast is shown through ToastUtils and the dialog
                    // closes.
                    ToastUtils.show(mActivity, "请求失败，请稍后重试");
                    LogUtils.d("请求失败，原因：" + t.getMessage());
                    loadingDialog.dismiss();
                }
            });
        } else {
            ButtonDialog dialog = new ButtonDialog(mActivity, new com.zhy.http.okhttp.dialog.DialogInterface() {
                @Override
                public void OkListener() {
                    Intent intent = new Intent(
                            Settings.ACTION_WIRELESS_SETTINGS);
                    mActivity.startActivity(intent);
                }

                @Override
                public void CancelListener() {
                }

                @Override
                public void DismissListener() {

                }
            });
            dialog.setTitleText("提示");
            dialog.setMsgText("当前网络不可用，请检查网络连接设置！");
            dialog.setOkButton("去设置");
            dialog.show();
        }
    }

    /**
     * @param path        接口地址
     * @param requestCode 请求码
     * @param map         请求参数
     * @param type        返回类型
     */
    protected static <T extends BaseRP> void getA(final BaseV view, String path, final int requestCode, Map map, final Type type) {

        // Authorised GET to the first base address: the stored token goes to baseGet together with
        // the query map. getA creates no dialog, yet its failure path dismisses loadingDialog when
        // one exists, which closes a dialog that another request left open.
        if (NetworkUtils.isNetworkAvailable(mActivity)) {
            apiService = NetWorkRequest.getInstance().apiService;
            if (apiService == null) {
                NetWorkRequest.getInstance().init(mActivity.getApplicationContext(), "");
                apiService = NetWorkRequest.getInstance().apiService;
            }

            mCall = apiService.baseGet(PreferenceUtils.getPrefString(mActivity, PreferenceKey.token),"https://main.example/jeecg-boot/"+path,map);

            mCall.enqueue(new Callback<BaseRP>() {
                @Override
                public void onResponse(Call<BaseRP> call, Response<BaseRP> response) {
                    // Logs every response at error level, before the status check.
                    Log.e("---需要登录",response.toString());
                    // 401 means the login expired; request 107 handles it itself
                    if (response!=null&&response.code()==401&&requestCode!=107){
                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                        PreferenceUtils.setPrefString(mActivity, PreferenceKey.token,"");
                        mActivity.finish();
                        return;
                    }
                    if (response.body() != null) {
                        if (response.body().getCode() == ApiConfig.API_CODE_SUCCESS) {
                            // request 106 takes the raw result without conversion
                            if (requestCode == 106) {
                                // For 106, type is not used. The view receives the object exactly
                                // as getResult() returns it and must handle its runtime type
                                // itself.
                                view.returnData(requestCode, response.body().getResult());
                            }else{
                                view.returnData(requestCode,
                                        Utils.fromJson(mGson.toJson(response.body().getResult()), type));
                            }
                        } else if (response.body().getCode() == ApiConfig.API_CODE_ERR_500) {
                            view.showShortToast(response.body().getMessage());
                            LogUtils.d("请求失败，原因：" + response.body().getMessage());
                        } else {
                            view.showShortToast(response.body().getMessage());
                            LogUtils.d("请求失败，原因：" + response.body().getMessage());
                            view.httpfaile(requestCode);
                        }
                    }
                    // Runs after success, both error kinds and a null body, but not after the 401
                    // redirect, which returns first.
                    view.httpFinish();
                    run = false;
                }

                @Override
                public void onFailure(Call<BaseRP> call, Throwable t) {
                    // The failure toast comes from ToastUtils rather than view.showShortToast, and
                    // httpfaile and httpFinish are not called.
                    ToastUtils.show(mActivity, "请求失败，请稍后重试");
                    LogUtils.d("请求失败，原因：" + t.getMessage());
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
            });
        } else {
            ButtonDialog dialog = new ButtonDialog(mActivity, new com.zhy.http.okhttp.dialog.DialogInterface() {
                @Override
                public void OkListener() {
                    Intent intent = new Intent(
                            Settings.ACTION_WIRELESS_SETTINGS);
                    mActivity.startActivity(intent);
                }

                @Override
                public void CancelListener() {
                }

                @Override
                public void DismissListener() {

                }
            });
            dialog.setTitleText("提示");
            dialog.setMsgText("当前网络不可用，请检查网络连接设置！");
            dialog.setOkButton("去设置");
            dialog.show();
        }
    }
    /**
     * @param path        接口地址
     * @param requestCode 请求码
     * @param map         请求参数
     * @param type        返回类型
     */
    protected static <T extends BaseRP> void getB(final BaseV view, String path, final int requestCode, Map map, final Type type) {

        // Authorised GET to the second base address through apiServiceD. Apart from the service
        // and address it follows getA, but without the 401 redirect and without the raw-result
        // case for 106.
        if (NetworkUtils.isNetworkAvailable(mActivity)) {
            apiServiceD = NetWorkRequest.getInstance().apiServiceD;
            if (apiServiceD == null) {
                NetWorkRequest.getInstance().init(mActivity.getApplicationContext(), "");
                apiServiceD = NetWorkRequest.getInstance().apiServiceD;

            }

            mCall = apiServiceD.baseGet(PreferenceUtils.getPrefString(mActivity, PreferenceKey.token),"https://extra.example/prod-api/"+path,map);

            mCall.enqueue(new Callback<BaseRP>() {
                @Override
                public void onResponse(Call<BaseRP> call, Response<BaseRP> response) {

                    // A null body (any non-2xx reply) skips every toast, so the view learns of it
                    // only through httpFinish.
                    if (response.body() != null) {
                        if (response.body().getCode() == ApiConfig.API_CODE_SUCCESS) {
                            view.returnData(requestCode,
                                    Utils.fromJson(mGson.toJson(response.body().getResult()), type));

                        } else if (response.body().getCode() == ApiConfig.API_CODE_ERR_500) {
                            view.showShortToast(response.body().getMessage());
                            LogUtils.d("请求失败，原因：" + response.body().getMessage());
                        } else {
                            view.showShortToast(response.body().getMessage());
                            LogUtils.d("请求失败，原因：" + response.body().getMessage());
                            view.httpfaile(requestCode);
                        }
                    }
                    view.httpFinish();
                    run = false;
                }

                @Override
                public void onFailure(Call<BaseRP> call, Throwable t) {
                    ToastUtils.show(mActivity, "请求失败，请稍后重试");
                    LogUtils.d("请求失败，原因：" + t.getMessage());
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
            });
        } else {
            ButtonDialog dialog = new ButtonDialog(mActivity, new com.zhy.http.okhttp.dialog.DialogInterface() {
                @Override
                public void OkListener() {
                    Intent intent = new Intent(
                            Settings.ACTION_WIRELESS_SETTINGS);
                    mActivity.startActivity(intent);
                }

                @Override
                public void CancelListener() {
                }

                @Override
                public void DismissListener() {

                }
            });
            dialog.setTitleText("提示");
            dialog.setMsgText("当前网络不可用，请检查网络连接设置！");
            dialog.setOkButton("去设置");
            dialog.show();
        }
    }

    /**
     *  上传
     * @param path        接口地址
     * @param requestCode 请求码
     * @param map         请求参数
     * @param type        返回类型
     * @param files       上传文件的List
     */
    protected static <T extends BaseRP> void UploadFiles(final BaseV view, String path, final int requestCode, Map map, List<File> files, final Type type) {
        // Uploads files plus extra form fields as one multipart request, with each file under the
        // field name files. Without a network it shows only a toast, with no settings prompt and
        // no view callbacks.
        if (NetworkUtils.isNetworkAvailable(mActivity)) {
            apiService = NetWorkRequest.getInstance().apiService;
            if (apiService == null) {
                NetWorkRequest.getInstance().init(mActivity.getApplicationContext(), "");
                apiService = NetWorkRequest.getInstance().apiService;
            }
            // map must hold String keys and values, because filesToMultipartBody reads it as
            // Map<String, String>. A non-String value fails with a ClassCastException when its
            // part is added.
            MultipartBody multipartBody = filesToMultipartBody(map,files);
            // path is passed unchanged, with no base address prefixed and no token argument, so
            // callers supply whatever form uploadFileWithRequestBody expects.
            mCall = apiService.uploadFileWithRequestBody(path, multipartBody);


            // A new dialog is built for every upload and the shared field points at it. A later
            // post, delete or postB call then reuses this dialog and replaces its cancel listener.
            loadingDialog = new LoadingDialog(mActivity);
            loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // closing the dialog cancels the running upload
                    if (run)
                        mCall.cancel();
                }
            });
            loadingDialog.show();
            // run has to be true while the upload is in flight for the listener above to cancel
            // mCall. It is set after show(), and both callbacks lower it before they dismiss.
            run = true;

            mCall.enqueue(new Callback<BaseRP>() {
                @Override
                public void onResponse(Call<BaseRP> call, Response<BaseRP> response) {
                    LogUtils.d("文件上传回调---" + String.valueOf(response.body()));
                    if (response.body() == null) {
                        view.showShortToast("网络请求失败");
                    } else if (response.body().getCode() == ApiConfig.API_CODE_SUCCESS) {
                        view.returnData(requestCode,
                                Utils.fromJson(mGson.toJson(response.body().getResult()), type));
                    } else {
                        // Errors show the numeric envelope code instead of the server message; for
                        // example, envelope code 7 shows the failure text followed by 7. The
                        // server-error code gets no separate branch here.
                        view.showShortToast("请求失败，error：" + response.body().getCode());
                        LogUtils.d("请求失败，error：" + response.body().getCode());
                        view.httpfaile(requestCode);
                    }
                    view.httpFinish();
                    // run goes false before dismiss, so the dismiss listener sees false and leaves
                    // the finished call alone.
                    run = false;
                    loadingDialog.dismiss();
                }

                @Override
                public void onFailure(Call<BaseRP> call, Throwable t) {
                    // Lowered before dismiss for the same reason. On this path the view gets
                    // neither httpfaile nor httpFinish.
                    run = false;
                    loadingDialog.dismiss();
                    LogUtils.d("文件上传失败" + t.toString());
                }
            });
        } else {
            view.showShortToast("当前网络不可用，请检查网络连接设置！");
        }
    }

    /**
     *  上传
     * @param path        接口地址
     * @param requestCode 请求码
     * @param map         请求参数
     * @param type        返回类型
     * @param files       上传文件的List
     * @param strings     每个文件的表单字段名
     */
    protected static <T extends BaseRP> void UploadFiles(final BaseV view, String path, final int requestCode, Map map, List<File> files, List<String> strings, final Type type) {
        // Multipart upload in which each file takes its field name from strings at the same index,
        // with the token sent as a form field. There is no dialog here, so nothing cancels the
        // call on close. Failures do reach the view through httpfaile and httpFinish.
        if (NetworkUtils.isNetworkAvailable(mActivity)) {
            apiService = NetWorkRequest.getInstance().apiService;
            if (apiService == null) {
                NetWorkRequest.getInstance().init(mActivity.getApplicationContext(), "");
                apiService = NetWorkRequest.getInstance().apiService;
            }
            // Writes the token into the caller's map, so the map must be mutable and keeps the
            // token entry after the call. An unmodifiable map throws UnsupportedOperationException
            // at this point.
            map.put("token",PreferenceUtils.getPrefString(mActivity, PreferenceKey.token));
            // strings needs at least as many entries as files, or the builder throws
            // IndexOutOfBoundsException.
            MultipartBody multipartBody = filesToMultipartBody(map,files,strings);
            mCall = apiService.uploadFileWithRequestBody(path, multipartBody);

            // run is raised here, but neither callback below lowers it.
            run = true;

            mCall.enqueue(new Callback<BaseRP>() {
                @Override
                public void onResponse(Call<BaseRP> call, Response<BaseRP> response) {
                    LogUtils.d("文件上传回调---" + String.valueOf(response.body()));
                    if (response.body() == null) {
                        view.showShortToast("网络请求失败");
                    } else if (response.body().getCode() == ApiConfig.API_CODE_SUCCESS) {
                        view.returnData(requestCode,
                                Utils.fromJson(mGson.toJson(response.body().getResult()), type));
                    } else {
                        view.showShortToast("请求失败，error：" + response.body().getCode());
                        LogUtils.d("请求失败，error：" + response.body().getCode());
                        view.httpfaile(requestCode);
                    }
                    view.httpFinish();
                }

                @Override
                public void onFailure(Call<BaseRP> call, Throwable t) {
                    LogUtils.d("文件上传失败" + t.toString());
                    view.showShortToast("网络请求失败");
                    view.httpfaile(requestCode);
                    view.httpFinish();
                }
            });
        } else {
            ButtonDialog dialog = new ButtonDialog(mActivity, new com.zhy.http.okhttp.dialog.DialogInterface() {
                @Override
                public void OkListener() {
                    Intent intent = new Intent(
                            Settings.ACTION_WIRELESS_SETTINGS);
                    mActivity.startActivity(intent);
                }

                @Override
                public void CancelListener() {
                }

                @Override
                public void DismissListener() {

                }
            });
            dialog.setTitleText("提示");
            dialog.setMsgText("当前网络不可用，请检查网络连接设置！");
            dialog.setOkButton("去设置");
            dialog.show();
        }
    }

    /**
     *  上传单个文件，带其他参数
     * @param path        接口地址
     * @param requestCode 请求码
     * @param map         请求参数
     * @param type        返回类型
     * @param file        上传文件
     * @param fieldName   文件的表单字段名
     */
    protected static <T extends BaseRP> void UploadFile(final BaseV view, String path, final int requestCode, Map map, File file, String fieldName, final Type type) {
        // Uploads one file under fieldName, together with the map's fields and the token, to the
        // second base address. No network check is made, and the service is held in a local
        // variable, so the static apiService field keeps its previous value.
        ApiService apiService = NetWorkRequest.getInstance().apiService;
        if (apiService == null) {
            NetWorkRequest.getInstance().init(mActivity.getApplicationContext(), "");
            apiService = NetWorkRequest.getInstance().apiService;
        }
        // As in the overload with strings, the caller's map receives a token entry and must be
        // mutable with String values.
        map.put("token",PreferenceUtils.getPrefString(mActivity, PreferenceKey.token));
        MultipartBody multipartBody = fileToMultipartBody(map,file,fieldName);
        mCall = apiService.uploadFileWithRequestBody("https://extra.example/prod-api/"+path, multipartBody);

        loadingDialog = new LoadingDialog(mActivity);
        loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        loadingDialog.show();
        run = true;

        mCall.enqueue(new Callback<BaseRP>() {
            @Override
            public void onResponse(Call<BaseRP> call, Response<BaseRP> response) {
                LogUtils.d("文件上传回调---" + response.body());
                // The body is turned back into text with toString() and parsed with type. type
                // must therefore name a BaseRP subclass, since the result is assigned to a BaseRP,
                // and toString() must yield JSON of that shape. A failed parse that returns null
                // is handled like a missing body.
                BaseRP r = response.body() == null ? null : Utils.fromJson(response.body().toString(),type);
                if (r == null) {
                    view.showShortToast("网络请求失败");
                } else if (r.getCode() == ApiConfig.API_CODE_SUCCESS) {
                    // The whole parsed envelope goes to the view, not getResult(), so the view
                    // reads its own result field from the object of type.
                    view.returnData(requestCode,
                            Utils.fromJson(response.body().toString(), type));
                } else {
                    view.showShortToast("请求失败，原因：" + r.getMessage());
                    LogUtils.d("请求失败，原因：" + r.getMessage());
                    view.httpfaile(requestCode);
                }
                view.httpFinish();
                run = false;
                // Closed last. This dialog has an empty dismiss listener, so closing it never
                // cancels the upload.
                loadingDialog.dismiss();
            }

            @Override
            public void onFailure(Call<BaseRP> call, Throwable t) {
                // On failure only the dialog closes: run keeps its value and the view gets no
                // callback.
                loadingDialog.dismiss();
                LogUtils.d("文件上传失败" + t.toString());
            }
        });
    }

    /**
     * Uploads the files alone, each under the repeated field name file, to the second base
     * address, with no token and no form fields. Success is envelope code 0, and the value passed
     * to the view is built from getMessage(), not getResult().
     */
    protected static <T extends BaseRP> void UploadFiles1(final BaseV view, String path, final int requestCode, List<File> files, final Type type) {
        if (NetworkUtils.isNetworkAvailable(mActivity)) {
            apiService = NetWorkRequest.getInstance().apiService;
            if (apiService == null) {
                NetWorkRequest.getInstance().init(mActivity.getApplicationContext(), "");
                apiService = NetWorkRequest.getInstance().apiService;
            }
            MultipartBody multipartBody = filestBody(files);
            mCall = apiService.uploadFileWithRequestBody("https://extra.example/prod-api/"+path, multipartBody);

            loadingDialog = new LoadingDialog(mActivity);
            loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // closing the dialog cancels the running upload
                    if (run)
                        mCall.cancel();
                }
            });
            loadingDialog.show();
            // As in UploadFiles, run is raised after show() so that the dismiss listener cancels
            // only an upload that is still in flight.
            run = true;

            mCall.enqueue(new Callback<BaseRP>() {
                @Override
                public void onResponse(Call<BaseRP> call, Response<BaseRP> response) {
                    if (response.body() != null) {

                        // The message text is serialized by Gson into a JSON string and then
                        // parsed with type. For example, message abc becomes the JSON text "abc",
                        // which parses into String but not into a class with fields.
                        if (response.body().getCode() == 0) {

                            view.returnData(requestCode,
                                    Utils.fromJson(mGson.toJson(response.body().getMessage()), type));
                        } else if (response.body().getCode() == ApiConfig.API_CODE_ERR_500) {
                            view.showShortToast(response.body().getMessage());
                            LogUtils.d("请求失败，原因：" + response.body().getMessage());
                        } else {
                            view.showShortToast(response.body().getMessage());
                            LogUtils.d("请求失败，原因：" + response.body().getMessage());
                            view.httpfaile(requestCode);

                            // Every code other than 0 and the server-error code erases the token
                            // and starts LoginActivity without finishing the current screen.
                            PreferenceUtils.setPrefString(mActivity, PreferenceKey.token,"");
                            mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                        }
                    } else {
                        view.showShortToast("网络请求失败");
                    }
                    view.httpFinish();
                    // run is lowered before the dismiss on the next step, so the cancel-on-dismiss
                    // listener does not fire on a completed upload.
                    run = false;
                    loadingDialog.dismiss();
                }

                @Override
                public void onFailure(Call<BaseRP> call, Throwable t) {
                    run = false;
                    loadingDialog.dismiss();
                    LogUtils.d("文件上传失败" + t.toString());
                }
            });
        } else {
            view.showShortToast("当前网络不可用，请检查网络连接设置！");
        }
    }

    /**
     *  上传单个文件
     * @param path        接口地址
     * @param requestCode 请求码
     * @param type        返回类型
     * @param file        上传文件
     */
    protected static <T extends BaseRP> void UploadFile(final BaseV view, String path, final int requestCode, File file, final Type type) {
        // Uploads a single file under the field name file to the first base address, with the
        // token passed to uploadFilRequestBody. There is no network check and no dialog. Like
        // UploadFiles1, it treats code 0 as success and passes getMessage() parsed with type.
        ApiService apiService = NetWorkRequest.getInstance().apiService;
        if (apiService == null) {
            NetWorkRequest.getInstance().init(mActivity.getApplicationContext(), "");
            apiService = NetWorkRequest.getInstance().apiService;
        }
        MultipartBody multipartBody = fileToMultipartBody(file);
        mCall = apiService.uploadFilRequestBody(PreferenceUtils.getPrefString(mActivity, PreferenceKey.token),"https://main.example/jeecg-boot/"+path,multipartBody);

        run = true;

        mCall.enqueue(new Callback<BaseRP>() {
            @Override
            public void onResponse(Call<BaseRP> call, Response<BaseRP> response) {
                if (response.body() != null) {

                    if (response.body().getCode() == 0) {

                        view.returnData(requestCode,
                                Utils.fromJson(mGson.toJson(response.body().getMessage()), type));
                    } else if (response.body().getCode() == ApiConfig.API_CODE_ERR_500) {
                        view.showShortToast(response.body().getMessage());
                        LogUtils.d("请求失败，原因：" + response.body().getMessage());
                    } else {
                        view.showShortToast(response.body().getMessage());
                        LogUtils.d("请求失败，原因：" + response.body().getMessage());
                        view.httpfaile(requestCode);
                    }
                } else {
                    view.showShortToast("网络请求失败");
                    LogUtils.d("请求失败，原因：数据异常");
                }
                view.httpFinish();
                run = false;
            }

            @Override
            public void onFailure(Call<BaseRP> call, Throwable t) {
                // Failure is only logged: the view receives no httpfaile or httpFinish, and run
                // stays as it was set above.
                LogUtils.d("文件上传失败" + t.toString());
            }
        });
    }

    /**
     *  上传视频
     * @param path        接口地址
     * @param requestCode 请求码
     * @param type        返回类型
     * @param file        上传文件
     */
    protected static <T extends BaseRP> void UploadVideoFile(final BaseV view, Activity mActivity, String path, final int requestCode, File file, final Type type) {
        // The Activity parameter hides the static mActivity inside this method, so the dialog, the
        // token read and the login redirect all use the activity passed in, and the static field
        // is not changed. The file is sent as a video/mp4 part to the second base address.
        ApiService apiService = NetWorkRequest.getInstance().apiService;
        if (apiService == null) {
            NetWorkRequest.getInstance().init(mActivity.getApplicationContext(), "");
            apiService = NetWorkRequest.getInstance().apiService;
        }
        MultipartBody multipartBody = fileVideoToMultipartBody(file);
        mCall = apiService.uploadFilRequestBody(PreferenceUtils.getPrefString(mActivity, PreferenceKey.token), "https://extra.example/prod-api/" + path, multipartBody);
        loadingDialog = new LoadingDialog(mActivity);
        loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        loadingDialog.show();
        run = true;

        mCall.enqueue(new Callback<BaseRP>() {
            @Override
            public void onResponse(Call<BaseRP> call, Response<BaseRP> response) {
                if (response.body() != null) {

                    if (response.body().getCode() == ApiConfig.API_CODE_SUCCESS) {
                        view.returnData(requestCode,
                                Utils.fromJson(mGson.toJson(response.body().getResult()), type));
                    } else if (response.body().getCode() == ApiConfig.API_CODE_ERR_500) {
                        view.showShortToast(response.body().getMessage());
                        LogUtils.d("请求失败，原因：" + response.body().getMessage());
                    } else {
                        view.showShortToast(response.body().getMessage());
                        LogUtils.d("请求失败，原因：" + response.body().getMessage());
                        view.httpfaile(requestCode);
                        // Every code other than success and the server-error code erases the token
                        // and opens LoginActivity from the passed activity, which is not finished.
                        PreferenceUtils.setPrefString(mActivity, PreferenceKey.token, "");
                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));

                    }
                } else {
                    view.showShortToast("网络请求失败");
                    LogUtils.d("请求失败，原因：数据异常");
                }
                view.httpFinish();
                run = false;
                loadingDialog.dismiss();
            }

            @Override
            public void onFailure(Call<BaseRP> call, Throwable t) {
                // On failure the dialog closes, but the view gets no callback and run keeps the
                // value set above.
                loadingDialog.dismiss();
                LogUtils.d("文件上传失败" + t.toString());
            }
        });
    }

    /**
     * Instance upload of a prepared body through uploadFiles. It reads the service without the
     * null check and init the static methods perform, so it depends on NetWorkRequest having
     * created the service. The call is kept in a local variable, which destory cannot reach.
     */
    protected void uplode(final int requestCode, String path,RequestBody body, final Type type) {
        apiService = NetWorkRequest.getInstance().apiService;
        Call<BaseRP> call = apiService.uploadFiles(path,body);

        loadingDialog = new LoadingDialog(mActivity);
        loadingDialog.show();
        call.enqueue(new Callback<BaseRP>() {
            @Override
            public void onResponse(Call<BaseRP> call, Response<BaseRP> response) {
                if (response.body() == null) {
                    view.showShortToast("服务器数据异常！");
                } else if (response.body().getCode() == ApiConfig.API_CODE_SUCCESS) {
                    LogUtils.d(response.body().toString());
                    // Goes through this presenter's returnData, which forwards to the instance
                    // view. As in UploadFile, the whole envelope text from toString() is parsed
                    // with type.
                    returnData(requestCode,
                            Utils.fromJson(response.body().toString(), type));
                } else {
                    view.httpfaile(requestCode);
                    view.showShortToast(response.body().getMessage());
                }
                // None of this method's paths calls httpFinish, and run is never touched.
                loadingDialog.dismiss();
            }

            @Override
            public void onFailure(Call<BaseRP> call, Throwable t) {
                view.showShortToast("失败");
                LogUtils.d(t.toString() + call.toString());
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * 返回数据
     *
     * @param requestCode 请求码
     * @param datas       返回数据
     */
    public void returnData(int requestCode, Object datas) {
        // Forwards to the instance view. The static request methods call their own view parameter
        // directly and do not go through here.
        view.returnData(requestCode, datas);
    }

    /**
     * 销毁网络请求
     */
    public void destory() {
        // Cancels only the call in the static mCall, which is the latest request from any
        // presenter; earlier calls and the local call in uplode keep running. Retrofit reports a
        // cancelled enqueued call through onFailure, so that method's failure handling still runs.
        if (mCall != null) {
            mCall.cancel();
        }
    }




    /**
     * 文件转MultipartBody
     */
    public static MultipartBody filesToMultipartBody(Map<String, String> map, List<File> files) {
        // Each map entry becomes a plain form field, then each file becomes a part named files and
        // labelled image/png, whatever its real format. Fields follow the map's own iteration
        // order, which a HashMap does not fix.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        for (String key : map.keySet()) {
            builder.addFormDataPart(key, map.get(key));
            LogUtils.d("Key----" + key);
        }
        for (File file : files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            builder.addFormDataPart("files", file.getName(), requestBody);
        }
        // FORM makes the body multipart/form-data. build() throws IllegalStateException when no
        // part was added, that is, for an empty map combined with an empty file list.
        builder.setType(MultipartBody.FORM);
        return builder.build();
    }

    /**
     * For example, files a.png and b.jpg with strings front and side yield parts front=a.png and
     * side=b.jpg, both labelled image/png. Entries of strings beyond files.size() are ignored.
     */
    public static MultipartBody filesToMultipartBody(Map<String, String> map, List<File> files,List<String> strings) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        for (String key : map.keySet()) {
            builder.addFormDataPart(key, map.get(key));
            LogUtils.d("Key----" + key);
        }
        // each file goes under the field name at the same index in strings
        for (int i=0;i<files.size();i++) {
            File file=files.get(i);

            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            builder.addFormDataPart(strings.get(i), file.getName(), requestBody);
        }
        builder.setType(MultipartBody.FORM);
        return builder.build();
    }

    /**
     * Adds the map's fields, then exactly one file under fieldName. The body therefore always has
     * at least one part, and build() cannot fail for lack of parts.
     */
    public static MultipartBody fileToMultipartBody(Map<String, String> map, File file, String fieldName) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        for (String key : map.keySet()) {
            builder.addFormDataPart(key, map.get(key));
            LogUtils.d("Key----" + key);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
        builder.addFormDataPart(fieldName, file.getName(), requestBody);

        builder.setType(MultipartBody.FORM);
        return builder.build();
    }

    /**
     * Files only, each under the repeated name file. An empty list leaves no part, and build()
     * throws IllegalStateException.
     */
    public static MultipartBody filestBody(List<File> files) {
        MultipartBody.Builder builder = new MultipartBody.Builder();

        for (File file : files) {
           RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            builder.addFormDataPart("file", file.getName(), requestBody);
        }
        builder.setType(MultipartBody.FORM);
        return builder.build();
    }

    /**
     * A single image/png part named file. The single-file UploadFile uses it for the first base
     * address.
     */
    public static MultipartBody fileToMultipartBody(File file) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
        builder.addFormDataPart("file", file.getName(), requestBody);
        builder.setType(MultipartBody.FORM);
        return builder.build();
    }

    /**
     * Same layout, with the part labelled video/mp4; UploadVideoFile sends this body.
     */
    public static MultipartBody fileVideoToMultipartBody(File file) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        RequestBody requestBody = RequestBody.create(MediaType.parse("video/mp4"), file);
        builder.addFormDataPart("file", file.getName(), requestBody);
        builder.setType(MultipartBody.FORM);
        return builder.build();
    }

    /**
     * Serializes the whole map with Gson into the UTF-8 JSON body sent by post, postA, postB and
     * postC. For example, a map holding userId 7 and page 1 becomes {"userId":7,"page":1}, though
     * field order follows the map. A null map serializes to the text null.
     */
    public static RequestBody getBody(Map<Object, Object> values) {

        // A new Gson is built on every call instead of using the static mGson, so this helper also
        // works before any presenter has been constructed.
        Gson gson=new Gson();
        Log.e("++","param==="+gson.toJson(values));

        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(values));
    }

}
