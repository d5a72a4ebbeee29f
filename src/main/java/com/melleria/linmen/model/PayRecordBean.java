/*
 * Describes one payment channel by id and name, with its configuration entries in the nested
 * RecordBean list. RecordBean's fields change meaning by channel, as their comments record, so
 * code reading checkcode, key or partner must first know which channel payid names. All values are
 * Strings returned exactly as stored, or null when unset.
 */
package com.melleria.linmen.model;

import java.io.Serializable;
import java.util.List;

public class PayRecordBean implements Serializable {

	/**
	 * 支付集合
	 */
	private List<RecordBean> config;

	/**
	 * 支付渠道id
	 */
	private String payid;

	/**
	 * 支付渠道名
	 */
	private String payname;

	public PayRecordBean() {

	}

	public List<RecordBean> getConfig() {
		return config;
	}

	public String getPayid() {
		return payid;
	}

	public String getPayname() {
		return payname;
	}

	public void setConfig(List<RecordBean> config) {
		this.config = config;
	}

	public void setPayid(String payid) {
		this.payid = payid;
	}

	public void setPayname(String payname) {
		this.payname = payname;
	}

	/**
	 * Non-static inner class, so each instance belongs to an enclosing PayRecordBean and must be
	 * created through one, as record.new RecordBean(). Java serialization of a RecordBean also
	 * writes that enclosing channel object through its hidden reference.
	 */
	public class RecordBean  implements Serializable{
		private static final long serialVersionUID = -583151790129747873L;
		/**
		 * 支付宝时：seller值，微信时：partnerKey
		 */
		private String checkcode;

		public String getCheckcode() {
			return checkcode;
		}

		public String getKey() {
			return key;
		}

		public String getPartner() {
			return partner;
		}

		public String getRsa_private() {
			return rsa_private;
		}

		public String getSeller_email() {
			return seller_email;
		}

		public void setCheckcode(String checkcode) {
			this.checkcode = checkcode;
		}

		public void setKey(String key) {
			this.key = key;
		}

		public void setPartner(String partner) {
			this.partner = partner;
		}

		public void setRsa_private(String rsa_private) {
			this.rsa_private = rsa_private;
		}

		public void setSeller_email(String seller_email) {
			this.seller_email = seller_email;
		}

		/**
		 * 支付宝显示名称：微信：AppID
		 */
		private String key;

		/**
		 * 支付宝显示名称：微信：partner
		 */
		private String partner;

		/**
		 * 支付宝显示名称：微信的时候不显示
		 */
		private String rsa_private;

		/**
		 * 支付宝显示名称：支付宝的msg
		 */
		private String seller_email;

		public RecordBean() {

		}
	}
}
