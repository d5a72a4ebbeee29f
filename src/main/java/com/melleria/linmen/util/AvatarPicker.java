/*
 * Lets a user take or pick an avatar photo, crop it to a 640×640 square and upload it, driven by
 * results the host activity passes to onActivityResult. Two fixed files in the icon cache folder
 * carry the image between steps: faceImage.jpeg for the camera path and tmp_faceImage.jpeg for the
 * gallery path. The camera flow runs openCamera (request 10), then an in-place crop (30), then the
 * upload. On API 19+ the gallery flow runs the document picker (50), resolves a path, crops (40)
 * and uploads; older releases use a cropping GET_CONTENT (20) and then upload. uploadFace signs
 * the request and hands the reply to AvatarUploadCallback, which updates the view given to
 * setAvatarView.
 */
package com.melleria.linmen.util;

import android.app.Activity;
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
  /**
   * Holds both working images; every intent and upload below builds its File from this folder and
   * a fixed name.
   */
  private static final String iconCacheDir = rootDir + "icon_cache/";
  /**
   * AvatarUploadCallback draws the returned thumbnail into this view, so setAvatarView must be
   * called before an upload succeeds.
   */
  ImageView avatarView;
  /**
   * Filesystem path resolved from the document picker result; the album crop reads its source
   * image from here.
   */
  private String cropSourcePath = null;
  File faceImageFile = null;
  File tmpFaceImageFile = null;
  /**
   * Last file handed to uploadFace, with its absolute path below; both are set just before each
   * upload.
   */
  File pickedFile = null;
  String pickedFilePath = "";
  /**
   * Fixed at construction: API 19 and later use the document picker, older releases the cropping
   * GET_CONTENT picker.
   */
  final boolean useDocumentPicker = Build.VERSION.SDK_INT >= 19;
  /**
   * Launches every intent; this class is not an Activity, so the activity must forward its
   * onActivityResult calls here.
   */
  MyActivity activity;

  public AvatarPicker(MyActivity activity)
  {
    this.activity = activity;
    // mkdir creates one level only, so the root folder is made before icon_cache inside it; the
    // other order would leave icon_cache uncreated whenever the root is missing.
    File rootFolder = new File(rootDir);
    File iconFolder = new File(iconCacheDir);
    if (!rootFolder.exists())
      rootFolder.mkdir();
    if (!iconFolder.exists())
      iconFolder.mkdir();
    this.faceImageFile = new File(iconCacheDir, "faceImage.jpeg");
    this.tmpFaceImageFile = new File(iconCacheDir, "tmp_faceImage.jpeg");
    try
    {
      // Both empty files are created only when faceImage.jpeg is missing and tmp_faceImage.jpeg is
      // not there yet; otherwise existing files are left as they are.
      if (!this.faceImageFile.exists())
      {
        if (this.tmpFaceImageFile.exists())
          return;
        this.faceImageFile.createNewFile();
        this.tmpFaceImageFile.createNewFile();
      }
    }
    catch (Exception e)
    {
      // A failure here is only logged; the File fields are already set, so the picker still works
      // with whatever files exist.
      e.printStackTrace();
    }
  }

  /**
   * Returns the _data column of the first matching row, or null when the provider gives no cursor
   * or no rows; getColumnIndexOrThrow throws if the column is absent. The cursor is closed on
   * every path, exceptions included.
   */
  private static String queryDataPath(Context context, Uri uri, String selection, String[] selectionArgs)
  {
    Cursor cursor = null;
    String column = "_data";
    String[] projection = { column };
    try
    {
      cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
      if (cursor == null)
        return null;
      if (!cursor.moveToFirst())
        return null;
      int columnIndex = cursor.getColumnIndexOrThrow(column);
      return cursor.getString(columnIndex);
    }
    finally
    {
      if (cursor != null)
        cursor.close();
    }
  }

  private void uploadFace(String filePath)
  {
    com.lidroid.xutils.http.RequestParams requestParams = new com.lidroid.xutils.http.RequestParams();
    // The signed set is app_user, app_key, imagetype and fileminsize, plus the access_token that
    // getSignature appends; the query string below repeats exactly these values next to the
    // signature.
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
    // The image travels as a multipart body part named fileName; every other parameter is in the
    // URL.
    requestParams.addBodyParameter("fileName", new File(filePath));
    // The callback keeps this picker to reach the activity's loading UI and avatarView.
    HttpUtil.send(HttpRequest.HttpMethod.POST, ServerUrls.imageUploadUrl+builder.toString(), requestParams, new AvatarUploadCallback(this));
  }

  public final void openCamera()
  {
    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
    // The camera writes the full-size photo straight into faceImage.jpeg; request code 10 brings
    // control back to onActivityResult.
    intent.putExtra("output", Uri.fromFile(new File(iconCacheDir, "faceImage.jpeg")));
    this.activity.startActivityForResult(intent, 10);
  }

  public final void onActivityResult(int requestCode, int resultCode, Intent intent){
	  Uri uri;
	  Intent albumCropIntent;
		// Request 20: the pre-API-19 picker has already cropped into tmp_faceImage.jpeg, so that
		// file is uploaded as is.
		if (requestCode == 20) {
			if ((resultCode == Activity.RESULT_OK) && (intent != null)) {
				this.pickedFile = new File(iconCacheDir, "tmp_faceImage.jpeg");
				this.pickedFilePath = this.pickedFile.getAbsolutePath();
				uploadFace(this.pickedFilePath);
			} else if (resultCode == Activity.RESULT_CANCELED) {
				Toast.makeText(this.activity, "取消头像设置", Toast.LENGTH_SHORT).show();
			}
		} else if (requestCode == 50) {
			if ((resultCode == Activity.RESULT_OK) && (intent != null)) {
				// Request 50: the picker returns a URI, but the crop below is given a file URI, so
				// the URI is first turned into a filesystem path.
				String path = null;
				Context context = this.activity.getApplicationContext();
				Uri pickedUri = intent.getData();
				if (Build.VERSION.SDK_INT >= 19 && DocumentsContract.isDocumentUri(context, pickedUri)) {
					if ("com.android.externalstorage.documents".equals(pickedUri.getAuthority())) {
						String documentId = DocumentsContract.getDocumentId(pickedUri);
						// Example: document id primary:DCIM/a.jpg splits into volume primary and
						// DCIM/a.jpg, giving the external storage directory plus /DCIM/a.jpg; any
						// other volume leaves path null.
						String[] idParts = documentId.split(":");
						String volume = idParts[0];
						if ("primary".equalsIgnoreCase(volume))
							path = Environment.getExternalStorageDirectory() + "/" + idParts[1];
					} else if ("com.android.providers.downloads.documents".equals(pickedUri.getAuthority()) && DocumentsContract.getDocumentId(pickedUri).matches("\\d+")) {
						// Only purely numeric download ids reach this branch; the id is appended
						// to the public downloads URI and that row's _data is read.
						long downloadId = Long.valueOf(DocumentsContract.getDocumentId(pickedUri)).longValue();
						path = queryDataPath(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), downloadId), null, null);
					} else if ("com.android.providers.media.documents".equals(pickedUri.getAuthority())) {
						// Example: image:42 selects the Images table and queries the row whose _id
						// is 42.
						String[] idParts = DocumentsContract.getDocumentId(pickedUri).split(":");
						String mediaType = idParts[0];
						Uri contentUri = null;
						if ("image".equals(mediaType))
							contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
						else if ("video".equals(mediaType))
							contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
						else if ("audio".equals(mediaType))
							contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
						path = queryDataPath(context, contentUri, "_id=?", new String[] { idParts[1] });
					}
				} else if ("content".equalsIgnoreCase(pickedUri.getScheme())) {
					// For the Google Photos provider the last path segment is taken as the path;
					// any other content URI is queried for _data.
					path = "com.google.android.apps.photos.content".equals(pickedUri.getAuthority()) ? pickedUri.getLastPathSegment() : queryDataPath(context, pickedUri, null, null);
				} else if ("file".equalsIgnoreCase(pickedUri.getScheme())) {
					path = pickedUri.getPath();
				}
				this.cropSourcePath = path;
				// Any URI that could not be resolved ends here, with a failure toast and no crop.
				if (path == null) {
					Toast.makeText(this.activity, "设置头像失败", Toast.LENGTH_SHORT).show();
					return;
				}
				uri = Uri.fromFile(new File(this.cropSourcePath));
				// Crops the picked file to a 1:1, 640×640 JPEG; with return-data false the result
				// goes only to tmp_faceImage.jpeg, and request 40 resumes the flow.
				albumCropIntent = new Intent("com.android.camera.action.CROP");
				albumCropIntent.setDataAndType(uri, "image/jpeg");
				albumCropIntent.putExtra("crop", "true");
				albumCropIntent.putExtra("aspectX", 1);
				albumCropIntent.putExtra("aspectY", 1);
				albumCropIntent.putExtra("outputX", 640);
				albumCropIntent.putExtra("outputY", 640);
				albumCropIntent.putExtra("scale", true);
				albumCropIntent.putExtra("return-data", false);
				albumCropIntent.putExtra("output", Uri.fromFile(new File(iconCacheDir, "tmp_faceImage.jpeg")));
				albumCropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
				albumCropIntent.putExtra("noFaceDetection", true);
				this.activity.startActivityForResult(albumCropIntent, 40);
			} else if (resultCode == Activity.RESULT_CANCELED) {
				Toast.makeText(this.activity, "取消头像设置", Toast.LENGTH_SHORT).show();
			}
		} else if (requestCode == 40 && resultCode == Activity.RESULT_OK) {
			// Request 40: the album crop finished, and the cropped tmp file is uploaded without
			// checking the result intent. A cancelled crop matches no branch and does nothing.
			Log.i("AvatarPicker", "4.4以上上的 RESULT_OK");
			this.pickedFile = new File(iconCacheDir, "tmp_faceImage.jpeg");
			this.pickedFilePath = this.pickedFile.getAbsolutePath();
			uploadFace(this.pickedFilePath);
		} else if (requestCode == 10) {
			Log.i("AvatarPicker", "TAKE_A_PICTURE-resultCode:" + resultCode);
			if (resultCode == Activity.RESULT_OK) {
				// Request 10: the photo is cropped in place, because source and output are the
				// same faceImage.jpeg URI; request 30 follows.
				Uri faceUri = Uri.fromFile(new File(iconCacheDir, "faceImage.jpeg"));
				Intent cameraCropIntent = new Intent("com.android.camera.action.CROP");
				cameraCropIntent.setDataAndType(faceUri, "image/jpeg");
				cameraCropIntent.putExtra("crop", "true");
				cameraCropIntent.putExtra("aspectX", 1);
				cameraCropIntent.putExtra("aspectY", 1);
				cameraCropIntent.putExtra("outputX", 640);
				cameraCropIntent.putExtra("outputY", 640);
				cameraCropIntent.putExtra("scale", true);
				cameraCropIntent.putExtra("return-data", false);
				cameraCropIntent.putExtra("output", faceUri);
				cameraCropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
				cameraCropIntent.putExtra("noFaceDetection", true);
				this.activity.startActivityForResult(cameraCropIntent, 30);
			} else {
				// Any non-OK camera result, not only a cancel, shows the cancellation toast.
				Toast.makeText(this.activity, "取消头像设置", Toast.LENGTH_SHORT).show();
			}
		} else if (requestCode == 30) {
			if ((resultCode == Activity.RESULT_OK) && (intent != null)) {
				// Request 30: uploads the cropped camera image; a result that is neither OK with
				// data nor a cancel gets the failure toast instead.
				this.pickedFile = new File(iconCacheDir, "faceImage.jpeg");
				this.pickedFilePath = this.pickedFile.getAbsolutePath();
				uploadFace(this.pickedFilePath);
			} else if (resultCode == Activity.RESULT_CANCELED) {
				Toast.makeText(this.activity, "取消头像设置", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(this.activity, "设置头像失败", Toast.LENGTH_SHORT).show();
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
      // On API 19+ a plain document picker is used, and cropping is done afterwards under request
      // 40 once the path is resolved.
      Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
      intent.addCategory("android.intent.category.OPENABLE");
      intent.setType("image/*");
      this.activity.startActivityForResult(intent, 50);
      return;
    }
    // Older releases ask the gallery to crop during the pick itself, with the same 1:1 640×640
    // settings and output to tmp_faceImage.jpeg, so request 20 can upload directly.
    Intent intent = new Intent("android.intent.action.GET_CONTENT", null);
    intent.setType("image/*");
    intent.putExtra("crop", "true");
    intent.putExtra("aspectX", 1);
    intent.putExtra("aspectY", 1);
    intent.putExtra("outputX", 640);
    intent.putExtra("outputY", 640);
    intent.putExtra("scale", true);
    intent.putExtra("return-data", false);
    intent.putExtra("output", Uri.fromFile(new File(iconCacheDir, "tmp_faceImage.jpeg")));
    intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
    intent.putExtra("noFaceDetection", true);
    this.activity.startActivityForResult(intent, 20);
  }
}
