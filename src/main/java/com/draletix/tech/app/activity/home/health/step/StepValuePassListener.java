/*
 * Callback that passes implementers a new step value as an int.
 */
package com.draletix.tech.app.activity.home.health.step;

public interface StepValuePassListener
{
	void stepChanged(int newStep);
}
