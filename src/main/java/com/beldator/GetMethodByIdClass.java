package com.beldator;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/* Gets the server response for a method name and id */
public class GetMethodByIdClass
{
	public static int custid;
	public static String methodname,responseText;
	
	/**
	 * Set methodname and custid first. With "GetSpecialProducts/" and 12, the request goes to
	 * Url_class.URL + "GetSpecialProducts/12". On failure the error is printed and then thrown
	 * to the caller.
	 */
	public static String executeHttpPostForGet() throws Exception 
	{
		HttpClient httpClient = new DefaultHttpClient();
		try
		{
			
			String URLs = Url_class.URL+methodname+custid;
			System.out.println(URLs);
			HttpGet httpGet = new HttpGet(URLs);
			
			HttpResponse response = httpClient.execute(httpGet);
			HttpEntity entity = response.getEntity();
			responseText = EntityUtils.toString(entity);
			
		}
		catch (Exception e) {
			
			e.printStackTrace();
			System.out.println("cart detail exception     "+e);
			throw e;
		}
		finally
		{
			httpClient.getConnectionManager().shutdown();
		}
		return responseText;
	}
}
