/*
 * Loops in the background every 10000 ms, or 10 seconds, while the price view's running flag is
 * true. Each round it clears the alive flag and sends an "active,active" datagram through the
 * view's socket and sendPacket. It empties messageCache once it holds more than 50 entries. Send
 * failures are ignored.
 */
package joey.present.view;

final class PriceViewRefreshThread extends Thread {
    private long interval;
	final PriceViewTTJ priceView;

    PriceViewRefreshThread( PriceViewTTJ priceViewTTJ ){
	super();
	interval = 10000L;
	this.priceView = priceViewTTJ;
    }
        
    // Sends a keep-alive datagram every interval while the price view is running
    public final void run() {
	// The running flag is checked only before the sleep. If it turns false during the sleep, one
	// more datagram is still sent.
	while ( true ) {
	    if ( !this.priceView.running ) {
		break;
	    }
	    try{
		sleep(interval);
	    } catch ( InterruptedException exc ){
		exc.printStackTrace();
	    }
	    this.priceView.alive = false;
	    byte[] bytes = "active,active".getBytes();
	    try{
		this.priceView.sendPacket.setData(bytes);
		this.priceView.socket.send(this.priceView.sendPacket);
	    } catch ( Exception e ){
	    }
	    if ( this.priceView.messageCache.size() > 50 ){
		this.priceView.messageCache.clear();
	    }
	}
    }
    
}
