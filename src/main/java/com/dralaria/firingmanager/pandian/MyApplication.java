/*
 * Installs the crash handler on startup, then runs a network check whose callback passes the
 * connection type as a message (what = 1) to the handler h, which shows a toast.
 */
package com.dralaria.firingmanager.pandian;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.dralaria.firingmanager.pandian.util.CrashHandler;
import com.dralaria.firingmanager.pandian.util.NetTaskUtils;

import io.dcloud.application.DCloudApplication;

public class MyApplication extends DCloudApplication {
	/**
	 * Created without a Looper argument, so it binds to the thread building the application;
	 * toasts run there whatever thread the callback uses.
	 */
	Handler h = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1) {
				String s = (String) msg.obj;
				// Null or empty type shows the failure toast; "mobile" shows the connected toast;
				// any other type shows nothing.
				if (TextUtils.isEmpty(s)) {
					Toast.makeText(MyApplication.this, "网络检测异常，请检查网络设置",
							Toast.LENGTH_SHORT).show();
				} else if (TextUtils.equals(s, "mobile")) {
					Toast.makeText(MyApplication.this, "移动网络已连接",
							Toast.LENGTH_SHORT).show();
				}
			}
		};
	};

	@Override
	public void onCreate() {
		super.onCreate();
		CrashHandler crashHandler = CrashHandler.getInstance();
		crashHandler.init(this);
		NetTaskUtils n = new NetTaskUtils(new NetTaskUtils.NetResultCallBack() {
			@Override
			public void onAvailable(String type) {
				Message m = new Message();
				m.obj = type;
				m.what = 1;
				h.sendMessage(m);
			}
		}, this);
		n.execute();
	}
}
