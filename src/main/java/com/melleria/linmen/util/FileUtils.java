/*
 * Provides static helpers for files: a recursive total of file sizes under a directory, a
 * conversion of a byte count to a string with a binary unit, and a depth-first delete of a
 * directory tree. Each helper catches and prints exceptions instead of throwing them.
 */
package com.melleria.linmen.util;

import android.text.TextUtils;

import java.io.File;
import java.math.BigDecimal;

public final class FileUtils {
	
	/**
	 * 获取指定文件夹内所有文件大小的和
	 * 
	 * @param file
	 *            file
	 * @return size
	 */
	public static long folderSize(File file) {
		long size = 0;
		try {
			// For a plain file or an unreadable directory, listFiles gives null, so the caught
			// exception makes the method return the size counted so far, for example 0 for a plain
			// file.
			File[] fileList = file.listFiles();
			for (int i = 0; i < fileList.length; i++) {
				if (fileList[i].isDirectory()) {
					size = size + folderSize(fileList[i]);
				} else {
					size = size + fileList[i].length();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return size;
	}

	/**
	 * 将文件大小格式化为带单位的字符串
	 */
	public static String formatFileSize(double size) {
		String fileSizeString = "";
		double _B = 1024.00;
		double _KB = 1024.00 * _B;
		double _MB = 1024.00 * _KB;
		double _GB = 1024.00 * _MB;

		// Each variable holds the upper bound of its unit, so _B = 1024 bounds the byte range.
		// Example: 1536 is not below 1024, so it becomes 1.50KB, and 512 gives "512.0B".
		if (size < _B) {
			fileSizeString = String.valueOf(size) + "B";
		} else if (size < _KB) {
			fileSizeString = new BigDecimal(Double.toString(size / 1024.00))
					.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
		} else if (size < _MB) {
			fileSizeString = new BigDecimal(Double.toString(size / 1024.00 / 1024.00))
					.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
		} else if (size < _GB) {
			fileSizeString = new BigDecimal(Double.toString(size / 1024.00 / 1024.00 / 1024.00))
					.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
					+ "GB";
		} else {
			BigDecimal tb = new BigDecimal(size / 1024.00 / 1024.00 / 1024.00
					/ 1024.00);
			fileSizeString = String.valueOf(tb.setScale(2,
					BigDecimal.ROUND_HALF_UP).toPlainString())
					+ "TB";
		}
		return fileSizeString;
	}

	/**
	 * 递归删除文件和文件夹
	 * 
	 * @param path
	 *            要删除的根目录
	 */
	public static void deleteRecursively(String path) {
		// A null or empty path does nothing.
		if (!TextUtils.isEmpty(path)) {
			try {
				File root = new File(path);
				//如果是文件夹则先递归删除子文件
				if (root.isDirectory()) {
					File[] files = root.listFiles();
					for (int i = 0; i < files.length; i++) {
						deleteRecursively(files[i].getAbsolutePath());
					}
				}
				//如果是文件，或者目录都没有文件的时候，才能删除，否则就不执行删除
				//如果是文件夹则判断是否还有文件，如果没有就删除文件夹
				if (!root.isDirectory()) root.delete();
				else if (root.listFiles().length == 0) root.delete();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
