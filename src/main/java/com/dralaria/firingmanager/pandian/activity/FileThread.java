/*
 * Appends one status line for a scanned code to a text file named after the document number, under
 * a dated folder on external storage; being a Runnable, it can be run on a worker thread.
 */
package com.dralaria.firingmanager.pandian.activity;

import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Calendar;

public class FileThread implements Runnable{

	private String rcode;
	private boolean rtype;
	private String djh;


	public FileThread(String rcode,String djh , boolean rtype){
		this.rcode = rcode;
		this.rtype = rtype;
		this.djh = djh;
	}

	@Override
	public void run() {
		try{
		// One folder per day, named year-month-day, with a 1-based month and no zero padding.
		Calendar calendar = Calendar.getInstance();
		//用于保存文件夹的路径。
		String destDirPath = Environment.getExternalStorageDirectory()+ "/firingManager/barcodes/"+calendar.get(Calendar.YEAR)+"-"+(calendar.get(Calendar.MONTH)+1)+"-" +
				calendar.get(Calendar.DAY_OF_MONTH)+"/";
		File destDir = new File(destDirPath); 
		if(!destDir.exists())
			destDir.mkdirs();
		File f  = new File(destDirPath+djh+".txt");
		if(!f.exists())
			f.createNewFile();
		// Append mode keeps the earlier lines for the same djh.
		FileWriter fw = new FileWriter(f,true);
		try {
			fw.write(rcode+" "+(rtype ? "上传成功":"删除成功")+"\r\n");
		} finally {
			fw.close();
		}
		
		}catch(IOException e){
			e.printStackTrace();
		}
		
	}
}
