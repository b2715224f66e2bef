/*
 * Camera screen that takes one photo, shows it for confirmation and returns the path of a saved,
 * scaled copy to the calling activity. SurfaceCallback opens the camera when the surface appears
 * and releases it when the surface goes. The take button's MyPictureCallback stores the JPEG in
 * pictureData and swaps the still image in. The confirm button runs BackData on a new thread to
 * scale, encode and write the image, then posts the path to handler. On the main thread, handler
 * sets the result and finishes. The cancel button returns to the live preview for a retake.
 */
package com.dralaria.firingmanager.pandian.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dralaria.firingmanager.pandian.R;
import com.dralaria.firingmanager.pandian.util.Base64;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Date;

/**
 * 默认拍照
 * */

public class DefaultCarmeActivity extends Activity{

	private SurfaceView carmeView;
	private Camera camera;
	private Camera.Parameters parameters = null;
	private Button takeCarme;
	private ImageButton sure,cancle;
	private ImageView preview;
	private LinearLayout bottom_lin;
	/**
	 * Scale factor for the saved photo, given as a percentage in the "tpys" extra; for example,
	 * "50" becomes 0.5.
	 */
	private float tpys;
	/** The JPEG bytes of the last photo taken, the one that the preview shows. */
	private byte[] pictureData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.default_carme);
		// A missing "tpys" extra makes parseFloat throw, and a non-numeric one throws
		// NumberFormatException, ending onCreate.
		tpys=Float.parseFloat(getIntent().getStringExtra("tpys"))/100;
		initView();
	}


	private void initView() {
		preview = (ImageView) findViewById(R.id.preview);
		carmeView=(SurfaceView)findViewById(R.id.surfaceView);
		bottom_lin=(LinearLayout)findViewById(R.id.bottom_lin);
		cancle=(ImageButton)findViewById(R.id.cancle);
		cancle.setOnClickListener(cancleOnClickListener);
		sure=(ImageButton)findViewById(R.id.sure_back);
		sure.setOnClickListener(sureOnClickListener);
		carmeView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		carmeView.getHolder().setFixedSize(176, 144);
		carmeView.getHolder().setKeepScreenOn(true);// 屏幕常亮
		carmeView.getHolder().addCallback(new SurfaceCallback());
		takeCarme=(Button)findViewById(R.id.takeCarme);
		takeCarme.setOnClickListener(takeCarmeListener);
	}

	View.OnClickListener takeCarmeListener=new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// camera is null when it failed to open.
			if (camera != null) {
				camera.takePicture(null, null, new MyPictureCallback());
			}
		}
	};
	/**
	 * 确认保存按钮
	 * */
	View.OnClickListener sureOnClickListener=new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Scaling, Base64 encoding and writing run on a worker thread so the file I/O stays
			// off the main thread; the result comes back through handler.
			new Thread(new BackData()).start();
		}
	};
	/**
	 * 取消按钮,与重新拍照按钮
	 * */
	View.OnClickListener cancleOnClickListener=new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			preview.setVisibility(View.GONE);
			carmeView.setVisibility(View.VISIBLE);
			takeCarme.setVisibility(View.VISIBLE);
			bottom_lin.setVisibility(View.GONE);
			// takePicture stops the preview, so it must be restarted before a retake. If hiding the
			// surface released the camera, surfaceCreated opens it again and starts the preview.
			if (camera != null) {
				camera.startPreview();
			}
		}
	};

	/**
	 * 根据屏幕方向设定预览画面的角度
	 * */
	public int getPreviewDegree(Activity activity) {  
		// 获得手机的方向  
		int rotation = activity.getWindowManager().getDefaultDisplay()  
				.getRotation();  
		int degree = 0;  
		// 根据手机的方向计算相机预览画面应该旋转的角度  
		switch (rotation) {  
		case Surface.ROTATION_0:  
			degree = 90;  
			break;  
		case Surface.ROTATION_90:  
			degree = 0;  
			break;  
		case Surface.ROTATION_180:  
			degree = 270;  
			break;  
		case Surface.ROTATION_270:  
			degree = 180;  
			break;  
		}  
		return degree;  
	}  
	private final class MyPictureCallback implements Camera.PictureCallback {  
		@Override  
		public void onPictureTaken(byte[] data, Camera camera) {  
			preview.setVisibility(View.VISIBLE);
			carmeView.setVisibility(View.GONE);
			takeCarme.setVisibility(View.GONE);
			bottom_lin.setVisibility(View.VISIBLE);
			pictureData = data;
			// The full-size bitmap is decoded only for display; pictureData keeps the original
			// bytes for saving.
			Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);  
			preview.setImageBitmap(bitmap);
		}  
	}  

	private final class SurfaceCallback implements SurfaceHolder.Callback {  
		@Override  
		public void surfaceCreated(SurfaceHolder holder) {  
			try {  
				/**
				 * 打开相机  设置相机   属性    并改变相机的位置角度
				 * */
				camera = Camera.open();
				camera.setPreviewDisplay(holder);  
				camera.setDisplayOrientation(getPreviewDegree(DefaultCarmeActivity.this));  
				camera.startPreview();  
			} catch (Exception e) {  
				e.printStackTrace();  
				Toast.makeText(DefaultCarmeActivity.this, "相机打开失败", Toast.LENGTH_SHORT).show();
			}  
		}  

		@Override  
		public void surfaceChanged(SurfaceHolder holder, int format, int width,  
				int height) {  
			if (camera == null) {
				return;
			}
			parameters = camera.getParameters();  
			parameters.setPictureFormat(ImageFormat.JPEG);
			parameters.setPreviewSize(width, height);  
			//预览帧率
			parameters.setPreviewFrameRate(5);  
			//照片尺寸
			parameters.setPictureSize(width, height);  
			//JPEG 图片质量
			parameters.setJpegQuality(80);  
		}  

		@Override  
		public void surfaceDestroyed(SurfaceHolder holder) {  
			// Releasing lets other apps use the camera; setting null marks it closed so the button
			// handlers and surfaceChanged skip it.
			if (camera != null) {  
				camera.release();  
				camera = null;  
			}  
		}  
	}  

	private byte[] privew(byte[] bs){
		try {
			//将字节数组解码为 Bitmap对象
			Bitmap bitmap = BitmapFactory.decodeByteArray(bs, 0, bs.length);
			
			// 创建操作图片用的matrix对象   并缩放
			Matrix matrix = new Matrix();
			// Scales both sides by tpys. For example, a 1600x1200 photo at 0.5 becomes 800x600,
			// then it is re-encoded as JPEG at quality 100.
			matrix.postScale(tpys,tpys);
			Bitmap bm=Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),  bitmap.getHeight(), matrix, true);
			
			ByteArrayOutputStream bao=new ByteArrayOutputStream();
			bm.compress(Bitmap.CompressFormat.JPEG, 100, bao);
			//取回到字节数组bisBitmap
			byte[] bisBitmap = bao.toByteArray();
			bao.close();
			return bisBitmap;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returned when decoding, scaling or compressing throws.
		return null;
	}

	public String saveToSDCard(byte[] data) throws IOException {
		//以当前时间作为图片名称
		String fileName = new Date().getTime() + ".jpg";

		String path = Environment.getExternalStorageDirectory().getPath()
				+ "/firingManager/upload/small/";
		File file = new File(path);
		if(!file.exists())
			file.mkdirs();

		File jpgFile = new File(file, fileName);
		// The file holds text: a data URI prefix followed by the Base64 of the JPEG. Readers must
		// decode it rather than open it as an image.
		String imgData = "data:image/jpeg;base64," + Base64.encodeBytes(data).trim();
		//写入文件
		FileOutputStream str = new FileOutputStream(jpgFile);
		BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(str));
		try {
			writer.write(imgData);
		} finally {
			writer.close();
		}
		return Environment.getExternalStorageDirectory().getPath()
				+ "/firingManager/upload/small/" + fileName;
	}

	Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Only message 0 is handled. It returns result code 1 with the saved path under
			// "filename" and closes the screen.
			if(msg.what==0){
				String b=msg.getData().getString("filename");
				Intent intent=new Intent();
				intent.putExtra("filename",b);
				DefaultCarmeActivity.this.setResult(1,intent);
				DefaultCarmeActivity.this.finish();
			}
		}
	};

	private class BackData implements Runnable{

		@Override
		public void run() {
			try {
				Message msg=handler.obtainMessage(0);
				Bundle bud=new Bundle();
				bud.putString("filename", saveToSDCard(privew(pictureData)));
				msg.setData(bud);
				handler.sendMessage(msg);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
