/*
 * Process-wide holder for payment settings. TestDyouInitUtils.DyouInit stores the app id, pay key
 * and spscode here. PayHelpUtils reads the app id, pay key and cashier type when it builds a
 * signed order, and MimeNoUtils.Pay reads the cashier type to pick the checkout screen.
 * getInstance creates the single instance lazily, without locking.
 */
package com.android.dianyou.okpay.utils;

public class ConfigData {
	public static ConfigData configData;

	private String appid;
	private String paykey;
	private String dyouspscode;
	private String cashier;
	private String QQ;

	public String getQQ() {//支持QQ信息
		return QQ;
	}
	public void setQQ(String qq) {//支持QQ信息
		QQ = qq;
	}

	public static ConfigData getInstance(){
		if(configData==null){
			configData=new ConfigData();
		}
		return  configData;
	}
	
	 public String getAppid(){//渠道ID
			return appid;
		}
	 public void setAppid(String appid){
			this.appid=appid;
		}


    public String getPaykey() {//支付密钥
        return paykey;
    }
    public void setPaykey(String paykey) {
        this.paykey = paykey;
    }
    
    public String getDyouspscode(){
    	return dyouspscode;
    }
   
    public void setDyouspscode(String dyouspscode){
    	this.dyouspscode=dyouspscode;
    }

    /**
     * Only the value "native" selects the native payment screen in MimeNoUtils.Pay; null or any
     * other value falls through to the H5 checkout.
     */
    public String getCashier() {//收银台类型
        return cashier;
    }
    public void setCashier(String cashier) {
        this.cashier = cashier;
    }
}
