package com.dorralor.weighvision.ui.mine;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.dorralor.weighvision.R;
import com.dorralor.weighvision.base.BaseActivity;
import com.dorralor.weighvision.base.BaseP;
import com.zhy.http.okhttp.utils.PreferenceUtils;
import com.zhy.http.okhttp.utils.TextUtils;

/**
 * 图片名称: names of the four station camera pictures (磅头, 磅尾, 磅顶, 磅房 by default). The
 * server keeps no such setting, so the names are kept on this device under "picName1".."picName4";
 * PictureAdapter captions the weigh records' photos with them.
 */
public class PicNameActivity extends BaseActivity<BaseP> {

    private static final String[] DEFAULT_NAMES = {"磅头", "磅尾", "磅顶", "磅房"};
    private static final int[] ROW_IDS = {R.id.rl_pic1, R.id.rl_pic2, R.id.rl_pic3, R.id.rl_pic4};

    private final EditText[] etNames = new EditText[4];

    /**
     * Stored name of picture slot index (0..3), or its default when none was saved.
     */
    public static String getPicName(Context context, int index) {
        String name = PreferenceUtils.getPrefString(context, "picName" + (index + 1));
        return TextUtils.isEmpty(name) ? DEFAULT_NAMES[index] : name;
    }

    @Override
    protected int getTitleBarType() {
        return TITLEBAR_LEFT;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_pic_name;
    }

    @Override
    protected void initVariables() {
    }

    @Override
    protected void init() {
        setTitleText("图片名称");
        setTitleFontColor(R.color.title_text);
        for (int i = 0; i < ROW_IDS.length; i++) {
            // Each row holds its own name field under the same id.
            etNames[i] = findViewById(ROW_IDS[i]).findViewById(R.id.et_item_title);
            etNames[i].setText(getPicName(this, i));
        }
        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        String[] names = new String[etNames.length];
        for (int i = 0; i < etNames.length; i++) {
            names[i] = etNames[i].getText().toString().trim();
            if (TextUtils.isEmpty(names[i])) {
                showShortToast("请输入图片" + (i + 1) + "的名称");
                return;
            }
        }
        for (int i = 0; i < names.length; i++) {
            PreferenceUtils.setPrefString(this, "picName" + (i + 1), names[i]);
        }
        showShortToast("保存成功");
        finish();
    }
}
