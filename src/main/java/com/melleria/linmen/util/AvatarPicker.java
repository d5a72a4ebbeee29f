package com.melleria.linmen.util;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.lidroid.xutils.http.client.HttpRequest;
import com.melleria.linmen.LinMenApplication;
import com.melleria.linmen.activity.MyActivity;
import com.melleria.linmen.config.ApiConfig;
import com.melleria.linmen.endpoints.ServerUrls;

import java.io.File;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public final class AvatarPicker
{
  public static final String rootDir = ApiConfig.cacheDir;
  private static final String iconCacheDir = rootDir + "icon_cache/";
  ImageView avatarView;
  private String cropSourcePath = null;
  File faceImageFile = null;
  File tmpFaceImageFile = null;
  File pickedFile = null;
  String pickedFilePath = "";
  final boolean useDocumentPicker = Build.VERSION.SDK_INT >= 19;
  MyActivity activity;

  public AvatarPicker(MyActivity mActivity)
  {
    this.activity = mActivity;
    File localFile1 = new File(rootDir);
    File localFile2 = new File(iconCacheDir);
    if (!localFile1.exists())
      localFile1.mkdir();
    if (!localFile2.exists())
      localFile2.mkdir();
    this.faceImageFile = new File(iconCacheDir, "faceImage.jpeg");
    this.tmpFaceImageFile = new File(iconCacheDir, "tmp_faceImage.jpeg");
    try
    {
      if (!this.faceImageFile.exists())
      {
        if (this.tmpFaceImageFile.exists())
          return;
        this.faceImageFile.createNewFile();
        this.tmpFaceImageFile.createNewFile();
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }

  private static String queryDataPath(Context paramContext, Uri paramUri, String paramString, String[] paramArrayOfString)
  {
    Cursor localCursor = null;
    String str1 = "_data";
    String[] arrayOfString = { str1 };
    try
    {
      localCursor = paramContext.getContentResolver().query(paramUri, arrayOfString, paramString, paramArrayOfString, null);
      if (localCursor == null)
        return null;
      if (!localCursor.moveToFirst())
        return null;
      int i = localCursor.getColumnIndexOrThrow(str1);
      return localCursor.getString(i);
    }
    finally
    {
      if (localCursor != null)
        localCursor.close();
    }
  }

  private void uploadFace(String filePath)
  {
    com.lidroid.xutils.http.RequestParams requestparams = new com.lidroid.xutils.http.RequestParams();
    List params = CommonUtils.getBaseParams();
    params.add(new BasicNameValuePair("imagetype", "userportrait"));
    params.add(new BasicNameValuePair("fileminsize", "1"));
    String signature = CommonUtils.getSignature(params);
    StringBuilder builder = new StringBuilder("?");
    builder.append("app_user=").append(ServerUrls.appUser).append("&");
    builder.append("app_key=").append(ServerUrls.appKey).append("&");
    builder.append("access_token=").append(LinMenApplication.getInstance().getToken()).append("&");
    builder.append("signature=").append(signature).append("&");
    builder.append("fileminsize=1&").append("imagetype=userportrait");
    requestparams.addBodyParameter("fileName", new File(filePath));
    HttpUtil httputil = new HttpUtil();
    HttpUtil.send(HttpRequest.HttpMethod.POST, ServerUrls.imageUploadUrl+builder.toString(), requestparams, new AvatarUploadCallback(this));
  }

  public final void openCamera()
  {
    Intent localIntent = new Intent("android.media.action.IMAGE_CAPTURE");
    localIntent.putExtra("output", Uri.fromFile(new File(iconCacheDir, "faceImage.jpeg")));
    this.activity.startActivityForResult(localIntent, 10);
  }

  public final void onActivityResult(int requestCode, int resultCode, Intent intent){
	  Uri uri;
	  Intent localIntent1;
		if (requestCode == 20) {
			if ((resultCode == -1) && (intent != null)) {
				this.pickedFile = new File(iconCacheDir, "tmp_faceImage.jpeg");
				this.pickedFilePath = this.pickedFile.getAbsolutePath();
				String debugText = "ffPath in SELECT_A_PICTURE >>" + this.pickedFilePath;
				uploadFace(this.pickedFilePath);
			} else if (resultCode == 0) {
				Toast.makeText(this.activity, "取消头像设置", 0).show();
			}
		} else if (requestCode == 50) {
			if ((resultCode == -1) && (intent != null)) {
				String str1 = null;
				Context localContext = this.activity.getApplicationContext();
				Uri localUri = intent.getData();
				if (Build.VERSION.SDK_INT >= 19 && DocumentsContract.isDocumentUri(localContext, localUri)) {
					if ("com.android.externalstorage.documents".equals(localUri.getAuthority())) {
						String str3 = DocumentsContract.getDocumentId(localUri);
						String[] arrayOfString2 = str3.split(":");
						String str4 = arrayOfString2[0];
						if ("primary".equalsIgnoreCase(str4))
							str1 = Environment.getExternalStorageDirectory() + "/" + arrayOfString2[1];
					} else if ("com.android.providers.downloads.documents".equals(localUri.getAuthority()) && DocumentsContract.getDocumentId(localUri).matches("\\d+")) {
						long l = Long.valueOf(DocumentsContract.getDocumentId(localUri)).longValue();
						str1 = queryDataPath(localContext, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), l), null, null);
					} else if ("com.android.providers.media.documents".equals(localUri.getAuthority())) {
						String[] arrayOfString1 = DocumentsContract.getDocumentId(localUri).split(":");
						String localObject = arrayOfString1[0];
						Object localObject1 = null;
						if ("image".equals(localObject))
							localObject1 = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
						else if ("video".equals(localObject))
							localObject1 = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
						else if ("audio".equals(localObject))
							localObject1 = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
						str1 = queryDataPath(localContext, (Uri) localObject1, "_id=?", new String[] { arrayOfString1[1] });
					}
				} else if ("content".equalsIgnoreCase(localUri.getScheme())) {
					str1 = "com.google.android.apps.photos.content".equals(localUri.getAuthority()) ? localUri.getLastPathSegment() : queryDataPath(localContext, localUri, null, null);
				} else if ("file".equalsIgnoreCase(localUri.getScheme())) {
					str1 = localUri.getPath();
				}
				this.cropSourcePath = str1;
				if (str1 == null) {
					Toast.makeText(this.activity, "设置头像失败", 0).show();
					return;
				}
				uri = Uri.fromFile(new File(this.cropSourcePath));
				localIntent1 = new Intent("com.android.camera.action.CROP");
				localIntent1.setDataAndType(uri, "image/jpeg");
				localIntent1.putExtra("crop", "true");
				localIntent1.putExtra("aspectX", 1);
				localIntent1.putExtra("aspectY", 1);
				localIntent1.putExtra("outputX", 640);
				localIntent1.putExtra("outputY", 640);
				localIntent1.putExtra("scale", true);
				localIntent1.putExtra("return-data", false);
				localIntent1.putExtra("output", Uri.fromFile(new File(iconCacheDir, "tmp_faceImage.jpeg")));
				localIntent1.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
				localIntent1.putExtra("noFaceDetection", true);
				this.activity.startActivityForResult(localIntent1, 40);
			} else if (resultCode == 0) {
				Toast.makeText(this.activity, "取消头像设置", 0).show();
			}
		} else if (requestCode == 40 && resultCode == -1) {
			Log.i("AvatarPicker", "4.4以上上的 RESULT_OK");
			this.pickedFile = new File(iconCacheDir, "tmp_faceImage.jpeg");
			this.pickedFilePath = this.pickedFile.getAbsolutePath();
			String debugText = "ffPath in SET_ALBUM_PICTURE_KITKAT >>" + this.pickedFilePath;
			uploadFace(this.pickedFilePath);
		} else if (requestCode == 10) {
			Log.i("AvatarPicker", "TAKE_A_PICTURE-resultCode:" + resultCode);
			if (resultCode == -1) {
				Uri localUri1 = Uri.fromFile(new File(iconCacheDir, "faceImage.jpeg"));
				Intent localIntent2 = new Intent("com.android.camera.action.CROP");
				localIntent2.setDataAndType(localUri1, "image/jpeg");
				localIntent2.putExtra("crop", "true");
				localIntent2.putExtra("aspectX", 1);
				localIntent2.putExtra("aspectY", 1);
				localIntent2.putExtra("outputX", 640);
				localIntent2.putExtra("outputY", 640);
				localIntent2.putExtra("scale", true);
				localIntent2.putExtra("return-data", false);
				localIntent2.putExtra("output", localUri1);
				localIntent2.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
				localIntent2.putExtra("noFaceDetection", true);
				this.activity.startActivityForResult(localIntent2, 30);
			} else {
				Toast.makeText(this.activity, "取消头像设置", 0).show();
			}
		} else if (requestCode == 30) {
			if ((resultCode == -1) && (intent != null)) {
				this.pickedFile = new File(iconCacheDir, "faceImage.jpeg");
				this.pickedFilePath = this.pickedFile.getAbsolutePath();
				String debugText = "ffPath in SET_ALBUM_PICTURE_KITKAT >>" + this.pickedFilePath;
				uploadFace(this.pickedFilePath);
			} else if (resultCode == 0) {
				Toast.makeText(this.activity, "取消头像设置", 0).show();
			} else {
				Toast.makeText(this.activity, "设置头像失败", 0).show();
			}
		}
  }

  public final void setAvatarView(ImageView avatarView)
  {
    this.avatarView = avatarView;
  }

  public final void pickFromGallery()
  {
    if (this.useDocumentPicker)
    {
      Intent localIntent = new Intent("android.intent.action.OPEN_DOCUMENT");
      localIntent.addCategory("android.intent.category.OPENABLE");
      localIntent.setType("image/*");
      this.activity.startActivityForResult(localIntent, 50);
      return;
    }
    Object localObject = new Intent("android.intent.action.GET_CONTENT", null);
    ((Intent)localObject).setType("image/*");
    ((Intent)localObject).putExtra("crop", "true");
    ((Intent)localObject).putExtra("aspectX", 1);
    ((Intent)localObject).putExtra("aspectY", 1);
    ((Intent)localObject).putExtra("outputX", 640);
    ((Intent)localObject).putExtra("outputY", 640);
    ((Intent)localObject).putExtra("scale", true);
    ((Intent)localObject).putExtra("return-data", false);
    ((Intent)localObject).putExtra("output", Uri.fromFile(new File(iconCacheDir, "tmp_faceImage.jpeg")));
    ((Intent)localObject).putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
    ((Intent)localObject).putExtra("noFaceDetection", true);
    this.activity.startActivityForResult((Intent)localObject, 20);
  }
}
