package com.draletix.tech.app.sharedpreferences.entity;

import java.io.Serializable;

/**
 * The saved login info (SharedPrefereceLogin). Nothing reads its fields yet, so it holds none.
 */
public class LoginEntity implements Serializable {
}
