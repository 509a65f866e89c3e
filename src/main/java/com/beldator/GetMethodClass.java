package com.beldator;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/* Gets the server response for a method name */
public class GetMethodClass
{
			
	public static String methodname,responseText;
	
	/**
	 * Set methodname first. The URL is Url_class.URL followed by methodname. On failure the error
	 * is printed and then thrown to the caller.
	 */
	public static String executeHttpPostForGets() throws Exception 
	{
		HttpClient httpClient = new DefaultHttpClient();
		try
		{
			
			String URLs = String.valueOf(Url_class.URL)+methodname;
			System.out.println(URLs);
			HttpGet httpGet = new HttpGet(URLs);			
			HttpResponse response = httpClient.execute(httpGet);
			HttpEntity entity = response.getEntity();
			responseText = EntityUtils.toString(entity);
			System.out.println("Categoryes_Recive------>      "+responseText);
		}
		catch (Exception e)
		{				
			e.printStackTrace();			
			throw e;
		}
		finally
		{
			httpClient.getConnectionManager().shutdown();
		}
		return responseText;
	}
	
}
