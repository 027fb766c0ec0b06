/*
 * No-argument callback; implementers receive no count, only the call itself.
 */
package com.draletix.tech.app.activity.home.health.step;

public interface StepCountListener {
    void countStep();
}
