/*
 * Callback for a row switch changing state, receiving the new on or off value.
 */
package com.cydarix.pocketdoc.common.widget.listener;

public interface ToggleListener 
{

	public void onToggle(boolean isOn);
}
