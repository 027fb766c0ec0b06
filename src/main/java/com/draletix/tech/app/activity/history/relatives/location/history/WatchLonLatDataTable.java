package com.draletix.tech.app.activity.history.relatives.location.history;

import java.io.Serializable;

/**
 * 手表通过蓝牙传递的经纬度, kept as one object by SharedPrefereceBleLonLat. The positions
 * themselves are read back through DatabaseLonLatManager.
 */
public class WatchLonLatDataTable implements Serializable {
}
