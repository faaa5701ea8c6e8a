/*
 * Turns any message posted to this handler into a redraw request for the owning AiView. The
 * message's contents are never read.
 */
package joey.present.view;

import android.os.Handler;
import android.os.Message;

final class AiRedrawHandler extends Handler {
    /**
     * 外围类引用.
     */
    final AiView owner;

    /**
     * 构造函数.
     * 
     * @param aiView
     *            外围类引用
     */
    AiRedrawHandler(final AiView aiView) {
        super();
        this.owner = aiView;
    }

    @Override
    public final void handleMessage(final Message msg) {
        owner.postInvalidate();
    }
}
