package joey.present.view;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;

public class NewsOnTopService extends Service {
    DatagramSocket socket;
    DatagramPacket receivePacket;
    DatagramPacket sendPacket;
    public ListenThread listenThread;
    boolean running = true;
    String message = "";
    int count = 0;
    private ServiceBinder binder=new ServiceBinder(this);
    public Handler serviceHandler = new ServiceHandler(this);
    
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
		super.onStartCommand(intent, flags, startId);
		if (socket != null && !socket.isClosed()) {
			return START_STICKY;
		}
		running = true;
		try {
			socket=new DatagramSocket();
		} catch (SocketException e1) {
			e1.printStackTrace();
		}
		//发包
		// The login text is encoded with the platform default charset.
		byte[] buffer = "login,message".getBytes();
		InetAddress inetAddress = null;
		try {
			inetAddress = InetAddress.getByName("m1.finance.example");
		} catch (UnknownHostException e) {
			e.printStackTrace();
		}//取得主机地址
		sendPacket=new DatagramPacket(buffer, buffer.length, inetAddress, 21135);//给出数据的内容大小及其目的地。
		try {
			socket.send(sendPacket);
		} catch (Exception e) {
			// An unknown host leaves inetAddress null, and send then throws an unchecked error.
			e.printStackTrace();
		}
		// A separate 1000-byte buffer for replies; bytes of a longer datagram beyond that are
		// lost.
		buffer=new byte[1000];
		receivePacket = new DatagramPacket(buffer, buffer.length);//接收数据用的包
		// Started only after socket and receivePacket are assigned.
		new NewsReceiveThread(this).start();
		
		listenThread=new ListenThread(this,serviceHandler);
		listenThread.start();
		count = 10;
		// START_STICKY lets the system restart the service. A start while the socket is open
		// opens nothing more.
		return START_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		socket.close();
		running = false;
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
	}
}
