package com.cydarix.pocketdoc.visitscheduling.callback;

import com.cydarix.pocketdoc.enums.ServiceType;
import com.cydarix.pocketdoc.model.OtherOrderState;

/**
 * Called with the chosen order state, service type and row position.
 */
public interface ServiceSelectListener {
	void onServiceSelected(OtherOrderState state,
			ServiceType serviceType, int position);
}
