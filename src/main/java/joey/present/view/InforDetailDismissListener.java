/*
 * Dialog button listener for InforDetailView that only dismisses the dialog it was invoked on. It
 * reads neither the stored view reference nor the button index.
 */
package joey.present.view;

import android.content.DialogInterface;

final class InforDetailDismissListener implements DialogInterface.OnClickListener{
    /** 外部类引用. */
	final InforDetailView infoView;

    /**
     * 构造函数。
     * @param inforDetailView 外部类
     */
    InforDetailDismissListener(final InforDetailView inforDetailView){
        this.infoView  = inforDetailView;
    }
	
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }	
}
