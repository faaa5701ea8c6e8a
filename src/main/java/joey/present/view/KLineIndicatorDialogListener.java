/*
 * Opens a chooser dialog listing the indicator names from the typeitem string array. The pick is
 * handled by a KLineIndicatorSelectListener, which reaches the chart through this listener's
 * kLineView reference.
 */
package joey.present.view;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.view.View;

import com.fx678.gdzhitian.finace.R;

final class KLineIndicatorDialogListener implements View.OnClickListener {
    /**
     * 外围类引用.
     */
    final KLineView kLineView;

    /**
     * 构造函数.
     * 
     * @param klineView
     *            k线外围类
     */
    KLineIndicatorDialogListener(final KLineView klineView) {
        this.kLineView = klineView;
    }

    @Override
    public final void onClick(final View v) {

        Resources res = kLineView.getResources();

        // The order of this array must match the index switch in KLineIndicatorSelectListener.
        String[] typeArray = res.getStringArray(R.array.typeitem);

        new AlertDialog.Builder(kLineView)
                .setTitle("请选择指标")
                .setItems(typeArray,
                        new KLineIndicatorSelectListener(this)).show();
    }
}
