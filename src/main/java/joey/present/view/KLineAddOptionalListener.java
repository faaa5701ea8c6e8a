/*
 * Dialog button listener that saves the current K-line symbol to the user's optional list on a new
 * KLineSaveOptionalThread. It then dismisses the dialog without waiting for the save to finish.
 */
package joey.present.view;

import android.content.DialogInterface;

final class KLineAddOptionalListener implements DialogInterface.OnClickListener {
    /**
     * 外围类引用.
     */
    final KLineView kLineView;

    /**
     * 构造函数.
     * 
     * @param klineView
     *            外围类
     */
    KLineAddOptionalListener(final KLineView klineView) {
        kLineView = klineView;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        new KLineSaveOptionalThread(this).start();
        // 关闭对话框.
        dialog.dismiss();
    }
}
