package com.draletix.tech.app.sharedpreferences.entity;

import java.io.Serializable;

public class LocationPermission implements Serializable {
	private boolean isAgree=false;

	public boolean isAgree() {
		return isAgree;
	}
	
	public void setAgree(boolean agree) {
		isAgree = agree;
	}
}
