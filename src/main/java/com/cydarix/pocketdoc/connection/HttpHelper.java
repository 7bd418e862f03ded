/*
 * Wraps one shared AsyncHttpClient from the loopj library in static methods; results arrive
 * asynchronously through the caller's response handler.
 */
package com.cydarix.pocketdoc.connection;

import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class HttpHelper 
{
	private static AsyncHttpClient client = new AsyncHttpClient();
    static {
    	// Applies a 60-second timeout to every request sent through the shared client.
    	client.setTimeout(60000);

    }

    
    public static void httpGet(String url, 
    		AsyncHttpResponseHandler responseHandler)
    {
    	
    	client.get(url, responseHandler);
    	Log.v("MAIN", "-----zhis");
    }
    
    public static void httpPost(String url,RequestParams params,
    		AsyncHttpResponseHandler responseHandler) 
    {
    	client.post(url, params, responseHandler);
    }

    
}
