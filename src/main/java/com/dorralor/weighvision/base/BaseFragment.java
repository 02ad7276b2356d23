/*
 * Base fragment that inflates a subclass layout, binds it with ButterKnife, registers for event
 * bus notices and tracks when it becomes visible to the user. Visibility comes from two paths:
 * setUserVisibleHint calls, and onViewCreated, which replays a hint that arrived before the view
 * existed. initVariable resets the tracking flags in both onCreate and onDestroy. Subclasses react
 * through onFragmentFirstVisible and onFragmentVisibleChange.
 */
package com.dorralor.weighvision.base;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorralor.weighvision.utils.EventBusUtil;
import com.zhy.http.okhttp.bean.EventNoticeBean;
import com.zhy.http.okhttp.config.PreferenceKey;
import com.zhy.http.okhttp.utils.PreferenceUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment<T extends BaseP> extends Fragment implements BaseV {
    /**
     * 是否对用户可见
     */
    private boolean isFragmentVisible;
    /**
     * 是否第一次可见
     */
    private boolean isFirstVisible;
    /**
     * View是否复用
     */
    private boolean isReuseView;
    /**
     * fragment第一次可见
     */
    private boolean onFragmentFirstVisible;
    protected T presenter;
    protected String TAG = "Fragment---❤";
    private View rootView;
    Unbinder unbinder;

    protected long classID;

    public long getClassID() {
        return classID;
    }

    public void setClassID(long classID) {
        this.classID = classID;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // TAG already ends with the marker, so logmE and logmD add no suffix.
        TAG = this.getClass().getSimpleName() + "---❤";
        Log.e(TAG, "---");
        // Resets the visibility state before any view exists, so isFirstVisible starts out true.
        initVariable();
        EventBusUtil.register(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // rootView is cleared only by initVariable, so the first view created after onCreate is
        // stored. A view recreated after onDestroyView leaves the stored one in place.
        if (this.rootView == null) {
            this.rootView = view;
            // Replays a true hint that arrived before the view existed. setUserVisibleHint
            // returned early because rootView was null, so the first-visible and visible callbacks
            // run here instead.
            if (getUserVisibleHint()) {
                if (this.isFirstVisible) {
                    onFragmentFirstVisible();
                    this.isFirstVisible = false;
                }
                onFragmentVisibleChange(true);
                this.isFragmentVisible = true;
            }
        }
        // With isReuseView true, which is the default, super receives the stored rootView rather
        // than the newly created view.
        super.onViewCreated(isReuseView ? rootView : view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayout(), container, false);
        // The unbinder is released in onDestroyView, and init runs after binding so that views are
        // usable.
        unbinder = ButterKnife.bind(this, rootView);
        init();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds the views of the destroyed view; onCreateView binds again when a new view is
        // created.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the flags so that a reused instance starts as never shown, then unregisters from
        // the event bus.
        initVariable();
        EventBusUtil.unregister(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints that arrive before the view exists are dropped here and picked up later by
        // onViewCreated.
        if (rootView == null) {
            return;
        }
        // Example sequence true, false, true: the first call fires onFragmentFirstVisible and then
        // onFragmentVisibleChange(true). false fires onFragmentVisibleChange(false) because
        // isFragmentVisible was true. The second true fires only onFragmentVisibleChange(true).
        if (this.isFirstVisible && isVisibleToUser) {
            onFragmentFirstVisible();
            this.isFirstVisible = false;
        }
        // Every true hint reports visible again, even if the fragment is already visible, while
        // hidden is reported only after a visible state.
        if (isVisibleToUser) {
            onFragmentVisibleChange(true);
            this.isFragmentVisible = true;
            return;
        }
        if (this.isFragmentVisible) {
            this.isFragmentVisible = false;
            onFragmentVisibleChange(false);
        }
    }

    private void initVariable() {
        this.isFirstVisible = true;
        this.isFragmentVisible = false;
        this.rootView = null;
        this.isReuseView = true;
    }

    protected void onFragmentFirstVisible() {
    }

    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    /**
     * Lets subclasses choose whether onViewCreated passes super the stored view or the new one.
     */
    protected void reuseView(boolean isReuse) {
        this.isReuseView = isReuse;
    }

    protected boolean isFragmentVisible() {
        return isFragmentVisible;
    }

    public void setData(Object data) {

    }

    /**
     * 获取布局文件
     *
     * @return
     */
    protected abstract int getLayout();

    @Override
    public void httpFinish() {

    }

    /**
     * 初始化
     */
    protected abstract void init();

    @Override
    public void httpfaile(int root) {

    }

    @Override
    public void returnData(int root, Object result) {

    }

    @Override
    public void showShortToast(String msg) {
        // Shown with LENGTH_LONG, using the host activity from getActivity() as the context.
        Toast toast = Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG);
        toast.show();
    }

    public void startActivity(Class mClass) {
        startActivity(new Intent(this.getActivity(), mClass));
    }

    public void toActivity(String id) {

    }

    public void delPreference() {
        // Clears only the token and nickname, fewer fields than the activity version does.
        PreferenceUtils.setPrefString(getActivity(), PreferenceKey.token, "");
        PreferenceUtils.setPrefString(getActivity(), PreferenceKey.nickname, "");
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 处理事件通知
     *
     * @param eventNoticeBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNotify(EventNoticeBean eventNoticeBean) {
    }

    protected void logmE(String msg) {

        Log.e(TAG, "" + msg);
    }

    protected void logmD(String msg) {

        Log.d(TAG, "" + msg);
    }
}
