/*
 * Fragment for the "more" screen. Once its view is set up it shows the app's version name, and its
 * two bound rows open either a share dialog or AboutActivity. The fragment registers itself as the
 * dialog's ShareListener, so the dialog's three platform callbacks come back here. Each callback
 * builds a ShareAction with fixed text and the shared shareListener, which shows a long toast for
 * a result, an error or a cancel.
 */
package com.cyvonex.timeplan.fg;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvonex.timeplan.R;
import com.cyvonex.timeplan.act.AboutActivity;
import com.cyvonex.timeplan.dialog.ShareDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class MoreFragment extends BaseFragment implements ShareDialog.ShareListener{
    @BindView(R.id.tv_version)
    TextView tvVersion;

    private ShareDialog mShareDialog;

    /**
     * Attaches an empty Bundle so getArguments() returns a non-null bundle.
     */
    public static MoreFragment newInstance() {
        Bundle args = new Bundle();
        MoreFragment fragment = new MoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_more;
    }

    @Override
    protected void initAfterView(Bundle savedInstanceState) {
        tvVersion.setText(AppUtils.getAppVersionName());
    }

    @OnClick({R.id.rl_share, R.id.rl_about})
    public void onViewClicked(View view) {
        // Both rows share this handler. The view id picks the action, and any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.rl_share:
                showShareDialog();
                break;
            case R.id.rl_about:
                ActivityUtils.startActivity(AboutActivity.class);
                break;
            default:
                break;
        }
    }

    private void showShareDialog() {
        // The dialog is created on the first click and reused afterwards, so its listener is set
        // only once.
        if (mShareDialog == null) {
            mShareDialog = new ShareDialog(mContext);
            mShareDialog.setListener(this);
        }
        mShareDialog.show();
    }

    /**
     * One listener instance serves all three share actions. onStart does nothing, and the other
     * outcomes show a long toast in mContext.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(mContext, "成功了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // The failure toast appends the throwable's message. A null message is appended as
            // "null" by string concatenation.
            Toast.makeText(mContext, "失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(mContext, "取消了", Toast.LENGTH_LONG).show();
        }
    };


    /**
     * Each click method shows a short toast with the platform's label, then shares the fixed text
     * "hello" to that platform with shareListener as its callback. The three methods differ only
     * in the SHARE_MEDIA value and the label.
     */
    @Override
    public void clickSina() {
        ToastUtils.showShort("微博");
        new ShareAction(mContext).setPlatform(SHARE_MEDIA.SINA)
                .withText("hello")
                .setCallback(shareListener)
                .share();
    }

    @Override
    public void clickWx() {
        ToastUtils.showShort("微信");
        new ShareAction(mContext).setPlatform(SHARE_MEDIA.WEIXIN)
                .withText("hello")
                .setCallback(shareListener)
                .share();
    }

    @Override
    public void clickWxCircle() {
        ToastUtils.showShort("朋友圈");
        new ShareAction(mContext).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .withText("hello")
                .setCallback(shareListener)
                .share();
    }
}
