package com.draletix.tech.app.activity.history.relatives.Lite;

/**
 * HRV 数据库. MainApplication builds it once at start; nothing stores HRV rows yet.
 */
public class DatabaseHRVManager {
}
