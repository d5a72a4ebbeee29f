/*
 * Edits one profile field, chosen by the int extra "data": 1 is the nickname, 2 the occupation and
 * 3 the hobbies. onCreate sets the matching title and hint and pre-fills the current value from
 * the UserBean extra "bean". saveUserInfo later posts the edited text under the matching key to
 * the user-edit endpoint.
 */
package com.melleria.linmen.activity;

import android.os.Bundle;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.melleria.linmen.endpoints.ServerUrls;
import com.melleria.linmen.model.UserBean;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.HttpUtil;
import com.yizhonggroup.linmencn.R;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class EditUserInfoActivity extends BaseActivity {

	public int editType = 0;
	EditText inputEdit;
	Button sureButton;
	private UserBean user;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_user_info);
		// Without the extra this keeps the field's own default of 0. Both 0 and any value outside
		// 1 to 3 leave the title and hint unset and pre-fill an empty string.
		editType = this.getIntent().getIntExtra("data", editType);
		user = (UserBean) this.getIntent().getSerializableExtra("bean");

		inputEdit = (EditText) findViewById(R.id.edit_info);
		inputEdit.addTextChangedListener(inputWatcher);

		sureButton = (Button) findViewById(R.id.btn_sure);
		sureButton.setEnabled(false);

		if (user != null) {
			String text = "";
			switch (editType) {
			case 1:
				setTitleText(R.string.set_nick);
				text = user.getNick();
				inputEdit.setHint(R.string.set_nick_hint);
				break;
			case 2:
				setTitleText(R.string.set_job);
				text = user.getOccupation();
				inputEdit.setHint(R.string.set_job_hint);
				break;
			case 3:
				setTitleText(R.string.set_hobby);
				text = user.getHobbies();
				inputEdit.setHint(R.string.set_hobby_hint);
				break;

			default:
				break;
			}
			inputEdit.setText(text);
			// Puts the cursor at the end of the pre-filled text. A null from the chosen getter
			// would throw here on text.length().
			inputEdit.setSelection(text.length());
		}

		sureButton.setOnClickListener(new EditUserInfoSaveClickListener(this));
	}
	
	/**
	 * Field initializers run in the constructor, before onCreate, so this watcher already exists
	 * when onCreate registers it.
	 */
	private TextWatcher inputWatcher = new EditUserInfoTextWatcher(this);
	
	public final void saveUserInfo() {
		RequestParams params = new RequestParams();
		String key = "";
		// Uses the same mapping as onCreate. Any other editType leaves key as the empty string.
		if (editType == 1) {
			key = "nick";
		} else if (editType == 2) {
			key = "occupation";
		} else if (editType == 3) {
			key = "hobbies";
		}
		List<BasicNameValuePair> baseParams = CommonUtils.getBaseParams();
		baseParams.add(new BasicNameValuePair(key, inputEdit.getText()
				.toString()));
		// signParams receives the full list, including the edited field added just above.
		params.addBodyParameter(CommonUtils
				.signParams(baseParams));
		new HttpUtil().send(HttpMethod.POST,
				ServerUrls.userEditUrl, params,
				new EditUserInfoSaveCallback(
						this));
	};
	
}
