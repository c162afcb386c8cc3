/*
 * Wraps analytics sending so that ad code can record and close events without checking for a
 * QuadaVan instance itself.
 */
package com.quadavan.activity.ads;

import com.quadavan.QuadaVan;
import com.quadavan.activitymanager.ActivityAnalytics;

import java.util.HashMap;

/**
 * Records analytics events only when a QuadaVan instance existed at construction.
 */
public class AdEventRecorder
{
	public QuadaVan quadaVan = null;
	public String lastEventId = "";
	public AdEventRecorder()
	{
		quadaVan = QuadaVan.getBKInstance();
	}

	/**
	 * Returns the id of the latest event sent. Without an instance, nothing is sent and
	 * lastEventId keeps its initial value.
	 */
	public String recordEvent(int eventSubType, HashMap<String, Object> eventParams, boolean isDisplayEvent)
	{
		if (quadaVan != null)
		{
			lastEventId = ActivityAnalytics.sendEvent(eventSubType, eventParams, isDisplayEvent);
		}
		return lastEventId;
	}

	public void closeEvent(String eventId)
	{
		if (quadaVan != null)
		{
			quadaVan.closeEvent(eventId);
		}
	}
}
