/*
 * Builds the driver home tab: a pager of four CarFragment pages under date-range tabs, and a scan
 * button that opens ScanActivity and sends the scanned code to the presenter. init wires the tabs,
 * pages and presenter. The scan click checks the camera permission first, and onActivityResult
 * picks up the code when request 200 returns successfully.
 */
package com.dorralor.weighvision.ui.main;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorralor.weighvision.R;
import com.dorralor.weighvision.adapter.ToolsTitlePagerAdapter;
import com.dorralor.weighvision.base.BaseFragment;
import com.dorralor.weighvision.presenter.MainP;
import com.dorralor.weighvision.ui.fragment.CarFragment;
import com.dorralor.weighvision.ui.my.ScanActivity;
import com.dorralor.weighvision.utils.TabUtils;
import com.zhy.http.okhttp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeDriverFragment extends BaseFragment<MainP> {
    @BindView(R.id.rl_scan)
    RelativeLayout rlScan;
    @BindView(R.id.mag_view)
    MagicIndicator magView;
    @BindView(R.id.v_pager)
    ViewPager vPager;
    private Map map;
    /**
     * Tab titles in page order; CarFragment.newInstance gets the tab index plus one, so the first
     * tab shows page 1 and the fourth tab page 4.
     */
    private static final String[] DATE = {"今日", "昨日", "近7天", "近30天"};
    private List<String> mDateList = Arrays.asList(DATE);
    private List<Fragment> mFragments = new ArrayList<>();
    private ToolsTitlePagerAdapter mAdapter;
    /**
     * Ties startActivityForResult to the check in onActivityResult; the permission request uses a
     * separate code, 100.
     */
    private int SCAN_REQUEST_CODE = 200;

    @Override
    protected int getLayout() {
        return R.layout.fragment_home_driver;
    }

    @Override
    protected void init() {
        TabUtils.setBigTabData(getActivity(), magView, vPager, mDateList);
        mFragments.add(CarFragment.newInstance(1));
        mFragments.add(CarFragment.newInstance(2));
        mFragments.add(CarFragment.newInstance(3));
        mFragments.add(CarFragment.newInstance(4));
        // Pages are managed by the activity's fragment manager rather than this fragment's child
        // manager.
        mAdapter = new ToolsTitlePagerAdapter(getActivity().getSupportFragmentManager(), mFragments);
        vPager.setAdapter(mAdapter);
        vPager.setCurrentItem(0);
        // presenter is created here; the scan result is sent through it.
        presenter = new MainP(this, getActivity());
    }


    @OnClick(R.id.rl_scan)
    public void onClick() {
        // Checks the camera permission before opening the scanner.
        checkCameraPermission();


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans and other request codes are ignored; only a successful scan reaches the
        // presenter.
        if (requestCode == SCAN_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            String result = data.getStringExtra("result");
            logmE(result);
            ToastUtils.show(getActivity(), result + "");
            // The scanned equipment code is what the verify request sends.
            map = new HashMap();
            map.put("equipCode", result);
            presenter.getScanDriver(map);

        }
    }

    public void checkCameraPermission() {
        int permission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
        // Without permission this only asks the activity for it with code 100 and does not open
        // the scanner on this tap.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            String[] cameraPermissions = {Manifest.permission.CAMERA};
            int requestPermissionCode = 100;
            ActivityCompat.requestPermissions(getActivity(), cameraPermissions, requestPermissionCode);
        } else {
            // Started from the fragment, so the result comes back to this fragment's
            // onActivityResult with code 200.
            startActivityForResult(new Intent(getActivity(), ScanActivity.class), SCAN_REQUEST_CODE);
            logmE("----有权限");
        }
    }
}
