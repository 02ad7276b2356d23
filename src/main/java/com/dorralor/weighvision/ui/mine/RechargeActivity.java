/*
 * Lets the user pick a preset recharge amount from a grid filled by the server, then pay by one of
 * two methods. init asks the presenter for the amount list, which comes back through returnData
 * with code 0 and fills mList and the grid. Tapping a cell stores its index and id. The pay button
 * sends that id and payType to the presenter, whose reply arrives as code 1 and goes either to
 * Alipay on a worker thread or to the WeChat builder. The Alipay result comes back to the main
 * thread through mHandler, which opens the success screen or shows a toast.
 */
package com.dorralor.weighvision.ui.mine;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.dorralor.weighvision.R;
import com.dorralor.weighvision.adapter.RechargeAdapter;
import com.dorralor.weighvision.base.BaseActivity;
import com.dorralor.weighvision.bean.RechargeBean;
import com.dorralor.weighvision.bean.RechargeWxRP;
import com.dorralor.weighvision.dialog.RuleDialog;
import com.dorralor.weighvision.presenter.RechargeP;
import com.dorralor.weighvision.utils.PayResult;
import com.dorralor.weighvision.wxapi.WXPayUtils;
import com.zhy.http.okhttp.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RechargeActivity extends BaseActivity<RechargeP> {

    @BindView(R.id.rl_recharge)
    RecyclerView rlRecharge;
    @BindView(R.id.rb_vx)
    RadioButton rbVx;
    @BindView(R.id.rb_zfb)
    RadioButton rbZfb;
    @BindView(R.id.rg_pay_method)
    RadioGroup rgPayMethod;
    @BindView(R.id.tv_pay)
    Button tvPay;
    @BindView(R.id.etInputMoney)
    EditText etInputMoney;
    @BindView(R.id.ll_rule)
    LinearLayout llRule;
    /**
     * Created only in setRecycler, after the first non-empty amount list arrives, so it stays null
     * until then.
     */
    private RechargeAdapter mAdapter;
    /**
     * returnData appends to it, and it is indexed by grid position when a cell is tapped.
     */
    private List<RechargeBean.ListDTO> mList = new ArrayList<>();
    /**
     * Id of the tapped amount. It stays null until a cell is tapped, and sendPay refuses to pay
     * while it is empty.
     */
    private String rechargeId;
    private Map map;
    /**
     * Index of the checked grid cell, or -1 for none. setRecycler re-checks it when the adapter is
     * built.
     */
    private int posi = -1;
    /**
     * 1 for rb_vx and 2 for rb_zfb, defaulting to 1. It is read both when the request is sent and
     * when its reply decides which SDK to launch.
     */
    private int payType = 1;
    private RuleDialog dialog;
    private Dialog mRuleDialog;
    /**
     * The what value of the Alipay result message, so handleMessage can tell it from other
     * messages.
     */
    private static final int SDK_PAY_FLAG = 1;
    private String ruleText;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();// 同步返回需要验证的信息
                    // "9000" opens PaySuccessActivity and closes this screen. "6001" shows a
                    // cancellation toast, and any other status shows a failure toast.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //  调用成功
                        startActivity(new Intent(RechargeActivity.this, PaySuccessActivity.class));
                        finish();
                    } else if (TextUtils.equals(resultStatus, "6001")){
                        showShortToast("支付取消");
                    }else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        showShortToast("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    @Override
    protected int getLayout() {
        return R.layout.activity_recharge;
    }

    @Override
    protected int getTitleBarType() {
        return TITLEBAR_LEFT;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        ButterKnife.bind(this);
    }

    @Override
    protected void init() {
        setTitleText("充值");
        setTitleFontColor(R.color.main_text);
        // The presenter is created here, not in initVariables. It calls returnData with code 0 for
        // the amount list and code 1 for the payment order.
        presenter = new RechargeP(this, this);
        presenter.getRecharge();
        setRgType();
    }

    @Override
    public void returnData(int resultCode, Object data) {
        super.returnData(resultCode, data);
        switch (resultCode) {
            case 0:
                RechargeBean serviceBean = (RechargeBean) data;
                logmE("充值金额列表："+serviceBean.toString());
                // An empty list leaves the grid with no layout manager or adapter, so nothing is
                // shown and no amount can be picked.
                if (serviceBean.getList().size() > 0) {
                    mList.addAll(serviceBean.getList());
                    setRecycler();
                }
                break;
            // data is an order string. It is passed unchanged to Alipay when payType is 2, and
            // otherwise parsed as JSON into RechargeWxRP for WeChat. payType is the one the request
            // was sent with, not the radio's choice when the reply arrives.
            case 1:
                String dataA = (String) data;
                if(Integer.valueOf(2).equals(map.get("payType"))){
                    aliPay(dataA);
                } else {
                    RechargeWxRP dataW = Utils.fromJson(dataA, RechargeWxRP.class);
                    genPayReq(dataW);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds a three-column grid over mList. Tapping a cell checks it in the adapter and stores
     * its position and id for sendPay.
     */
    private void setRecycler(){
        rlRecharge.setLayoutManager(new GridLayoutManager(this,3));
        mAdapter = new RechargeAdapter(this);
        mAdapter.setList(mList);
        rlRecharge.setAdapter(mAdapter);
        if(posi > -1){
            mAdapter.check(posi);
        }
        mAdapter.setOnItemClickListener(new RechargeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, long id) {
                mAdapter.check(position);
                posi = position;
                rechargeId = mList.get(position).getId();
            }
        });
    }

    /**
     * Maps the checked radio button to payType. Any other id leaves payType unchanged.
     */
    private void setRgType(){
        rgPayMethod.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_vx:
                        payType = 1;
                        break;
                    case R.id.rb_zfb:
                        payType = 2;
                        break;
                }
            }
        });
    }

    @OnClick({R.id.tv_pay, R.id.ll_rule})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pay:
                sendPay();
                break;
            case R.id.ll_rule:
                showDialog();
                break;
        }
    }

    /**
     * Only preset amounts are accepted. Any text in the custom amount field blocks payment with a
     * toast, and an empty field still needs a tapped cell. The request map carries payType and id.
     */
    private void sendPay(){
        map = new HashMap();
        map.put("payType", payType);
        if (TextUtils.isEmpty(etInputMoney.getText().toString())) {
            if (TextUtils.isEmpty(rechargeId)) {
                showShortToast("请选择充值金额");
                return;
            }
            map.put("id", rechargeId);
            presenter.sendRecharge(map);
        } else {
            showShortToast("暂不支持自定义充值");
        }
    }

    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread. The thread
     * hands the result map to mHandler tagged with SDK_PAY_FLAG.
     */
    private void aliPay(String data){
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(RechargeActivity.this);
                Map<String, String> result = alipay.payV2(data, true);
                Log.i("msp",result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Builds the WeChat pay request from the fields of the server reply, using the fixed package
     * value "Sign=WXPay" and the sign the server supplied.
     */
    private void genPayReq(RechargeWxRP data) {
        Log.d("appId----", data.getAppid());
        Toast.makeText(this, "正在跳转...", Toast.LENGTH_SHORT).show();
        new WXPayUtils.WXPayBuilder()
                .setAppId(data.getAppid())
                .setPartnerId(data.getPartnerid())
                .setPrepayId(data.getPrepayid())
                .setPackageValue("Sign=WXPay")
                .setNonceStr(data.getNoncestr())
                .setTimeStamp(data.getTimestamp())
                .setSign(data.getSign())
                .build()
                .toWXPayNotSign(this);
    }

    /**
     * The rule sheet is built on first use and reused after that.
     */
    private void showDialog() {
        if (mRuleDialog == null) {
            initRuleDialog();
        }
        mRuleDialog.show();
    }

    /**
     * Builds a full-width sheet anchored at the bottom that shows lay_rule. Both the cancel text
     * and the close icon dismiss it.
     */
    private void initRuleDialog() {
        mRuleDialog = new Dialog(this, R.style.dialog_bottom_full);
        mRuleDialog.setCanceledOnTouchOutside(true); // 外部点击取消
        mRuleDialog.setCancelable(true);
        Window window = mRuleDialog.getWindow();
        //设置弹出动画
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_animation);
        final View view = View.inflate(this, R.layout.lay_rule, null);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog();
            }
        });
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog();
            }
        });
        window.setContentView(view);
        //设置dialog大小，需在设置内容后
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * The checks let this be called when the dialog was never built or is already hidden.
     */
    private void closeDialog() {
        if(mRuleDialog != null && mRuleDialog.isShowing()){
            mRuleDialog.dismiss();
        }
    }
}
