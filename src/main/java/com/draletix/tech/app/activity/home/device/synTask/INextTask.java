/*
 * Callback for moving on after a step, given a TestError argument.
 */
package com.draletix.tech.app.activity.home.device.synTask;

public interface INextTask {
    void next(TestError testError);
}
