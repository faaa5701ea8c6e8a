/*
 * Click listener that closes the GuanZhu activity by calling its finish(). The clicked view is not
 * used.
 */
package joey.present.view;

import android.view.View;

final class GuanZhuCloseListener implements View.OnClickListener {
    /**
     * 外围类引用.
     */
    final GuanZhu guanZhu;

    /**
     * 构造函数.
     * 
     * @param infoGuanZhu
     *            关注资讯外围类
     */
    GuanZhuCloseListener(final GuanZhu infoGuanZhu) {
        this.guanZhu = infoGuanZhu;
    }

    @Override
    public final void onClick(final View v) {
        guanZhu.finish();
    }
}
