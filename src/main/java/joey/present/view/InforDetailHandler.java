/*
 * Runs on the handler's thread after InforDetailLoadThread finishes. It dismisses the loading
 * dialog, then either fills the name, price/volume and extra text views or shows the error.
 */
package joey.present.view;

import android.os.Handler;
import android.os.Message;

final class InforDetailHandler extends Handler {
    /** 外部类引用. */
	final InforDetailView infoView;
	
    /**
     * 构造函数.
     * 
     * @param inforDetailView 外部类引用
     */
    InforDetailHandler(final InforDetailView inforDetailView) {
        super();
        this.infoView = inforDetailView;
    }

    @Override
    public final void handleMessage(final Message msg) {
    	infoView.dialog.dismiss();
        // An empty errorMessage is the success signal set by the load thread. Any other text is
        // shown in an error dialog.
        if ("".equals(infoView.errorMessage)) {
        	infoView.nameView.setText(infoView.code);
        	infoView.priceView.setText(infoView.price+ "   " + infoView.volume);
        	infoView.extraView.setText(infoView.extra);

        } else {
        	infoView.showMessage("异常", infoView.errorMessage);
        }
    }
}
