/*
 * Factory that makes new ITestTask instances through its single create method.
 */
package com.draletix.tech.app.activity.home.device.synTask;

public interface ITaskFactory {

    ITestTask create();

}
